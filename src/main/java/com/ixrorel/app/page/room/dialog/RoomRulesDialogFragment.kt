/*
 * Shows a centered dialog with a title and a rules text, both read from the arguments set in
 * newInstance. It loads no data, and because it cannot be cancelled it closes only through its OK
 * button.
 */
package com.ixrorel.app.page.room.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.ixrorel.app.databinding.DialogRoomContributionListRulesBinding
import com.ixrorel.app.ext.setUpDialogFragment

class RoomRulesDialogFragment :
    BaseRoomDialogFragment<DialogRoomContributionListRulesBinding>() {

    companion object {

        private const val RULES_CONTENT = "rules_content"
        private const val TITLE = "title"

        fun newInstance(title: String, rules: String): DialogFragment {
            val fragment = RoomRulesDialogFragment()
            fragment.arguments = bundleOf(
                RULES_CONTENT to rules,
                TITLE to title,
            )
            return fragment
        }
    }

    private val rules by lazy {
        // A missing rules argument shows empty content, and a missing title falls back to the
        // default title below.
        arguments?.getString(RULES_CONTENT) ?: ""
    }

    private val title by lazy {
        arguments?.getString(TITLE) ?: "规则"
    }

    override fun setUpFragmentStyle() {
        setUpDialogFragment(Gravity.CENTER)
        // Back presses and outside touches do not dismiss it, so btnOk is the only way to close
        // it.
        isCancelable = false
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DialogRoomContributionListRulesBinding {
        return DialogRoomContributionListRulesBinding.inflate(inflater, container, false)
    }

    override fun onInitView() {
        binding.tvTitle.text = title
        binding.tvContent.text = rules
    }

    /**
     * Left empty because everything shown comes from the arguments.
     */
    override fun onRequestData() {

    }

    override fun onSetListener() {
        binding.btnOk.setOnClickListener {
            dismiss()
        }
    }
}
