/*
 * An image view that acts as a button and can switch into a loading state. While loading it
 * disables itself and, in place of its image, draws a spinning bitmap over an optional background
 * colour. The loading bitmap comes from a drawable given by XML attributes or by setDrawable, is
 * drawn into a bitmap and is scaled so its height matches a requested size. animStart and animStop
 * run a repeating 0–360 animator whose angle onDraw reads; the animator is cancelled on detach and
 * started again on reattach while still loading. The image, background and click-listener setters
 * wrap their arguments in AutoDrawable or ClickListener before handing them on.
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
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.PointerIcon;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixrorel.app.library.R;

/**
 * 图片按钮
 */
public class ImageButton extends AppCompatImageView implements Submit {

    /**
     * Antialiased paint used only when drawing the loading bitmap.
     */
    private Paint mPaint;
    private boolean isLoading = false;
    /**
     * Created on the first animStart and reused after that.
     */
    private ValueAnimator animator;
    /**
     * Current rotation in degrees, 0 to 360; the animator listener writes it and onDraw reads it.
     */
    private int angle;
    /**
     * Colour that fills the whole view behind the spinner; the default, transparent, skips the
     * fill.
     */
    private int layerColor;
    /**
     * Bitmap drawn while loading; when it is null, onDraw shows the normal image even during
     * loading.
     */
    private Bitmap loadBitmap;
    public ImageButton(Context context) {
        super(context);
        init(context, null);
    }

    public ImageButton(Context context, AttributeSet set) {
        super(context, set);
        init(context, set);
    }

    public ImageButton(Context context, AttributeSet set, int defStyle) {
        super(context, set, defStyle);
        init(context, set);
    }

