package com.ixrorel.app.widgets.room.msg

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.RecyclerView
import com.ixrorel.app.R
import com.ixrorel.app.adapter.room.msg.RoomMessageAdapter
import com.ixrorel.app.agora.MsgOffice
import com.ixrorel.app.agora.RoomServer
import com.ixrorel.app.im.callback.MsgCallback
import com.ixrorel.app.library.view.EdgeGradientLayout
import com.ixrorel.app.room.bean.msg.MsgTextBean
import com.ixrorel.basic.recycler.LinearLayoutManager
import com.ixrorel.basic.recycler.PaddingDecoration
import com.ixrorel.basic.recycler.SpacesDecoration
import com.ixrorel.basic.utils.UIUtils

/**
 * 房间消息列表控件
 * @property number Int 未读消息数量
 * @property layoutManager LinearLayoutManager
 * @property mListView RecyclerView
 * @property unreadTv TextView
 * @property mAdapter RoomMessageAdapter
 * @property callback MsgCallback
 */
class MessageWidget @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : EdgeGradientLayout(context, attributeSet, defStyleAttr), LifecycleObserver {
    // 新消息数量
    private var number = 0

    // 布局管理对象
    private val layoutManager by lazy {
        LinearLayoutManager(context, LinearLayout.VERTICAL, false).apply {
            stackFromEnd = true
        }
    }

    // 消息列表
    private val mListView by lazy {
        RecyclerView(context).apply {
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (number > 0 && !canScrollVertically(1)) {
                            number = 0
                            unreadTv.visibility = INVISIBLE
                        }
                    }
                }
            })
        }
    }

    // 新消息提醒控件
    private val unreadTv by lazy {
        val top = UIUtils.dp2px(context, 4)
        val left = UIUtils.dp2px(context, 8)
        TextView(context).apply {
            textSize = 12F
            setTextColor(0xFFFF7300.toInt())
            setPadding(left, top, left, top)
            setBackgroundResource(R.drawable.shape_color_ffffff_r12)
            setOnClickListener(object : OnClickListener {
                // 最后点击时间
                private var mLastClickTime: Long = 0

                // 时间间隔
                private val TIME_INTERVAL = 250L
                override fun onClick(v: View?) {
                    v?.let {
                        // 当前时间
                        val nowTime = System.currentTimeMillis()
                        if (nowTime - mLastClickTime < TIME_INTERVAL) {
                            return
                        }
                        mLastClickTime = nowTime
                        val size = mAdapter.size() - 1
                        layoutManager.scrollToPosition(size)
                        number = 0
                        visibility = INVISIBLE
                    }
                }
            })
            visibility = INVISIBLE
        }
    }

    // 消息数据适配器
    private val mAdapter = RoomMessageAdapter().apply {
        addAll(
            RoomServer.getInstance()?.dao()?.roomMsg
        )
    }

    init {
        // 消息列表
        addView(mListView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.BOTTOM
        })
        // 新消息提醒视图
        addView(unreadTv, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.BOTTOM
        })
        mListView.apply {
            layoutManager = this@MessageWidget.layoutManager
            animation = null
            addItemDecoration(
                PaddingDecoration(
                    LinearLayout.VERTICAL,
                    UIUtils.dp2px(context, 50),
                    0
                )
            )
            addItemDecoration(
                SpacesDecoration(
                    LinearLayout.VERTICAL, UIUtils.dp2px(context, 4)
                )
            )
            adapter = mAdapter
        }
        mAdapter.size().let {
            if (it > 0) {
                layoutManager.scrollToPosition(it - 1)
            }
        }
    }

    // 消息回调
    val callback: MsgCallback = object : MsgCallback {
        override fun onReceiveText(msg: MsgTextBean) {
            synchronized(this) {
                val id = mAdapter.size()
                mAdapter.add(msg)
                mAdapter.notifyItemInserted(id)
                if (mListView.canScrollVertically(1)) {
                    number++
                    unreadTv.text = "$number 条新消息"
                    unreadTv.visibility = visibility
                } else {
                    layoutManager.scrollToPosition(id)
                }
            }
        }
    }

    // 订阅消息
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        MsgOffice.getInstance().register(callback)
    }

    // 取消订阅消息
    override fun onDetachedFromWindow() {
        MsgOffice.getInstance().unregister(callback)
        super.onDetachedFromWindow()
    }

}
