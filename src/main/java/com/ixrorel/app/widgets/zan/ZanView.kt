/*
 * A transparent SurfaceView, drawn above other windows, that passes each ZanPoint added through
 * addZan to a DrawThread bound to its surface. The surface callbacks control the thread:
 * surfaceCreated starts one, and surfaceDestroyed disposes the pending addZan subscription and
 * calls stopRun. addZan builds a point on the ThreadOffice default executor, then starts it on the
 * main thread and hands it to the thread.
 */
package com.ixrorel.app.widgets.zan

import android.content.Context
import android.graphics.PixelFormat
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView

import com.ixrorel.basic.utils.ThreadOffice

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class ZanView : SurfaceView, SurfaceHolder.Callback {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setZOrderOnTop(true)
        holder.setFormat(PixelFormat.TRANSLUCENT)
        holder.addCallback(this)

    }


    private var drawThread: DrawThread? = null

    /**
     * 屏幕已创建
     */
    override fun surfaceCreated(holder: SurfaceHolder) {
        // A new thread is created and started when none exists or isRun() reports false, so a
        // recreated surface gets a fresh thread.
        if (drawThread == null || !drawThread!!.isRun())
            drawThread = DrawThread(context, holder).also { it.start() }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {

    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        disposable?.dispose()
        drawThread?.stopRun()
    }

    fun addZan() {
        // Each call replaces this field, so surfaceDestroyed disposes only the latest
        // subscription. Points created before surfaceCreated are dropped because drawThread is
        // still null.
        disposable = Observable.just(0)
                .observeOn(Schedulers.from(ThreadOffice.getDefault()))
                .map { index -> ZanPoint(context, this, index) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { zanPoint ->
                    zanPoint.start()
                    drawThread?.addZanXin(zanPoint)
                }

    }

    private var disposable: Disposable? = null
}
