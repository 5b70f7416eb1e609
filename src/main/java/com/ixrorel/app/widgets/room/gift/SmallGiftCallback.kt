/*
 * A callback with one method, onDone, which is handed a View.
 */
package com.ixrorel.app.widgets.room.gift

import android.view.View

interface SmallGiftCallback{
    fun onDone(view: View)
}
