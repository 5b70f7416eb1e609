/*
 * Draws a host level badge inline in text: a level drawable sized 32×12dp with the level number
 * painted over it in a bundled italic font. draw centers the badge vertically on the text line,
 * then writes the number on the baseline. The number is centered in the area to the right of a
 * 15dp start margin. The drawable's bounds give the span its width.
 */
package com.ixrorel.app.adapter.room.msg

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.style.DynamicDrawableSpan
import com.ixrorel.app.utils.LeveUtil
import com.ixrorel.basic.utils.UIUtils

class LevelHostSpan(
    val context: Context,
    val level: Int,
) : DynamicDrawableSpan() {

    private val marginStart by lazy {
        UIUtils.dp2px(context, 15F)
    }

    private val textWidth by lazy {
        // This is the width of the number area, from the 15dp margin to the badge's 32dp right
        // edge, which is 17dp.
        UIUtils.dp2px(context, 32F) - marginStart
    }

    private val mDrawable: Drawable? by lazy {
        LeveUtil.hostDrawable(context, level)?.apply {
            setBounds(0, 0, UIUtils.dp2px(context, 32), UIUtils.dp2px(context, 12))
        }
    }

    private val mPaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            textSize = UIUtils.dp2px(context, 9F)
            color = Color.WHITE
            typeface = Typeface.createFromAsset(context.assets, "fonts/SemiBoldItalic.ttf")
        }
    }

    override fun getDrawable(): Drawable {
        return mDrawable!!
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
        val drawable = getDrawable()
        // Saving and restoring isolates the translate, so drawText below uses the untranslated x
        // and baseline y.
        canvas.save()

        // Center the badge vertically on the text line
        val fontMetricsInt = paint.fontMetricsInt
        // Descent plus y is the text bottom. Subtracting half the text height and half the badge
        // height gives the badge top. For example, with ascent -30, descent 8, y 100 and a badge
        // 36 tall, the result is 108 - 19 - 18 = 71, so the badge is centered at 89.
        val trans =
            fontMetricsInt.descent + y - (fontMetricsInt.descent - fontMetricsInt.ascent) / 2 - (drawable.bounds.bottom - drawable.bounds.top) / 2
        canvas.translate(x, trans.toFloat())

        drawable.draw(canvas)
        canvas.restore()

        val level = level.toString()

        val width = mPaint.measureText(level)
        // The number starts at x + 15dp + (17dp − width)/2, then moves 2dp left, which centers it
        // in the area right of the margin.
        canvas.drawText(
            level,
            x + marginStart + (textWidth - width) / 2 - UIUtils.dp2px(context, 2F),
            y.toFloat(),
            mPaint
        )
    }

}
