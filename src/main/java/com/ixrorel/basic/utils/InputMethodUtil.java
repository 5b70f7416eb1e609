/*
 * Soft keyboard helpers: they guess whether the keyboard is showing from the window's visible
 * frame, hide or show it through InputMethodManager, and switch whether an EditText can take
 * focus.
 */
package com.ixrorel.basic.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class InputMethodUtil {

    /**
     * 判断键盘是否显示
     *
     * @return true ： 显示 ；false ： 隐藏
     */

    public boolean isSoftShowing(Activity activity) {
        if (activity == null) {
            return false;
        }
        if (activity.getWindow() == null) {
            return false;
        }
        if (activity.getWindow().getDecorView().getRootView() == null) {
            return false;
        }
        int screenHeight = activity.getWindow().getDecorView().getRootView().getHeight();
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int contentViewHeight = rect.bottom - rect.top;
        int diffHeight = screenHeight - contentViewHeight;
        // The keyboard counts as shown when the visible frame is shorter than the root by more
        // than a third of the root height; for example, root 2400 and frame 1500 give 900 > 800,
        // so the result is true.
        return diffHeight > screenHeight / 3;
    }

    public void hideSoftInput(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public void showSoftInput(EditText editText) {
        InputMethodManager inputMethodManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Focus comes first so that the field is the view the keyboard is shown for.
        editText.requestFocus();
        inputMethodManager.showSoftInput(editText, 0);
    }

    public void setEditable(EditText editText, boolean editable) {
        editText.setFocusable(editable);
        editText.setFocusableInTouchMode(editable);
        // Focus is requested only when enabling, and disabling relies on the focusable flags
        // alone.
        if (editable) {
            editText.requestFocus();
        }
    }
}
