/*
 * A button that can switch to a loading state, in which it spins an image instead of drawing its
 * normal content. The layout attributes read in init set the image, its size, an optional overlay
 * color and an optional message with its color, size and padding. animStart sets isLoading,
 * disables the button and runs an endless animator that updates angle each frame. onDraw reads
 * angle to rotate the image, either centered alone or centered together with the message. animStop
 * and detaching from the window clear the state and re-enable the button.
 */
package com.ixrorel.app.library.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import com.ixrorel.app.library.R;
import com.ixrorel.basic.utils.UIUtils;

/**
 * 提交按钮
 *
 */
public class SubmitButton extends Button implements Submit {

    @Override
    public void animStart() {
        // Disabling the button blocks repeat taps while loading. The animator is built only on the
        // first start and is reused on later starts.
        isLoading = true;
        setEnabled(false);
        if (animator == null) {
            //增加动画
            animator = ValueAnimator.ofInt(0, 360);
            // Each frame stores the current value, from 0 to 360, in angle and requests a redraw.
            // onDraw rotates the loading image by that many degrees.
            animator.addUpdateListener(animation -> {
                angle = (int) animation.getAnimatedValue();
                postInvalidate();
            });
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            // One full turn per second at constant speed, repeated until animStop cancels it.
            animator.setDuration(1000);
            animator.setInterpolator(new LinearInterpolator());
        }
        animator.start();
    }

    /**
     * 结束动画
     */
    @Override
    public void animStop() {
        isLoading = false;
        setEnabled(true);
        postInvalidate();
        if (null != animator) {
            animator.cancel();
        }
        // Resetting angle means the next start and any redraw begin from an unrotated image.
        angle = 0;
    }

    public SubmitButton(Context context) {
        super(context);
        init(context, null);
    }

    public SubmitButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SubmitButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Shared by the message text and the bitmap draw. Its color and text size come from the
     * loading_msg attributes.
     */
    private Paint mPaint;
    private float msgPadding;  // 图片与文字间距
    private ValueAnimator animator; // 动画

    private final Rect bounds = new Rect();

    // 样式
    private int layerColor; // 遮罩层颜色
    private String message; // 加载提示文案
    /**
     * Spinner image, already scaled to the configured size. When it is null, onDraw draws the
     * normal button even while loading.
     */
    private Bitmap loadBitmap;
    private int angle;

    private boolean isLoading = false;

    /**
     * Without attributes only the paint defaults apply: no message, no overlay and no image, so
     * the loading state draws the normal button.
     */
    private void init(Context context, AttributeSet attrs) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.RED);
        mPaint.setStrokeWidth(5);

        float drawableSize = 0;
        Bitmap bitmap = null;
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SubmitButton);
            layerColor = array.getColor(R.styleable.SubmitButton_loading_layer_color, 0);
            message = array.getString(R.styleable.SubmitButton_loading_msg);
            mPaint.setColor(array.getColor(R.styleable.SubmitButton_loading_msg_color, Color.BLACK));
            mPaint.setTextSize(array.getDimension(R.styleable.SubmitButton_loading_msg_size, UIUtils.dp2px(context, 13)));
            msgPadding = array.getDimensionPixelSize(R.styleable.SubmitButton_loading_msg_padding, 0);
            // 加载图片尺寸
            drawableSize = array.getDimension(R.styleable.SubmitButton_loading_drawable_size, 0);
            bitmap = getDrawableBitmap(array.getDrawable(R.styleable.SubmitButton_loading_drawable), (int) drawableSize);
            array.recycle();
        }
        if (bitmap != null) {
            Matrix matrix = new Matrix();
            // Scaling by height gives an image drawableSize tall with its aspect ratio kept. For
            // example, a 24px tall image with a 48px size gets a scale of 2.0.
            if (drawableSize > 0 && drawableSize != bitmap.getHeight()) {
                float scale = drawableSize / (float) bitmap.getHeight();
                matrix.postScale(scale, scale);
            }
            loadBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // The unscaled bitmap is released once the scaled copy has been made.
            bitmap.recycle();
        }
    }

    public boolean isAnim() {
        return isLoading;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 绘制加载动画
        if (isLoading && loadBitmap != null) {
            // 绘制遮罩图层
            if (layerColor != 0) {
                canvas.drawColor(layerColor);
            }
            // Image, gap and text are centered as one group. For example, a width of 300, image
            // 40, padding 8 and text 60 give start = (300-40-8-60)/2 = 96, so the text begins at x
            // 144 and the image center is at x 116.
            if (message != null) {
                mPaint.getTextBounds(message, 0, message.length(), bounds);
                int center = loadBitmap.getWidth() >> 1;
                float start = (getWidth() - loadBitmap.getWidth() - msgPadding - bounds.width()) / 2;
                // This baseline places the middle of the text's ascent-to-descent box on the
                // view's vertical middle.
                float y = (getHeight() >> 1) + ((mPaint.descent() - mPaint.ascent()) / 2) - mPaint.descent();
                canvas.drawText(message, start + loadBitmap.getWidth() + msgPadding, y, mPaint);
                // Moving the origin to the image center before rotating makes the image spin in
                // place. It is then drawn offset by minus its half width.
                canvas.translate(start + center, getHeight() >> 1);
                canvas.rotate(angle);
                canvas.drawBitmap(loadBitmap, -center, -center, mPaint);
            } else {
                // With no message, the image is centered in the view and rotated about the view's
                // center.
                canvas.rotate(angle, getWidth() >> 1, getHeight() >> 1);
                canvas.drawBitmap(loadBitmap, (getWidth() - loadBitmap.getWidth()) >> 1, (getHeight() - loadBitmap.getHeight()) >> 1, mPaint);
            }
        } else {
            // 正常绘制按钮
            super.onDraw(canvas);
        }
    }

    /**
     * Replaces the spinner image at runtime. wh is both the fallback size for drawables with no
     * intrinsic size and the target height. If the new drawable yields no bitmap, the old image is
     * still gone, so loading draws the normal button.
     */
    public void setDrawable(Drawable drawable, int wh) {
        if (loadBitmap != null) {
            loadBitmap.recycle();
            loadBitmap = null;
        }
        Bitmap bitmap = getDrawableBitmap(drawable, wh);
        if (bitmap != null) {
            Matrix matrix = new Matrix();
            if (wh > 0 && wh != bitmap.getHeight()) {
                float scale = (float) wh / (float) bitmap.getHeight();
                matrix.postScale(scale, scale);
            }
            loadBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            bitmap.recycle();
        }
    }

    private Bitmap getDrawableBitmap(Drawable drawable, int defSize) {
        if (drawable == null) {
            return null;
        }
        // An intrinsic size of 0 or less falls back to defSize. If the final size is not positive,
        // no bitmap is made.
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : defSize;
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : defSize;
        if (width <= 0 || height <= 0) {
            return null;
        }
        Canvas canvas = new Canvas();
        // The drawable is stretched to fill a fresh bitmap of the chosen size.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        canvas.setBitmap(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the endless animator and re-enables the button when the view leaves its window.
        animStop();
        super.onDetachedFromWindow();
    }
}
