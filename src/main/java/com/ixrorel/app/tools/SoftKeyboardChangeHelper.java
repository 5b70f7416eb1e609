package com.ixrorel.app.tools;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘弹出/收起监听：窗口可见高度变化超过 200px 视为键盘状态改变
 */
public class SoftKeyboardChangeHelper {

    public static void setOnSoftKeyboardChangeListener(Activity activity, OnSoftKeyboardChangeListener listener) {
        final View rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            private final Rect rect = new Rect();
            private int lastHeight;

            @Override
            public void onGlobalLayout() {
                rootView.getWindowVisibleDisplayFrame(rect);
                int height = rect.height();
                if (lastHeight == 0) {
                    lastHeight = height;
                    return;
                }
                if (lastHeight - height > 200) {
                    listener.keyboardShow(lastHeight - height);
                    lastHeight = height;
                } else if (height - lastHeight > 200) {
                    listener.keyboardHide(height - lastHeight);
                    lastHeight = height;
                }
            }
        });
    }

    public interface OnSoftKeyboardChangeListener {

        void keyboardShow(int height);

        void keyboardHide(int height);
    }
}
