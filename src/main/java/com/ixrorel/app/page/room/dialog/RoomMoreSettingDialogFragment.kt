/*
 * Shows a bottom sheet of room actions: sharing the room link to several targets, searching users,
 * viewing recent speakers, and, for admins only, editing the topic, making the room public,
 * toggling the hand-raise sound and closing the room. The share data is fetched in onRequestData
 * and cached in shareRoomBean, and every share button reads from that cache. All buttons route
 * through the single onClick handler, which closes the sheet once the action has run. Results that
 * the host screen must act on go back through three nullable callback fields, so the caller should
 * set them before showing the sheet.
 */
package com.ixrorel.app.page.room.dialog

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.ixrorel.app.R
import com.ixrorel.app.agora.RoomServer
import com.ixrorel.app.bean.ShareRoomBean
import com.ixrorel.app.databinding.DialogMoreSettingRoomBinding
import com.ixrorel.app.ext.setUpDialogFragment
import com.ixrorel.app.library.bean.VoidBean
import com.ixrorel.app.library.util.SystemUtils
import com.ixrorel.app.library.view.dialog.LoadingDialog
import com.ixrorel.app.library.view.dialog.Text
import com.ixrorel.app.library.view.dialog.UIAlert
import com.ixrorel.app.network.ShareRoomTask
import com.ixrorel.app.network.room.ChangeRoomTypeRequest
import com.ixrorel.app.page.room.LastSpeakerActivity
import com.ixrorel.app.page.room.SearchUserActivity
import com.ixrorel.app.page.room.utils.LeaveRoomUtils
import com.ixrorel.basic.cache.UserDefaults
import com.ixrorel.basic.http.HttpTool
import com.ixrorel.basic.http.Response
import com.ixrorel.basic.http.SimpleResponse
import com.ixrorel.basic.view.UIToast
import com.ixrorel.module.share.ShareWebUtil
import com.ixrorel.module.share.wrapper.ShareWeibo

