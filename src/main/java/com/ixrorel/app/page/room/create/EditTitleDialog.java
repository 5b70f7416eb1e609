/*
 * Builds a bottom-anchored dialog for editing a room title of at most 60 UTF-16 characters. The
 * Builder inflates the layout, fills in any starting title, and attaches a remaining-characters
 * counter along with two input filters: one drops a typed newline and the other enforces the
 * length cap. OK dismisses the dialog and then passes the current text to the listener, while
 * cancel only dismisses it. Because the dialog cannot be cancelled by back press or an outside
 * touch, those two buttons are the only way to close it.
 */
package com.ixrorel.app.page.room.create;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrorel.app.R;
import com.ixrorel.basic.utils.DeviceUtil;
import com.ixrorel.basic.view.SingleClick;

import java.util.Locale;

/**
 * 自定义编辑对话框
 */

public class EditTitleDialog extends Dialog {
    public EditTitleDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Focus is requested each time the dialog starts so the edit field is ready for typing as
        // soon as the dialog appears.
        EditText editText = findViewById(R.id.edit_view);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }

    private static class TextWatch implements TextWatcher {

        private final TextView numTv;

        public TextWatch(TextView numTv) {
            this.numTv = numTv;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

            // Shows how many characters are left, counted in chars, so an emoji made of a
            // surrogate pair uses two of the 60.
            numTv.setText(String.format(Locale.CHINA, "%d个字", 60 - editable.length()));
        }
    }

    public static class Builder {
        private final Context context;
        private String title;
        private OnClickListener okListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;

        }

        public Builder setOkListener(OnClickListener okListener) {
            this.okListener = okListener;
            return this;
        }

        public EditTitleDialog create() {
            final EditTitleDialog dialog = new EditTitleDialog(context, R.style.Dialog_Edit);
            View dialogView = View.inflate(context, R.layout.dialog_create_room_edit_title, null);
            final EditText titleTv = dialogView.findViewById(R.id.edit_view);
            TextView numTv = dialogView.findViewById(R.id.tv_text_num);
            // With no starting title, the counter keeps whatever text the layout defines until the
            // first edit.
            if (!TextUtils.isEmpty(title)) {
                titleTv.setText(title);
                numTv.setText(String.format(Locale.CHINA, "%d个字", 60 - title.length()));
            }
            dialogView.findViewById(R.id.btn_cancel).setOnClickListener(new SingleClick() {
                @Override
                protected void onDo(View v) {
                    dialog.dismiss();
                }
            });
            dialogView.findViewById(R.id.btn_ok).setOnClickListener(new SingleClick() {
                @Override
                protected void onDo(View view) {
                    dialog.dismiss();
                    if (okListener != null) {
                        // The listener receives the text as it stands, which may be empty; no
                        // check is made here.
                        okListener.onOkClick(titleTv.getText().toString());
                    }
                }
            });

            titleTv.addTextChangedListener(new TextWatch(numTv));
            InputFilter inputFilter = (source, start, end, dest, dStart, dEnd) -> {
                // Only an insert that is exactly one newline is dropped, so Enter does nothing,
                // but pasted text containing newlines still passes this filter.
                if (source.toString().contentEquals("\n"))
                    return "";
                return null;
            };
            InputFilter inputFilterLength = (source, start, end, dest, dstart, dend) -> {
                // keep is the space left once the range being replaced is removed. For example,
                // with 58 chars present and nothing selected, keep is 2, so pasting "abcd" is cut
                // to "ab".
                int keep = 60 - (dest.length() - (dend - dstart));
                if (keep <= 0) {
                    return "";
                } else if (keep >= end - start) {
                    // Returning null tells the EditText to accept the source unchanged.
                    return null;
                } else {
                    keep += start;
                    // If the cut would land between the two halves of a surrogate pair, it moves
                    // back one char so no broken character is inserted; if that leaves nothing,
                    // the insert is rejected.
                    if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                        --keep;
                        if (keep == start) {
                            return "";
                        }
                    }
                    return source.subSequence(start, keep);
                }
            };
            // Filters run in array order, so the newline check sees the raw input before the
            // length cap trims it.
            titleTv.setFilters(new InputFilter[]{inputFilter,inputFilterLength});
            dialog.setContentView(dialogView);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.DialogBottom);
                // The window spans the full screen width, sits at the bottom with no vertical
                // offset, and uses the bottom-slide window animation.
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.y = 0;
                attributes.width = DeviceUtil.getScreenSize(context).widthPixels;
                window.setGravity(Gravity.BOTTOM|Gravity.CENTER);
                window.setAttributes(attributes);
            }
            return dialog;
        }
    }

    public interface OnClickListener {
        void onOkClick(String title);
    }
}
