/*
 * Adds a click helper that runs the given action only for non-null views and drops quick repeat
 * clicks.
 */
package com.ixrorel.basic.view

import android.view.View

// Ignores clicks that arrive within TIME_INTERVAL ms of the previous one.
fun View.doOnClick(action: (v: View) -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        private var mLastClickTime = 0L
        private var TIME_INTERVAL = 250L
        override fun onClick(v: View?) {
            v?.let {
                val nowTime = System.currentTimeMillis()
                // Ignored clicks leave mLastClickTime unchanged. With clicks at 1000, 1200 and
                // 1300 ms, only the first and last run.
                if (nowTime - mLastClickTime < TIME_INTERVAL) {
                    return
                }
                mLastClickTime = nowTime
                action(it)
            }
        }
    })
}
