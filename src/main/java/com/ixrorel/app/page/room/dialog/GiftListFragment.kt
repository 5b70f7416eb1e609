/*
 * Shows the room's gifts in a four-column grid and lets the user pick one, send it to the chosen
 * recipient, or open the red envelope dialog. Panel data and the gift list come from the
 * activity-scoped RoomViewModel. The selected gift, recipient id and recipient count live in
 * RoomGiveGiftViewModel, which is scoped to the grandparent fragment. The parent fragment must
 * implement OnSendGiftListener, which receives user info, batch-mode changes, recharge prompts and
 * dismissal. A tap selects a gift and a second tap sends it; type 1 sends a burst, and a long
 * press opens batch sending.
 */
package com.ixrorel.app.page.room.dialog

import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.ixrorel.app.agora.RoomServer
import com.ixrorel.app.base.fragment.BaseBindFragment
import com.ixrorel.app.databinding.FragmentGiftListBinding
import com.ixrorel.app.library.dao.CurrentData
import com.ixrorel.app.page.room.adapter.RoomGiftAdapter
import com.ixrorel.app.page.room.bean.RoomGiftBean
import com.ixrorel.app.page.room.bean.RoomGiftPanelBean
import com.ixrorel.app.page.room.network.RoomGiveGiftRequest
import com.ixrorel.app.page.room.redpack.SendRedEnvelopeDialogFragment
import com.ixrorel.app.page.room.viewmodel.RoomGiveGiftViewModel
import com.ixrorel.app.page.room.viewmodel.RoomViewModel
import com.ixrorel.basic.http.HttpTool
import com.ixrorel.basic.http.Response
import com.ixrorel.basic.log.ActionAgent
import com.ixrorel.basic.recycler.GridLayoutManager
import com.ixrorel.basic.view.UIToast
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * @Description 礼物列表
 *
 */
class GiftListFragment : BaseBindFragment<FragmentGiftListBinding>() {

    companion object {
        fun newInstance() = GiftListFragment()
    }

