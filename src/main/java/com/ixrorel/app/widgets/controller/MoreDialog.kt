/*
 * Shows a room "more" menu as a full-width dialog anchored to the bottom of the screen, built
 * around an already inflated DialogRoomMoreBinding. Builder inflates the layout when it is
 * constructed. build() wraps the layout in a MoreDialog and styles its window. The button
 * callbacks are attached later, in onCreate, which Android runs when the dialog is first created
 * or shown.
 */
package com.ixrorel.app.widgets.controller

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater

import com.ixrorel.app.R
import com.ixrorel.app.databinding.DialogRoomMoreBinding
import com.ixrorel.basic.utils.DeviceUtil

class MoreDialog(
    private val binding: DialogRoomMoreBinding
) : Dialog(binding.root.context, R.style.Dialog) {
    /**
     * Every listed button gets the same callback, and that callback only dismisses this dialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.btnShare.setCallback {
            dismiss()
        }
        binding.btnEditRoomStyle.setCallback {
            dismiss()
        }
        binding.btnCloseBeep.setCallback {
            dismiss()
        }
        binding.btnLastSpeaker.setCallback {
            dismiss()
        }
        binding.btnCloseRoom.setCallback {
            dismiss()
        }
        binding.btnPublic.setCallback {
            dismiss()
        }
        binding.btnAnnouncement.setCallback {
            dismiss()
        }
    }

    class Builder(private val context: Context) {

        /**
         * Inflated with no parent, so build() can install its root as the dialog content.
         */
        val binding = DialogRoomMoreBinding.inflate(LayoutInflater.from(context))

        fun build(): MoreDialog {
            val dialog = MoreDialog(binding)
            dialog.setContentView(binding.root)
            dialog.window?.also {
                it.setWindowAnimations(R.style.DialogBottom)
                it.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
                val lp = it.attributes
                // Combined with BOTTOM gravity, a zero y offset keeps the dialog flush with the
                // bottom edge.
                lp.y = 0
                lp.width = DeviceUtil.getScreenSize(context).widthPixels
                it.attributes = lp
            }
            return dialog
        }
    }

}
