package com.ixrorel.app.adapter.room.msg

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * ImageSpan drawn vertically centred in the line instead of on the baseline.
 */
class CenterImageSpan : ImageSpan {

    constructor(context: Context, resourceId: Int) : super(context, resourceId)

    constructor(drawable: Drawable) : super(drawable)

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
        val transY = (bottom - top) / 2 + top - drawable.bounds.height() / 2
        canvas.save()
        canvas.translate(x, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }
}
