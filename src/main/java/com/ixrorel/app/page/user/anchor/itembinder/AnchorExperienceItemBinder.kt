/*
 * Binds one experience entry to a row inflated from its layout, showing the cover image, title,
 * description and a receive button whose look follows the entry's status. onCreateViewHolder
 * inflates the row, and convert fills it on every bind.
 */
package com.ixrorel.app.page.user.anchor.itembinder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrorel.app.R
import com.ixrorel.app.databinding.ItemAnchorExperienceBinding
import com.ixrorel.app.page.user.anchor.bean.AnchorExperienceItemBean

class AnchorExperienceItemBinder : BaseItemBinder<AnchorExperienceItemBean, BaseViewHolder>() {

    override fun convert(holder: BaseViewHolder, data: AnchorExperienceItemBean) {
        // Binding the existing item view only looks up its child views again; no new layout is
        // inflated.
        ItemAnchorExperienceBinding.bind(holder.itemView).let {
            // Loads the small cover URL; when the cover is null, null is passed to the image view.
            it.ivLogo.setImageURI(data.cover?.s)
            it.tvTitle.text = data.title
            it.tvDesc.text = data.describe

            // Only status 0 enables the button with the available text and colors; every other
            // value, including unknown ones, shows it disabled. Both branches set all four
            // properties, so a reused row never keeps the previous state.
            if (data.status == 0) {
                it.tvReceive.isEnabled = true
                it.tvReceive.text = context.getString(R.string.anchor_experience_available)
                it.tvReceive.setTextColor(ContextCompat.getColor(context, R.color.white))
                it.tvReceive.setBackgroundResource(R.drawable.shape_anchor_experience_available)
            } else {
                it.tvReceive.isEnabled = false
                it.tvReceive.text = context.getString(R.string.anchor_experience_unavailable)
                it.tvReceive.setTextColor(ContextCompat.getColor(context, R.color.color_0C1017_50))
                it.tvReceive.setBackgroundResource(R.drawable.shape_anchor_experience_unavailable)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(
            ItemAnchorExperienceBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).root
        )
    }
}
