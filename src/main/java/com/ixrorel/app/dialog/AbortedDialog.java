/*
 * Builds a dialog from a one-button layout. The Builder keeps a context and an optional listener.
 * create inflates the layout, hooks its OK button to the new dialog together with that listener,
 * and returns the dialog without showing it.
 */
package com.ixrorel.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrorel.app.R;
import com.ixrorel.app.action.DialogClick;

/**
 * 中断弹窗。
 *
 */
public class AbortedDialog extends Dialog {

    public AbortedDialog(@NonNull Context context) {
        super(context);
    }

    public AbortedDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected AbortedDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static class Builder {

        private final Context context;
        private DialogInterface.OnClickListener okListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOnClickListener(DialogInterface.OnClickListener listener) {
            this.okListener = listener;

            return this;
        }

        public AbortedDialog create() {
            AbortedDialog loadingDialog = new AbortedDialog(context, R.style.Dialog);
            View view = View.inflate(context, R.layout.dialog_aborted, null);
            // The dialog, the stored listener and the value 0 are handed to DialogClick together.
            // The listener is null if setOnClickListener was never called.
            view.findViewById(R.id.btn_ok).setOnClickListener(new DialogClick(loadingDialog, okListener, 0));
            loadingDialog.setContentView(view);
            // Back presses and outside taps cannot close this dialog, and the OK button is the
            // only control the shown code wires up.
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);

            return loadingDialog;
        }
    }
}
