/*
 * Shows a text label inflated from a layout and moves it horizontally so the label's centre sits
 * at a given x offset. setArrowPosition stores that offset and registers a single pre-draw
 * listener, which recomputes the left margin from the current text width before each draw. The
 * attach and detach callbacks keep that one listener registered with the window's view tree
 * observer while the view is attached.
 */
package com.ixrorel.app.view;

import android.content.Context;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixrorel.app.R;

public class ArrowTextView extends FrameLayout {

    /**
     * Both child views are looked up once in the constructor, so the inflated layout must contain
     * these two ids.
     */
    private TextView tvContent;
    private ImageView ivArrow;
    /**
     * Target x offset for the label's centre; the listener reads this field rather than a captured
     * value, so later calls only need to update it.
     */
    private int size;
    private ViewTreeObserver.OnPreDrawListener preDrawListener;

    public ArrowTextView(@NonNull Context context) {
        super(context);

        inflate(context, R.layout.view_arrow_text, this);
        ivArrow = findViewById(R.id.iv_arrow);
        tvContent = findViewById(R.id.tv_content);
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }

    public void setArrowPosition(final int size) {
        this.size = size;
        // The listener is created once, and repeat calls just change size, which the next pre-draw
        // pass picks up.
        if (preDrawListener != null) {
            return;
        }
        preDrawListener =
                () -> {
                    // Cast assumes the parent is a FrameLayout. Example: size 200 with a text
                    // width of 80 gives leftMargin 160, centring the text on x = 200.
                    FrameLayout.LayoutParams layoutParams = (LayoutParams) getLayoutParams();
                    layoutParams.leftMargin = this.size - tvContent.getWidth() / 2;
                    setLayoutParams(layoutParams);
                    // Returning true lets the current draw pass go ahead.
                    return true;
                };
        getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing before adding keeps exactly one registration on the observer of the newly
        // attached window.
        if (preDrawListener != null) {
            getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
            getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (preDrawListener != null) {
            getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        }
        super.onDetachedFromWindow();
    }
}
