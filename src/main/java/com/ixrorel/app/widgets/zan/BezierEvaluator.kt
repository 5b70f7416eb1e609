package com.ixrorel.app.widgets.zan

import android.animation.TypeEvaluator
import android.graphics.Point

/**
 * 贝塞尔运动插值器
 */
internal class BezierEvaluator(private val centerPoint: Point) : TypeEvaluator<Point> {

    override fun evaluate(fraction: Float, startValue: Point, endValue: Point): Point {
        val leftFraction = 1 - fraction

        // 贝塞尔曲线公式
        val x =
            leftFraction * leftFraction * startValue.x + 2 * fraction * leftFraction * centerPoint.x + fraction * fraction * endValue.x
        val y =
            leftFraction * leftFraction * startValue.y + 2 * fraction * leftFraction * centerPoint.y + fraction * fraction * endValue.y

        return Point(x.toInt(), y.toInt())
    }
}
