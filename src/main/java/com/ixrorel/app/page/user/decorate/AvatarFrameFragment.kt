/*
 * Shows the current user's avatar above a three-column grid of avatar frames, loaded page by page,
 * and lets the user preview a frame and put it on. Tapping an item previews it through
 * setSampleStyle and records it in lastCheckedPosition. After each page loads, lastCheckedPosition
 * also points at the item the server marks as checked. The use button posts a dress-up request for
 * that item. On success it marks that item as the only checked one, updates the cached user's
 * headShort and posts ChangeHeadShortEvent. Pull-to-refresh clears the list and resets the cursor
 * before requesting page one again.
 */
package com.ixrorel.app.page.user.decorate

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.ixrorel.app.R
import com.ixrorel.app.base.fragment.BaseBindFragment
import com.ixrorel.app.bean.event.ChangeHeadShortEvent
import com.ixrorel.app.databinding.FragmentAvatarFrameBinding
import com.ixrorel.app.library.bean.decorate.DecorateAvatarBean
import com.ixrorel.app.library.bean.decorate.DecorateResponse
import com.ixrorel.app.library.dao.CurrentData
import com.ixrorel.app.library.widgets.GridSpacesDecoration
import com.ixrorel.app.page.user.decorate.adapter.AvatarFrameAdapter
import com.ixrorel.app.page.user.decorate.network.AvatarFrameRequest
import com.ixrorel.app.page.user.decorate.network.DressUpRequest
import com.ixrorel.basic.http.HttpTool
import com.ixrorel.basic.http.SimpleResponse
import com.ixrorel.basic.utils.UIUtils
import com.ixrorel.basic.view.SingleClick
import com.ixrorel.basic.view.UIToast
import org.greenrobot.eventbus.EventBus

class AvatarFrameFragment: BaseBindFragment<FragmentAvatarFrameBinding>() {

    val adapter by lazy { AvatarFrameAdapter() }

    /**
     * Adapter index of the item that is selected now. It stays -1 until an item is tapped or a
     * loaded page has a checked item.
     */
    var lastCheckedPosition = -1

    /**
     * Page number sent with AvatarFrameRequest, starting at 1, with limit items asked for per
     * page.
     */
    var cursor = 1
    var limit = 10

    /**
     * Set from the item last passed to setSampleStyle.
     */
    var privilegeId = 0
    //判断是否有选中任意一个头像框样式
    var isHaveSelected = false

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAvatarFrameBinding {
        return FragmentAvatarFrameBinding.inflate(inflater, container, false)
    }

