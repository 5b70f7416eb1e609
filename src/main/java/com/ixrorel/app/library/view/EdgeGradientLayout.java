package com.ixrorel.app.library.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ixrorel.basic.utils.UIUtils;

/**
 * Fades its children out toward the top edge over 40dp.
 */
public class EdgeGradientLayout extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int edge;

    public EdgeGradientLayout(Context context) {
        this(context, null);
    }

    public EdgeGradientLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EdgeGradientLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        edge = UIUtils.dp2px(context, 40);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        paint.setShader(new LinearGradient(0, 0, 0, edge, 0x00000000, 0xFF000000, Shader.TileMode.CLAMP));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int count = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.dispatchDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), edge, paint);
        canvas.restoreToCount(count);
    }
}
