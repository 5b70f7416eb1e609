/*
 * CenterButton is a FrameLayout that holds one SubmitButton, centred and sized to its content. The
 * frame reads the text, size, colour, compound drawable and loading-drawable attributes from its
 * own XML and copies them onto the inner view. Text colours pass through the same 70%-alpha
 * pressed rule that Button uses. Callers reach the inner view through textView() to change it
 * later.
 */
package com.ixrorel.app.library.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrorel.app.library.R;
import com.ixrorel.basic.utils.UIUtils;

public class CenterButton extends FrameLayout {
    private final SubmitButton mTextView;

    public CenterButton(@androidx.annotation.NonNull Context context) {
        this(context, null);
    }

    public CenterButton(@androidx.annotation.NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CenterButton(@androidx.annotation.NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The inner view gets null attrs, so the XML attributes reach it only through the copying
        // below. Making it non-clickable leaves touches to the frame.
        mTextView = new SubmitButton(context, null, defStyleAttr);
        mTextView.setGravity(Gravity.CENTER);
        mTextView.setClickable(false);

        // With no attrs, the inner view keeps its own defaults: no text, drawables or loading
        // drawable are set.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CenterButton);
            mTextView.setText(typedArray.getText(R.styleable.CenterButton_android_text));
            // The size is applied in raw pixels; if no size is given, it falls back to 15 passed
            // through UIUtils.sp2px.
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimensionPixelSize(R.styleable.CenterButton_android_textSize, (int) UIUtils.sp2px(context, 15)));
            // getColorStateList returns null when the attribute is absent; the single-colour
            // branch then falls back to Color.BLACK, giving a pressed alpha of (int)(255 * 0.7f) =
            // 178.
            ColorStateList textColorStateList = typedArray.getColorStateList(R.styleable.CenterButton_android_textColor);
            if (textColorStateList != null) {
                mTextView.setTextColor(getTextColor(textColorStateList));
            } else {
                mTextView.setTextColor(getTextColor(typedArray.getColor(R.styleable.CenterButton_android_textColor, Color.BLACK)));
            }
            // Start and end are passed in the relative start and end positions.
            mTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    typedArray.getDrawable(R.styleable.CenterButton_android_drawableStart),
                    typedArray.getDrawable(R.styleable.CenterButton_android_drawableTop),
                    typedArray.getDrawable(R.styleable.CenterButton_android_drawableEnd),
                    typedArray.getDrawable(R.styleable.CenterButton_android_drawableBottom)
            );
            mTextView.setCompoundDrawablePadding(typedArray.getDimensionPixelSize(R.styleable.CenterButton_android_drawablePadding, 0));
            // The loading drawable size defaults to 13 passed through UIUtils.dp2px and is
            // truncated to an int for setDrawable.
            float size = typedArray.getDimension(R.styleable.CenterButton_loading_drawable_size, UIUtils.dp2px(context, 13));
            mTextView.setDrawable(typedArray.getDrawable(R.styleable.CenterButton_loading_drawable), (int) size);
            typedArray.recycle();
        }

        // Wrap-content with centre gravity keeps the text and drawables centred within a frame of
        // any size.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        addView(mTextView, layoutParams);

    }

    public SubmitButton textView() {
        return mTextView;
    }

    /**
     * 设置文本颜色-【按下时透明度降为70%】
     *
     * @param color 颜色
     */
    private ColorStateList getTextColor(@ColorInt int color) {
        // Produces the same two-row list as Button.setTextColor(int): pressed gets the colour at
        // 70% alpha, and every other state gets the colour unchanged.
        int alpha = (color >> 24) & 0xFF;
        int red = (color >> 16) & 0xFF;
        int green = (color >> 8) & 0xFF;
        int blue = color & 0xFF;
        int defaultAlpha = (int) (alpha * 0.7f);
        int defaultColor = Color.argb(defaultAlpha, red, green, blue);
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_pressed},// 按压
                new int[]{},// 默认颜色
        };
        int[] colors = new int[]{
                defaultColor,
                color,
        };
        return new ColorStateList(states, colors);
    }

    /**
     * 设置文本颜色
     *
     * @param colors 颜色
     */
    private ColorStateList getTextColor(@NonNull ColorStateList colors) {
        // Follows the same rules as Button.setTextColor(ColorStateList). The pressed colour is
        // dimmed only when the lookup returns the default colour, and the first matching row among
        // the seven wins.
        int defaultColor = colors.getDefaultColor();
        int alpha = (defaultColor >> 24) & 0xFF;
        int red = (defaultColor >> 16) & 0xFF;
        int green = (defaultColor >> 8) & 0xFF;
        int blue = defaultColor & 0xFF;
        int pressedColor = colors.getColorForState(new int[]{android.R.attr.state_pressed}, 0);// 按住
        // 未单独设置按下颜色时，使用默认颜色的70%透明度
        if (defaultColor == pressedColor) {
            pressedColor = Color.argb((int) (alpha * 0.7f), red, green, blue);
        }
        int selectedColor = colors.getColorForState(new int[]{android.R.attr.state_selected}, defaultColor);// 选中
        int enabledColor = colors.getColorForState(new int[]{android.R.attr.state_enabled}, defaultColor);// 启用
        int checkableColor = colors.getColorForState(new int[]{-android.R.attr.state_checkable}, pressedColor);// 不可勾选
        int checkedColor = colors.getColorForState(new int[]{android.R.attr.state_checked}, defaultColor);// 勾选
        int disableColor = colors.getColorForState(new int[]{-android.R.attr.state_selected}, defaultColor);// 未选中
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
        return new ColorStateList(states, stateColors);
    }

}
