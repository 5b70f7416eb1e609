/*
 * Treats a string as a colour when it starts with '#' and has length 7 or 9; the hex digits are
 * not checked.
 */
package com.ixrorel.app.ext

fun String.isColor(): Boolean = this.isNotEmpty() && (this.length == 9 || this.length == 7) && this[0] == '#'
