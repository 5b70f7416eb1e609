/*
 * Loads a font from the app's assets at the given path and sets it on the TextView, creating a new
 * Typeface on each call.
 */
package com.ixrorel.app.ext

import android.graphics.Typeface
import android.widget.TextView

fun TextView.setTypeface(path: String) {
    this.typeface = Typeface.createFromAsset(this.context.assets, path)
}
