package com.ixrorel.app.agora

/**
 * Same tag as RTMServer.kt, so both files log under one filter.
 */
private const val LOG_TAG = "RTMServer"
