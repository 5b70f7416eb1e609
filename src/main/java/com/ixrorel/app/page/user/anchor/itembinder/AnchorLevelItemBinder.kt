/*
 * Binds one level card. It sets the card's size, fills in the level number, title and icon, and
 * picks a layout from the status. Status 0 shows only the description. Status 1 marks the current
 * level and shows either a progress bar or, once exp reaches nextExp, a description. Status 2
 * marks the level as pending and shows the description. Any other status leaves those views as a
 * reused holder last had them.
 */
package com.ixrorel.app.page.user.anchor.itembinder

import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrorel.app.R
import com.ixrorel.app.databinding.ItemAnchorLevelBinding
import com.ixrorel.app.ext.setTypeface
import com.ixrorel.app.page.user.anchor.bean.AnchorLevelItemBean
import com.ixrorel.basic.utils.DeviceUtil
import com.ixrorel.basic.utils.UIUtils

class AnchorLevelItemBinder : BaseItemBinder<AnchorLevelItemBean, BaseViewHolder>() {

    override fun convert(holder: BaseViewHolder, data: AnchorLevelItemBean) {
        ItemAnchorLevelBinding.bind(holder.itemView).let {

            // New layout params are set on every bind: the screen width minus 23dp on each side,
            // by 130dp. On a 1080px screen at density 3, that is 1080 - 69*2 = 942px wide.
            it.root.layoutParams = FrameLayout.LayoutParams(
                DeviceUtil.getScreenSize(context).widthPixels - UIUtils.dp2px(context, 23) * 2,
                UIUtils.dp2px(context, 130)
            )

            // 等级数字
            it.tvLevel.text = data.level.toString()
            it.tvLevel.setTypeface("fonts/SemiBoldItalic.ttf")

            it.tvLockMiddle.text = data.title + data.lockMiddle

            when (data.status) {
                0 -> {
                    it.tvCurrentLevel.visibility = View.GONE
                    it.progressGroup.visibility = View.GONE
                    it.tvDescription.visibility = View.VISIBLE
                    it.tvDescription.text = data.growValue

                }
                1 -> {
                    it.tvCurrentLevel.visibility = View.VISIBLE
                    it.tvCurrentLevel.text =
                        context.getString(R.string.anchor_level_current_level_title)
                    it.tvCurrentLevel.setBackgroundResource(R.drawable.shape_anchor_level_item_current_level_bg)

                    // 等级已经到最大
                    if (data.exp >= data.nextExp) {
                        // Reaching the next threshold counts as the top level, so the bar is
                        // hidden. If growValue is empty, a fixed message is shown instead.
                        it.progressGroup.visibility = View.GONE
                        it.tvDescription.visibility = View.VISIBLE
                        it.tvDescription.text =
                            if (TextUtils.isEmpty(data.growValue)) "您已达到最高级" else data.growValue


                    } else {
                        it.progressGroup.visibility = View.VISIBLE
                        it.tvDescription.visibility = View.GONE
                        // 刷新进度条
                        val percent = data.exp.toDouble() / data.nextExp * 100
                        // The division is done in Double. For example, exp 350 and nextExp 1000
                        // give 35.0, so progress is 35. Because toInt truncates, 999 of 1000 shows
                        // 99.
                        it.pbProgressBar.progress = percent.toInt()

                        it.tvProgress.text =
                            context.getString(R.string.anchor_level_progress, data.exp, data.nextExp)
                        it.tvUpgradeTip.text = data.growValue
                    }
                }
                2 -> {
                    it.tvCurrentLevel.visibility = View.VISIBLE
                    it.tvCurrentLevel.text = "待升级"
                    it.tvCurrentLevel.setBackgroundResource(R.drawable.shape_anchor_level_item_level_unvaliable_bg)

                    it.tvDescription.visibility = View.VISIBLE
                    it.tvDescription.text = data.growValue
                    it.progressGroup.visibility = View.GONE
                }
            }
            // This runs after the status branch, so the icon is set for every status.
            it.ivLevel.setImageURI(Uri.parse(data.icon))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val viewBinding = ItemAnchorLevelBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return BaseViewHolder(viewBinding.root)
    }
}
