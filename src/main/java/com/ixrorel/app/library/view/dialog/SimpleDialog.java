package com.ixrorel.app.library.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.ixrorel.app.library.R;
import com.ixrorel.basic.utils.DeviceUtil;

/**
 * Dialog around one layout; callers find its views with findViewById.
 */
public class SimpleDialog extends AppCompatDialog {

    public SimpleDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {

        private final Context context;
        // Bottom-centre unless set.
        private int gravity = Gravity.BOTTOM | Gravity.CENTER;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * Full screen width on a transparent window, so the layout draws its own shape.
         */
        public SimpleDialog create(@LayoutRes int layoutId) {
            View view = LayoutInflater.from(context).inflate(layoutId, null);
            SimpleDialog dialog = new SimpleDialog(context, R.style.Dialog);
            dialog.setContentView(view);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.DialogBottom);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.y = 0;
                lp.width = DeviceUtil.getScreenSize(context).widthPixels;
                window.setGravity(gravity);
                window.setAttributes(lp);
            }
            return dialog;
        }
    }
}
