/*
 * Shows a bottom dialog that lists the room members who can be invited to the microphone, and
 * sends an invite when one of them is tapped. onRequestData and the app bar's refresh callback
 * both call getInviteList, which posts the user-list request for the current room. onWillComplete
 * empties the adapter, then onSuccess either fills it (a label, then vips, then audiences) or
 * shows the empty view and the invite button. Tapping an unselected RoomUserBean marks it and
 * calls inviteUserToMike. The header row and btnInvite both open InviteJoinRoomActivity and close
 * the dialog.
 */
package com.ixrorel.app.page.room.dialog

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixrorel.app.R
import com.ixrorel.app.agora.RoomServer
import com.ixrorel.app.databinding.DialogRoomInviteUserToMicrophoneBinding
import com.ixrorel.app.databinding.HeaderRoomInviteMicophoneBinding
import com.ixrorel.app.ext.setUpDialogFragment
import com.ixrorel.app.library.bean.VoidBean
import com.ixrorel.app.network.room.InviteToSpeakerRequest
import com.ixrorel.app.page.room.InviteJoinRoomActivity
import com.ixrorel.app.page.room.adapter.InviteUserToMicrophoneAdapter
import com.ixrorel.app.room.bean.RoomUserBean
import com.ixrorel.app.room.bean.RoomUserListResponseBean
import com.ixrorel.app.room.network.UsersListRequest
import com.ixrorel.basic.http.HttpTool
import com.ixrorel.basic.http.Response
import com.ixrorel.basic.recycler.LinearLayoutManager
import com.ixrorel.basic.utils.ArrayUtil
import com.ixrorel.basic.view.UIToast

class RoomInviteUserToMicrophoneDialogFragment :
    BaseRoomDialogFragment<DialogRoomInviteUserToMicrophoneBinding>() {
    companion object {
        const val TAG = "invite_dialog"
        fun newInstance() = RoomInviteUserToMicrophoneDialogFragment()
    }

    /**
     * Lazy because requireContext() only works once the fragment is attached; the adapter is first
     * touched in onInitView.
     */
    private val mAdapter by lazy {
        InviteUserToMicrophoneAdapter(requireContext())
    }

    /**
     * The header is inflated against recyclerView for its layout params but not attached to it;
     * the adapter receives it through setHeadView, and only when the list has entries.
     */
    private val header by lazy {
        HeaderRoomInviteMicophoneBinding.inflate(layoutInflater, binding.recyclerView, false).apply {
            root.setOnClickListener {
                requireActivity().startActivity(
                    Intent(
                        requireActivity(),
                        InviteJoinRoomActivity::class.java
                    )
                )
                dismiss()
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogRoomInviteUserToMicrophoneBinding {
        return DialogRoomInviteUserToMicrophoneBinding.inflate(inflater, container, false)
    }

    override fun setUpFragmentStyle() {
        setUpDialogFragment(animator = R.style.DialogBottom)
    }

    override fun onInitView() {
        // This button is made visible only in the empty-list branch of onSuccess, so it takes the
        // header's place when there is nobody to invite.
        binding.btnInvite.setOnClickListener {
            requireActivity().startActivity(
                Intent(
                    requireActivity(),
                    InviteJoinRoomActivity::class.java
                )
            )
            dismiss()
        }
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
    }

    override fun onSetListener() {
        binding.appBar.apply {
            this.setNormalHeadHeight(1)
            this.setOnRefreshCallback {
                onRequestData()
            }
        }
        mAdapter.setOnItemClickListener(binding.recyclerView) { _, _, position ->
            (mAdapter.getItem(position) as? RoomUserBean)?.let {
                // An entry that is already selected sends nothing, so repeated taps on the same
                // user do not post duplicate invites.
                if (it.isSelected) {
                    return@setOnItemClickListener
                }
                // isSelected is false at this point, so the toggle always sets it to true.
                it.isSelected = !it.isSelected
                mAdapter.notifyDataSetChanged()
                inviteUserToMike(it)
            }
        }
    }

    override fun onRequestData() {
        getInviteList()
    }

    /**
     * 获取可以邀请的人员列表
     */
    private fun getInviteList() {
        val task = UsersListRequest()
        // If there is no RoomServer instance, the roomId param is left off.
        RoomServer.getInstance()?.let {
            task.addParams("roomId", it.current.room.id)
        }
        HttpTool.post(task, object : Response<RoomUserListResponseBean> {
            // Hides the empty view and the refresh and loading indicators and drops the old rows,
            // so a refresh never leaves stale entries next to the new result or the error view.
            override fun onWillComplete(what: Int) {
                if (binding.emptyView.isShow) {
                    binding.emptyView.dismiss()
                }
                binding.appBar.setRefresh(false)
                binding.loadingWidget.dismiss()
                mAdapter.clear()
                mAdapter.notifyDataSetChanged()
            }

            override fun onSuccess(data: RoomUserListResponseBean) {
                mAdapter.apply {
                    if (ArrayUtil.isEmpty(data.vips) &&
                        ArrayUtil.isEmpty(data.audiences)
                    ) {
                        binding.emptyView.show(404, getString(R.string.room_invite_user_tip))
                        binding.btnInvite.visibility = View.VISIBLE
                        // Removes the header in the empty case, so the invite entry appears only
                        // as btnInvite.
                        setHeadView(null)
                    } else {
                        setHeadView(header.root)
                        // The adapter holds mixed items: one String label, followed by
                        // RoomUserBean entries. The item click handler skips the label through its
                        // `as? RoomUserBean` cast. For example, 2 vips and 3 audiences give 6
                        // items: the label, vips, audiences.
                        add("房内听众")
                        if (!ArrayUtil.isEmpty(data.vips)) {
                            addAll(data.vips)
                        }
                        if (!ArrayUtil.isEmpty(data.audiences)) {
                            addAll(data.audiences)
                        }
                        notifyDataSetChanged()
                    }
                }
            }

            override fun onFailure(code: Int, msg: String) {
                // The rows were already cleared in onWillComplete, so a failure leaves only the
                // error code and message in the empty view.
                binding.emptyView.show(code, msg)
            }
        })
    }

    /**
     * 点击邀请某人上麦
     * roomId、invitee
     */
    private fun inviteUserToMike(roomUserBean: RoomUserBean) {
        val task = InviteToSpeakerRequest()
        task.addParams("invitee", roomUserBean.id)
        // The roomId is built with toString() on the nullable chain of the current room id.
        task.addParams("roomId",RoomServer.getInstance()?.current?.room?.id.toString())
        // The request is added to disposables together with the dialog's other tracked work.
        disposables.add(
            HttpTool.post(
                task,
                object : Response<VoidBean> {
                    override fun onWillComplete(what: Int) {

                    }

                    override fun onSuccess(data: VoidBean?) {

                    }

                    override fun onFailure(code: Int, msg: String) {
                        // Only a failure gives feedback; on success the selected mark on the row
                        // is the only visible result.
                        UIToast.show(context, msg)
                    }

                })
        )
    }
}
