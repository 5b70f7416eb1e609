package com.ixrorel.app.widgets.controller

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

import com.ixrorel.app.widgets.controller.more.Callback

/**
 * Tile of the room's more dialog; dismiss closes the dialog once the tile has done its action.
 */
open class MoreButton @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context!!, attrs, defStyleAttr), Callback {

    protected var dismiss: (() -> Unit)? = null

    override fun setCallback(callBack: () -> Unit) {
        dismiss = callBack
    }
}
