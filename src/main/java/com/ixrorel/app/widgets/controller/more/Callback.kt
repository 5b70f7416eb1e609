/*
 * Declares a single method for giving a view a no-argument callback.
 */
package com.ixrorel.app.widgets.controller.more

interface Callback {

    fun setCallback(callBack: () -> Unit)
}
