/*
 * Shows an experience bean in an AnchorExperienceView. Each holder wraps a new view built from the
 * binder's context, and convert hands the bean to that view's setData, which does all the drawing.
 */
package com.ixrorel.app.page.user.anchor.itembinder

import android.view.ViewGroup

import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrorel.app.page.user.anchor.bean.AnchorExperienceBean
import com.ixrorel.app.page.user.anchor.widget.AnchorExperienceView

class AnchorExperienceViewItemBinder : BaseItemBinder<AnchorExperienceBean, BaseViewHolder>() {
    /**
     * The cast holds because onCreateViewHolder always creates an AnchorExperienceView.
     */
    override fun convert(holder: BaseViewHolder, data: AnchorExperienceBean) {
        (holder.itemView as AnchorExperienceView).setData(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(
            AnchorExperienceView(context)
        )
    }
}
