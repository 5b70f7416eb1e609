package com.ixrorel.app.widgets.zan

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.os.Build
import android.view.SurfaceHolder
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 绘制线程
 * @property isRun Boolean 是否正在执行
 * @property zanPoint MutableList<ZanPoint> 赞对象集合
 * @property mPaint Paint 画笔对象
 * @property holder SurfaceHolder 视图容器
 */
class DrawThread(context: Context, private val holder: SurfaceHolder) : Thread() {
    // 是否运行
    @Volatile
    private var isRun = true

    // 赞集合
    private val zanPoint = CopyOnWriteArrayList<ZanPoint>()

    // Paint 对象
    private val mPaint = Paint().apply {
        isAntiAlias = true
    }

    // 刷新间隔
    private val refreshRate by lazy {
        val display = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            context.display
        } else {
            null
        }

        display?.refreshRate?.let {
            (1000 / it).toLong()
        } ?: 17L
    }

    /**
     * 添加一个赞，超过 40 个时移除最早的一个
     *
     * @param zanPoint ZanPoint
     */
    fun addZanXin(zanPoint: ZanPoint) {
        this.zanPoint.add(zanPoint)
        if (this.zanPoint.size > 40) {
            this.zanPoint.removeAt(0)
        }
    }

    /**
     * 停止绘制
     */
    fun stopRun() {
        zanPoint.forEach {
            it.stop()
        }
        isRun = false
    }

    fun isRun(): Boolean {
        return isRun
    }

    override fun run() {
        while (isRun) {
            synchronized(holder) {
                draw()
            }
            // 按屏幕刷新间隔休眠
            try {
                sleep(refreshRate)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 绘画
     */
    private fun draw() {
        val canvas = holder.lockCanvas() ?: return
        try {
            // 擦除画布
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

            // 绘画，回收
            zanPoint.forEach {
                if (it.isEnd) {
                    zanPoint.remove(it)
                    return@forEach
                }
                it.draw(canvas, mPaint)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            holder.unlockCanvasAndPost(canvas)
        }
    }
}
