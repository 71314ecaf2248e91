/*
 * Shows a gender icon and an optional age number in an inflated row, sized either from four XML
 * attributes or as ratios of the view's height. The attribute constructors read attributes before
 * init() builds and sizes the children, because init() decides its sizing from those fields.
 * Callers then use setData to pick the icon and background by gender and to show or hide the age.
 */
package com.solrivex.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.solrivex.base.R;

public class GenderAgeView extends LinearLayout {
    /**
     * Pixel height from android:layout_height, or 0 when that height is absent or not a fixed
     * size; the single-argument constructor leaves it 0.
     */
    private int defaultHeight;
    private LinearLayout genderageLL;
    private ImageView ivGender;
    private TextView tvAge;

    /**
     * The four custom sizes stay -1 unless set in XML, and init() uses them only when all four are
     * positive.
     */
    private int ic_size = -1;
    private int txt_size = -1;
    private int txt_width = -1;
    private int txt_height = -1;

    public GenderAgeView(Context context) {
        super(context);
        init();
    }

    public GenderAgeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        obtainStyledAttributes(context, attrs, 0, 0);
        init();
    }

    public GenderAgeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context, attrs, defStyleAttr, 0);
        init();
    }

    public GenderAgeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        obtainStyledAttributes(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ConstraintSet, defStyleAttr, 0);
        // getLayoutDimension returns negative codes for match_parent and wrap_content, so Math.max
        // turns them into 0, which later makes init() measure instead.
        defaultHeight = Math.max(ta.getLayoutDimension(R.styleable.ConstraintSet_android_layout_height, 0), 0);
        ta.recycle();

        TypedArray ta1 = context.obtainStyledAttributes(attrs, R.styleable.GenderAgeView, defStyleAttr, 0);
        ic_size = ta1.getDimensionPixelSize(R.styleable.GenderAgeView_gav_ic_size, -1);
        txt_size = ta1.getDimensionPixelSize(R.styleable.GenderAgeView_gav_txt_size, -1);
        txt_width = ta1.getDimensionPixelSize(R.styleable.GenderAgeView_gav_txt_width, -1);
        txt_height = ta1.getDimensionPixelSize(R.styleable.GenderAgeView_gav_txt_height, -1);

        ta1.recycle();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_genderage, this, true);
        genderageLL = view.findViewById(R.id.genderageLL);
        tvAge = view.findViewById(R.id.tvAge);
        ivGender = view.findViewById(R.id.ivGender);

        // Fixed-size path; if any of the four attributes is missing or not positive, sizing falls
        // back to ratios of the height.
        if (ic_size > 0 && txt_size > 0 && txt_width > 0 && txt_height > 0) {

            genderageLL.getLayoutParams();
            ViewGroup.LayoutParams params2 = ivGender.getLayoutParams();
            // The cast requires tvAge's parent to be a LinearLayout.
            LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) tvAge.getLayoutParams();

            genderageLL.setPadding(0, 0, 0, 0);

            // weighted spacers around the icon and the age text
            LayoutParams spaceParams = new LayoutParams(0, 0, 1);
            View spaceLeft = new View(getContext());
            View spaceCenter = new View(getContext());
            View spaceRight = new View(getContext());
            // Insertion indices shift after each add: with two inflated children A and B at 0 and
            // 1, the row becomes spacer, A, spacer, B, spacer, so the equal weights share the free
            // width.
            genderageLL.addView(spaceLeft, 0, spaceParams);
            genderageLL.addView(spaceCenter, 2, spaceParams);
            genderageLL.addView(spaceRight, 4, spaceParams);

            params2.width = ic_size;
            params2.height = ic_size;
            ivGender.setLayoutParams(params2);

            params3.width = txt_width;
            params3.height = txt_height;
            params3.leftMargin = 0;
            params3.rightMargin = 0;
            tvAge.setLayoutParams(params3);
            // The size is given in raw pixels because the attribute was read as a pixel dimension.
            tvAge.setTextSize(TypedValue.COMPLEX_UNIT_PX, txt_size);
        } else {
            ViewGroup.LayoutParams igParams = ivGender.getLayoutParams();
            int height = defaultHeight;
            // With no fixed height, measuring with spec 0 (UNSPECIFIED) takes the content's
            // natural height instead.
            if (height == 0) {
                measure(0, 0);
                height = getMeasuredHeight();
            }
            igParams.height = height;
            igParams.width = height;
            // The compound multiply truncates to int: a height of 40 gives a 24 x 24 icon (40 *
            // 0.61 = 24.4) and age text of 24.8 px.
            igParams.height *= 0.61f;
            igParams.width *= 0.61f;
            ivGender.setLayoutParams(igParams);
            tvAge.setTextSize(TypedValue.COMPLEX_UNIT_PX, height * 0.62f);
        }
    }

    public void setData(int gender) {
        setData(gender, -1);
    }

    /**
     * The view is always made visible; an age of -1, which the one-argument overload passes, hides
     * the age text.
     */
    public void setData(int gender, int age) {
        setVisibility(VISIBLE);

        // Only gender 1 selects the boy icon and background; every other value falls to the girl
        // branch.
        if (1 == gender) {//男
            ivGender.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_gender_boy));
            setBackgroundResource(R.drawable.shape_gender_bg_boy);
        } else {
            ivGender.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_gender_girl));
            setBackgroundResource(R.drawable.shape_gender_bg_girl);
        }
        if (age == -1) {
            tvAge.setVisibility(GONE);
        } else {
            tvAge.setVisibility(VISIBLE);
            tvAge.setText(String.valueOf(age));
        }
    }
}
