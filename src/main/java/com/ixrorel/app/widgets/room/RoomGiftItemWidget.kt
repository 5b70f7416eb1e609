/*
 * A tile in the room's gift panel. setGiftBean binds the gift's image, name, price and count.
 * setGiftSelected then switches the tile between its plain and selected look and enables the give
 * button only when the room has some speaker other than the current user.
 */
package com.ixrorel.app.widgets.room

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixrorel.app.R
import com.ixrorel.app.agora.RoomServer
import com.ixrorel.app.databinding.WidgetItemRoomGiveGiftBinding
import com.ixrorel.app.library.dao.CurrentData
import com.ixrorel.app.page.room.bean.RoomGiftBean

class RoomGiftItemWidget : ConstraintLayout {

    private val binding = WidgetItemRoomGiveGiftBinding.inflate(LayoutInflater.from(context),this)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    private var giftBean: RoomGiftBean? = null

    fun setGiftBean(giftBean: RoomGiftBean) {
        this.giftBean = giftBean

        binding.ivGift.setImageURI(giftBean.covers.o)
        binding.tvGiftName.text = giftBean.name

        binding.tvGiftPrice.visibility = if(giftBean.goldCoin <= 0) View.INVISIBLE else View.VISIBLE
        // The price shown is goldCoin divided by 100, so 500 shows as 5.
        binding.tvGiftPrice.text = context.getString(R.string.room_gift_price,(giftBean.goldCoin/100))

        // A count badge is shown only for more than one item, for example "x3" for 3.
        if (giftBean.giftNum > 1) {
            binding.tvGiftNumber.text = String.format("x%s", giftBean.giftNum.toString())
            binding.tvGiftNumber.visibility = View.VISIBLE
        } else {
            binding.tvGiftNumber.visibility = View.GONE
        }
    }

    fun setGiftSelected(isSelected: Boolean, isShowAnimStart: Boolean, isLongClick: Boolean) {
        // While the start animation runs, the whole tile is hidden but still takes up its space.
        this.visibility = if (isShowAnimStart) View.INVISIBLE else View.VISIBLE
        this.isSelected = isSelected
        binding.tvGiftName.visibility = if (isSelected) View.GONE else View.VISIBLE
        binding.btnGiveGift.visibility = if (isSelected) View.VISIBLE else View.GONE
        // The enabled state is worked out again on every call from the current speakers list.
        binding.btnGiveGift.isEnabled = hasGiveGiftSpeaker()
        binding.btnGiveGift.isSelected = isLongClick
        binding.btnGiveGift.text = if (isLongClick) "送1个" else "赠送"

        giftBean?.let {
            // Skipped if setGiftBean has not been called. A backpack gift reads "免费" only while
            // selected or long-clicked; otherwise the paid price is restored.
            binding.tvGiftPrice.text = if (it.isBackpackGift && (isSelected || isLongClick)) "免费" else context.getString(R.string.room_gift_price,(it.goldCoin/100))
        }

        if (isSelected && visibility == View.VISIBLE) {
            binding.root.startAnimation(AnimationUtils.loadAnimation(
                    context, R.anim.room_gift_selected
            ))
        }

    }

    private fun hasGiveGiftSpeaker(): Boolean {
        // The result is true if at least one speaker is not the current user. It is false for an
        // empty list, a null speakers list or a null RoomServer instance.
        var b = false
        RoomServer.getInstance()?.speakers?.forEach { user ->
            if (!CurrentData.user().isSelf(user)) {
                b = true
            }
        }
        return b
    }

}
