/*
 * Shows a paged three-column grid of dialog frame decorations, previews the tapped one in a sample
 * bubble and lets the user equip it with tvUp. onRequestData posts DialogFrameRequest for the page
 * at cursor and appends the results. Checked items are marked selected, and cursor advances only
 * after a full page. Pull-to-refresh clears the list and resets cursor to 1, and the adapter's
 * loading row requests the next page. Item taps move the selection through lastPosition and
 * restyle the preview, and tvUp posts DressUpRequest for the item at lastPosition, then makes it
 * the only checked item.
 */
package com.ixrorel.app.page.user.decorate

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import com.ixrorel.app.R
import com.ixrorel.app.base.fragment.BaseBindFragment
import com.ixrorel.app.databinding.FragmentDialogFrameBinding
import com.ixrorel.app.library.bean.decorate.DecorateDialogBean
import com.ixrorel.app.library.bean.decorate.DecorateResponse
import com.ixrorel.app.library.dao.CurrentData
import com.ixrorel.app.library.widgets.GridSpacesDecoration
import com.ixrorel.app.page.user.decorate.adapter.DialogFrameAdapter
import com.ixrorel.app.page.user.decorate.network.DialogFrameRequest
import com.ixrorel.app.page.user.decorate.network.DressUpRequest
import com.ixrorel.basic.http.HttpTool
import com.ixrorel.basic.http.SimpleResponse
import com.ixrorel.basic.utils.UIUtils
import com.ixrorel.basic.view.SingleClick
import com.ixrorel.basic.view.UIToast

class DialogFrameFragment: BaseBindFragment<FragmentDialogFrameBinding>() {

    /**
     * Set to true once a tap moves the selection to a different item.
     */
    var isHaveSelected = false

    var layoutManager: GridLayoutManager? = null

    /**
     * Copied from the bean most recently shown by setSampleStyle.
     */
    var privilegeId = 0

    val adapter: DialogFrameAdapter by lazy {
        DialogFrameAdapter()
    }

    /**
     * Adapter index of the selected item, used by tvUp; -1 means nothing has been selected yet.
     */
    var lastPosition = -1
    /**
     * Page number sent with each list request: it starts at 1, refresh resets it to 1, and it
     * grows by one after each full page.
     */
    var cursor = 1
    /**
     * Page size; a page with fewer items than this ends paging.
     */
    var limit = 10

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDialogFrameBinding {
        return FragmentDialogFrameBinding.inflate(inflater, container, false)
    }

