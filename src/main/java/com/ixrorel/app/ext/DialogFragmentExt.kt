/*
 * Makes a DialogFragment's window full width and content height, placed by gravity, which defaults
 * to the bottom. It can add a window animation and turn off background dimming. If the dialog or
 * window is still null, nothing happens, so call it once the dialog exists.
 */
package com.ixrorel.app.ext

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

fun DialogFragment.setUpDialogFragment(
    gravity: Int = Gravity.BOTTOM,
    animator: Int? = null,
    isTransparent: Boolean = true
) {
    dialog?.apply {
        this.window?.apply {
            this.setBackgroundDrawable(ColorDrawable(0)) // 这个不能少，否则会从左右两边默认有个间距
            this.decorView.setPadding(0, 0, 0, 0)
            val layoutParams = this.attributes
            layoutParams.gravity = gravity
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            if (isTransparent) {
                // When isTransparent is false, dimAmount is left as it is, so the window's usual
                // dim behind the dialog stays.
                layoutParams.dimAmount = 0f
            }
            // Assigning attributes back is what applies the changed layout parameters to the
            // window.
            this.attributes = layoutParams
            // animator is a style resource id; when it is null, the default window animations
            // stay.
            if (animator != null) {
                this.setWindowAnimations(animator)
            }
        }
    }
}
