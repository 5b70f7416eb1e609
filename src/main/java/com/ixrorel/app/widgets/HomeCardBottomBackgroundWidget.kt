/*
 * Paints a two-part card footer from one colour. The upper view fades from that colour to
 * transparent, and the bottom view is solid with rounded lower corners.
 */
package com.ixrorel.app.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import com.ixrorel.app.databinding.WidgetHomeCardBottomBackgroundBinding
import com.ixrorel.basic.utils.UIUtils

/**
 * 首页列表底部背景
 */
class HomeCardBottomBackgroundWidget(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    private val binding =
        WidgetHomeCardBottomBackgroundBinding.inflate(LayoutInflater.from(context), this, true)

    private val radius by lazy { UIUtils.dp2px(context, 12f) }

    fun setColor(color: String) {
        // An empty string leaves the previous backgrounds in place, while any other unreadable
        // string makes Color.parseColor throw.
        if (color.isEmpty()) {
            return
        }
        val colorInt = Color.parseColor(color)
        binding.upper.background = GradientDrawable().apply {
            gradientType = GradientDrawable.LINEAR_GRADIENT
            colors = intArrayOf(
                colorInt,
                ColorUtils.setAlphaComponent(colorInt, 0)
            )
            // BOTTOM_TOP puts the opaque end of the gradient at the bottom edge and the
            // transparent end at the top.
            orientation = GradientDrawable.Orientation.BOTTOM_TOP
        }

        binding.bottom.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(colorInt)
            // Radii come as x,y pairs for top-left, top-right, bottom-right and bottom-left, so
            // only the two lower corners are rounded, by 12dp.
            cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, radius, radius, radius, radius)
        }
    }
}
