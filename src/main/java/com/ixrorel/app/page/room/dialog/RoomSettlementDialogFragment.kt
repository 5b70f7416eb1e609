/*
 * Shows a centered settlement dialog for a finished room and lets the user share or save an image
 * of it. The room id and an optional jump URL arrive as fragment arguments. onRequestData posts a
 * RoomSettlementRequest, and a non-null result fills the text views, is cached in roomBean and is
 * passed to shareWidget. Every share or save button then asks shareWidget for a fresh bitmap and
 * sends it to the chosen target. setupRoomSettlement uses shareWidget, so onInitView must have
 * created it before the response arrives.
 */
package com.ixrorel.app.page.room.dialog

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import com.ixrorel.app.R
import com.ixrorel.app.databinding.DialogRoomSettlementBinding
import com.ixrorel.app.ext.setUpDialogFragment
import com.ixrorel.app.library.util.NumberUtil
import com.ixrorel.app.page.JumpTool
import com.ixrorel.app.page.room.bean.RoomSettlementBean
import com.ixrorel.app.page.room.network.RoomSettlementRequest
import com.ixrorel.app.page.room.utils.SaveUtils
import com.ixrorel.app.page.room.utils.SharePictureUtil
import com.ixrorel.app.page.room.utils.TimeUtils
import com.ixrorel.app.widgets.room.RoomSettlementShareWidget
import com.ixrorel.basic.http.HttpTool
import com.ixrorel.basic.http.Response
import com.ixrorel.basic.view.UIToast

/**
 * The fragment is the single click listener for all seven buttons and tells them apart in onClick.
 */
