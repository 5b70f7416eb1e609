package com.ixrorel.app.widgets.room.gift

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.ixrorel.app.R
import com.ixrorel.basic.utils.UIUtils
import kotlin.math.min

/**
 * 连击按钮：圆底上的圆环表示剩余时间，progress 0 为满圈，100 为空
 */
class ContinuousProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var progress = 0

    private val strokeWidth = UIUtils.dp2px(context, 3).toFloat()

    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.color_ff7300)
    }

    private val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@ContinuousProgress.strokeWidth
        strokeCap = Paint.Cap.ROUND
        color = 0xFFFFD31A.toInt()
    }

    private val rect = RectF()

    fun setProgress(progress: Int) {
        this.progress = progress.coerceIn(0, 100)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        val r = min(width, height) / 2f - strokeWidth / 2
        canvas.drawCircle(cx, cy, r - strokeWidth / 2, bgPaint)
        rect.set(cx - r, cy - r, cx + r, cy + r)
        canvas.drawArc(rect, -90f, 360f * (100 - progress) / 100, false, ringPaint)
    }
}
