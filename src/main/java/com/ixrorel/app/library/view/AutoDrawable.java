package com.ixrorel.app.library.view;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

/**
 * Wraps a drawable and draws it at 70% of full alpha while pressed.
 */
public class AutoDrawable extends LayerDrawable {

    public AutoDrawable(Drawable drawable) {
        // mutate() so the alpha change does not leak into other users of the same resource.
        super(new Drawable[]{drawable.mutate()});
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    @Override
    protected boolean onStateChange(int[] state) {
        boolean pressed = false;
        for (int s : state) {
            if (s == android.R.attr.state_pressed) {
                pressed = true;
                break;
            }
        }
        super.onStateChange(state);
        setAlpha(pressed ? (int) (255 * 0.7f) : 255);
        return true;
    }
}
