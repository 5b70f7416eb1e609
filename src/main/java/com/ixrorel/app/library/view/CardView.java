/*
 * CardView is a card that drops the standard uniform corner radius and clips its own drawing to a
 * rounded rectangle, with a separate radius for each corner. The four radii are read once from XML
 * in the constructor and are then used on every onDraw.
 */
package com.ixrorel.app.library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrorel.app.library.R;

public class CardView extends androidx.cardview.widget.CardView {
    private final Path path = new Path();
    /**
     * Fixed at construction; each corner defaults to 0, which gives a square corner.
     */
    private final float tlRadius, trRadius, brRadius, blRadius;

    public CardView(@NonNull Context context) {
        this(context, null);
    }

    public CardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.materialCardViewStyle);
    }

    public CardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Clears the inherited corner radius so that only the per-corner clip below shapes the
        // card.
        setRadius(0);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CardView);
        tlRadius = typedArray.getDimension(R.styleable.CardView_topLeftRadius, 0);
        trRadius = typedArray.getDimension(R.styleable.CardView_topRightRadius, 0);
        brRadius = typedArray.getDimension(R.styleable.CardView_bottomRightRadius, 0);
        blRadius = typedArray.getDimension(R.styleable.CardView_bottomLeftRadius, 0);
        typedArray.recycle();
        // Replaces the card's background with an empty ColorDrawable, whose default colour is
        // transparent.
        setBackground(new ColorDrawable());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        RectF rectF = getRectF();
        // addRoundRect takes an x and a y radius for each corner, clockwise from top-left, so each
        // value appears twice.
        float[] radius = new float[]{tlRadius, tlRadius, trRadius, trRadius, brRadius, brRadius, blRadius, blRadius};
        path.addRoundRect(rectF, radius, Path.Direction.CW);
        // The clip is applied before super.onDraw, so the card's own drawing is cut to the rounded
        // path.
        canvas.clipPath(path, Region.Op.INTERSECT);
        super.onDraw(canvas);
    }

    private RectF getRectF() {
        Rect rect = new Rect();
        // getDrawingRect includes the scroll offsets, so the clip follows the visible area.
        getDrawingRect(rect);
        return new RectF(rect);
    }
}
