package com.ixrorel.app.widgets.room

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import com.ixrorel.app.agora.RTCEventOffice
import com.ixrorel.app.agora.RoomStatusCallback

/**
 * 本地网络质量提示：上下行任一较差（声网质量 >= 3）时显示
 */
class NetworkQualityWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val callback = object : RoomStatusCallback {
        override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {
            val quality = maxOf(txQuality, rxQuality)
            isVisible = quality >= 3
            text = if (quality >= 6) "网络已断开" else "当前网络较差"
        }
    }

    init {
        isVisible = false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        RTCEventOffice.getInstance().register(callback)
    }

    override fun onDetachedFromWindow() {
        RTCEventOffice.getInstance().unregister(callback)
        super.onDetachedFromWindow()
    }
}
