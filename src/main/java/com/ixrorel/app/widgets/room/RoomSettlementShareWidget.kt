package com.ixrorel.app.widgets.room

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixrorel.app.R
import com.ixrorel.app.databinding.ShareRoomLiveSettlementBinding
import com.ixrorel.app.library.dao.CurrentData
import com.ixrorel.app.library.util.NumberUtil
import com.ixrorel.app.page.room.bean.RoomSettlementBean
import com.ixrorel.app.page.room.utils.QrCodeUtils
import com.ixrorel.app.page.room.utils.TimeUtils
import com.ixrorel.basic.utils.DeviceUtil
import com.ixrorel.basic.utils.UIUtils

/**
 * 直播结算分享图，不上屏，按屏宽排版后画成图片
 */
class RoomSettlementShareWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ShareRoomLiveSettlementBinding.inflate(LayoutInflater.from(context), this)

    fun setRoomSettlementData(bean: RoomSettlementBean) {
        binding.tvTitle.text = bean.roomName
        binding.tvName.text = bean.nickName
        binding.userLevel.setData(CurrentData.user().get().userLevel)
        binding.tvLiveTime.text =
            context.getString(R.string.room_live_time, TimeUtils.millisToTime(bean.speakTime))
        binding.tvLiveIncome.text = "%.2f".format(bean.diamonds / 100.0)
        binding.tvViewersCount.text = NumberUtil.format2String(bean.peopleTotalCount)
        binding.tvAddFansCount.text = NumberUtil.format2String(bean.fansCount)
        binding.tvPeakNumber.text = NumberUtil.format2String(bean.peopleMaxCount)
        // 下载地址二维码
        val size = UIUtils.dp2px(context, 80)
        binding.ivQRCode.setImageBitmap(QrCodeUtils.encodeBitmap(bean.download, size, size))
    }

    /**
     * 生成分享图，排版失败（宽或高为 0）时返回 null
     */
    fun getBitmap(): Bitmap? {
        val width = DeviceUtil.getScreenSize(context).widthPixels
        measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        layout(0, 0, measuredWidth, measuredHeight)
        if (measuredWidth <= 0 || measuredHeight <= 0) {
            return null
        }
        val bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
        draw(Canvas(bitmap))
        return bitmap
    }
}
