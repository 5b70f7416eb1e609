package com.ixrorel.basic.utils;

import android.content.Context;

public class UIUtils {

    public static float dp2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * 四舍五入为整数像素
     */
    public static int dp2px(Context context, int dp) {
        return (int) (dp2px(context, (float) dp) + 0.5f);
    }

    public static float sp2px(Context context, float sp) {
        return sp * context.getResources().getDisplayMetrics().scaledDensity;
    }
}
