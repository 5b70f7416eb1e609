/*
 * Draws a user level badge inline in text: a level picture from LeveUtil, centred vertically in
 * the line, with the level number in white on top of it. getDrawable supplies the span's size from
 * that picture's intrinsic bounds, and draw paints the picture first and then the number.
 */
package com.ixrorel.app.adapter.room.msg

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.style.DynamicDrawableSpan

import com.ixrorel.app.utils.LeveUtil
import com.ixrorel.basic.utils.UIUtils

class LevelUserSpan(
    val context: Context,
    val level: Int
) : DynamicDrawableSpan() {

    /**
     * Reused by every draw call to hold the measured bounds of the level text, so no Rect is
     * allocated per frame.
     */
    private val mRect = Rect()

    // 横杠宽度
    private val marginStart by lazy {
        UIUtils.dp2px(context, 4F)
    }

    // 文字所占的宽度
    private val textWidth by lazy {
        UIUtils.dp2px(context, 37F) - marginStart
    }

    private val levelDrawable by lazy {
        val drawable = LeveUtil.userDrawable(context, level)
        // Bounds are set to the intrinsic size because the span's measured width and draw's
        // centring both read drawable.bounds.
        drawable?.setBounds(
            0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight
        )
        drawable
    }

    private val textPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            textSize = UIUtils.dp2px(context, 9F)
            color = Color.WHITE
            typeface = Typeface.createFromAsset(context.assets, "fonts/SemiBoldItalic.ttf")
        }
    }

    // 边框画笔
    private val mBorderPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).also {
        it.isAntiAlias = true
        it.color = Color.WHITE
        it.style = Paint.Style.STROKE
        it.strokeWidth = UIUtils.dp2px(context, 1F)
    }

    override fun getDrawable(): Drawable {
        // Fails if LeveUtil returned null for this level, and both measuring and drawing go
        // through this call.
        return levelDrawable!!
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val drawable = drawable
        // Integer maths that centres the picture in the line: with top 0, bottom 40 and a picture
        // 20 high, transY is 20 + 0 - 10 = 10.
        val transY = (bottom - top) / 2 + top - drawable.bounds.height() / 2
        canvas.save()
        canvas.translate(x, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
        val lev = level.toString()
        textPaint.getTextBounds(lev, 0, lev.length, mRect)
        // The number is centred over the picture's width and then shifted right by marginStart: a
        // width of 60 and a text width of 14 give x + marginStart + 23.
        val offsetX = x + marginStart + (drawable.bounds.width() - mRect.width()) / 2F
        // The baseline sits half the text height below the line's middle, so the glyphs appear
        // roughly centred vertically.
        val offsetY = top + (bottom - top) / 2F + mRect.height() / 2F
        canvas.save()
        canvas.drawText(lev, offsetX, offsetY, textPaint)
        canvas.restore()
    }

}
