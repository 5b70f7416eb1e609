/*
 * Shows the room's free gift as an icon with a round progress ring and a count badge. It reads the
 * current room from RoomServer, and methods that depend on it do nothing when either value is
 * null. setFreeGiftProgressDelay sets the ring's maximum, and setFreeGiftProgress then rejects
 * values above it.
 */
package com.ixrorel.app.widgets.room

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.ixrorel.app.R
import com.ixrorel.app.agora.RoomServer
import com.ixrorel.app.databinding.WidgetFreeGiftProgressBinding

class FreeGiftProgressWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = WidgetFreeGiftProgressBinding.inflate(LayoutInflater.from(context), this)

    fun setFreeGiftProgressDelay() {
        RoomServer.getInstance()?.current?.apply {
            binding.roundProgress.max = frequency
        }
    }

    fun setFreeGiftIcon() {
        RoomServer.getInstance()?.current?.apply {
            // The whole widget is hidden when the room has no gift id.
            binding.root.visibility = if (giftId.isNullOrEmpty()) GONE else VISIBLE
            giftCover?.o?.let {
                binding.btnFreeGift.setImageURI(it)
            }
        }
    }

    fun setFreeGiftCount(count: Int) {
        // A count of zero or less hides the badge and dims the ring to 50% white. Once the count
        // reaches the room's maxQuantity, the ring is reset to 0.
        binding.tvGiftCount.visibility = if (count < 1) GONE else VISIBLE
        binding.tvGiftCount.text = count.toString()
        binding.roundProgress.setProgressColor(if (count < 1) ContextCompat.getColor(context, R.color.color_white_50) else ContextCompat.getColor(context, R.color.color_white))
        RoomServer.getInstance()?.current?.apply {
            if (maxQuantity <= count) {
                binding.roundProgress.progress = 0
            }
        }

    }

    fun setFreeGiftProgress(progress: Int) {
        // Values above the max are ignored, not clamped; with max 60, a progress of 61 leaves the
        // ring unchanged.
        if (binding.roundProgress.max >= progress) {
            binding.roundProgress.progress = progress
        }

    }

}
