/*
 * Shows a warning dialog anchored to the bottom of the screen, with two buttons. The Builder
 * stores an optional listener. create inflates the layout, wires the close button to report
 * through that listener and the cancel button to dismiss only, and then sizes the window to full
 * width at the bottom edge. Every click on either button ends in dismiss.
 */
package com.ixrorel.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;

import com.ixrorel.app.R;
import com.ixrorel.basic.utils.DeviceUtil;
import com.ixrorel.basic.view.SingleClick;

/**
 * 最后一名管理提醒拒绝弹窗
 */
public class LastAdministratorWarnDialog extends AppCompatDialog {

    public LastAdministratorWarnDialog(@NonNull Context context) {
        super(context);
    }

    public LastAdministratorWarnDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public LastAdministratorWarnDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * This handler is shared by both buttons. It calls okListener, when present, with the which
     * value 2, and always dismisses afterwards. A null listener therefore makes it a plain close
     * action.
     */
    private static class OnClick extends SingleClick {

        private final Dialog dialog;

        private final DialogInterface.OnClickListener okListener;

        public OnClick(Dialog dialog, DialogInterface.OnClickListener okListener) {
            this.dialog = dialog;
            this.okListener = okListener;
        }

        @Override
        protected void onDo(View v) {
            if (okListener != null) {
                okListener.onClick(dialog, 2);
            }
            dialog.dismiss();
        }
    }

    public static class Builder {

        private final Context context;

        private DialogInterface.OnClickListener okListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOk(DialogInterface.OnClickListener listener) {
            this.okListener = listener;

            return this;
        }

        public LastAdministratorWarnDialog create() {
            View view = View.inflate(context, R.layout.widget_last_administrator_warn, null);

            LastAdministratorWarnDialog dialog = new LastAdministratorWarnDialog(context, R.style.Dialog);
            dialog.setContentView(view);
            view.findViewById(R.id.btn_close).setOnClickListener(new OnClick(dialog, okListener));
            // Passing null here means cancel dismisses the dialog without telling the caller,
            // while btn_close reports through the listener first.
            view.findViewById(R.id.btn_cancel).setOnClickListener(new OnClick(dialog, null));

            // If getWindow returns null, the animation, gravity and width settings are all
            // skipped.
            if (dialog.getWindow() != null) {
                Window window = dialog.getWindow();
                window.setWindowAnimations(R.style.DialogBottom);
                WindowManager.LayoutParams params = window.getAttributes();
                params.y = 0;
                // Width is the full screen width in pixels from DeviceUtil. With bottom gravity
                // and a y offset of 0, the dialog sits against the bottom edge.
                params.width = DeviceUtil.getScreenSize(context).widthPixels;
                window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
                window.setAttributes(params);
            }
            return dialog;
        }
    }
}
