/*
 * Lets a screen receive its data object before it loads.
 */
package com.ixrorel.app.page.room.redpack.rob

interface IRedBind<T> {
    fun bindData(t: T)
}
