// Stands in for zyyoona7's WheelView: a vertical wheel of items that scrolls, flings and settles on one item.
package com.zyyoona7.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

public class WheelView<T> extends View {

    private static final int VISIBLE_ITEMS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final int itemHeight;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private VelocityTracker velocityTracker;
    private List<T> data = new ArrayList<>();
    private boolean cyclic;
    private boolean curved = true;
    /**
     * Scroll distance in px; slot k is centered when it equals k * itemHeight. Cyclic wheels wrap slots onto items.
     */
    private int scrollOffset;
    private int selectedPosition;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        itemHeight = (int) (paint.getFontSpacing() * 2);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void setData(List<T> dataList) {
        data = dataList == null ? new ArrayList<>() : dataList;
        selectedPosition = Math.max(0, Math.min(selectedPosition, data.size() - 1));
        scroller.forceFinished(true);
        scrollOffset = selectedPosition * itemHeight;
        requestLayout();
        invalidate();
    }

    protected void onItemSelected(T data, int position) {
    }

    public T getSelectedItemData() {
        return data.isEmpty() ? null : data.get(selectedPosition);
    }

    public void setSelectedItemPosition(int position, boolean isSmoothScroll, int smoothDuration) {
        if (position < 0 || position >= data.size()) {
            return;
        }
        scroller.forceFinished(true);
        int slot = Math.round((float) scrollOffset / itemHeight);
        int target = (slot + position - Math.floorMod(slot, data.size())) * itemHeight;
        if (isSmoothScroll) {
            scroller.startScroll(0, scrollOffset, 0, target - scrollOffset, smoothDuration > 0 ? smoothDuration : 250);
            invalidate();
        } else {
            scrollOffset = target;
            settle();
        }
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        scroller.forceFinished(true);
        scrollOffset = selectedPosition * itemHeight;
        invalidate();
    }

    public void setCurved(boolean curved) {
        this.curved = curved;
        invalidate();
    }

    private void settle() {
        invalidate();
        if (data.isEmpty()) {
            return;
        }
        int position = Math.floorMod(Math.round((float) scrollOffset / itemHeight), data.size());
        if (position != selectedPosition) {
            selectedPosition = position;
            onItemSelected(data.get(position), position);
        }
    }

    private int clamp(int offset) {
        return cyclic ? offset : Math.max(0, Math.min(offset, (data.size() - 1) * itemHeight));
    }

    private void snap() {
        int target = Math.round((float) scrollOffset / itemHeight) * itemHeight;
        if (target != scrollOffset) {
            scroller.startScroll(0, scrollOffset, 0, target - scrollOffset, 200);
            invalidate();
        } else {
            settle();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                scrollOffset = clamp(scrollOffset + (int) (lastY - event.getY()));
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocity) > minFlingVelocity) {
                    int min = cyclic ? Integer.MIN_VALUE / 2 : 0;
                    int max = cyclic ? Integer.MAX_VALUE / 2 : (data.size() - 1) * itemHeight;
                    scroller.fling(0, scrollOffset, 0, -velocity, 0, 0, min, max);
                    scroller.setFinalY(Math.round((float) scroller.getFinalY() / itemHeight) * itemHeight);
                    invalidate();
                } else {
                    snap();
                }
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollOffset = scroller.getCurrY();
            invalidate();
            if (scroller.isFinished()) {
                settle();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (T item : data) {
            textWidth = Math.max(textWidth, paint.measureText(String.valueOf(item)));
        }
        int width = (int) textWidth + getPaddingLeft() + getPaddingRight() + itemHeight;
        int height = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data.isEmpty()) {
            return;
        }
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // Curved wheels lay the items on a drum whose quarter turn spans half the view.
        float radius = (float) (centerY * 2 / Math.PI);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float baseline = -(metrics.ascent + metrics.descent) / 2;
        int first = Math.floorDiv(scrollOffset, itemHeight) - VISIBLE_ITEMS / 2 - 1;
        for (int slot = first; slot <= first + VISIBLE_ITEMS + 2; slot++) {
            if (!cyclic && (slot < 0 || slot >= data.size())) {
                continue;
            }
            float dy = slot * itemHeight - scrollOffset;
            float y = centerY + dy;
            canvas.save();
            if (curved) {
                double angle = dy / radius;
                if (Math.abs(angle) >= Math.PI / 2) {
                    canvas.restore();
                    continue;
                }
                y = centerY + (float) (radius * Math.sin(angle));
                canvas.scale(1, (float) Math.cos(angle), centerX, y);
            }
            boolean selected = Math.abs(dy) < itemHeight / 2f;
            paint.setColor(selected ? 0xFF333333 : 0xFF999999);
            canvas.drawText(String.valueOf(data.get(Math.floorMod(slot, data.size()))), centerX, y + baseline, paint);
            canvas.restore();
        }
    }
}
