/*
 * Opens the developer tools page after repeated taps plus a matching one-time code. Each tap on
 * the attached view counts up, and once enough taps accumulate, a non-cancelable dialog asks for a
 * numeric code. OkClick builds a TOTPSecret and compares its code with the typed text, then
 * navigates through ARouter to the develop route on a match. A wrong code closes the dialog
 * without feedback.
 */
package com.ixrorel.app.event;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixrorel.app.R;
import com.ixrorel.basic.otp.TOTPSecret;
import com.ixrorel.basic.otp.TotpClock;
import com.ixrorel.basic.otp.TotpCounter;
import com.ixrorel.basic.utils.UIUtils;

/**
 * 跳转到开发者工具
 */
public class OpenDevelopClick implements View.OnClickListener {

    /**
     * Tap count for this listener instance only, never reset by time: the first ten taps raise it
     * from 0 to 10, and the eleventh sees 10, resets it to 0 and opens the dialog.
     */
    private int num = 0;

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        if (num < 10) {
            num += 1;
            return;
        }
        num = 0;
        final Context context = v.getContext();

        final EditText editText = new EditText(context);
        editText.setMaxLines(1);
        // A single-line numeric keyboard, suited to a digits-only code.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);

        FrameLayout frameLayout = new FrameLayout(context);

        // The FrameLayout wrapper lets the EditText carry margins inside the dialog's custom view:
        // 40dp tall, with 50dp side margins and 20dp vertical margins, converted to pixels for the
        // device.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                UIUtils.dp2px(context, 40)
        );
        layoutParams.leftMargin = UIUtils.dp2px(context, 50);
        layoutParams.rightMargin = UIUtils.dp2px(context, 50);
        layoutParams.topMargin = UIUtils.dp2px(context, 20);
        layoutParams.bottomMargin = UIUtils.dp2px(context, 20);

        frameLayout.addView(editText, layoutParams);
        editText.setGravity(Gravity.CENTER);

        // Because the dialog is not cancelable, only the two buttons close it; the negative button
        // has no listener and only dismisses.
        new AlertDialog.Builder(context)
                .setTitle("输入动态验证码")
                .setIcon(R.drawable.ic_warning_black_24dp)
                .setView(frameLayout)
                .setPositiveButton(
                        "确定",
                        new OkClick(editText)
                )
                .setCancelable(false)
                .setNegativeButton("取消", null)
                .create()
                .show();
    }

    private static class OkClick implements DialogInterface.OnClickListener {

        private final EditText editText;

        public OkClick(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            jumpDevelop(editText.getContext(), editText.getText().toString());
        }

        private void jumpDevelop(Context context, String code) {
            // A fresh clock, a counter built with 30L and the secret are created on each
            // confirmation, so the expected code is computed when OK is pressed.
            TotpClock clock = new TotpClock(context);
            TotpCounter counter = new TotpCounter(30L);
            TOTPSecret totpSecret = new TOTPSecret(clock, counter, "TOTP_SECRET_PLACEHOLDER");
            // On a mismatch nothing happens and the dialog simply closes.
            if (code.equals(totpSecret.getCodes())) {
                ARouter.getInstance()
                        .build("/lib/develop")
                        .navigation();
            }
        }
    }
}
