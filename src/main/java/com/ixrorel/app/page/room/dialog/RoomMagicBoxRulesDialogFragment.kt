/*
 * Shows a bottom dialog that displays the magic box rules as an image, with a back button that
 * closes it. The image URI comes from the remote config's magicGiftRule, and no data is requested.
 */
package com.ixrorel.app.page.room.dialog

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.ixrorel.app.R
import com.ixrorel.app.databinding.DialogRoomMagicBoxRulesBinding
import com.ixrorel.app.ext.setUpDialogFragment
import com.ixrorel.app.library.dao.CurrentData

class RoomMagicBoxRulesDialogFragment : BaseRoomDialogFragment<DialogRoomMagicBoxRulesBinding>() {

    companion object {
        const val TAG = "RoomMagicBoxRulesDialogFragment"

        /**
         * Callers receive only the DialogFragment type, which is enough to show or dismiss it.
         */
        fun newInstance(): DialogFragment =
            RoomMagicBoxRulesDialogFragment()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogRoomMagicBoxRulesBinding {
        return DialogRoomMagicBoxRulesBinding.inflate(inflater, container, false)
    }

    override fun setUpFragmentStyle() {
        setUpDialogFragment(
            animator = R.style.DialogBottom
        )
    }

    override fun onInitView() {
        // The rule image is read once when the view is built. toString() turns the nullable config
        // chain into the String that setImageURI takes.
        binding.ivProbability.setImageURI(
            CurrentData.remoteConfig()?.get()?.magicGiftRule.toString()
        )
    }

    override fun onSetListener() {
        binding.ivBack.setOnClickListener {
            dismiss()
        }
    }

    override fun onRequestData() {
    }

}