    /**
     * Set in onAttach by casting the parent fragment, so attaching under a parent that does not
     * implement OnSendGiftListener throws ClassCastException.
     */
    private lateinit var onSendGiftListener: OnSendGiftListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        onSendGiftListener = requireParentFragment() as OnSendGiftListener
    }

    override fun onResume() {
        super.onResume()
        // Pushes level, wallet and the current selection to the parent each time the page resumes;
        // nothing is sent while the panel has not loaded.
        roomViewModel.giftPanel.value?.apply {
            onSendGiftListener.setUpUserInfo(userLevelBean, walletBean, giftViewModel.giftBean.value)
        }

    }

    internal val mAdapter by lazy {
        RoomGiftAdapter(requireContext())
    }

    // 送礼 ViewModel
    private val giftViewModel by lazy {
        // Two fragments up, so the selection and recipient are shared by every fragment that asks
        // the same owner.
        ViewModelProvider(requireParentFragment().requireParentFragment())
            .get(RoomGiveGiftViewModel::class.java)
    }

    // 房间 ViewModel
    private val roomViewModel by lazy {
        // Activity scope keeps panel and list data across recreations of this dialog.
        ViewModelProvider(requireActivity()).get(RoomViewModel::class.java)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentGiftListBinding {
        return FragmentGiftListBinding.inflate(layoutInflater)
    }

    override fun onInitView(v: View) {
        binding.recyclerView.apply {
            isFocusableInTouchMode = false
            isFocusable = false
            setHasFixedSize(true)
            layoutManager = gridLayoutManager
            adapter = mAdapter
        }
    }


    private val gridLayoutManager by lazy {
        object : GridLayoutManager(requireContext(), 4, RecyclerView.VERTICAL, false) {
            override fun smoothScrollToPosition(
                recyclerView: RecyclerView,
                state: RecyclerView.State?,
                position: Int
            ) {
                val smoothScroller = object : LinearSmoothScroller(recyclerView.context) {
                    // 250 divided by densityDpi gives milliseconds per pixel; at 480 dpi that is
                    // about 0.52 ms, so 1000 px takes roughly 520 ms. Only smoothScrollToPosition
                    // uses this; the selection observer jumps with scrollToPosition.
                    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                        //返回值是滑动一个像素所需的毫秒数，可以调节速度
                        return 250f / displayMetrics.densityDpi
                    }
                }
                smoothScroller.targetPosition = position
                startSmoothScroll(smoothScroller)
            }
        }
    }

    override fun onSetListener(v: View) {
        roomViewModel.giftPanel.apply {
            // Each new panel may choose a default gift, but setupGiftList leaves an existing
            // selection alone.
            observe(viewLifecycleOwner) {
                setupGiftList()
            }
        }
        roomViewModel.giftList.observe(viewLifecycleOwner) {
            // The adapter outlives the view, and each value is the whole list, so it replaces
            // the rows instead of adding to them.
            mAdapter.clear()
            mAdapter.addAll(it)
            mAdapter.notifyDataSetChanged()
        }
        giftViewModel.giftBean.observe(viewLifecycleOwner) {
            mAdapter.setSelectedGift(it)
            // Runs in the view's lifecycle scope, so the pending 50 ms scroll is cancelled if the
            // view is destroyed first.
            viewLifecycleOwner.lifecycleScope.launch {
                delay(50)
                binding.recyclerView.scrollToPosition(
                    mAdapter.getSelectedPosition(it)
                )
            }
        }
        // Type 0 is a plain tap and type 1 a burst send. Example: with B selected, tapping A only
        // selects A; tapping A again with a valid recipient sends it with isBursts "-1".
        mAdapter.setOnItemClickListener(binding.recyclerView) { type, _, position ->
            if (type == 0) {
                mAdapter.getItem(position)?.let { giftBean ->
                    if (giftBean.isRedPack) {
                        // 打开发送余额红包页面
                        val bean = SendRedEnvelopeDialogFragment.newInstance(
                            giftBean.giftId, giftBean.redPackConfig
                        )
                        // Red envelopes open their own dialog and never become the selected gift.
                        bean.show(parentFragmentManager, "SendRedEnvelopeDialogFragment")
                    } else {
                        (giftViewModel.giftBean.value?.giftId == giftBean.giftId)
                            .takeIf { it && hasGiveGiftSpeaker() }?.let {
                                // sendGifts returns Unit, which is not null, so the elvis branch
                                // runs only when the gift differs or no recipient exists.
                                sendGifts(giftBean, "-1")
                            } ?: let {
                            giftViewModel.giftBean.value = giftBean
                        }
                        // A tap always ends batch mode in the parent.
                        onSendGiftListener.giftLongClick(false)
                    }
                }
            } else if (type == 1) {
                mAdapter.getItem(position)?.let {
                    sendGifts(it, "1")
                }
            }
        }
        mAdapter.setOnItemLongClickListener(binding.recyclerView) { _, _, position ->
            giftLongClick(position)
        }
    }

    /**
     * True only when a speaker other than the current user exists and a recipient is set; a
     * missing RoomServer gives false.
     */
    private fun hasGiveGiftSpeaker(): Boolean {
        return RoomServer.getInstance()?.speakers?.find {
            !CurrentData.user().isSelf(it)
        } != null && giftViewModel.giveToUser.value != null
    }

    /**
     * 设置默认选中的礼物信息
     */
    private fun setupGiftList() {
        if (roomViewModel.giftPanel.value == null) {
            return
        }
        // An existing selection wins, so the default is picked only once.
        if (giftViewModel.giftBean.value != null) {
            return
        }
        if (roomViewModel.giftPanel.value!!.giftList.isEmpty()) {
            return
        }
        // The default is the first gift that is not a red envelope.
        giftViewModel.giftBean.value =
            roomViewModel.giftPanel.value!!.giftList.first { !it.isRedPack }
    }

    /**
     * 礼物长按
     */
    private fun giftLongClick(position: Int) {
        mAdapter.getItem(position)?.let {
            // Reselects only on change, so observers are not triggered by long-pressing the
            // selected gift.
            if (giftViewModel.giftBean.value?.giftId != it.giftId) {
                giftViewModel.giftBean.value = it
            }
            // Without a recipient the long press only selects the gift.
            if (hasGiveGiftSpeaker()) {
                // 判断批量配置是否存在
                if (it.batchConfig == null || it.batchConfig.isEmpty()) {
                    UIToast.show(requireContext(), "不支持批量赠送")
                    onSendGiftListener.giftLongClick(false)
                    return
                }
                // Marks the row before the parent opens batch options for this gift.
                mAdapter.setLongClickGift(position)
                onSendGiftListener.giftLongClick(true, it)
            }
        }
    }

    /**
     * 赠送礼物
     */
    private fun sendGifts(goldGiftBean: RoomGiftBean, isBursts: String, giftCount: Int = 1) {
        // Sending needs a recipient; otherwise the call silently does nothing.
        if (!hasGiveGiftSpeaker()) {
            return
        }
        // 判断余额是否足够
        if (roomViewModel.giftPanel.value != null &&
            roomViewModel.giftPanel.value!!.walletBean.availableAmount < goldGiftBean.goldCoin * giftCount * (giftViewModel.giveToUserCount.value
                ?: 1)
        ) {
            // 弹出充值
            onSendGiftListener.showRechargeDialog(goldGiftBean.goldCoin * giftCount * (giftViewModel.giveToUserCount.value
                ?: 1))
            return
        }

        val bean = giftViewModel.giftBean.value
        // Burst gifts start the row's press animation before the request returns.
        if (goldGiftBean.bursts()) {
            // 礼物连击
            mAdapter.setSelectStartDownAnim(goldGiftBean)
        }
        // A missing recipient is sent, and logged, as an empty id.
        val targetId = giftViewModel.giveToUserId.value ?: ""

        // Taken before the request, so the event logs when sending began, not when it finished.
        val sendTime = System.currentTimeMillis()

        HttpTool.post(
            RoomGiveGiftRequest(
                goldGiftBean.giftId,
                RoomServer.getInstance()?.current?.room?.id.toString(),
                targetId,
                giftCount.toString(),
                isBursts
            ),
            object : Response<RoomGiftPanelBean> {
                override fun onSuccess(data: RoomGiftPanelBean?) {
                    super.onSuccess(data)
                    // 埋点统计
                    giveGiftActionAgent(isBursts, giftCount, goldGiftBean, targetId, sendTime, 1)
                    // Fields are written in place on the current panel, so panel observers do not
                    // fire; the parent is updated directly instead.
                    data?.let { result ->
                        roomViewModel.giftPanel.value?.apply {
                            userLevelBean = result.userLevelBean
                            walletBean = result.walletBean
                            onSendGiftListener.setUpUserInfo(result.userLevelBean, result.walletBean, goldGiftBean)
                        }
                    }
                    // Burst gifts keep the panel open for repeated sends; others close it after
                    // success.
                    if (!goldGiftBean.bursts()) {
                        onSendGiftListener.dismiss()
                    }
                }

                override fun onFailure(code: Int, msg: String?) {
                    // A failure toasts the server message and logs status 0.
                    super.onFailure(code, msg)
                    giveGiftActionAgent(isBursts, giftCount, goldGiftBean, targetId, sendTime, 0)
                    UIToast.show(requireContext(), msg)
                }

            }
        ).apply {
            disposables.add(this)
        }
    }


    private fun giveGiftActionAgent(
        isBursts: String?,
        giftCount: Int,
        giftBean: RoomGiftBean,
        toUids: String?,
        sendTime: Long,
        status: Int
    ) {
        // sendType is 2 for any count above 1, 3 for a single burst ("1"), and 1 otherwise.
        // Example: count 1 with "-1" gives 1.
        val num = if (giftCount > 1) {
            2
        } else {
            if (isBursts == "1") 3 else 1
        }
        val roomId = RoomServer.getInstance()?.current?.room?.id
        val roomType = RoomServer.getInstance()?.current?.room?.type
        val fromUid = CurrentData.user().get().id
        // status is 1 from onSuccess and 0 from onFailure; room id and type become the string
        // "null" when no room is current.
        ActionAgent.event(
            10, "40013", mapOf(
                Pair("roomId", roomId.toString()),
                Pair("type", roomType.toString()),
                Pair("sendType", num),
                Pair("giftValue", giftBean.goldCoin),
                Pair("giftCount", giftCount),
                Pair("fromUid", fromUid ?: ""),
                Pair("toUids", toUids),
                Pair("sendTime", sendTime),
                Pair("status", status)
            )
        )
    }

    override fun onFindView(view: View) {
    }

    /**
     * Data arrives through the view models observed in onSetListener, so nothing is requested
     * here.
     */
    override fun onRequestData() {
    }
}
