/*
 * A centred dialog that hosts RedWarsFragment in a container sized to the full screen height. The
 * caller chains bindData(bean) before showing the dialog. onRequestData then creates
 * RedWarsFragment, hands it the same bean, and adds it to the container with a scale animation. If
 * no bean was bound, no child is added. Tapping the container closes the dialog.
 */
package com.ixrorel.app.page.room.redpack.rob

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup

import com.ixrorel.app.R
import com.ixrorel.app.databinding.IndexRedDialogLayoutBinding
import com.ixrorel.app.ext.setUpDialogFragment
import com.ixrorel.app.page.room.dialog.BaseRoomDialogFragment
import com.ixrorel.app.room.bean.RedPackReceiveBean
import com.ixrorel.basic.utils.DeviceUtil

/**
 * 说明:入口
 */
class IndexRedPackDialog : BaseRoomDialogFragment<IndexRedDialogLayoutBinding>() {

    /**
     * When this is null, onRequestData adds no child fragment.
     */
    private var redPackReceiveBean: RedPackReceiveBean? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): IndexRedDialogLayoutBinding {
        return IndexRedDialogLayoutBinding.inflate(inflater, container, false)
    }

    override fun setUpFragmentStyle() {
        setUpDialogFragment(gravity = Gravity.CENTER)
        // Touches outside are ignored, so closing goes through the container's click listener.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onInitView() {
        // Makes the tappable container as tall as the screen in pixels.
        binding.navRedHost.layoutParams.height = DeviceUtil.getScreenSize(context).heightPixels
    }

    override fun onSetListener() {
        binding.navRedHost.setOnClickListener {
            dismiss()
        }
    }

    override fun onRequestData() {
        redPackReceiveBean?.let {
            RedWarsFragment().also { red ->
                red.bindData(it)
            }.run {
                // The child goes into this dialog's own fragment manager. Only the enter and
                // pop-enter animations are set. commitAllowingStateLoss still commits after state
                // has been saved.
                this@IndexRedPackDialog.childFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.red_body_scale_anim, 0, R.anim.red_body_scale_anim, 0)
                    .add(binding.navRedHost.id, this)
                    .commitAllowingStateLoss()
            }
        }
    }

    /**
     * Returns this so the call can be chained, as in IndexRedPackDialog().bindData(bean).
     */
    fun bindData(t: RedPackReceiveBean): IndexRedPackDialog {
        redPackReceiveBean = t
        return this
    }

}
