package io.agora.lrcview;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int lrcCurrentTextColor = 2130969178;
        public static final int lrcDividerHeight = 2130969179;
        public static final int lrcLabel = 2130969180;
        public static final int lrcNormalTextColor = 2130969181;
        public static final int lrcNormalTextSize = 2130969182;
        public static final int lrcTextGravity = 2130969183;
        public static final int lrcTextSize = 2130969184;
        public static final int pitchDoneTextColor = 2130969300;
        public static final int pitchNormalTextColor = 2130969301;

        private attr() {
        }
    }

    public static final class color {
        public static final int lrc_current_text_color = 2131099827;
        public static final int lrc_normal_text_color = 2131099828;
        public static final int pitch_end = 2131099954;
        public static final int pitch_start = 2131099955;

        private color() {
        }
    }

    public static final class dimen {
        public static final int lrc_divider_height = 2131165423;
        public static final int lrc_text_size = 2131165424;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int lrc_play = 2131230998;

        private drawable() {
        }
    }

    public static final class id {
        public static final int center = 2131296392;
        public static final int left = 2131296680;
        public static final int right = 2131297085;

        private id() {
        }
    }

    public static final class string {
        public static final int lrc_label = 2131689889;

        private string() {
        }
    }

    public static final class styleable {
        public static final int[] LrcView = new int[]{2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184};
        public static final int LrcView_lrcCurrentTextColor = 0;
        public static final int LrcView_lrcDividerHeight = 1;
        public static final int LrcView_lrcLabel = 2;
        public static final int LrcView_lrcNormalTextColor = 3;
        public static final int LrcView_lrcNormalTextSize = 4;
        public static final int LrcView_lrcTextGravity = 5;
        public static final int LrcView_lrcTextSize = 6;
        public static final int[] PitchView = new int[]{2130969300, 2130969301};
        public static final int PitchView_pitchDoneTextColor = 0;
        public static final int PitchView_pitchNormalTextColor = 1;

        private styleable() {
        }
    }
}
