/*
 * Draws a circular countdown ring and drives it with an RxJava timer that ticks every 100 ms on
 * the main thread. Styled attributes set the ring width, colours and gradient flag. startDuration
 * cancels any running timer, then moves currentValue forward on each tick so the coloured arc
 * shrinks, and reports the remaining minutes and seconds to the listener. destroy must be called
 * to stop the timer when the view is no longer used.
 */
package com.ixrorel.app.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import com.ixrorel.app.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class CountDownProgressBar extends View {

    private Paint circlePaint;
    private int circleWidth;//环形的初始宽度
    private int firstColor;//环形的初始颜色
    private int secondColor;//环形的第二部分颜色，也就是跑的那一部分
    private int[] colorArray = //渐变色数组
            new int[]{Color.parseColor("#2773FF"), Color.parseColor("#27C0D2"), Color.parseColor("#40C66E")};
    private boolean isShowGradient = false;//是否开启渐变色
    private float currentValue;//当前值
    /**
     * Durations and elapsed time are in milliseconds, so this equals 300000. The arc sweep is the
     * remaining time as a fraction of this value.
     */
    private float maxValue = 1000 * 6 * 50;//数据的最大值
    private float alphaAngle;   //跑的那一部分对应的角度（ 0~360 ）

    private Disposable subscribe;

    private OnFinishListener listener;

    /**
     * Milliseconds elapsed since the current countdown started, reset by each startDuration call.
     */
    long indexTime;

    public interface OnFinishListener {
        /**
         * 完成
         */
        void onFinish();

        /**
         * 每步
         *
         * @param minute minute
         * @param second second
         */
        void onStep(long minute, long second);
    }

    public CountDownProgressBar(Context context) {
        this(context, null);
    }

    public CountDownProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CountDownProgressBar, defStyleAttr, 0);
        int count = typedArray.getIndexCount();
        for (int i = 0; i < count; i++) {
            int index = typedArray.getIndex(i);
            switch (index) {
                // Attribute indices 1 to 4 map to ring width, first colour, gradient flag and
                // second colour; any attribute not present keeps the field's Java default.
                case 1: {
                    circleWidth = typedArray.getDimensionPixelSize(index, (int) dip2px(6));
                    break;
                }
                case 2: {
                    firstColor = typedArray.getColor(index, Color.LTGRAY);
                    break;
                }
                case 3: {
                    isShowGradient = typedArray.getBoolean(index, false);
                    break;
                }
                case 4: {
                    secondColor = typedArray.getColor(index, Color.BLUE);
                    break;
                }
            }
        }

        typedArray.recycle();

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);//防止边缘的锯齿
        circlePaint.setDither(true);//防抖动
        circlePaint.setStrokeWidth(circleWidth);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view is square, and its side is the smallest of the screen and spec sizes. A spec
        // size of 0 therefore measures the view at 0.
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        //取最小值作为宽高，也就是直径
        int finalLength = Math.min(Math.min(width, widthSize), Math.min(height, heightSize));
        setMeasuredDimension(finalLength, finalLength);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int centre = getWidth() / 2; //获取圆心的x坐标
        // Subtracting half the stroke keeps the whole stroke inside the view bounds.
        int radius = centre - circleWidth / 2;
        drawCircle(canvas, centre, radius);
    }

    private void drawCircle(Canvas canvas, int centre, int radius) {

        //第一部分的圆
        circlePaint.setShader(null);
        circlePaint.setColor(firstColor);//设置画笔的颜色
        circlePaint.setStyle(Paint.Style.STROKE);//设置圆环空心

        // The shader is cleared first so the full background ring is drawn in the solid first
        // colour.
        canvas.drawCircle(centre, centre, radius, circlePaint);//画出环形外圈

        //第二部分中间的进度圆环
        RectF rect = new RectF(centre - radius, centre - radius,
                centre + radius, centre + radius);//用于定义的圆弧的形状和大小的界限

        if (isShowGradient) {//是否开启渐变色
            LinearGradient linearGradient = new LinearGradient(
                    circleWidth, circleWidth,
                    getMeasuredWidth() - circleWidth,
                    getMeasuredHeight() - circleWidth,
                    colorArray, null, Shader.TileMode.MIRROR);
            // While a shader is set, it supplies the arc's colours in place of secondColor.
            circlePaint.setShader(linearGradient);//设置渐变色
        }
        circlePaint.setColor(secondColor);
        circlePaint.setStrokeCap(Paint.Cap.ROUND);

        // After a tick, currentValue is maxValue - duration + indexTime, so the sweep is (duration
        // - indexTime) * 360 / maxValue. For a 60000 ms duration, after 100 ms this is 59900 * 360
        // / 300000 = 71.88 degrees. Before the first tick currentValue is 0, which draws a full
        // ring.
        alphaAngle = (360f - (currentValue * (360f / maxValue)));//转换角度
        // The arc starts at 260 degrees, and the negative sweep draws it counter-clockwise from
        // there.
        canvas.drawArc(rect, 260, -alphaAngle, false, circlePaint);
    }

    /**
     * 设置圆环宽度（dp）
     */
    public void setCircleWidth(int circleWidth) {
        this.circleWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, circleWidth, getResources().getDisplayMetrics());
        circlePaint.setStrokeWidth(this.circleWidth);
        invalidate();
    }

    /**
     * 设置圆环背景的颜色
     */
    public void setFirstColor(int firstColor) {
        this.firstColor = firstColor;
        circlePaint.setColor(firstColor);
        invalidate();
    }

    /**
     * 设置圆环中间的颜色
     */
    public void setSecondColor(int secondColor) {
        this.secondColor = secondColor;
        circlePaint.setColor(secondColor);
        invalidate();
    }

    /**
     * 设置渐变颜色数组
     */
    public void setColorArray(int[] colorArray) {
        this.colorArray = colorArray;
        invalidate();
    }

    /**
     * 开始倒计时
     *
     * @param duration 时间
     */
    public void startDuration(final long duration, OnFinishListener onFinishListener) {
        // Disposing first means two timers never drive the same view at once.
        destroy();
        this.listener = onFinishListener;
        // A zero duration finishes at once without drawing or emitting a step.
        if (duration == 0) {
            onFinishListener.onFinish();
            return;
        }
        final float startValue = maxValue - duration;
        indexTime = 0;

        // The timer emits duration / 100 ticks, the first immediately, then every 100 ms. A
        // duration of 1 to 99 ms yields no ticks, so neither callback runs. observeOn moves each
        // tick to the main thread, where invalidate and the listener calls are allowed.
        subscribe = Observable.intervalRange(100, duration / 100, 0, 100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe((count) -> {
                    indexTime += 100;
                    Log.d("tagger", count + "");
                    // onFinish fires on the last tick, the one within 100 ms of duration (a duration
                    // of 5050 ends on the tick at 5000); that tick draws nothing and reports no step.
                    if (indexTime + 100 > duration) {
                        listener.onFinish();
                    } else {
                        currentValue = startValue + indexTime;
                        invalidate();

                        // Remaining time is split into minutes within the hour and seconds within
                        // the minute. For example, 125000 ms remaining gives minute 2 and second
                        // 5.
                        long timeMinute = (duration - indexTime) % (60 * 60 * 1000) / (1000 * 60);
                        long timeSecond = (duration - indexTime) % (60 * 1000) / 1000;

                        listener.onStep(timeMinute, timeSecond);
                    }
                });
    }

    /**
     * 屏幕密度转换
     */
    public static float dip2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 makes the later int cast round to the nearest value instead of truncating.
        // The density comes from the system resources, not from the view's context.
        return dpValue * scale + 0.5f;
    }

    /**
     * 释放资源
     */
    public void destroy() {
        if (subscribe != null) {
            subscribe.dispose();
            subscribe = null;
        }
    }
}
