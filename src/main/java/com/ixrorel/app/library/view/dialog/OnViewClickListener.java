/*
 * Click handler that closes a dialog, then reports the click to an optional DialogInterface
 * listener, passing a fixed position as the which argument.
 */
package com.ixrorel.app.library.view.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

class OnViewClickListener implements View.OnClickListener {

    private Dialog dialog;
    private DialogInterface.OnClickListener listener;
    private int position;

    OnViewClickListener(Dialog dialog, DialogInterface.OnClickListener listener,
                        int position) {
        this.dialog = dialog;
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // 关闭dialog
        dialog.dismiss();
        // Dismissal runs before the callback, so the listener sees an already closed dialog; with
        // no listener the click only closes it.
        if (listener != null) {
            listener.onClick(dialog, position);
        }
    }
}