class RoomMoreSettingDialogFragment : BaseRoomDialogFragment<DialogMoreSettingRoomBinding>(),
    View.OnClickListener {

    companion object {
        /**
         * The title travels in the fragment arguments under TITLE, so it is still available after
         * the fragment is recreated from its saved state.
         */
        fun newInstance(title: String): RoomMoreSettingDialogFragment {
            return RoomMoreSettingDialogFragment().apply {
                arguments = bundleOf(TITLE to title)
            }
        }

        const val TITLE = "title"
    }

    private val title: String by lazy {
        arguments?.getString(TITLE).toString()
    }

    /**
     * Receives the new topic from RoomInfoDialogFragment and passes it on unchanged.
     */
    var callBack: ((title: String) -> Unit)? = null
    /**
     * Invoked only after the server accepts the room type change in changeRoomType.
     */
    var permissionsCallBack: (() -> Unit)? = null
    /**
     * Receives the server message when the room type change fails.
     */
    var errorCallback: ((msg: String) -> Unit)? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogMoreSettingRoomBinding {
        return DialogMoreSettingRoomBinding.inflate(inflater, container, false)
    }

    override fun setUpFragmentStyle() {
        setUpDialogFragment(animator = R.style.DialogBottom)
        // Taps outside the sheet do not close it, so it normally closes through the dismiss() call
        // at the end of onClick.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onInitView() = binding.run {
        // Admin status is read once, when the view is set up, so a role change while the sheet is
        // open is not reflected.
        val isAdmin =
            RoomServer.getInstance()?.getCurrent()?.setting?.isAdmin == true
        if (isAdmin){
            // The label reflects the stored flag at setup time. A click flips the flag and closes
            // the sheet, so the new label appears the next time the sheet opens.
            tvRoomTipsSound.text=if (UserDefaults.getInstance().getValue("handTips",false)){
                "关闭举手提示音"
            }else{
                "开启举手提示音"
            }
        }
        tvRoomTipsSound.isVisible = isAdmin
        btnCloseRoom.isVisible = isAdmin
        llEditRoomTopic.isVisible = isAdmin
        // A missing room or type counts as 0. For example, type 2 shows the option, while type 1
        // or no room hides it.
        tvSetRoomPublic.isVisible =
            isAdmin && (RoomServer.getInstance()?.getCurrent()?.room?.type ?: 0) > 1
    }

    override fun onSetListener() {
        binding.apply {
            tvEditRoomTopic.setOnClickListener(this@RoomMoreSettingDialogFragment)
            tvSetRoomPublic.setOnClickListener(this@RoomMoreSettingDialogFragment)
            tvRoomTipsSound.setOnClickListener(this@RoomMoreSettingDialogFragment)
            tvSearchRoomUser.setOnClickListener(this@RoomMoreSettingDialogFragment)
            tvSpeakCurrentUser.setOnClickListener(this@RoomMoreSettingDialogFragment)
            btnCloseRoom.setOnClickListener(this@RoomMoreSettingDialogFragment)
            btnWeixin.setOnClickListener(this@RoomMoreSettingDialogFragment)
            btnWeixinCircle.setOnClickListener(this@RoomMoreSettingDialogFragment)
            btnWeibo.setOnClickListener(this@RoomMoreSettingDialogFragment)
            btnLink.setOnClickListener(this@RoomMoreSettingDialogFragment)
            btnSystem.setOnClickListener(this@RoomMoreSettingDialogFragment)
        }
    }

    /**
     * Stays null until the share request succeeds with a non-null payload, and the share buttons
     * check this before acting.
     */
    private var shareRoomBean: ShareRoomBean? = null

    override fun onRequestData() {
        val task = ShareRoomTask().apply {
            // The room id is sent as a string.
            addParams("roomId", RoomServer.getInstance()?.getCurrent()?.room?.id.toString())
        }
        disposables.add(HttpTool.post(task, object : Response<ShareRoomBean> {
            override fun onSuccess(data: ShareRoomBean?) {
                super.onSuccess(data)
                // A null payload leaves the bean unset, so every later share click keeps showing
                // the failure toast.
                if (data != null) {
                    shareRoomBean = data
                }
            }

            override fun onFailure(code: Int, msg: String?) {
                super.onFailure(code, msg)
                // A failed share request is reported only with this toast. The gate in onClick
                // shows the same toast again on each share tap.
                UIToast.show(requireContext(), "获取分享地址失败")
            }
        }))

    }

    override fun onClick(v: View) {
        // This gate covers only the share buttons. None of them work until the share data has
        // loaded.
        if (shareRoomBean == null && (v == binding.btnWeixin || v == binding.btnWeixinCircle || v == binding.btnWeibo || v == binding.btnLink || v == binding.btnSystem)) {
            UIToast.show(requireContext(), "获取分享地址失败")
            // Returning here skips the dismiss() at the end, so the sheet stays open and the user
            // can try another action.
            return
        }
        // The share branches need a non-null bean. The later branches ignore the bean and run
        // whenever their view is clicked.
        shareRoomBean.also { shareBean ->
            if (shareBean != null && v == binding.btnWeixin) {
                val shareWebToFriendsGroup = ShareWebUtil()
                shareWebToFriendsGroup.shareWebToFriendsGroup(
                    v.context,
                    shareBean.cover,
                    shareBean.shareUrl,
                    shareBean.wxTitle,
                    shareBean.wxDesc
                )
            } else if (shareBean != null && v == binding.btnWeixinCircle) {
                val shareWebToFriendsGroup = ShareWebUtil()
                shareWebToFriendsGroup.shareWebToWeChat(
                    v.context,
                    shareBean.cover,
                    shareBean.shareUrl,
                    shareBean.wxTitle,
                    shareBean.wxDesc
                )
            } else if (shareBean != null && v == binding.btnWeibo) {
                val shareWebToFriendsGroup = ShareWeibo()
                // The Weibo helper is set up with the host activity before it shares.
                shareWebToFriendsGroup.init(requireActivity())
                shareWebToFriendsGroup.shareH5(
                    v.context,
                    shareBean.weiboTitle,
                    shareBean.weiboShareSummary,
                    shareBean.shareUrl
                )
            } else if (shareBean != null && v == binding.btnLink) {
                // Puts the share URL on the clipboard and then confirms with a toast.
                SystemUtils.copy(v.context, shareBean.shareUrl)
                UIToast.show(v.context, "复制成功")
            } else if (shareBean != null && v == binding.btnSystem) {
                try {
                    val applicationInfo = v.context.applicationInfo
                    val stringId = applicationInfo.labelRes
                    // The chosen name is used as the title of the system share chooser.
                    val appName =
                        if (stringId == 0) applicationInfo.nonLocalizedLabel.toString() else "开谈"
                    val shareIntent = Intent()
                    shareIntent.action = Intent.ACTION_SEND
                    shareIntent.type = "text/plain"
                    shareIntent.putExtra(
                        Intent.EXTRA_SUBJECT,
                        shareBean.shareTitle
                    )
                    // The description is placed before the URL with a space between them. For
                    // example, a description of "Join us" and a URL of "u" give "Join us u", and
                    // an empty description gives just "u".
                    var shareContent = ""
                    if (!TextUtils.isEmpty(shareBean.wxDesc))
                        shareContent = "${shareBean.wxDesc} "
                    shareContent += shareBean.shareUrl
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareContent)
                    v.context.startActivity(Intent.createChooser(shareIntent, appName))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (v == binding.tvSearchRoomUser) {
                requireActivity().startActivity(Intent(context, SearchUserActivity::class.java))
            } else if (v == binding.tvSpeakCurrentUser) {
                requireActivity().startActivity(Intent(context, LastSpeakerActivity::class.java))
            } else if (v == binding.tvEditRoomTopic) {
                // The topic editor opens as a separate dialog, and its result is sent back out
                // through this fragment's own callBack.
                RoomInfoDialogFragment.newInstance().apply {
                    callBack = {
                        this@RoomMoreSettingDialogFragment.callBack?.invoke(it)
                    }
                }.show(
                    (context as FragmentActivity).supportFragmentManager,
                    "room_info_dialog"
                )
            } else if (v == binding.tvSetRoomPublic) {
                // The request is started and the sheet closes straight away, so the outcome
                // reaches the host only through permissionsCallBack or errorCallback.
                changeRoomType()
            } else if (v == binding.tvRoomTipsSound) {
                // This reads the current hand-raise tips flag and stores its negation. For
                // example, a stored false becomes true.
                UserDefaults.getInstance().setValue("handTips",!UserDefaults.getInstance().getValue("handTips",false))
            }else if (v == binding.btnCloseRoom) {
                // Passing true makes endRoom ask for confirmation before the room is ended.
                endRoom(requireContext(), true)
            }
        }
        dismiss()
    }

    private fun changeRoomType() {
        // With no room server or no current room, the method returns before any loading dialog or
        // request is created.
        val roomServer = RoomServer.getInstance() ?: return
        val current = roomServer.getCurrent() ?: return
        val loadingDialog = LoadingDialog.Builder(requireContext()).show()
        val request = ChangeRoomTypeRequest().apply {
            addParams("roomId", current.room.id)
            // The room is switched to type 1, the same value that the success branch writes
            // locally.
            addParams("type", "1")
        }

        HttpTool.post(request, object : SimpleResponse<VoidBean>(loadingDialog) {
            override fun onWillComplete(type: Int) {
                dialog.dismiss()
            }

            override fun onSuccess(data: VoidBean?) {
                // Updating the cached room type keeps the local state in step with the server.
                // With type 1, onInitView hides the public option the next time the sheet opens.
                RoomServer.getInstance()?.getCurrent()?.room?.type = 1
                permissionsCallBack?.invoke()
            }

            override fun onFailure(code: Int, msg: String) {
                errorCallback?.invoke(msg)
            }
        })
    }

    /**
     * With isAsk true, it only shows a confirmation alert. Confirming calls it again with false,
     * which ends the room.
     */
    private fun endRoom(context: Context, isAsk: Boolean) {
        if (isAsk) {
            UIAlert.Builder(context)
                .setTitle(Text("确认要关闭房间吗？"))
                .setMsg(Text("关闭房间将解散所有嘉宾以及听众"))
                .setCancel(Text("取消"))
                .setOk(Text("关闭")) { dialog, _ ->
                    dialog.dismiss()
                    endRoom(context, false)
                }
                .create().show()
        } else {
            // Success needs no action here. A failure shows the message that LeaveRoomUtils
            // returns as a toast.
            LeaveRoomUtils.endRoom(context, {

            }, {
                UIToast.show(context, it)
            })
        }
    }

}