    override fun onInitView(v: View) {
        binding.avatarView.setImage(CurrentData.user().get())

        binding.refreshLayout.setRecyclerView(binding.recyclerView)
        binding.refreshLayout.setViewHolder(binding.refreshHeaderView)

        binding.recyclerView.adapter = adapter

        // Items of view type 2 span all three columns as a full-width row, and every other item
        // takes one cell.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val viewType: Int = adapter.getItemViewType(position)
                    return if (viewType == 2) {
                        // 类型为2的项占满一行
                        3
                    } else {
                        1
                    }
                }
            }
        }

        // 装饰者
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

    override fun onSetListener(v: View) {

        binding.refreshLayout.setOnRefreshListener {
            onRefresh()
        }

        binding.tvUp.setOnClickListener(object : SingleClick(){
            override fun onDo(v: View) {
                // Puts on the item at lastCheckedPosition, whether it was tapped or came checked
                // from the server.
                val privilege = adapter.getItem(lastCheckedPosition)
                disposables.add(
                    HttpTool.post(DressUpRequest("1",privilege.level.toString(),privilege.type.toString(),privilege.privilegeId),object : SimpleResponse<Boolean>(){
                        override fun onSuccess(data: Boolean?) {
                            super.onSuccess(data)

                            // Clears isChecked on every loaded item so that only the one just put
                            // on stays checked. The button is then disabled to show that the frame
                            // is already in use.
                            for (position in 0 until adapter.items.size){
                                adapter.getItem(position).isChecked = false
                            }
                            privilege.isChecked = true

                            binding.tvUp.isEnabled = false
                            binding.tvUp.text = context?.getString(R.string.decorate_up_enable_false)
                            adapter.notifyDataSetChanged()
                            // Stores the new frame in the cached user so that code reading
                            // CurrentData sees it.
                            CurrentData.user().get().headShort.o = privilege.config.headshort

                            EventBus.getDefault().post(ChangeHeadShortEvent())
                        }

                        override fun onFailure(code: Int, msg: String?) {
                            super.onFailure(code, msg)
                            UIToast.show(context,msg)
                        }
                    })


                )
            }

        })

        // Every tap previews the item. Only a tap on a different position moves the selection.
        adapter.setOnItemClickListener(binding.recyclerView) { _, view, position ->
            val privilege = adapter.getItem(position) as DecorateAvatarBean
            setSampleStyle(privilege)
            if (position != lastCheckedPosition){
                // With nothing selected yet, item 0 stands in as the previous selection so that
                // getItem is never called with -1.
                if (lastCheckedPosition<0){
                    lastCheckedPosition=0
                }
                val postion = adapter.getItem(lastCheckedPosition) as DecorateAvatarBean
                postion.isSelected = false
                (adapter.getItem(position) as DecorateAvatarBean).isSelected = true
                adapter.notifyDataSetChanged()
                lastCheckedPosition = position
                isHaveSelected = true
            }

        }

    }

    /**
     * 请求数据
     */
    override fun onRequestData() {
        // Requests the page at cursor and appends its items. On a refresh the adapter has already
        // been cleared by onRefresh.
        disposables.add(
            HttpTool.post(
                AvatarFrameRequest(cursor.toString(), limit.toString()),
                object : SimpleResponse<DecorateResponse<DecorateAvatarBean>>() {
                    // Ends the pull-to-refresh indicator if it is running and dismisses the
                    // loading widget.
                    override fun onWillComplete(type: Int) {
                        super.onWillComplete(type)
                        if (binding.refreshLayout.isRefreshing){
                            binding.refreshLayout.isRefreshing = false
                        }
                        binding.widgetLoading.dismiss()
                    }

                    override fun onSuccess(data: DecorateResponse<DecorateAvatarBean>?) {
                        super.onSuccess(data)
                        if (data != null && data.list != null && data.list.size > 0) {
                            // The cursor stays put only when isRefresh() is true and the page came
                            // back short. With limit 10, a refresh that returns 4 items keeps
                            // cursor at 1, while a full page of 10 moves it to 2.
                            cursor = if (this.isRefresh() && data.list.size < limit) {
                                cursor
                            } else {
                                cursor + 1
                            }
                            adapter.setCanLoading(data.haveMore())
                            adapter.addAll(data.list)
                            // Maps each checked item in the new page to its adapter index. If the
                            // adapter held 10 items and a page of 10 is appended, item 3 of the
                            // page lands at 20 - 10 + 3 = 13. A checked item also becomes
                            // selected, so it is both previewed and the target of the use button.
                            for (position in 0 until data.list.size){
                                if (data.list[position].isChecked){
                                    data.list[position].isSelected = true
                                    lastCheckedPosition = adapter.items.size - data.list.size + position
                                }

                            }
                            adapter.notifyDataSetChanged()
                            // 用返回的ext设置当前样式
                            setSampleStyle(data.ext)
                            binding.widgetLoading.visibility = View.GONE
                            binding.widgetEmpty.visibility = View.GONE
                        } else {
                            binding.widgetLoading.visibility = View.GONE
                            // The empty view appears only when the first page has nothing. An
                            // empty later page just stops further loading.
                            binding.widgetEmpty.visibility = if (cursor == 1) View.VISIBLE else View.GONE
                            adapter.setCanLoading(false)
                        }
                    }

                    override fun onFailure(code: Int, msg: String?) {
                        super.onFailure(code, msg)
                        binding.widgetLoading.visibility = View.GONE
                        binding.widgetEmpty.visibility = if (cursor == 1) View.VISIBLE else View.GONE
                    }
                })
        )
    }

    /**
     * Fills the preview area and the use button from one item. It is called on each tap and with
     * the ext item after each page loads.
     */
    private fun setSampleStyle(privilege: DecorateAvatarBean){
        // 设置ID
        privilegeId = privilege.privilegeId

        //设置use按键的各种状态
        if (privilege.useful && privilege.isChecked){
            // The item is usable and already worn, so the button is disabled and shows the in-use
            // text.
            binding.tvUp.isEnabled = false
            binding.tvUp.text = context?.getString(R.string.decorate_up_enable_false)
        }else if (privilege.useful){
            // The item is usable but not worn, so the button is enabled.
            binding.tvUp.isEnabled = true
            binding.tvUp.text = context?.getString(R.string.decorate_up_enable_true)
        }else{
            // The item is not usable, so the button is disabled but keeps the put-on text.
            binding.tvUp.isEnabled = false
            binding.tvUp.text = context?.getString(R.string.decorate_up_enable_true)
        }

        // 设置描述
        binding.tvAvatarFrameDesc.text = privilege.desc
        // The expiry line appears only when expired has text.
        if (!TextUtils.isEmpty(privilege.expired)){
            binding.tvAvatarFrameTime.visibility = View.VISIBLE
            binding.tvAvatarFrameTime.text = privilege.expired
        }else{
            binding.tvAvatarFrameTime.visibility = View.GONE
        }

        // Level 0 previews the avatar without this item's headshort, and any other level previews
        // it with the item's frame.
        if (privilege.level == 0){
            binding.avatarView.setImage(CurrentData.user().get().avatar.s,"",CurrentData.user().get().displayName)
        }else{
            binding.avatarView.setImage(CurrentData.user().get().avatar.s,privilege.config.headshort,CurrentData.user().get().displayName)
        }
    }

    private fun onRefresh() {
        adapter.setCanLoading(false)
        adapter.clear()
        adapter.notifyDataSetChanged()
        // The cursor is reset after the adapter is cleared and loading is turned off, so
        // onRequestData fetches page one into an empty list.
        cursor = 1
        onRequestData()
    }

    override fun onFindView(v: View) {
    }

}
