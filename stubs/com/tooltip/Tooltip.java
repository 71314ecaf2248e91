// Stand-in for the Tooltip library (not served): a text bubble with an arrow, shown beside an anchor view in a PopupWindow.
package com.tooltip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public class Tooltip {

    private final View mAnchor;
    private final boolean mAbove;
    private final PopupWindow mPopup;

    private Tooltip(Builder builder) {
        Context context = builder.mAnchor.getContext();
        mAnchor = builder.mAnchor;
        // Every gravity but TOP puts the bubble below the anchor, while the real library can also
        // place it at the start or end side.
        mAbove = builder.mGravity == Gravity.TOP;

        TextView text = new TextView(context);
        text.setText(builder.mText);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.mTextSize);
        text.setTextColor(builder.mTextColor);
        text.setMaxWidth(builder.mMaxWidth);
        text.setPadding(builder.mPadding, builder.mPadding, builder.mPadding, builder.mPadding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(builder.mBackgroundColor);
        background.setCornerRadius(builder.mCornerRadius);
        text.setBackground(background);

        ImageView arrow = new ImageView(context);
        arrow.setImageDrawable(builder.mArrow);
        arrow.setScaleType(ImageView.ScaleType.FIT_XY);
        LinearLayout.LayoutParams arrowParams = new LinearLayout.LayoutParams(builder.mArrowWidth, builder.mArrowHeight);
        arrowParams.gravity = Gravity.CENTER_HORIZONTAL;

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(text);
        content.addView(arrow, mAbove ? content.getChildCount() : 0, arrowParams);

        mPopup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopup.setOutsideTouchable(builder.mCancelable);
    }

    /** Centres the bubble under the anchor, or over it for Gravity.TOP. */
    public void show() {
        View content = mPopup.getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int x = (mAnchor.getWidth() - content.getMeasuredWidth()) / 2;
        int y = mAbove ? -mAnchor.getHeight() - content.getMeasuredHeight() : 0;
        mPopup.showAsDropDown(mAnchor, x, y);
    }

    public boolean isShowing() {
        return mPopup.isShowing();
    }

    public void dismiss() {
        mPopup.dismiss();
    }

    public static class Builder {

        private final View mAnchor;
        private boolean mCancelable;
        private Drawable mArrow;
        private int mArrowWidth;
        private int mArrowHeight;
        private int mBackgroundColor = Color.GRAY;
        private CharSequence mText;
        private float mTextSize = 14;
        private int mTextColor = Color.WHITE;
        private int mMaxWidth = Integer.MAX_VALUE;
        private int mPadding;
        private int mGravity = Gravity.BOTTOM;
        private float mCornerRadius;

        public Builder(View anchor) {
            mAnchor = anchor;
        }

        /** Whether a touch outside the bubble closes it. */
        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder setArrow(int drawableRes) {
            mArrow = mAnchor.getContext().getDrawable(drawableRes);
            return this;
        }

        public Builder setArrowHeight(int dimenRes) {
            mArrowHeight = mAnchor.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        public Builder setArrowWidth(int dimenRes) {
            mArrowWidth = mAnchor.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        public Builder setBackgroundColor(int color) {
            mBackgroundColor = color;
            return this;
        }

        public Builder setText(CharSequence text) {
            mText = text;
            return this;
        }

        /** In sp. */
        public Builder setTextSize(float size) {
            mTextSize = size;
            return this;
        }

        public Builder setTextColor(int color) {
            mTextColor = color;
            return this;
        }

        /** In pixels. */
        public Builder setMaxWidth(int maxWidth) {
            mMaxWidth = maxWidth;
            return this;
        }

        /** In pixels, on every side. */
        public Builder setPadding(int padding) {
            mPadding = padding;
            return this;
        }

        /** Gravity.BOTTOM puts the bubble under the anchor, Gravity.TOP over it. */
        public Builder setGravity(int gravity) {
            mGravity = gravity;
            return this;
        }

        public Builder setCornerRadius(int dimenRes) {
            mCornerRadius = mAnchor.getResources().getDimension(dimenRes);
            return this;
        }

        public Tooltip build() {
            return new Tooltip(this);
        }
    }
}
