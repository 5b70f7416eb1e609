/*
 * Draws a filled rounded rectangle with a 14dp corner radius across its bounds, optionally
 * outlined by a 1dp stroke in a second colour. The constructor fixes colours and sizes, and draw
 * reads only the current bounds.
 */
package com.ixrorel.app.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import com.ixrorel.basic.utils.UIUtils

class BackgroundDrawable(
    context: Context,
    @ColorInt background: Int,
    @ColorInt border: Int?
) : Drawable() {
    private val mPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = background
    }

    private val mBorderPaint: Paint?

    private val radius: Float

    init {
        // A null border colour leaves this paint null, which is how draw knows to skip the
        // outline.
        mBorderPaint = border?.let {
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                isAntiAlias = true
                color = it
                style = Paint.Style.STROKE
                strokeWidth = UIUtils.dp2px(context, 1f)
            }
        }
        radius = UIUtils.dp2px(context, 14f)
    }

    /**
     * This is half the 1dp border width. A stroke is centred on its path, so insetting the outline
     * by this much keeps the whole line inside the bounds; at density 2 the 2px stroke is inset by
     * 1px.
     */
    private val strokeWidth = UIUtils.dp2px(context, 0.5f)

    override fun draw(canvas: Canvas) {
        canvas.drawFilter = PaintFlagsDrawFilter(
            0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG
        )
        canvas.drawRoundRect(
            bounds.left.toFloat(),
            bounds.top.toFloat(),
            bounds.right.toFloat(),
            bounds.bottom.toFloat(),
            radius,
            radius,
            mPaint
        )
        mBorderPaint?.let {
            canvas.drawRoundRect(
                bounds.left + strokeWidth,
                bounds.top + strokeWidth,
                bounds.right - strokeWidth,
                bounds.bottom - strokeWidth,
                radius,
                radius,
                it
            )
        }
    }

    /**
     * Alpha and colour filter requests are ignored, and the paints keep the colours given at
     * construction.
     */
    override fun setAlpha(alpha: Int) {

    }

    override fun setColorFilter(colorFilter: ColorFilter?) {

    }

    /**
     * TRANSLUCENT because the corners outside the rounded rectangle are left undrawn.
     */
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
