// Stand-in for the one-click sign-in service (not served): the look of its page, which never shows here.
package com.geetest.onelogin.config;

import android.graphics.Typeface;

public class OneLoginThemeConfig {

    public static class Builder {

        public Builder setStatusBar(int color, int navigationColor, boolean lightColor) { return this; }

        public Builder setAuthNavReturnImgView(String image, int width, int height, boolean hidden, int offsetX) { return this; }

        public Builder setAuthNavTextView(String text, int color, int size, boolean hidden, String webTitle, int webColor, int webSize) { return this; }

        public Builder setLogoImgView(String image, int width, int height, boolean hidden, int offsetY, int offsetBottomY, int offsetX) { return this; }

        public Builder setNumberView(int color, int size, int offsetY, int offsetX, int offsetBottomY) { return this; }

        public Builder setSloganView(int color, int size, int offsetY, int offsetX, int offsetBottomY) { return this; }

        public Builder setLogBtnLayout(String image, String uncheckedImage, int width, int height, int offsetY, int offsetX, int offsetBottomY) { return this; }

        public Builder setLogBtnTextView(String text, int color, int size) { return this; }

        public Builder setLogBtnLoadingView(String image, int width, int height, int offsetRightX) { return this; }

        public Builder setSwitchView(String text, int color, int size, boolean hidden, int offsetY, int offsetX, int offsetBottomY) { return this; }

        public Builder setPrivacyLayout(int width, int offsetBottomY, int offsetY, int offsetX, boolean isUseNormalWebActivity) { return this; }

        public Builder setPrivacyCheckBox(String unchecked, String checked, boolean isChecked, int width, int height, int offsetY) { return this; }

        public Builder setPrivacyClauseView(int baseColor, int color, int size) { return this; }

        public Builder setPrivacyClauseViewTypeface(Typeface base, Typeface clause) { return this; }

        public Builder setPrivacyClauseTextStrings(String s1, String s2, String s3, String s4, String s5, String s6,
                                                   String s7, String s8, String s9, String s10, String s11, String s12) { return this; }

        public Builder setPrivacyAddFrenchQuotes(boolean add) { return this; }

        /**
         * Every setter above ignores its arguments, so the built config carries no theme at all.
         */
        public OneLoginThemeConfig build() {
            return new OneLoginThemeConfig();
        }
    }
}
