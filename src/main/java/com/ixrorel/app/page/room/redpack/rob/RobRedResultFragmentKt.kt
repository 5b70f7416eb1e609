package com.ixrorel.app.page.room.redpack.rob

/**
 * Argument key under which RobRedResultFragment reads its RedPackResultBean.
 */
const val RobData = "rob_data"
