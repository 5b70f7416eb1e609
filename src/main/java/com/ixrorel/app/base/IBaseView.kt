package com.ixrorel.app.base

/**
 * Marker for the view side of a presenter contract.
 */
interface IBaseView
