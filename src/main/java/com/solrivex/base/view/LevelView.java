/*
 * Shows a level badge that setData loads through GlideUtils from a remote image URL built from the
 * level number. The level_type attribute chooses which of two URL patterns is used.
 */
package com.solrivex.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.solrivex.base.R;
import com.solrivex.glide.util.GlideUtils;

public class LevelView extends LinearLayout {
    private ImageView ivLevel;

    /**
     * Picks the URL pattern: 0 (charm, also the default) or 1 (honor); views built in code keep 0.
     */
    private int type=TYPE_CHARM;

    private static final int TYPE_CHARM=0;
    private static final int TYPE_HONOR=1;

    public LevelView(Context context) {
        super(context);
        init();
    }

    public LevelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        obtainStyledAttributes(context, attrs, 0, 0);
    }

    public LevelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context, attrs, defStyleAttr, 0);
    }

    public LevelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        obtainStyledAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LevelView, defStyleAttr, 0);
        type = ta.getInt(R.styleable.LevelView_level_type, 0);
        ta.recycle();

        // Inflation happens here on the attribute path. The single-argument constructor calls init()
        // directly.
        init();
    }

    private void init() {
        View view=LayoutInflater.from(getContext()).inflate(R.layout.layout_level,this,true);
        ivLevel=view.findViewById(R.id.ivLevel);
    }

    /**
     * The level fills the %d placeholder of the chosen pattern, e.g. lv 5 puts 5 into the image
     * name. A type other than 0 or 1 loads nothing, yet the view is still made visible below.
     */
    public void setData(int lv){
        switch (type){
            case TYPE_CHARM:
                String url=String.format("http://resources.app.example/app/level/star/star_%d.png",lv);
                GlideUtils.loadImg(getContext(),url,ivLevel);
                break;
            case TYPE_HONOR:
                url=String.format("http://resources.app.example/app/level/user/user_%d.png",lv);
                GlideUtils.loadImg(getContext(),url,ivLevel);
                break;
        }

        setVisibility(VISIBLE);
    }
}
