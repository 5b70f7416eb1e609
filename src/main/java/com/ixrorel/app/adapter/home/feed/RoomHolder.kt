/*
 * Binds a live-room feed row: topic, first speaker's name, private and red-envelope icons, speaker
 * and user counts, a corner icon, and a themed cover. When themeSetting is present, its iconColor
 * tints two gradient backgrounds. Its image is then loaded through Fresco with a postprocessor
 * that lays the image at 80% opacity over that color. The cover's view tag remembers which color
 * and image were last requested, so a rebind with the same theme skips the reload.
 */
package com.ixrorel.app.adapter.home.feed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.graphics.ColorUtils
import androidx.core.view.isInvisible
import com.ixrorel.app.bean.home.feed.HomeFeedBean
import com.ixrorel.app.bean.home.feed.HomeFeedRoomBean
import com.ixrorel.app.databinding.ItemHomeBinding
import com.ixrorel.app.ext.setTypeface
import com.ixrorel.app.library.util.NumberUtil
import com.ixrorel.basic.utils.UIUtils
import com.facebook.common.util.UriUtil
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.request.BasePostprocessor
import com.facebook.imagepipeline.request.ImageRequestBuilder

class RoomHolder(val binding: ItemHomeBinding) :
    AbsFeedHolder(binding.root) {

    /**
     * 12dp converted to pixels once, on first use. setColor uses it to round the bottom corners.
     */
    private val radius by lazy {
        UIUtils.dp2px(binding.root.context, 12F)
    }

    init {
        binding.root.setOnClickListener {
            // Every room row reports 0 as the first argument, which lets the adapter's listener
            // tell it apart from a trailer row.
            clickProtocol?.onChildClick(0, this, it)
        }
        binding.tvUserCount.setTypeface("fonts/SemiBoldItalic.ttf")
        binding.tvSpeakerCount.setTypeface("fonts/SemiBoldItalic.ttf")
    }

    override fun onBindViewHolder(data: HomeFeedBean, position: Int, payloads: MutableList<Any>) {
        // Content that is not a HomeFeedRoomBean returns before any view is touched.
        val roomBean = data.content as? HomeFeedRoomBean ?: return
        if (roomBean.topic.isNullOrEmpty()) {
            binding.tvTitle.visibility = View.GONE
        } else {
            binding.tvTitle.let {
                it.text = roomBean.topic
                it.visibility = View.VISIBLE
            }
        }
        val speakers = roomBean.speakers
        // With no speakers, tvName is cleared.
        if (!speakers.isNullOrEmpty()) {
            binding.tvName.text = speakers[0].displayName
        } else {
            binding.tvName.text = null
        }
        // The private icon shows only for roomType 3. isInvisible keeps its space in the layout.
        binding.iconPrivate.isInvisible = roomBean.roomType != 3
        binding.iconRedEnvelope.isInvisible = !roomBean.haveRedEnvelope

        binding.tvSpeakerCount.text = NumberUtil.formatUser(roomBean.speakerCount)
        binding.tvUserCount.text = NumberUtil.formatUser(roomBean.totalCount)

        binding.ivCorner.setImageURI(roomBean.cornerIcon)
        // With no themeSetting, the previous row's colors and cover stay on a recycled view.
        roomBean.themeSetting?.let { styleSetting ->
            styleSetting.iconColor?.let { color ->
                setColor(color)
            }
            // Key for the cover cache. The string template writes null fields as "null", so a
            // missing color or image still makes a stable key.
            val id = "${styleSetting.iconColor}${styleSetting.img}"
            // Skips building a new request when this view already shows the same color and image
            // pair.
            if (id != binding.ivCover.tag) {
                val processor = object : BasePostprocessor() {
                    // Fills the output with iconColor, when one is set, and then draws the source
                    // on top. The color shows through the translucent image.
                    override fun process(destBitmap: Bitmap, sourceBitmap: Bitmap) {
                        val canvas = Canvas(destBitmap)
                        styleSetting.iconColor?.takeIf { it.isNotEmpty() }?.let {
                            canvas.drawColor(Color.parseColor(it))
                        }
                        val paint = Paint()
                        // 0.8 × 255 = 204, so the source is drawn at about 80% opacity.
                        paint.alpha = (0.8F * 255F).toInt()
                        canvas.drawBitmap(sourceBitmap, 0F, 0F, paint)
                    }
                }

                val imageRequest = ImageRequestBuilder
                    .newBuilderWithSource(UriUtil.parseUriOrNull(styleSetting.img))
                    .setPostprocessor(processor)
                    .build()
                binding.ivCover.controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(imageRequest)
                    .setOldController(binding.ivCover.controller)
                    .build()
                binding.ivCover.tag = id
            }
        }
    }

    private fun setColor(color: String) {
        if (color.isEmpty()) {
            return
        }
        // Color.parseColor throws IllegalArgumentException for strings it cannot parse, such as a
        // missing '#'.
        val colorInt = Color.parseColor(color)
        binding.upper.background = GradientDrawable().apply {
            gradientType = GradientDrawable.LINEAR_GRADIENT
            // Runs from the opaque color to the same color with alpha 0. With BOTTOM_TOP the color
            // is solid at the bottom and fades out toward the top.
            colors = intArrayOf(colorInt, ColorUtils.setAlphaComponent(colorInt, 0))
            orientation = GradientDrawable.Orientation.BOTTOM_TOP
        }


        binding.bottom.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(colorInt)
            // Pairs are top-left, top-right, bottom-right, bottom-left, so only the two bottom
            // corners are rounded.
            cornerRadii = floatArrayOf(
                0F, 0F,
                0F, 0F,
                radius, radius,
                radius, radius
            )
        }

    }
}
