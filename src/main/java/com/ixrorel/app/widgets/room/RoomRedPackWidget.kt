/*
 * Hosts a large red-pack tip and the small floating badge, and shows tips one at a time from a
 * queue filled by EventBus RoomRedPackEvent posts. An add event queues a pack it has not seen and
 * tries to show it. When a tip animation ends, the badge is shown and the next queued pack
 * follows. A remove event drops the pack from the queue and refreshes the badge. The widget
 * registers with EventBus at construction, again when reattached, and unregisters on detach.
 */
package com.ixrorel.app.widgets.room

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixrorel.app.databinding.WidgetRoomRedPackBinding
import com.ixrorel.app.event.RoomRedPackEvent
import com.ixrorel.app.room.bean.RedPackReceiveBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.concurrent.LinkedBlockingQueue

class RoomRedPackWidget(
    context: Context,
    attr: AttributeSet? = null
) : ConstraintLayout(context, attr, 0) {

    private val binding = WidgetRoomRedPackBinding.inflate(LayoutInflater.from(context), this)

    // 需要展示的红包队列
    private val queue by lazy {
        // Packs waiting for the tip view; contains and remove match entries by the bean's equals.
        LinkedBlockingQueue<RedPackReceiveBean>()
    }

    init {
        // Chaining badge and next() here makes each finished tip pull the following queued pack.
        binding.redPackTips.animEnd = {
            binding.redPackSmall.show()
            next()
        }
        // Registering at construction lets events arrive before the view is attached.
        EventBus.getDefault().register(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Re-registers after a detach; the check avoids a second registration, which EventBus
        // rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }


    fun setRedPackData(redPackList: List<RedPackReceiveBean>) {
        redPackList.firstOrNull()?.let {
            binding.redPackTips.setRedPackData(it)
        }
        binding.redPackSmall.setRedPackData(redPackList)
    }

    private fun addRedPack(redPack: RedPackReceiveBean) {
        // 添加到队列
        if (!queue.contains(redPack)) {
            queue.offer(redPack)
            next()
        }
        binding.redPackSmall.notifyDataChange()
    }

    private fun removeRedPack(redPack: RedPackReceiveBean) {
        binding.redPackSmall.notifyDataChange()
        binding.redPackSmall.setUpRedPackNumber()
        queue.remove(redPack)
    }

    private fun next() {
        // While a tip is animating, nothing is pulled from the queue; the animEnd callback calls
        // this again later.
        if (!binding.redPackTips.isAnimRunning()) {
            queue.poll()?.let {
                binding.redPackTips.setRedPackData(it)
            }
        }
    }

    fun setOnRedClickListener(listener: OnClickListener) {
        binding.redPackSmall.setOnClickListener(listener)
        binding.redPackTips.setOnClickListener(listener)
    }

    @Subscribe
    fun onRoomRedPackAddAndRemove(event: RoomRedPackEvent) {
        if (event.isAdd) {
            addRedPack(event.redPack)
        } else {
            removeRedPack(event.redPack)
        }
    }
}
