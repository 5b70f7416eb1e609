/*
 * A row view inflated from a layout with an optional icon, a key label, a value label and an
 * arrow, all styled from XML attributes when it is built. After that, callers read or change the
 * row through accessors to the key, value and arrow views and through helpers for the value text.
 */
package com.ixrorel.app.library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixrorel.app.library.R;

public class KVWidget extends ConstraintLayout {
    /**
     * Views come from the inflated layout and are kept for the accessors below.
     */
    private final TextView keyTV;
    private final TextView valueTV;
    private final ImageView arrowIv;

    public KVWidget(Context context) {
        this(context, null);
    }

    public KVWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KVWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.widget_kv, this);
        ImageView image = findViewById(R.id.iv_icon);
        keyTV = findViewById(R.id.tv_key);
        valueTV = findViewById(R.id.tv_value);
        arrowIv = findViewById(R.id.iv_enter_arrow);
        // With no attributes, the defaults of the inflated layout stay as they are.
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.KVWidget);
            Drawable drawable = array.getDrawable(R.styleable.KVWidget_icon);
            // The icon is shown only when a drawable is given; otherwise it keeps the visibility
            // set in the layout.
            if (drawable != null) {
                image.setImageDrawable(drawable);
                image.setVisibility(View.VISIBLE);
            }
            keyTV.setText(array.getString(R.styleable.KVWidget_title));
            // Sizes are set in pixels: the attribute value is already in pixels, and the 15sp
            // default is converted with the display metrics, so it follows the user's font scale.
            keyTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, array.getDimension(R.styleable.KVWidget_title_size, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics())));
            keyTV.setTextColor(array.getColor(R.styleable.KVWidget_title_color, 0xFF333333));
            valueTV.setText(array.getString(R.styleable.KVWidget_value));
            valueTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, array.getDimension(R.styleable.KVWidget_value_size, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics())));
            valueTV.setTextColor(array.getColor(R.styleable.KVWidget_value_color, 0xFF666666));
            valueTV.setHint(array.getString(R.styleable.KVWidget_value_hint));
            valueTV.setHintTextColor(array.getColor(R.styleable.KVWidget_value_color, 0xFF999999));
            // The arrow is hidden (GONE, taking no space) unless arrow_visible is true.
            arrowIv.setVisibility(array.getBoolean(R.styleable.KVWidget_arrow_visible, false) ? View.VISIBLE : View.GONE);
            array.recycle();
        }
    }

    public TextView key() {
        return keyTV;
    }

    public TextView value() {
        return valueTV;
    }

    /**
     * Replaces the value text; the hint shows again when the text is empty.
     */
    public void setContent(CharSequence text) {
        valueTV.setText(text);
    }

    public ImageView arrow() {
        return arrowIv;
    }

    public String getValue() {
        // Returns the text shown in the value label, not its hint.
        return valueTV.getText().toString();
    }
}