    private fun initAdapter() {
        binding.recyclerView.adapter = adapter
        // The span lookup asks the adapter for each position's view type, so spans follow the
        // loaded items.
        val manager = GridLayoutManager(context, 3).apply {

            // items of view type 2 take the full row
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Taking all 3 spans puts the item alone on its row, while span 1 lets three
                    // items share a row.
                    return if (adapter.getItemViewType(position) == 2) {
                        3
                    } else {
                        1
                    }
                }
            }
        }
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.addItemDecoration(
            GridSpacesDecoration(
                1,
                3,
                0,
                UIUtils.dp2px(context, 7),
                UIUtils.dp2px(context, 0)
            )
        )
    }

    override fun onInitView(v: View) {
        binding.refreshLayout.setRecyclerView(binding.recyclerView)
        binding.refreshLayout.setViewHolder(binding.refreshHeaderView)
        initAdapter()
    }


    private fun setSampleStyle(bean: DecorateDialogBean) {
        privilegeId = bean.privilegeId

        // Usable and checked gives a disabled button with the enable_false text, usable but
        // unchecked gives an enabled button, and unusable gives a disabled button that keeps the
        // enable_true text.
        if (bean.usefull && bean.isChecked) {
            binding.tvUp.isEnabled = false
            binding.tvUp.text = context?.getString(R.string.decorate_up_enable_false)
        } else if (bean.usefull) {
            binding.tvUp.isEnabled = true
            binding.tvUp.text = context?.getString(R.string.decorate_up_enable_true)
        } else {
            binding.tvUp.isEnabled = false
            binding.tvUp.text = context?.getString(R.string.decorate_up_enable_true)
        }
        // The expiry line is hidden when the bean has no expired text.
        if (!TextUtils.isEmpty(bean.expired)){
            binding.tvDialogFrameTime.visibility = View.VISIBLE
            binding.tvDialogFrameTime.text = bean.expired
        }else{
            binding.tvDialogFrameTime.visibility = View.GONE
        }
        val config = bean.config

        val gradientDrawable = GradientDrawable()
        gradientDrawable.setColor(Color.parseColor(bean.config.background))
        gradientDrawable.cornerRadius = UIUtils.dp2px(context, 15).toFloat()
        gradientDrawable.setStroke(UIUtils.dp2px(context, 1), Color.parseColor(bean.config.border))
        binding.layoutSample.background = gradientDrawable

        binding.tvContent.text = bean.slogon
        binding.tvContent.setTextColor(Color.parseColor(bean.config.color))

        binding.tvName.text = CurrentData.user().get().displayName

        binding.tvDialogFrameDesc.text = bean.desc

        binding.widgetLevel.setData(CurrentData.user().get().userLevel)
    }

    override fun onSetListener(v: View) {
        binding.refreshLayout.setOnRefreshListener {
            // Paging stops and cursor returns to 1 before the request, so the first page is
            // fetched again and the cursor == 1 empty-view rule applies to it.
            adapter.setCanLoading(false)
            adapter.clear()
            adapter.notifyDataSetChanged()
            cursor = 1
            onRequestData()
        }
        // Reaching the loading row fetches the next page at the advanced cursor.
        adapter.setLoadingListener { onRequestData() }
        binding.tvUp.setOnClickListener(object : SingleClick() {
            override fun onDo(view: View) {
                // Acts on the current selection; nothing is posted if the adapter returns no item
                // for lastPosition.
                val item = adapter.getItem(lastPosition) ?: return
                disposables.add(HttpTool.post(
                    DressUpRequest(
                        "3",
                        item.level.toString(),
                        item.type.toString(),
                        item.privilegeId
                    ),
                    object : SimpleResponse<Boolean>() {
                        override fun onSuccess(data: Boolean?) {
                            super.onSuccess(data)
                            // Every loaded item loses its checked flag before the chosen one gets
                            // it, so at most one item reads as equipped.
                            for (i in adapter.items.indices) {
                                adapter.getItem(i).isChecked = false
                            }
                            item.isChecked = true

                            // The button ends up in the same disabled state that setSampleStyle
                            // gives a usable, checked bean.
                            binding.tvUp.isEnabled = false
                            binding.tvUp.text =
                                context?.getString(R.string.decorate_up_enable_false)
                            adapter.notifyDataSetChanged()
                        }

                        override fun onFailure(code: Int, msg: String?) {
                            super.onFailure(code, msg)
                            // On failure the list and button stay as they were; only the server
                            // message is shown.
                            UIToast.show(context, msg)
                        }
                    }
                ))

            }
        })
        adapter.setOnItemClickListener(binding.recyclerView) { _, _, position ->
            val item = adapter.getItem(position)
            // The preview updates even when the already selected item is tapped again; only the
            // selection flags are skipped.
            setSampleStyle(item)
            if (position == lastPosition) return@setOnItemClickListener
            // nothing selected yet: treat the first item as the previous selection
            if (lastPosition == -1) {
                lastPosition = 0
            }
            // Clearing the old flag and setting the new one before a single notify redraws both
            // cells.
            adapter.getItem(lastPosition).isSelected = false
            adapter.getItem(position).isSelected = true
            adapter.notifyDataSetChanged()
            lastPosition = position
            isHaveSelected = true
        }
    }

    override fun onFindView(v: View) {
    }

    override fun onRequestData() {
        disposables.add(HttpTool.post(DialogFrameRequest(cursor.toString(), limit.toString()),
            object : SimpleResponse<DecorateResponse<DecorateDialogBean>>() {
                override fun onWillComplete(type: Int) {
                    super.onWillComplete(type)
                    // The refresh indicator is switched off only if it is running, so load-more
                    // requests leave it alone.
                    if (binding.refreshLayout.isRefreshing) {
                        binding.refreshLayout.isRefreshing = false
                    }
                    binding.widgetLoading.dismiss()
                }

                override fun onSuccess(data: DecorateResponse<DecorateDialogBean>?) {
                    super.onSuccess(data)
                    // A null or empty page shows the empty view only on the first page. For
                    // example, an empty reply at cursor 3 keeps the loaded items, hides the empty
                    // view and stops paging.
                    if (data == null || data.list == null || data.list.size <= 0) {
                        binding.widgetLoading.visibility = View.GONE
                        binding.widgetEmpty.visibility = if (cursor == 1) View.VISIBLE else View.GONE
                        adapter.setCanLoading(false)
                        return
                    }
                    // Items are appended before the loop so the position formula below can count
                    // from the new list size.
                    adapter.addAll(data.list)

                    // A checked item becomes the selection so tvUp acts on it. If several are
                    // checked, the last one in this page wins, and its position counts from the
                    // start of the whole list.
                    for (i in 0 until data.list.size) {
                        if (data.list[i].isChecked) {
                            data.list[i].isSelected = true
                            // Example: 10 items were loaded, a page of 10 is appended (size 20),
                            // and item i = 2 is checked, so lastPosition = 20 - 10 + 2 = 12.
                            lastPosition = adapter.items.size - data.list.size + i
                        }
                    }
                    adapter.notifyDataSetChanged()

                    // The preview shows the response's ext bean when present, not a list item.
                    data.ext?.let { setSampleStyle(it) }
                    binding.widgetLoading.visibility = View.GONE
                    // With limit 10, a page of 7 items stops loading, and a page of 10 keeps
                    // loading and moves cursor from 1 to 2 for the next request.
                    if (data.list.size < limit) {
                        adapter.setCanLoading(false)
                    } else {
                        adapter.setCanLoading(true)
                        cursor++
                    }
                }

                override fun onFailure(code: Int, msg: String?) {
                    super.onFailure(code, msg)
                    binding.widgetLoading.visibility = View.GONE
                    // A failed first page shows the empty view, while a failed later page keeps
                    // the list and leaves the load-more flag as it was.
                    binding.widgetEmpty.visibility = if (cursor == 1) View.VISIBLE else View.GONE
                }
            }
        ))
    }

}
