package androidx.cardview;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int cardBackgroundColor = 2130903192;
        public static final int cardCornerRadius = 2130903193;
        public static final int cardElevation = 2130903194;
        public static final int cardMaxElevation = 2130903196;
        public static final int cardPreventCornerOverlap = 2130903197;
        public static final int cardUseCompatPadding = 2130903198;
        public static final int cardViewStyle = 2130903199;
        public static final int contentPadding = 2130903305;
        public static final int contentPaddingBottom = 2130903306;
        public static final int contentPaddingLeft = 2130903308;
        public static final int contentPaddingRight = 2130903309;
        public static final int contentPaddingTop = 2130903311;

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
        public static final int[] CardView = {16843071, 16843072, 2130903158, 2130903160, 2130903192, 2130903193, 2130903194, 2130903196, 2130903197, 2130903198, 2130903305, 2130903306, 2130903308, 2130903309, 2130903311, 2130904124, 2130904125};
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