    private void init(Context context, AttributeSet set) {
        // CENTER draws the image at its own size in the middle of the view, without scaling.
        setScaleType(ScaleType.CENTER);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0xFFFF0000);
        mPaint.setStrokeWidth(5);
        Bitmap bitmap = null;
        float dimension = 0;
        if (set != null) {
            TypedArray array = context.obtainStyledAttributes(set, R.styleable.ImageButton);
            layerColor = array.getColor(R.styleable.ImageButton_loading_layer_color, Color.TRANSPARENT);
            // Size in pixels; 0 when the attribute is absent, so the drawable's own size is used.
            dimension = array.getDimension(R.styleable.ImageButton_loading_drawable_size, 0);
            bitmap = getDrawableBitmap(array.getDrawable(R.styleable.ImageButton_loading_drawable), (int) dimension);
            array.recycle();
        }
        if (bitmap != null) {
            Matrix matrix = new Matrix();
            // Scales by height only, using the same factor on both axes to keep the shape: a
            // 48-px-high bitmap with size 24 gets 0.5.
            if (dimension > 0 && dimension != bitmap.getHeight()) {
                float scale = dimension / bitmap.getHeight();
                matrix.postScale(scale, scale);
            }
            loadBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // The unscaled bitmap is released once the scaled copy exists.
            bitmap.recycle();
        }
    }

    /**
     * Releases the old loading bitmap first. A null drawable, or one with no size, leaves
     * loadBitmap null, and the loading state then shows the normal image.
     */
    public void setDrawable(Drawable drawable, int dimension) {
        if (loadBitmap != null) {
            loadBitmap.recycle();
            loadBitmap = null;
        }
        Bitmap bitmap = getDrawableBitmap(drawable, dimension);
        if (bitmap != null) {
            Matrix matrix = new Matrix();
            if (dimension > 0 && dimension != bitmap.getHeight()) {
                // The float cast avoids integer division: 24 / 48 gives 0.5 rather than 0.
                float scale = dimension / (float) bitmap.getHeight();
                matrix.postScale(scale, scale);
            }
            loadBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            bitmap.recycle();
        }
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        // A null background is passed through unwrapped.
        super.setBackgroundDrawable(background != null ?
                new AutoDrawable(background) : background);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable != null ? new AutoDrawable(drawable) : drawable);
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        // Reports itself to accessibility services as a platform ImageButton.
        return android.widget.ImageButton.class.getName();
    }

    @Override
    public PointerIcon onResolvePointerIcon(MotionEvent event, int pointerIndex) {
        // Shows the hand pointer only when no pointer icon is set and the view is clickable and
        // enabled, so it is not used while loading.
        if (getPointerIcon() == null && isClickable() && isEnabled()) {
            return PointerIcon.getSystemIcon(getContext(), PointerIcon.TYPE_HAND);
        }
        return super.onResolvePointerIcon(event, pointerIndex);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // While loading, super.onDraw is skipped, so the normal image is hidden.
        if (isLoading && loadBitmap != null) {
            if (layerColor != Color.TRANSPARENT) {
                canvas.drawColor(layerColor);
            }
            // Rotates around the view's centre; >> 1 halves the width and height.
            canvas.rotate(angle, getWidth() >> 1, getHeight() >> 1);
            // Centres the bitmap: a 100-px-wide view with a 24-px bitmap gives left 38.
            canvas.drawBitmap(loadBitmap,
                    (getWidth() - loadBitmap.getWidth()) >> 1,
                    (getHeight() - loadBitmap.getHeight()) >> 1, mPaint);
        } else {
            super.onDraw(canvas);
        }
    }

    /**
     * Reports the loading flag, not whether the animator is running.
     */
    public boolean isAnim() {
        return isLoading;
    }

    private Bitmap getDrawableBitmap(Drawable drawable, int dimension) {
        if (drawable == null) {
            return null;
        }
        // A positive intrinsic size wins over the requested size. With neither set, no bitmap is
        // made.
        int dw = dimension;
        int dh = dimension;
        if (drawable.getIntrinsicWidth() > 0) {
            dw = drawable.getIntrinsicWidth();
        }
        if (drawable.getIntrinsicHeight() > 0) {
            dh = drawable.getIntrinsicHeight();
        }
        if (dw <= 0 || dh <= 0) {
            return null;
        }
        Canvas canvas = new Canvas();
        // Each call makes a new bitmap; both callers release it after taking their scaled copy.
        Bitmap bitmap = Bitmap.createBitmap(dw, dh, Bitmap.Config.ARGB_4444);
        canvas.setBitmap(bitmap);
        drawable.setBounds(0, 0, dw, dh);
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        // Every listener set through the standard setter is wrapped in ClickListener.
        super.setOnClickListener(new ClickListener(onClickListener));
    }

    /**
     * With addAnim true the listener goes to the platform setter unwrapped; with false it goes
     * through the wrapping override.
     */
    public void setOnClickListener(OnClickListener onClickListener, boolean addAnim) {
        if (addAnim) {
            super.setOnClickListener(onClickListener);
        } else {
            setOnClickListener(onClickListener);
        }
    }

    @Override
    public void animStart() {
        isLoading = true;
        // Disabled so the button cannot be clicked again while loading.
        setEnabled(false);
        if (animator == null) {
            // 0 to 360 over 1000 ms, linear and repeating forever: one full turn per second at
            // constant speed.
            this.animator = ValueAnimator.ofInt(0, 360);
            animator.addUpdateListener(animation -> {
                angle = (int) animation.getAnimatedValue();
                // Requests a redraw so onDraw uses the new angle.
                postInvalidate();
            });
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setDuration(1000);
            animator.setInterpolator(new LinearInterpolator());
        }
        animator.start();
    }

    @Override
    public void animStop() {
        isLoading = false;
        setEnabled(true);
        // Redraws so the normal image comes back.
        postInvalidate();
        if (animator != null) {
            animator.cancel();
        }
        // Resets the angle so the next loading state starts upright.
        angle = 0;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starts spinning again after onDetachedFromWindow cancelled the animator, if the view is
        // still loading.
        if (isLoading && animator != null && !animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animator so it no longer updates a view that is off screen.
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
