/*
 * Draws a circular progress indicator: a full ring, or a filled disc, in one colour, with an arc
 * in a second colour on top whose sweep is proportional to progress over max and starts at
 * startAngle. Colours, widths, max, style and start angle are read once from styled XML attributes
 * in the constructor. setProgress clamps the value and schedules a redraw with postInvalidate,
 * which may be called from any thread. The progress and max accessors synchronize on the view.
 */
package com.ixrorel.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ixrorel.app.R;

public class RoundProgress extends View {
    /**
     * 画笔对象
     */
    private Paint paint;

    /**
     * 圆环的颜色
     */
    private int roundColor;

    /**
     * 圆环进度的颜色
     */
    private int progressColor;

    /**
     * 圆环的宽度
     */
    private float roundWidth;

    /**
     * 圆环进度的宽度
     */
    private float progressWidth;

    /**
     * 最大进度
     */
    private int max;
    /**
     * 当前进度
     */
    private int progress;

    /**
     * 进度的风格，实心或者空心
     */
    private int style;

    /**
     * Start of the progress arc in degrees, passed directly to drawArc, where 0 is the 3 o'clock
     * position and angles grow clockwise, so the default of 90 starts at the bottom.
     */
    private int startAngle;

    /**
     * Compared against style in both switches of onDraw; any other value matches neither case, so
     * the ring keeps the paint's current style and no progress arc is drawn.
     */
    public static final int STROKE = 0;
    public static final int FILL = 1;

    public RoundProgress(Context context) {
        this(context, null);
    }

    public RoundProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();

        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundProgress);
        //获取自定义属性和默认值

        roundColor = mTypedArray.getColor(R.styleable.RoundProgress_roundColor, Color.RED);
        // The default of 5 is in pixels, while an XML value is converted from its unit to pixels
        // by getDimension.
        roundWidth = mTypedArray.getDimension(R.styleable.RoundProgress_roundWidth, 5);
        progressColor = mTypedArray.getColor(R.styleable.RoundProgress_progressColor, Color.GREEN);
        // The progress width falls back to the ring width read just above, so this read must stay
        // after it.
        progressWidth = mTypedArray.getDimension(R.styleable.RoundProgress_progressWidth, roundWidth);
        max = mTypedArray.getInteger(R.styleable.RoundProgress_max, 100);
        style = mTypedArray.getInt(R.styleable.RoundProgress_style, 0);
        startAngle = mTypedArray.getInt(R.styleable.RoundProgress_startAngle, 90);

        // Returns the array to the system pool; it must not be read after this call.
        mTypedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Only the width is used, and the same value serves as both the x and y of the centre. For
        // example, width 200 with roundWidth 10 gives centre 100 and radius 95, so the outer edge
        // of the stroke touches the view edge.
        int centre = getWidth() / 2; //获取圆心的x坐标
        int radius = (int) (centre - roundWidth / 2); //圆环的半径
        paint.setStrokeWidth(roundWidth); //设置圆环的宽度
        paint.setColor(roundColor);  //设置圆环的颜色
        paint.setAntiAlias(true);  //消除锯齿
        switch (style) {
            case STROKE:
                paint.setStyle(Paint.Style.STROKE);
                break;
            case FILL:
                // In FILL style the base circle is also filled, producing a solid disc under the
                // progress wedge.
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                break;
        }
        canvas.drawCircle(centre, centre, radius, paint); //画出圆环

        // 画圆弧 ，画圆环的进度

        paint.setStrokeWidth(progressWidth); //设置圆环进度的宽度
        paint.setColor(progressColor);  //设置圆环进度颜色
        // The arc uses the same bounds as the base circle, so it lies on the ring's centre line.
        RectF oval = new RectF(centre - radius, centre - radius, centre + radius, centre + radius);  //用于定义的圆弧的形状和大小的界限

        // This is integer math, so the result is truncated. For example, progress 25 of max 100
        // gives 90 degrees. With max 0 no arc is swept.
        int sweepAngle = max == 0 ? 0 : 360 * progress / max;
        //根据进度画圆弧
        switch (style) {
            case STROKE:
                // useCenter false draws only the curved stroke along the ring.
                canvas.drawArc(oval, startAngle, sweepAngle, false, paint);
                break;
            case FILL:
                // useCenter true closes the arc through the centre, giving a pie-slice wedge.
                canvas.drawArc(oval, startAngle, sweepAngle, true, paint);
                break;
        }
    }


    /**
     * Zero is accepted; onDraw then sweeps no arc rather than dividing by it.
     */
    public synchronized void setMax(int max) {
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }

    public synchronized int getProgress() {
        return progress;
    }

    /**
     * Clamps into the range 0 to max before storing. With max 100, 150 becomes 100 and -5 becomes
     * 0, then a redraw is posted.
     */
    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            progress = 0;
        }
        if (progress > max) {
            progress = max;
        }
        if (progress <= max) {
            this.progress = progress;
            postInvalidate();
        }
    }

    /**
     * The new colour takes effect on the next onDraw; this setter does not request a redraw.
     */
    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
    }

    public synchronized int getMax() {
        return max;
    }
}
