/*
 * Stores three consent flags through SystemDefaults, so each key is actually written under the
 * app/ prefix, for example "app/basic/contact". Contact and Location keep a three-state int. HeGui
 * keeps a plain boolean, and every getter falls back to its default when nothing has been saved.
 */
package com.ixrorel.basic.cache;

public class AppSettingDefault {
    private static final String CONTACT = "basic/contact";
    private static final String LOCATION = "basic/location";
    private static final String HE_GUI = "basic/he_gui";

    /**
     * Serves only as a holder of int constants. A stored false maps to NO, true maps to YES, and a
     * missing key reads back as UNKNOWN, so "never asked" differs from a refusal.
     */
    public @interface Agree {
        int UNKNOWN = 0;
        int YES = 1;
        int NO = 2;
    }

    public static class Contact {
        public static int isAgree() {
            return SystemDefaults.getInstance().getValue(CONTACT, Agree.UNKNOWN);
        }

        public static void agree(boolean isAgree) {
            SystemDefaults.getInstance().setValue(CONTACT, isAgree ? Agree.YES : Agree.NO);
        }
    }

    public static class Location {
        public static int isAgree() {
            return SystemDefaults.getInstance().getValue(LOCATION, Agree.UNKNOWN);
        }

        public static void agree(boolean isAgree) {
            SystemDefaults.getInstance().setValue(LOCATION, isAgree ? Agree.YES : Agree.NO);
        }
    }

    public static class HeGui {
        /**
         * 检查是否已同意
         * @return 是否同意
         */
        public static boolean isAgree() {
            return SystemDefaults.getInstance().getValue(HE_GUI, false);
        }

        /**
         * 标记为已同意
         */
        public static void agree() {
            SystemDefaults.getInstance().setValue(HE_GUI, true);
        }
    }
}
