/*
 * Shows the user's backpack gifts in a grid and sends them to room speakers. The list is fetched
 * with RoomBackPackTask. The selected gift lives in RoomGiveGiftViewModel, which is shared through
 * the grandparent fragment, and observers keep the adapter's highlight and scroll position in step
 * with it. A tap either selects a gift, opens the red-envelope dialog, or sends the gift when it
 * is already selected; a long press hands batch sending to the parent's OnSendGiftListener. Each
 * send posts a RoomGiveGiftRequest, copies the returned wallet and level into the activity's gift
 * panel, passes the count to the adapter, refetches once the list is empty, and logs an analytics
 * event.
 */
package com.ixrorel.app.page.room.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.ixrorel.app.R
import com.ixrorel.app.agora.RoomServer
import com.ixrorel.app.base.fragment.BaseBindFragment
import com.ixrorel.app.databinding.FragmentBackpackGiftListBinding
import com.ixrorel.app.library.dao.CurrentData
import com.ixrorel.app.page.room.adapter.RoomGiftBackPackAdapter
import com.ixrorel.app.page.room.bean.RoomGiftBean
import com.ixrorel.app.page.room.bean.RoomGiftPanelBean
import com.ixrorel.app.page.room.network.RoomBackPackTask
import com.ixrorel.app.page.room.network.RoomGiveGiftRequest
import com.ixrorel.app.page.room.redpack.SendRedEnvelopeDialogFragment
import com.ixrorel.app.page.room.viewmodel.RoomGiveGiftViewModel
import com.ixrorel.app.page.room.viewmodel.RoomViewModel
import com.ixrorel.basic.http.HttpTool
import com.ixrorel.basic.http.Response
import com.ixrorel.basic.log.ActionAgent
import com.ixrorel.basic.view.UIToast
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GiftBackpackFragment : BaseBindFragment<FragmentBackpackGiftListBinding>() {


    companion object {

        fun newInstance(): GiftBackpackFragment {
            val fragment = GiftBackpackFragment()
            return fragment
        }

    }

    /**
     * Assigned in onAttach, so every callback that uses it must run after attach.
     */
    private lateinit var onSendGiftListener: OnSendGiftListener

    /**
     * Built lazily with requireContext, so the first access must come after the fragment is
     * attached or it throws.
     */
    internal val mAdapter by lazy {
        val adapter = RoomGiftBackPackAdapter(requireContext())
        adapter.setCanLoading(false)
        adapter
    }

    /**
     * Scoped to the grandparent fragment, so sibling pages under it share one selected gift,
     * recipient and count. Calling requireParentFragment twice throws unless this fragment is
     * nested two levels deep.
     */
    private val giftViewModel by lazy {
        ViewModelProvider(
            this.requireParentFragment().requireParentFragment()
        )[RoomGiveGiftViewModel::class.java]

    }

    /**
     * Activity-scoped. It holds the gift panel whose wallet and level this page rewrites after a
     * successful send.
     */
    private val roomViewModel by lazy {
        ViewModelProvider(this.requireActivity())[RoomViewModel::class.java]
    }

    /**
     * 布局管理器
     */
    private val gridLayoutManager by lazy {
        BackpackGridLayoutManager(requireContext())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the parent fragment does not implement OnSendGiftListener.
        onSendGiftListener = requireParentFragment() as OnSendGiftListener
    }

    override fun onResume() {
        super.onResume()
        // Whenever the page comes back into view, the panel's level and wallet go to the parent
        // together with the current backpack selection. This is skipped while the panel is still
        // null.
        roomViewModel.giftPanel.value?.also { giftPanel ->
            onSendGiftListener.setUpUserInfo(
                giftPanel.userLevelBean,
                giftPanel.walletBean,
                giftViewModel.giftBackpackBean.value
            )
        }

    }

    /**
     * 创建视图绑定
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBackpackGiftListBinding {
        // Inflates with the fragment's own layoutInflater and no parent, so container is not used.
        return FragmentBackpackGiftListBinding.inflate(layoutInflater)
    }

    override fun onFindView(view: View) {

    }

    /**
     * 初始化用户界面
     */
    override fun onInitView(v: View) {
        binding.recyclerView.apply {
            layoutManager = gridLayoutManager
            adapter = mAdapter
            setFocusableInTouchMode(false)
        }
        // 空布局初始化
        binding.emptyView.apply {
            setMsgTextMarginTop(0)
            setMsgTextColor(ContextCompat.getColor(requireContext(), R.color.color_white_50))
        }

    }

    override fun onSetListener(v: View) {

        // 更新背包数据
        giftViewModel.upDataBackpack.observe(viewLifecycleOwner) {
            // The pair's first value is the gift. The adapter applies the second value to that
            // gift, and then only that gift's row is redrawn.
            mAdapter.upDataGiftBean(it.first, it.second)
            val itemChanged = mAdapter.getSelectedPosition(it.first)
            mAdapter.notifyItemChanged(itemChanged)
        }

        giftViewModel.giftBackpackBean.observe(viewLifecycleOwner) {

            // Runs on every change of the shared selection, including changes made by this page's
            // own taps, and moves the adapter's highlight before the delayed scroll.
            mAdapter.setSelectedGift(it)

            viewLifecycleOwner.lifecycleScope.launch {
                // The scroll runs 50 ms after the selection is set. It is tied to the view's
                // lifecycleScope, so it is dropped if the view is destroyed first.
                delay(50)
                binding.recyclerView.scrollToPosition(mAdapter.getSelectedPosition(it))
            }

        }
        /**
         * Item点击时间监听
         */
        mAdapter.setOnItemClickListener(binding.recyclerView) { type, _, position ->
            when (type) {
                // Type 0 is a tap on the item body.
                0 -> {
                    // 点击主界面
                    val giftBean = mAdapter.getItem(position)
                    if (giftBean != null) {
                        if (giftBean.isRedPack) {
                            val fragment = SendRedEnvelopeDialogFragment.newInstance(
                                giftBean.giftId,
                                giftBean.redPackConfig
                            )
                            fragment.show(parentFragmentManager, "SendRedEnvelopeDialogFragment")
                        } else {
                            // Compared by packageId. With no current selection the left side is
                            // null, so the tap only selects. The value -1 is what upDataGiftBean
                            // checks before redrawing the row while a long press is active.
                            if (giftViewModel.giftBackpackBean.value?.packageId == giftBean.packageId && hasGiveGiftSpeaker()) {
                                sendGifts(giftBean, "-1")
                            } else {
                                giftViewModel.giftBackpackBean.value = giftBean
                            }
                            // Reports false to the parent after every tap on a gift that is not a
                            // red envelope, whether it was selected or sent.
                            onSendGiftListener.giftLongClick(false)
                        }
                    }

                }
                // Type 1 is the send button inside the item. It sends one gift with isBursts "1",
                // which giveGiftActionAgent logs as sendType 3.
                1 -> {
                    // 点击送礼按钮
                    val giftBean = mAdapter.getItem(position)
                    if (giftBean != null) {
                        // 发送礼物
                        sendGifts(giftBean, "1")
                    }

                }
            }
        }

        mAdapter.setOnItemLongClickListener(binding.recyclerView) { _, _, position ->
            giftLongClick(position)
        }

    }

    override fun onRequestData() {
        getBackPackGiftList()
    }

    /**
     * 请求数据
     */
    private fun getBackPackGiftList() {
        // The request is added to the fragment's disposables. Success adds the gifts to the
        // adapter, a 404 shows the empty-backpack view, and any other error shows its code and
        // message in the empty view.
        this.disposables.add(HttpTool.post(RoomBackPackTask(),
            object : Response<List<RoomGiftBean>> {
                override fun onSuccess(data: List<RoomGiftBean>?) {
                    super.onSuccess(data)
                    data?.let {
                        mAdapter.addAll(it)
                        mAdapter.notifyItemChanged(0, mAdapter.size())
                        // Reapplies the shared selection, if there is one, to the fetched items
                        // and jumps straight to its row.
                        giftViewModel.giftBackpackBean.value?.also { selectedGift ->


                            mAdapter.setSelectedGift(selectedGift)

                            binding.recyclerView.scrollToPosition(
                                mAdapter.getSelectedPosition(
                                    selectedGift
                                )
                            )
                        }
                    }
                }

                override fun onFailure(code: Int, msg: String?) {
                    super.onFailure(code, msg)
                    // A 404 is shown as an empty backpack, with its own image and text, instead of
                    // as an error.
                    if (code == 404) {
                        binding.emptyView.show(
                            R.drawable.ic_gift_backpack_empty,
                            "背包空空",
                            false
                        )
                    } else {
                        binding.emptyView.show(code, msg)

                    }

                }

                override fun onWillComplete(type: Int) {
                    super.onWillComplete(type)
                    if (binding.loadWidget.isShown) {
                        binding.loadWidget.dismiss()
                    }
                    mAdapter.clear()
                    mAdapter.notifyItemChanged(0, mAdapter.size())
                }

            }))
    }


    /**
     * 是否有赠送目标
     */
    private fun hasGiveGiftSpeaker(): Boolean {
        // True only when the room has at least one speaker other than the current user and a
        // recipient is set in the shared view model. A missing RoomServer instance or a missing
        // speaker list gives false.
        val speaker = RoomServer.getInstance()?.speakers?.firstOrNull { !CurrentData.user().isSelf(it) }
        return speaker != null && giftViewModel.giveToUser.value != null
    }

    /**
     * 对齐选中的礼物列表
     */
    private fun setupGiftList() {
        roomViewModel.giftPanel.value?.also {
            if (giftViewModel.giftBackpackBean.value == null && it.giftList.isNotEmpty()) {
                giftViewModel.giftBackpackBean.value = roomViewModel.giftPanel.value?.giftList?.first { giftBean ->
                    !giftBean.isRedPack
                }
            }
        }

    }

    /**
     * 礼物长按
     */
    private fun giftLongClick(position: Int) {
        val giftBean = mAdapter.getItem(position)
        if (giftBean != null) {
            // Compared by giftId, so pressing the gift that is already selected does not reassign
            // the LiveData or retrigger its observer's scroll.
            if (giftViewModel.giftBackpackBean.value?.giftId != giftBean.giftId) {
                giftViewModel.giftBackpackBean.value = giftBean
            }
            // Without a recipient, a long press only selects the gift. Gifts with no batchConfig
            // show a toast and report false; the others are marked in the adapter and passed to
            // the parent with true.
            if (hasGiveGiftSpeaker()) {
                // 显示选择送礼方式弹窗
                if (giftBean.batchConfig.isNullOrEmpty()) {
                    UIToast.show(requireContext(), "不支持批量赠送")
                    onSendGiftListener.giftLongClick(false)
                } else {
                    mAdapter.setLongClickGift(position)
                    onSendGiftListener.giftLongClick(true, giftBean)
                }
                return

            }
        }

    }

    /**
     * 发送礼物
     * @param giftBean 礼物配置
     * @param isBursts 是否连击
     */
    private fun sendGifts(giftBean: RoomGiftBean, isBursts: String, giftCount: Int = 1) {
        // With no recipient, nothing is sent and nothing is logged.
        if (!hasGiveGiftSpeaker()) {
            return
        }
        // 计算初始礼物数量
        val itemGiftCount = giftViewModel.giveToUserCount.value

        // The adapter is updated with giftCount times giveToUserCount, where an unset count counts
        // as 1. For example, giftCount 1 and giveToUserCount 3 give 3. The request itself carries
        // only giftCount.
        val giftCount2 = giftCount * (itemGiftCount ?: 1)
        val selectGift = giftViewModel.giftBackpackBean.value

        // When bursts() is true, the adapter's start animation for this gift begins before the
        // request goes out.
        if (giftBean.bursts()) {
            mAdapter.setSelectStartDownAnim(giftBean)
        }
        // An unset recipient is sent as an empty id, and that same value is logged as toUids.
        val giveToUserId = giftViewModel.giveToUserId.value ?: ""

        // Captured before posting, so both the success log and the failure log record when the
        // send began.
        val sendTime = System.currentTimeMillis()
        // 构造送礼请求
        val request = RoomGiveGiftRequest(
            giftBean.giftId,
            RoomServer.getInstance()?.current?.room?.id.toString(),
            giveToUserId,
            "${giftCount}",
            isBursts,
            giftBean.packageId.toString(),
            "3"
        )
        this.disposables.add(
            HttpTool.post<RoomGiftPanelBean>(request, object : Response<RoomGiftPanelBean> {

                override fun onSuccess(data: RoomGiftPanelBean?) {
                    super.onSuccess(data)
                    // Logs status 1 before any UI update.
                    giveGiftActionAgent(isBursts, giftCount, giftBean, giveToUserId, sendTime, 1)
                    // The reply's level and wallet are written into the activity's gift panel, so
                    // that onResume on any page shows them, and are then pushed to the parent with
                    // this gift.
                    if (data != null && roomViewModel.giftPanel.value != null) {

                        val giftPanel = roomViewModel.giftPanel.value!!
                        giftPanel.userLevelBean = data.userLevelBean
                        giftPanel.walletBean = data.walletBean
                        onSendGiftListener.setUpUserInfo(
                            data.userLevelBean,
                            data.walletBean,
                            giftBean
                        )

                    }
                    // Runs even when the reply carries no data.
                    upDataGiftBean(giftBean, giftCount2, isBursts)


                    // 关闭列表
                    if (!giftBean.bursts()) {
                        // Gifts for which bursts() is false close the panel after a single send;
                        // the others leave it open for further taps.
                        onSendGiftListener.dismiss()
                    }


                }

                override fun onFailure(code: Int, msg: String?) {
                    super.onFailure(code, msg)
                    // Logs status 0 with the same send time and shows the server message as a
                    // toast.
                    giveGiftActionAgent(isBursts, giftCount, giftBean, giveToUserId, sendTime, 0)
                    UIToast.show(requireContext(), msg)
                    // Only this exact message skips the local update. Any other failure still
                    // applies giftCount2 to the adapter.
                    if ("礼物数量不足" != msg) {
                        upDataGiftBean(giftBean, giftCount2, isBursts)
                    }

                }

            })
        )
    }

    /**
     * Applies the sent count to the adapter's copy of the gift, and refetches the backpack from
     * the server whenever the adapter is left with no items.
     */
    private fun upDataGiftBean(giftBean: RoomGiftBean, giftCount: Int, isBursts: String) {

        // 修改自身数据
        mAdapter.upDataGiftBean(giftBean, giftCount)
        // Redraws the row only for repeat-tap sends, whose isBursts is -1, made while the adapter
        // is in its long-click state.
        if ("-1" == isBursts && mAdapter.itemLongClick) {
            mAdapter.notifyItemChanged(mAdapter.getSelectedPosition(giftBean))
        }
        // 刷新列表
        if (this.mAdapter.items.isEmpty()) {
            this.getBackPackGiftList()
        }
    }

    // 礼物赠送埋点
    private fun giveGiftActionAgent(
        isBursts: String,
        giftCount: Int,
        giftBean: RoomGiftBean,
        toUids: String,
        sendTime: Long,
        status: Int
    ) {
        // sendType is 2 for any count above 1. Otherwise it is 3 when isBursts is "1" and 1 in
        // every other case; for example, a count of 1 with isBursts -1 gives 1.
        val sendType = if (giftCount > 1) {
            2
        } else {
            if ("1" == isBursts) {
                3
            } else {
                1
            }
        }
        // Room id and type are logged as the strings of possibly null values. fromUid falls back
        // to an empty string.
        ActionAgent.event(
            10,
            "40013",
            mapOf(
                "roomId" to RoomServer.getInstance()?.current?.room?.id.toString(),
                "type" to RoomServer.getInstance()?.current?.room?.type.toString(),
                "sendType" to sendType,
                "giftValue" to giftBean.goldCoin,
                "giftCount" to giftCount,
                "fromUid" to (CurrentData.user().get().id ?: ""),
                "toUids" to toUids,
                "sendTime" to sendTime,
                "status" to status
            )
        )
    }

}
