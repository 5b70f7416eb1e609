/*
 * Shows level cards in a horizontal, paged carousel and opens it at the current level. The
 * constructor registers the item binder, adds 10dp spacing through a decoration and attaches a
 * snap helper. setData loads the cards and then scrolls.
 */
package com.ixrorel.app.page.user.anchor.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.chad.library.adapter.base.BaseBinderAdapter
import com.ixrorel.app.R
import com.ixrorel.app.databinding.ViewAnchorLevelBinding
import com.ixrorel.app.page.user.anchor.bean.AnchorLevelBean
import com.ixrorel.app.page.user.anchor.bean.AnchorLevelItemBean
import com.ixrorel.app.page.user.anchor.decoration.AnchorLevelViewItemDecoration
import com.ixrorel.app.page.user.anchor.itembinder.AnchorLevelItemBinder
import com.ixrorel.basic.utils.UIUtils

class AnchorLevelView(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private val binding =
        ViewAnchorLevelBinding.bind(inflate(context, R.layout.view_anchor_level, this))
    private val adapter = BaseBinderAdapter()

    init {
        adapter.addItemBinder(
            AnchorLevelItemBean::class.java,
            AnchorLevelItemBinder(), null
        )

        binding.recyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val space = UIUtils.dp2px(context, 10)
        binding.recyclerView.addItemDecoration(AnchorLevelViewItemDecoration(space, this.context))
        binding.recyclerView.adapter = adapter

        // PagerSnapHelper settles each fling on a single card instead of leaving it between cards.
        PagerSnapHelper().attachToRecyclerView(binding.recyclerView)
    }

    fun setData(bean: AnchorLevelBean, currentLevel: Int) {
        adapter.setList(bean.list)
        // The level is used directly as the adapter index, so level 3 goes to index 3, the fourth
        // card in bean.list.
        binding.recyclerView.scrollToPosition(currentLevel)
    }

}
