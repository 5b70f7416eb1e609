/*
 * Button is a clickable text view that wraps every non-null compound drawable in an AutoDrawable
 * and derives a pressed text colour from the normal one. Its click listeners go through
 * ClickListener, so repeated taps are dropped unless the caller asks for raw delivery. The colour
 * setters build a ColorStateList whose pressed entry is the default colour at 70% alpha, unless
 * the caller's list already gives a distinct pressed colour. GetVerifyCodeTextView extends this
 * class and so inherits the throttled click handling.
 */
package com.ixrorel.app.library.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.ixrorel.app.library.R;

public class Button extends AppCompatTextView {

    public Button(@androidx.annotation.NonNull Context context) {
        this(context, null);
    }

    public Button(@androidx.annotation.NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads android:clickable with a default of true, so the view takes clicks like a button
     * unless the XML turns this off; without attrs it is made clickable directly.
     */
    public Button(@androidx.annotation.NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Button);
            setClickable(typedArray.getBoolean(R.styleable.Button_android_clickable, true));
            // The TypedArray must be recycled once the one value is read.
            typedArray.recycle();
        } else {
            setClickable(true);
        }
    }

    @Override
    public void setCompoundDrawables(@Nullable Drawable left, @Nullable Drawable top, @Nullable Drawable right, @Nullable Drawable bottom) {
        // Each non-null side is wrapped and sized to the wrapper's intrinsic width and height,
        // which replaces any bounds the caller set. Null sides are passed through, so that side is
        // cleared.
        if (left != null) {
            AutoDrawable drawable = new AutoDrawable(left);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            left = drawable;
        }
        if (top != null) {
            AutoDrawable drawable = new AutoDrawable(top);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            top = drawable;
        }
        if (right != null) {
            AutoDrawable drawable = new AutoDrawable(right);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            right = drawable;
        }
        if (bottom != null) {
            AutoDrawable drawable = new AutoDrawable(bottom);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            bottom = drawable;
        }
        super.setCompoundDrawables(left, top, right, bottom);
    }

    @Override
    public void setCompoundDrawablesRelative(@Nullable Drawable start, @Nullable Drawable top, @Nullable Drawable end, @Nullable Drawable bottom) {
        // Unlike setCompoundDrawables, this keeps each caller's bounds by copying them onto the
        // wrapper in wrapWithBounds.
        super.setCompoundDrawablesRelative(
                start != null ? wrapWithBounds(start) : start,
                top != null ? wrapWithBounds(top) : top,
                end != null ? wrapWithBounds(end) : end,
                bottom != null ? wrapWithBounds(bottom) : bottom
        );
    }

    private static Drawable wrapWithBounds(@NonNull Drawable source) {
        AutoDrawable drawable = new AutoDrawable(source);
        drawable.setBounds(source.getBounds());
        return drawable;
    }

    @Override
    public void setCompoundDrawablesRelativeWithIntrinsicBounds(@Nullable Drawable start, @Nullable Drawable top, @Nullable Drawable end, @Nullable Drawable bottom) {
        // Only wrapping is done here, because the super call assigns intrinsic bounds itself.
        super.setCompoundDrawablesRelativeWithIntrinsicBounds(
                start != null ? new AutoDrawable(start) : start,
                top != null ? new AutoDrawable(top) : top,
                end != null ? new AutoDrawable(end) : end,
                bottom != null ? new AutoDrawable(bottom) : bottom
        );
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(@Nullable Drawable left, @Nullable Drawable top, @Nullable Drawable right, @Nullable Drawable bottom) {
        super.setCompoundDrawablesWithIntrinsicBounds(
                left != null ? new AutoDrawable(left) : left,
                top != null ? new AutoDrawable(top) : top,
                right != null ? new AutoDrawable(right) : right,
                bottom != null ? new AutoDrawable(bottom) : bottom
        );
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        super.setBackgroundDrawable(background);
    }

    @Override
    public void setBackground(Drawable background) {
        super.setBackground(background);
    }

    /**
     * 设置文本颜色-【按下时透明度降为70%】
     *
     * @param color 颜色
     */
    @Override
    public void setTextColor(@ColorInt int color) {
        // Example: 0xFF336699 splits into alpha 255, red 0x33, green 0x66 and blue 0x99; the
        // pressed alpha is (int)(255 * 0.7f) = 178, and the RGB channels stay the same.
        int alpha = (color >> 24) & 0xFF;
        int red = (color >> 16) & 0xFF;
        int green = (color >> 8) & 0xFF;
        int blue = color & 0xFF;
        int defaultAlpha = (int) (alpha * 0.7f);
        int defaultColor = Color.argb(defaultAlpha, red, green, blue);
        // ColorStateList uses the first row that matches, so the pressed row must come before the
        // empty row, which matches every state.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_pressed},// 按压
                new int[]{},// 默认颜色
        };
        int[] colors = new int[]{
                defaultColor,
                color,
        };
        super.setTextColor(new ColorStateList(states, colors));
    }

    /**
     * 设置文本颜色
     *
     * @param colors 颜色
     */
    @Override
    public void setTextColor(@NonNull ColorStateList colors) {
        int defaultColor = colors.getDefaultColor();
        int alpha = (defaultColor >> 24) & 0xFF;
        int red = (defaultColor >> 16) & 0xFF;
        int green = (defaultColor >> 8) & 0xFF;
        int blue = defaultColor & 0xFF;
        // The lookup falls back to 0 when no row matches; if it gives back exactly the default
        // colour, the list has no distinct pressed colour and a 70% alpha version of the default
        // is used instead.
        int pressedColor = colors.getColorForState(new int[]{android.R.attr.state_pressed}, 0);// 按住
        // 未单独设置按下颜色时，使用默认颜色的70%透明度
        if (defaultColor == pressedColor) {
            pressedColor = Color.argb((int) (alpha * 0.7f), red, green, blue);
        }
        int selectedColor = colors.getColorForState(new int[]{android.R.attr.state_selected}, defaultColor);// 选中
        int enabledColor = colors.getColorForState(new int[]{android.R.attr.state_enabled}, defaultColor);// 启用
        // When nothing matches "not checkable", this falls back to the derived pressed colour, not
        // the default.
        int checkableColor = colors.getColorForState(new int[]{-android.R.attr.state_checkable}, pressedColor);// 不可勾选
        int checkedColor = colors.getColorForState(new int[]{android.R.attr.state_checked}, defaultColor);// 勾选
        int disableColor = colors.getColorForState(new int[]{-android.R.attr.state_selected}, defaultColor);// 未选中
        // Rows are tried in this order and the first match wins, so for an enabled view the rows
        // after state_enabled only apply when it is neither pressed nor selected.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_pressed},// 按压
                new int[]{android.R.attr.state_selected},// 选中
                new int[]{android.R.attr.state_enabled},// 启用
                new int[]{-android.R.attr.state_checkable},// 不可勾选
                new int[]{android.R.attr.state_checked},// 勾选
                new int[]{-android.R.attr.state_selected},// 未选中
                new int[]{},// 默认颜色
        };
        int[] stateColors = new int[]{
                pressedColor,
                selectedColor,
                enabledColor,
                checkableColor,
                checkedColor,
                disableColor,
                defaultColor,
        };
        super.setTextColor(new ColorStateList(states, stateColors));
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener l) {
        // The listener is wrapped, so a click within 500 ms of the last accepted one is ignored; a
        // null listener gives a wrapper that does nothing.
        super.setOnClickListener(new ClickListener(l));
    }

    /**
     * When canDouble is true, the listener is set without the throttle, so every tap is delivered.
     */
    public void setOnClickListener(@Nullable View.OnClickListener l, boolean canDouble) {
        if (canDouble)
            super.setOnClickListener(l);
        else
            setOnClickListener(l);
    }
}
