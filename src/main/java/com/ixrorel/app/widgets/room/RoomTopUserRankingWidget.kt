package com.ixrorel.app.widgets.room

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrorel.app.adapter.room.RoomTopUserRankingAdapter
import com.ixrorel.app.databinding.WidgetRoomTopUserRankingBinding
import com.ixrorel.app.library.bean.room.UserRankingBean
import com.ixrorel.app.library.util.NumberUtil
import com.ixrorel.app.room.bean.msg.MsgRankingChangeBean

/**
 * 房间顶部：贡献榜前三 + 在线人数，点击任一处打开在线用户列表
 */
class RoomTopUserRankingWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = WidgetRoomTopUserRankingBinding.inflate(LayoutInflater.from(context), this)

    private val adapter = RoomTopUserRankingAdapter()

    private var clickListener: ((View) -> Unit)? = null

    /**
     * 在线人数
     */
    var onlineTotal = 0
        private set

    init {
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
        adapter.listener = { v, _, _ -> clickListener?.invoke(v) }
        binding.btn.setOnClickListener { clickListener?.invoke(it) }
    }

    fun setListener(listener: (View) -> Unit) {
        clickListener = listener
    }

    fun setUserRankingList(list: List<UserRankingBean>?) {
        adapter.setTopUserRankingData(list ?: emptyList())
    }

    /**
     * 榜单变化消息
     */
    fun rankingChange(bean: MsgRankingChangeBean) {
        bean.users?.let { adapter.setTopUserRankingData(it) }
    }

    fun setTotalOnlineUser(total: Int) {
        onlineTotal = total
        binding.btn.text = NumberUtil.format2String(total)
    }

    /**
     * 长链接推送的在线人数
     */
    fun setUserChange(total: Int) {
        setTotalOnlineUser(total)
    }
}