class RoomSettlementDialogFragment :
    BaseRoomDialogFragment<DialogRoomSettlementBinding>(), View.OnClickListener {

    companion object {

        const val TAG = "room_settlement"

        private const val ROOM_ID = "room_id"
        private const val SCHEMA_URL = "schema_url"

        @JvmOverloads
        fun newInstance(roomId: String, schemaUrl: String? = null): RoomSettlementDialogFragment {
            return RoomSettlementDialogFragment().apply {
                arguments = bundleOf(
                    ROOM_ID to roomId,
                    SCHEMA_URL to schemaUrl
                )
            }
        }
    }

    /**
     * 直播间id
     */
    private val roomId by lazy { arguments?.getString(ROOM_ID).toString() }

    /**
     * 直播间开始跳转url
     */
    private val schemaUrl by lazy { arguments?.getString(SCHEMA_URL) }

    /**
     * Created in onInitView. It renders the settlement data into the bitmap that
     * shareRoomSettlementImage sends; getBitmap can return null.
     */
    private lateinit var shareWidget: RoomSettlementShareWidget

    /**
     * 缓存直播间结算数据
     */
    private var roomBean: RoomSettlementBean? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogRoomSettlementBinding =
        DialogRoomSettlementBinding.inflate(inflater, container, false)

    override fun setUpFragmentStyle() {
        setUpDialogFragment(Gravity.CENTER)
        // Back presses and outside taps do not close the dialog, so only ivClose or btnGoRoom
        // dismiss it.
        isCancelable = false
    }

    override fun onInitView() {
        shareWidget = RoomSettlementShareWidget(requireContext())
        // An empty URL hides the button too, so the jump in onClick only runs with a non-empty
        // schemaUrl.
        binding.btnGoRoom.visibility = if (schemaUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun onSetListener() {
        binding.ivClose.setOnClickListener(this)
        binding.btnWeiXinCircle.setOnClickListener(this)
        binding.btnWeiXin.setOnClickListener(this)
        binding.btnWeibo.setOnClickListener(this)
        binding.btnSystem.setOnClickListener(this)
        binding.btnSave.setOnClickListener(this)
        binding.btnGoRoom.setOnClickListener(this)
    }

    override fun onRequestData() {
        // 获取结算信息
        getRoomSettlementData()
    }

    /**
     * The five share and save buttons pass their own view on, and shareRoomSettlementImage
     * branches on it again.
     */
    override fun onClick(v: View) {
        if (v == binding.ivClose) {
            dismiss()
        } else if (v == binding.btnWeiXin) {
            shareRoomSettlementImage(binding.btnWeiXin)
        } else if (v == binding.btnWeiXinCircle) {
            shareRoomSettlementImage(binding.btnWeiXinCircle)
        } else if (v == binding.btnWeibo) {
            shareRoomSettlementImage(binding.btnWeibo)
        } else if (v == binding.btnSystem) {
            shareRoomSettlementImage(binding.btnSystem)
        } else if (v == binding.btnSave) {
            shareRoomSettlementImage(binding.btnSave)
        } else if (v == binding.btnGoRoom) {
            // The dialog is dismissed after the jump is started.
            JumpTool.jumpPage(context, Uri.parse(schemaUrl))
            dismiss()
        }
    }

    /**
     * 分享直播间结算图片
     */
    private fun shareRoomSettlementImage(v: View) {

        // The bitmap is requested again on every tap rather than cached.
        val bitmap = shareWidget.getBitmap()
        if (bitmap == null) {
            UIToast.show(context, "图片生成失败")
            return
        }

        when (v) {
            binding.btnWeiXin -> {
                // 微信
                SharePictureUtil.sharePictureToWeChat(requireContext(), bitmap)
            }
            binding.btnWeiXinCircle -> {
                // 朋友圈
                SharePictureUtil.sharePictureToFriendsGroup(requireContext(), bitmap)
            }
            // If roomBean or its roomName is still null, toString() sends the text "null" as the
            // caption.
            binding.btnWeibo -> {
                // 微博
                SharePictureUtil.sharePictureToWeibo(
                    requireContext(),
                    bitmap,
                    roomBean?.roomName.toString()
                )
            }
            // When the storage permission is missing, the code only requests it and returns. The
            // share is not retried, so a later tap runs the check again.
            binding.btnSystem -> {
                // 其他
                if (ActivityCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(
                        requireActivity(),
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        100
                    )
                    return
                }
                try {
                    // When labelRes is 0 the chooser title is the app's non-localized label;
                    // otherwise it is a fixed string.
                    val title = if (requireContext().applicationInfo.labelRes == 0) {
                        requireContext().applicationInfo.nonLocalizedLabel.toString()
                    } else {
                        "开谈"
                    }
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "image/*"
                    // insertImage writes the bitmap into the shared image store and returns its
                    // content URI string. Any exception from this block ends in the catch below.
                    val uri = Uri.parse(
                        MediaStore.Images.Media.insertImage(
                            requireActivity().contentResolver, bitmap,
                            null, null
                        )
                    )
                    intent.putExtra(Intent.EXTRA_STREAM, uri)
                    // The chooser lets the user pick any app that accepts ACTION_SEND with an
                    // image type.
                    requireContext().startActivity(Intent.createChooser(intent, title))
                } catch (e: Exception) {
                    e.printStackTrace()
                    UIToast.show(context, "分享失败")
                }
            }
            binding.btnSave -> {
                // This is the same permission gate as the system share: without the permission
                // nothing is saved on this tap.
                if (ActivityCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(
                        requireActivity(),
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        100
                    )
                    return
                }
                // 保存到本地
                SaveUtils.saveBitmap(requireContext(), bitmap)
            }
        }
    }

    /**
     * 获取直播间结算数据
     */
    private fun getRoomSettlementData() {
        // The call is added to disposables, and only onSuccess is overridden here.
        disposables.add(HttpTool.post(RoomSettlementRequest(roomId), object : Response<RoomSettlementBean> {
            override fun onSuccess(data: RoomSettlementBean?) {
                super.onSuccess(data)
                // A null body leaves the views at their layout defaults and roomBean null.
                if (data != null) {
                    setupRoomSettlement(data)
                }
            }
        }))
    }

    /**
     * 设置直播间结算数据
     */
    private fun setupRoomSettlement(roomBean: RoomSettlementBean) {
        // roomBean is cached here so that the Weibo share can read roomName later.
        this.roomBean = roomBean
        shareWidget.setRoomSettlementData(roomBean)
        // 直播时长
        binding.tvLiveTime.text =
            getString(R.string.room_live_time, TimeUtils.millisToTime(roomBean.speakTime))

        // The income is diamonds divided by 100, shown with two decimals in the default locale;
        // for example, 12345 diamonds shows as "123.45".
        binding.tvLiveIncome.text = "%.2f".format(roomBean.diamonds / 100.0)

        // 观众人数
        binding.tvViewersCount.text = NumberUtil.format2String(roomBean.peopleTotalCount.toLong())
        // 增加粉丝数
        binding.tvAddFansCount.text = NumberUtil.format2String(roomBean.fansCount.toLong())
        // The peak concurrent viewer count is formatted the same way as the other counts.
        binding.tvPeakNumber.text = NumberUtil.format2String(roomBean.peopleMaxCount.toLong())
    }
}
