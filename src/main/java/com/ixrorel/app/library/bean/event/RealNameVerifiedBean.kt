package com.ixrorel.app.library.bean.event

/**
 * 已实名验证
 */
class RealNameVerifiedBean
