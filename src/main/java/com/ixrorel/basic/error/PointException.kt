package com.ixrorel.basic.error

/**
 * Holds only a message; there is no constructor taking a cause.
 */
class PointException : Exception {
    /**
     * @param msg 提示消息
     */
    constructor(msg: String) : super(msg)
}
