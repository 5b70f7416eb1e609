/*
 * Shows a bottom dialog with a block of rule text and a close button. The text is supplied only
 * through newInstance, which stores it in the fragment arguments, and onInitView reads it from
 * there once the view exists. Nothing is requested from the network.
 */
package com.ixrorel.app.page.room.redpack

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.ixrorel.app.R
import com.ixrorel.app.databinding.DialogRuleBottomBinding
import com.ixrorel.app.ext.setUpDialogFragment
import com.ixrorel.app.page.room.dialog.BaseRoomDialogFragment

/**
 * 规则说明底部弹窗
 */
class RoomRuleBottomDialogFragment : BaseRoomDialogFragment<DialogRuleBottomBinding>() {

    companion object {
        const val TAG = "RoomRuleBottomDialogFragment"

        /**
         * Arguments key shared by newInstance and the lazy rule property.
         */
        private const val CONTENT = "content"

        /**
         * Putting the text in arguments instead of a field lets Android restore it when it
         * recreates the fragment.
         */
        fun newInstance(content: String): RoomRuleBottomDialogFragment {
            val fragment = RoomRuleBottomDialogFragment()
            fragment.arguments = bundleOf(CONTENT to content)
            return fragment
        }
    }

    /**
     * Read once on first use, and a missing argument or missing key yields an empty string.
     */
    private val rule by lazy {
        arguments?.getString(CONTENT) ?: ""
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogRuleBottomBinding {
        return DialogRuleBottomBinding.inflate(inflater, container, false)
    }

    override fun setUpFragmentStyle() {
        setUpDialogFragment(Gravity.BOTTOM, R.style.DialogBottom, true)
    }

    override fun onInitView() {

        // The text is shown exactly as given, with no formatting applied.
        binding.tvRule.text = rule
    }

    override fun onSetListener() {

        // Ignores clicks that follow the previous one within 250 ms
        binding.ivClose.setOnClickListener(object : View.OnClickListener {
            private var mLastClickTime: Long = 0
            private var TIME_INTERVAL = 250L

            override fun onClick(v: View?) {
                if (v != null) {
                    val currentTimeMillis = System.currentTimeMillis()
                    if (currentTimeMillis - mLastClickTime < TIME_INTERVAL) {
                        return
                    }
                    mLastClickTime = currentTimeMillis
                    dismiss()
                }
            }
        })
    }

    /**
     * Left empty because all content arrives through the arguments.
     */
    override fun onRequestData() {

    }
}
