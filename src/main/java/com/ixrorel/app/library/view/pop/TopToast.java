/*
 * Shows a short message as a popup banner anchored to a parent view, in three looks that share the
 * same inflated layout and differ only in background, text colour and elevation. Every variant
 * returns silently on null input. Each passes 2000 as the show duration to TopPopupWindow, and
 * each dismisses early when the banner is touched.
 */
package com.ixrorel.app.library.view.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixrorel.app.library.R;
import com.ixrorel.basic.utils.UIUtils;

public class TopToast {

    /**
     * Error-style banner: keeps the layout's default text colour and sets no elevation.
     */
    public static void show(Context context,View parent, String msg) {
        if (context == null || parent == null || msg == null) {
            return;
        }

        View view = LayoutInflater.from(context).inflate(R.layout.pop_error_layout, null);
        view.setBackgroundResource(R.drawable.shape_color_f04f4f_0_0_16_16);

        ((TextView) view.findViewById(R.id.txt_content)).setText(msg);

        final TopPopupWindow window = new TopPopupWindow.Builder(context)
                .setFocusable(false)
                .setTouchable(true)
                .create(view);

        window.show(parent, 2000);

        // Returns false so the touch is not consumed; any touch event on the banner dismisses it.
        view.setOnTouchListener((v, event) -> {
            window.dismiss();
            return false;
        });
    }

    /**
     * Convenience overload that takes the context from the parent view; a null msg is still
     * rejected by the main overload.
     */
    public static void show(View parent, String msg) {
        if (parent == null){
            return;
        }
        show(parent.getContext(), parent, msg);
    }

    /**
     * Light banner with dark text 0xff121212 and a 10dp elevation shadow; otherwise identical to
     * show.
     */
    public static void info(Context context, View parent, String msg) {
        if (context == null || parent == null || msg == null) {
            return;
        }

        View view = LayoutInflater.from(context).inflate(R.layout.pop_error_layout, null);
        view.setBackgroundResource(R.drawable.shape_color_ffffff_0_0_16_16);

        TextView txt_content = (TextView) view.findViewById(R.id.txt_content);
        txt_content.setTextColor(0xff121212);
        txt_content.setText(msg);

        final TopPopupWindow window = new TopPopupWindow.Builder(context)
                .setFocusable(false)
                .setTouchable(true)
                .setElevation(UIUtils.dp2px(context, 10.0f))
                .create(view);

        window.show(parent, 2000);

        view.setOnTouchListener((v, event) -> {
            window.dismiss();
            return false;
        });
    }

    // 提示弹窗 类型
    public static void grayInfo(Context context, View parent, String msg) {
        // Same flow as info but with white text from the color_white resource on a coloured
        // background.
        if (context == null || parent == null || msg == null) {
            return;
        }

        View view = LayoutInflater.from(context).inflate(R.layout.pop_error_layout, null);
        view.setBackgroundResource(R.drawable.shape_color_00c0a7_0_0_16_16);

        TextView txt_content = (TextView) view.findViewById(R.id.txt_content);
        txt_content.setTextColor(ContextCompat.getColor(context, R.color.color_white));
        txt_content.setText(msg);

        final TopPopupWindow window = new TopPopupWindow.Builder(context)
                .setFocusable(false)
                .setTouchable(true)
                .setElevation(UIUtils.dp2px(context, 10.0f))
                .create(view);

        window.show(parent, 2000);

        view.setOnTouchListener((v, event) -> {
            window.dismiss();
            return false;
        });
    }
}
