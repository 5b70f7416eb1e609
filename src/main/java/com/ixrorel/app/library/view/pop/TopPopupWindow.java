package com.ixrorel.app.library.view.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Full-width popup pinned to the top of the parent's window.
 */
public class TopPopupWindow extends PopupWindow {

    private TopPopupWindow(View contentView) {
        super(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void show(View parent) {
        showAtLocation(parent, Gravity.TOP, 0, 0);
    }

    /**
     * Dismisses itself after duration ms unless it was closed before.
     */
    public void show(View parent, long duration) {
        show(parent);
        parent.postDelayed(() -> {
            if (isShowing()) {
                dismiss();
            }
        }, duration);
    }

    public static class Builder {

        private boolean focusable;
        private boolean touchable = true;
        private float elevation;

        public Builder(Context context) {
        }

        public Builder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public Builder setTouchable(boolean touchable) {
            this.touchable = touchable;
            return this;
        }

        public Builder setElevation(float elevation) {
            this.elevation = elevation;
            return this;
        }

        public TopPopupWindow create(View view) {
            TopPopupWindow window = new TopPopupWindow(view);
            window.setFocusable(focusable);
            window.setTouchable(touchable);
            window.setElevation(elevation);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            return window;
        }
    }
}
