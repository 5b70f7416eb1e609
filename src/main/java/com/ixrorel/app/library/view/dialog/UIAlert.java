/*
 * Alert dialog built through a nested Builder. The Builder collects a title, a message and two
 * buttons as Text specs, plus optional click listeners. create then inflates layout_ui_alert,
 * copies each Text's content and style onto its TextView and wires the buttons. The title and
 * buttons are only made visible and filled when their Text was set, while the message is always
 * filled. show is create followed by Dialog.show.
 */
package com.ixrorel.app.library.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.ixrorel.app.library.R;

public class UIAlert extends AppCompatDialog {

    public UIAlert(Context context) {
        super(context);
    }

    /**
     * create uses this constructor with R.style.Dialog, so every built dialog gets that theme.
     */
    public UIAlert(Context context, int theme) {
        super(context, theme);
    }

    public UIAlert(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Setters return the builder for chaining. The Text objects are kept by reference, so changing
     * one before create still affects the result.
     */
    public static class Builder {
        private final Context context;
        private Text titleText;
        private Text msgText;
        private Text cancelText;
        private Text okText;
        /**
         * A null listener makes the matching button simply dismiss. A set listener replaces that
         * behaviour, so it has to dismiss the dialog itself if the dialog should close.
         */
        private DialogInterface.OnClickListener cancelListener;
        private DialogInterface.OnClickListener okListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(Text titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setMsg(Text msgText) {
            this.msgText = msgText;
            return this;
        }

        /**
         * Wraps the string in a Text with no bold, size 0 and colour 0, so the button keeps the
         * layout's styling.
         */
        public Builder setCancel(String cancelText) {
            return setCancel(new Text(cancelText));
        }

        public Builder setCancel(Text cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setCancel(Text cancelText, DialogInterface.OnClickListener listener) {
            this.cancelText = cancelText;
            cancelListener = listener;
            return this;
        }

        public Builder setOk(Text okText) {
            this.okText = okText;
            return this;
        }

        public Builder setOk(Text okText, DialogInterface.OnClickListener listener) {
            this.okText = okText;
            okListener = listener;
            return this;
        }

        @SuppressLint("InflateParams")
        public UIAlert create() {
            // instantiate the dialog with the custom Theme
            UIAlert alertDialog = new UIAlert(context, R.style.Dialog);
            View layout = View.inflate(context, R.layout.layout_ui_alert, null);

            TextView title = layout.findViewById(R.id.title_tv);
            TextView msg = layout.findViewById(R.id.msg_tv);
            TextView cancel = layout.findViewById(R.id.btn_cancel);
            TextView ok = layout.findViewById(R.id.btn_ok);

            // just add buttons if necessary
            if (titleText != null) {
                title.setVisibility(View.VISIBLE);
                title.setText(titleText.getContent());
                if (titleText.getSize() > 0) {
                    title.setTextSize(titleText.getSize());
                }
                if (titleText.isBold()) {
                    title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
                if (titleText.getColor() != 0) {
                    title.setTextColor(titleText.getColor());
                }
            }
            // The message has no null check, unlike the title and buttons, so setMsg has to be
            // called before create.
            msg.setText(msgText.getContent());
            if (msgText.getSize() > 0) {
                msg.setTextSize(msgText.getSize());
            }
            if (msgText.isBold()) {
                msg.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            if (msgText.getColor() != 0) {
                msg.setTextColor(msgText.getColor());
            }
            if (cancelText != null) {
                cancel.setVisibility(View.VISIBLE);
                cancel.setText(cancelText.getContent());
                if (cancelText.getSize() > 0) {
                    cancel.setTextSize(cancelText.getSize());
                }
                if (cancelText.isBold()) {
                    cancel.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
                if (cancelText.getColor() != 0) {
                    cancel.setTextColor(cancelText.getColor());
                }
                // cancelListener is read from the builder at click time, so a later setCancel with
                // a listener on the same builder also changes this dialog's button. The listener
                // receives which 0.
                cancel.setOnClickListener(view -> {
                    if (cancelListener != null) {
                        cancelListener.onClick(alertDialog, 0);
                    } else {
                        alertDialog.dismiss();
                    }
                });
            }
            if (okText != null) {
                ok.setVisibility(View.VISIBLE);
                ok.setText(okText.getContent());
                if (okText.getSize() > 0) {
                    ok.setTextSize(okText.getSize());
                }
                if (okText.isBold()) {
                    ok.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
                if (okText.getColor() != 0) {
                    ok.setTextColor(okText.getColor());
                }
                // Works like the cancel button, but the listener receives which 1, so one shared
                // listener can tell the two buttons apart.
                ok.setOnClickListener(view -> {
                    if (okListener != null) {
                        okListener.onClick(alertDialog, 1);
                    } else {
                        alertDialog.dismiss();
                    }
                });
            }
            alertDialog.setContentView(layout);
            return alertDialog;
        }

        /**
         * Returns the shown dialog so the caller can dismiss it later.
         */
        public UIAlert show() {
            UIAlert dialog = create();
            dialog.show();
            return dialog;
        }
    }


}
