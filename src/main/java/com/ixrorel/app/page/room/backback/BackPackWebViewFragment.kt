/*
 * Bottom dialog that hosts a HalfWebViewFragment loading a given url. The url, width, height and
 * position are passed as string arguments by newInstance and read back in onInitView. When pos is
 * 1, the container is sized to the full screen width, with a height that keeps the h/w ratio. The
 * dialog is not cancelable, so back presses and outside touches do not close it.
 */
package com.ixrorel.app.page.room.backback

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.ixrorel.app.R
import com.ixrorel.app.databinding.DialogRoomBackPackBinding
import com.ixrorel.app.ext.setUpDialogFragment
import com.ixrorel.app.page.room.dialog.BaseRoomDialogFragment
import com.ixrorel.basic.utils.DeviceUtil

class BackPackWebViewFragment : BaseRoomDialogFragment<DialogRoomBackPackBinding>() {

    companion object {
        /**
         * w, h and pos must be integer strings, since onInitView parses them with toInt.
         */
        fun newInstance(url: String, w: String, h: String, pos: String): BackPackWebViewFragment {
            return BackPackWebViewFragment()
                .apply {
                    arguments = bundleOf(
                        "url" to url,
                        "w" to w,
                        "h" to h,
                        "pos" to pos
                    )
                }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogRoomBackPackBinding {
        return DialogRoomBackPackBinding.inflate(inflater, container, false)
    }

    override fun setUpFragmentStyle() {
        setUpDialogFragment(
            animator = R.style.DialogBottom
        )
        // Back presses and outside touches do not dismiss the dialog.
        isCancelable = false
    }

    override fun onRequestData() {
    }

    override fun onInitView() {
        var w: Float? = null
        var h: Float? = null
        var pos: Int? = null
        var view = arguments?.getString("w")
        if (view != null) {
            // toInt throws NumberFormatException on a non-integer string, so malformed arguments
            // fail here.
            w = view.toInt().toFloat()
        }
        view = arguments?.getString("h")
        if (view != null) {
            h = view.toInt().toFloat()
        }
        view = arguments?.getString("pos")
        if (view != null) {
            pos = view.toInt()
        }
        binding.layoutContainer.layoutParams.also {
            // Without pos, the container keeps its layout sizes.
            if (pos == null) return@also
            // Example: w 375 and h 500 on a 1080px-wide screen give a ratio of 1.333 and a height
            // of 1440px. Any pos other than 1 leaves the layout unchanged.
            if (pos == 1) {
                it.width = DeviceUtil.getScreenRealSize(context).widthPixels
                if (w != null && h != null) {
                    val ratio = h / w
                    val height = DeviceUtil.getScreenRealSize(context).widthPixels.toDouble() * ratio
                    it.height = height.toInt()
                } else {
                    // Without both dimensions, the container fills the parent's height.
                    it.height = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
        }
        // Puts the web view fragment into the container sized above; a null url is passed through
        // as is.
        childFragmentManager.beginTransaction()
            .replace(
                R.id.layout_container,
                HalfWebViewFragment.newInstance(
                    arguments?.getString("url")
                )
            ).commit()
    }

    override fun onSetListener() {
    }
}
