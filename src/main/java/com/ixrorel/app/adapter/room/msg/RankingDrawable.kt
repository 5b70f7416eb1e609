/*
 * Draws a fixed-size rounded badge that shows a rank label. The fill colour depends on the rank: 1
 * and 2 each have their own colour, and every other value shares a third. A white, horizontally
 * centred label is drawn over the fill. The size is fixed in init, and the alpha and colour-filter
 * calls do nothing.
 */
package com.ixrorel.app.adapter.room.msg

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

import com.ixrorel.basic.utils.UIUtils

class RankingDrawable(
    context: Context,
    private val rank: Int
) : Drawable() {

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL_AND_STROKE
        strokeWidth = 0F
    }

    private val mTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textSize = UIUtils.dp2px(context, 9F)
        textAlign = Paint.Align.CENTER
    }

    private val mRect = Rect()

    /**
     * A 14dp radius is at least half the 14dp height, so the short ends are drawn fully rounded.
     */
    private val radius = UIUtils.dp2px(context, 14F)

    init {
        // The bounds are fixed at construction. The text offsets use only width and height, so
        // centring assumes left and top stay at 0.
        setBounds(
            0,
            0,
            UIUtils.dp2px(context, 22),
            UIUtils.dp2px(context, 14)
        )
    }

    override fun draw(canvas: Canvas) {
        // 绘制背景
        when (rank) {
            // Only 1 and 2 are special; 0, negative values and 3 or higher all fall to the else
            // colour.
            1 ->
                mPaint.color = 0xFFFF1500.toInt()
            2 ->
                mPaint.color = 0xFFFF7300.toInt()
            else ->
                mPaint.color = 0xFF3B81FF.toInt()
        }
        // Adds anti-alias and bitmap-filter flags to every paint drawn on this canvas, including
        // draws after this one.
        canvas.drawFilter = PaintFlagsDrawFilter(
            0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG
        )
        canvas.save()
        canvas.drawRoundRect(
            bounds.left.toFloat(),
            bounds.top.toFloat(),
            bounds.right.toFloat(),
            bounds.bottom.toFloat(),
            radius,
            radius,
            mPaint
        )
        canvas.restore()
        // 绘制文字
        val text = "榜$rank"
        mTextPaint.getTextBounds(text, 0, text.length, mRect)
        val offsetX = bounds.width() / 2f
        // Centres the text bounds vertically: with a height of 28 and text bounds from top -9 to
        // bottom 1, the baseline is 14 + 5 - 1 = 18.
        val offsetY = bounds.height() / 2f + mRect.height() / 2F - mRect.bottom
        canvas.save()
        canvas.drawText(text, offsetX, offsetY, mTextPaint)
        canvas.restore()
    }

    override fun setAlpha(alpha: Int) {

    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun getOpacity(): Int {
        // Reported as transparent whatever colour the rank gives.
        return PixelFormat.TRANSPARENT
    }

}
