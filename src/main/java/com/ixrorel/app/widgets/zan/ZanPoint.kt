package com.ixrorel.app.widgets.zan

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import com.ixrorel.app.R
import kotlin.math.abs
import kotlin.random.Random

/**
 * 点赞的飘心
 */
class ZanPoint(private val bitmap: Bitmap, width: Int, height: Int, delay: Int) {
    // 动画
    private var anim: Animator

    // 上升运动点
    private var mPoint: Point

    // 缩放比例
    private var scaleFactor = 0F

    // 颜色过滤
    private val mFilter: PorterDuffColorFilter

    // 上下错位 0-3 倍
    private val disparity: Float by lazy {
        Random.nextInt(bitmap.height * 3).toFloat()
    }

    // 是否完成
    var isEnd = false

    // 透明度 当透明度小于等于0后判定动画结束
    var alpha = 255

    // 拉伸、位移
    private val matrix = Matrix()

    // 辅助创建视图
    constructor(context: Context, zanView: View, delay: Int) : this(
        BitmapFactory.decodeResource(context.resources, R.drawable.icon_piao_heart),
        zanView,
        delay
    )

    constructor(bitmap: Bitmap, zanView: View, delay: Int) : this(
        bitmap,
        zanView.width,
        zanView.height,
        delay
    )

    init {
        // 起点
        val startPoint = Point(width / 2, height - bitmap.height / 2)
        // 终点
        val endPoint = Point(bitmap.width + Random.nextInt((width - bitmap.width).coerceAtLeast(1)), 0)

        // 粒子颜色
        mFilter = PorterDuffColorFilter(
            Color.rgb(255, Random.nextInt(150) + 33, Random.nextInt(150) + 33),
            PorterDuff.Mode.MULTIPLY
        )
        // 贝塞尔控制点
        mPoint = Point(Random.nextInt((startPoint.x * 2).coerceAtLeast(1)), abs(endPoint.y - startPoint.y) / 2)

        // 移动
        val moveAnim = ValueAnimator.ofObject(BezierEvaluator(mPoint), startPoint, endPoint).apply {
            duration = (1500 + Random.nextLong(500))
            // 设置更新监听
            addUpdateListener { animation ->
                mPoint = animation.animatedValue as Point
                // 计算透明度
                alpha = ((mPoint.y - disparity) / startPoint.y * 255).toInt()
            }
        }

        // 缩放动画
        val scaleAnim = ValueAnimator.ofFloat(0.3F, 1F).apply {
            duration = moveAnim.duration / 2
            addUpdateListener {
                scaleFactor = it.animatedValue as Float
            }
        }

        anim = AnimatorSet().apply {
            // 组合动画
            playTogether(moveAnim, scaleAnim)
            // 每个点开启时间不一样
            if (delay > 0) {
                startDelay = Random.nextLong(4 * 1000)
            }
        }
    }

    /**
     * 开始运行
     */
    fun start() {
        anim.start()
    }

    /**
     * 结束运行
     */
    fun stop() {
        anim.cancel()
    }

    /**
     * 绘制
     * @param canvas Canvas
     */
    fun draw(canvas: Canvas, p: Paint) {
        p.colorFilter = mFilter
        if (alpha > 0) {
            // 绘制
            p.alpha = alpha
            // 缩放
            matrix.setScale(
                scaleFactor,
                scaleFactor,
                (bitmap.width / 2).toFloat(),
                (bitmap.height / 2).toFloat()
            )
            matrix.postTranslate(
                (mPoint.x - bitmap.width / 2).toFloat(),
                (mPoint.y - bitmap.height / 2).toFloat()
            )
            canvas.drawBitmap(bitmap, matrix, p)
        } else {
            if (!isEnd) {
                isEnd = true
            }
        }
    }
}
