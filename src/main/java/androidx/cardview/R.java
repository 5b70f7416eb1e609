package androidx.cardview;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int cardBackgroundColor = 2130772120;
        public static final int cardCornerRadius = 2130772121;
        public static final int cardElevation = 2130772122;
        public static final int cardMaxElevation = 2130772124;
        public static final int cardPreventCornerOverlap = 2130772125;
        public static final int cardUseCompatPadding = 2130772126;
        public static final int cardViewStyle = 2130772127;
        public static final int contentPadding = 2130772233;
        public static final int contentPaddingBottom = 2130772234;
        public static final int contentPaddingLeft = 2130772236;
        public static final int contentPaddingRight = 2130772237;
        public static final int contentPaddingTop = 2130772239;

        private attr() {
        }
    }

    public static final class color {
        public static final int cardview_dark_background = 2131034156;
        public static final int cardview_light_background = 2131034157;
        public static final int cardview_shadow_end_color = 2131034158;
        public static final int cardview_shadow_start_color = 2131034159;

        private color() {
        }
    }

    public static final class dimen {
        public static final int cardview_compat_inset_shadow = 2131099741;
        public static final int cardview_default_elevation = 2131099742;
        public static final int cardview_default_radius = 2131099743;

        private dimen() {
        }
    }

    public static final class style {
        public static final int Base_CardView = 2131886100;
        public static final int CardView = 2131886316;
        public static final int CardView_Dark = 2131886317;
        public static final int CardView_Light = 2131886318;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] CardView = {16843071, 16843072, 2130772086, 2130772088, 2130772120, 2130772121, 2130772122, 2130772124, 2130772125, 2130772126, 2130772233, 2130772234, 2130772236, 2130772237, 2130772239, 2130773052, 2130773053};
        public static final int CardView_android_minHeight = 1;
        public static final int CardView_android_minWidth = 0;
        public static final int CardView_bottomLeftRadius = 2;
        public static final int CardView_bottomRightRadius = 3;
        public static final int CardView_cardBackgroundColor = 4;
        public static final int CardView_cardCornerRadius = 5;
        public static final int CardView_cardElevation = 6;
        public static final int CardView_cardMaxElevation = 7;
        public static final int CardView_cardPreventCornerOverlap = 8;
        public static final int CardView_cardUseCompatPadding = 9;
        public static final int CardView_contentPadding = 10;
        public static final int CardView_contentPaddingBottom = 11;
        public static final int CardView_contentPaddingLeft = 12;
        public static final int CardView_contentPaddingRight = 13;
        public static final int CardView_contentPaddingTop = 14;
        public static final int CardView_topLeftRadius = 15;
        public static final int CardView_topRightRadius = 16;

        private styleable() {
        }
    }
}
