/*
 * A bare ViewGroup whose shorter constructors pass null attributes and a zero default style into
 * the three-argument super constructor. Its layout pass reads the child count and positions
 * nothing.
 */
package com.ixrorel.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

class TextMoveLayout : ViewGroup {
    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val childCount = this.childCount
    }
}
