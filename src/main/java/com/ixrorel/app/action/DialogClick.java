package com.ixrorel.app.action;

import android.content.DialogInterface;
import android.view.View;

import com.ixrorel.basic.view.SingleClick;

/**
 * Forwards a dialog button's click to its DialogInterface.OnClickListener with the given which.
 * Without a listener the dialog is simply dismissed.
 */
public class DialogClick extends SingleClick {

    private final DialogInterface dialog;
    private final DialogInterface.OnClickListener listener;
    private final int which;

    public DialogClick(DialogInterface dialog, DialogInterface.OnClickListener listener, int which) {
        this.dialog = dialog;
        this.listener = listener;
        this.which = which;
    }

    @Override
    protected void onDo(View view) {
        if (listener == null) {
            dialog.dismiss();
            return;
        }
        listener.onClick(dialog, which);
    }
}
