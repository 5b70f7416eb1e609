/*
 * Shows a bottom-sheet gift panel for a live room: tabs for gifts and backpack items, a recipient
 * picker, the user's level progress and coin balance. Selection state lives in a gift view model
 * scoped to the parent fragment, and the panel data (level and wallet) lives in a room view model
 * scoped to the activity. A gift send checks the balance, posts a give-gift request, updates the
 * cached panel from the reply and logs an analytics event. Room membership and speaker callbacks
 * are registered with MsgOffice in onSetListener and unregistered in onDestroyView, and they keep
 * the recipient widget in step with the current speakers.
 */
package com.ixrorel.app.page.room.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixrorel.app.R
import com.ixrorel.app.agora.MsgOffice
import com.ixrorel.app.agora.RoomServer
import com.ixrorel.app.databinding.DialogRoomGiveGiftBinding
import com.ixrorel.app.event.ShowOrDismissGiftDialogEvent
import com.ixrorel.app.ext.setTypeface
import com.ixrorel.app.ext.setUpDialogFragment
import com.ixrorel.app.im.callback.ImCallback
import com.ixrorel.app.im.callback.MsgCallback
import com.ixrorel.app.library.bean.UserBean
import com.ixrorel.app.library.dao.CurrentData
import com.ixrorel.app.library.view.pop.TopToast
import com.ixrorel.app.page.room.adapter.RoomMultipleGiftAdapter
import com.ixrorel.app.page.room.bean.RoomGiftBean
import com.ixrorel.app.page.room.bean.RoomGiftPanelBean
import com.ixrorel.app.page.room.bean.UserLevelBean
import com.ixrorel.app.page.room.network.RoomGiveGiftRequest
import com.ixrorel.app.page.room.viewmodel.RoomGiveGiftViewModel
import com.ixrorel.app.page.room.viewmodel.RoomViewModel
import com.ixrorel.app.page.wallet.bean.WalletAccountBean
import com.ixrorel.app.room.bean.RoomUserBean
import com.ixrorel.basic.http.HttpTool
import com.ixrorel.basic.http.Response
import com.ixrorel.basic.log.ActionAgent
import com.ixrorel.basic.recycler.LinearLayoutManager
import com.ixrorel.basic.recycler.PaddingDecoration
import com.ixrorel.basic.recycler.SpacesDecoration
import com.ixrorel.basic.utils.UIUtils
import com.ixrorel.basic.view.UIToast
import com.google.android.material.tabs.TabLayoutMediator
import org.greenrobot.eventbus.EventBus

/**
 * Acts as its own click listener and as the OnSendGiftListener that the child gift pages call back
 * into for long clicks, recharge prompts and header updates.
 */
class RoomGiveGiftDialogFragment : BaseRoomDialogFragment<DialogRoomGiveGiftBinding>(),
    View.OnClickListener,
    OnSendGiftListener {

    /**
     * Reads the optional recipient from the arguments, but drops it when it is the current user,
     * so a panel opened on one's own profile falls back to the usual recipient choice.
     */
    private val defaultGiveUser by lazy {
        val user = arguments?.get(DEFAULT_GIVE_USER) as? UserBean
        if (CurrentData.user().isSelf(user)) {
            null
        } else {
            user
        }
    }

    private val mMultipleGiftAdapter by lazy {
        RoomMultipleGiftAdapter()
    }

    /**
     * Requires parentFragment to be non-null when first read, because the cast would fail
     * otherwise. The model is shared with the sibling gift pages through that parent.
     */
    private val giftViewModel by lazy {
        ViewModelProvider(parentFragment as ViewModelStoreOwner)[RoomGiveGiftViewModel::class.java]
    }
    /**
     * Scoped to the activity, so the gift panel data and its LiveData outlive this dialog and are
     * shared with the rest of the room screen.
     */
    private val roomViewModel: RoomViewModel by lazy {
        ViewModelProvider(requireActivity())
            .get(RoomViewModel::class.java)
    }

    private val roomSpeaker by lazy {
        RoomServer.getInstance(requireContext()).speakers
    }

    /**
     * Each event is forwarded only when its payload is non-null. The handlers below also do
     * nothing unless the recipient widget is selected.
     */
    private val imCallback by lazy {
        object : ImCallback {
            override fun onUserJoined(users: List<RoomUserBean>?) {
                users?.let { doUserIn(it) }
            }

            override fun onUserLeave(users: List<String>?) {
                users?.let { doUserLeave(it) }
            }

            override fun onUserRoleChanged(user: RoomUserBean?) {
                user?.let { doUserRoleChanged(it) }
            }
        }
    }

    /**
     * A speaker change re-runs the recipient priority in setUpDefaultGiveUser, so the target
     * follows the new speaker list.
     */
    private val msgCallback by lazy {
        object : MsgCallback {
            override fun onSpeakerChanged() {
                super.onSpeakerChanged()
                setUpDefaultGiveUser()
            }

        }
    }

    companion object {

        const val DEFAULT_GIVE_USER = "default_give_user"

        /**
         * A null user is still put into the bundle, and defaultGiveUser then reads it back as null
         * through the safe cast.
         */
        fun newInstance(
            roomUserBean: UserBean? = null
        ): RoomGiveGiftDialogFragment {
            return RoomGiveGiftDialogFragment()
                .apply {
                    arguments = bundleOf(
                        DEFAULT_GIVE_USER to roomUserBean
                    )
                }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?)
            : DialogRoomGiveGiftBinding {
        return DialogRoomGiveGiftBinding.inflate(inflater, container, false)
    }


    /**
     * Uses the bottom-dialog style for its window animation.
     */
    override fun setUpFragmentStyle() {
        setUpDialogFragment(
            animator = R.style.DialogBottom
        )
    }

    override fun onInitView() {
        binding.tvUserGoldCoins.setTypeface("fonts/SemiBoldItalic.ttf")
        // Waits for layout so that measuredHeight is real before telling other screens how much
        // room the panel covers. onDestroyView sends the matching dismiss event.
        binding.contentLayout.post {
            EventBus.getDefault().post(
                ShowOrDismissGiftDialogEvent(true, binding.contentLayout.measuredHeight)
            )
        }
        // The horizontal strip holds batch-quantity choices for the long-pressed gift, with 5dp
        // gaps and 10dp padding at both ends.
        binding.multipleGiftRecyclerView.apply {
            layoutManager = LinearLayoutManager(
                requireContext(),
                RecyclerView.HORIZONTAL,
                false
            )
            addItemDecoration(
                SpacesDecoration(0, UIUtils.dp2px(context, 5))
            )
            addItemDecoration(
                PaddingDecoration(0, UIUtils.dp2px(context, 10), UIUtils.dp2px(context, 10))
            )
            adapter = mMultipleGiftAdapter
        }
        // The recipient is chosen before the pages are created, so the gift view model already
        // holds a target when they first read it.
        setUpDefaultGiveUser()
        initViewPager()
    }

    /**
     * Tab titles and pages are matched by index: position 0 is the gift list and position 1 is the
     * backpack. Both arrays must keep the same length and order.
     */
    private fun initViewPager() {
        val ss = arrayOf("礼物", "背包")
        val fragments = arrayOf(
            GiftListFragment.newInstance(),
            GiftBackpackFragment.newInstance()
        )
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = ss.size

            override fun createFragment(position: Int): Fragment = fragments[position]
        }
        // attach() must run after the adapter is set, because the mediator reads the pager's
        // adapter to build its tabs.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = ss[position]
        }.attach()
    }

    /**
     * Every click is routed through onClick. The observers are bound to this fragment's lifecycle,
     * and the MsgOffice callbacks are registered here and removed in onDestroyView.
     */
    override fun onSetListener() {
        binding.ivMagic.setOnClickListener(this)
        binding.speakerWidget.setOnClickListener(this)
        binding.btnAllSpeaker.setOnClickListener(this)
        binding.btnRecharge.setOnClickListener(this)
        binding.topView.setOnClickListener(this)
        binding.root.setOnClickListener(this)
        // Each time the panel data reloads (first request, after recharge), the header is redrawn
        // with no gift selected.
        roomViewModel
            .giftPanel
            .observe(this) {
                setupGiftList()
            }
        // Selecting a gift redraws the header with that gift's experience preview. Nothing happens
        // until the panel data has loaded.
        giftViewModel.giftBean.observe(this) {
            roomViewModel
                .giftPanel
                .value?.let { data ->
                    setUpUserInfo(
                        data.userLevelBean,
                        data.walletBean,
                        it
                    )
                    // INVISIBLE rather than GONE keeps the magic-box icon's space, so the header
                    // layout does not shift between gifts.
                    binding.ivMagic.visibility = if (it.isMagicBoxGift) {
                        View.VISIBLE
                    } else {
                        View.INVISIBLE
                    }
                }
        }
        // Backpack selections preview experience the same way, but never show the magic-box icon.
        giftViewModel.giftBackpackBean.observe(this) {
            roomViewModel
                .giftPanel
                .value?.let { data ->
                    setUpUserInfo(
                        data.userLevelBean,
                        data.walletBean,
                        it
                    )
                }
        }
        // Tapping a batch option sends that quantity of the long-pressed gift with "-1" as the
        // bursts flag. It does nothing if no gift has been long-pressed.
        mMultipleGiftAdapter.setOnItemClickListener(binding.multipleGiftRecyclerView) { _, _, position ->
            mMultipleGiftAdapter.giftBean?.let {
                sendGifts(it, "-1", mMultipleGiftAdapter.getItem(position).quantity)
            }
        }
        MsgOffice.getInstance().register(imCallback)
        MsgOffice.getInstance().register(msgCallback)
    }

    /**
     * The panel result arrives through the giftPanel LiveData observed in onSetListener.
     */
    override fun onRequestData() {
        roomViewModel.getGiftPanelData()
        roomViewModel.checkGiftResources()
    }


    /**
     * Compares by view identity. A tap on the root outside the children closes the batch strip and
     * restores the header.
     */
    override fun onClick(v: View) {
        when (v) {
            binding.ivMagic -> {
                RoomMagicBoxRulesDialogFragment
                    .newInstance()
                    .show(childFragmentManager, "RoomMagicBoxRulesDialogFragment")
            }

            binding.speakerWidget -> {
                showSelectSpeakerDialog()
            }

            binding.btnAllSpeaker -> {
                setGiveGiftAllSpeaker()
            }

            binding.btnRecharge -> {
                showRechargeDialog()
            }

            binding.topView -> {
                dismiss()
            }

            binding.root -> {
                binding.groupHeader.visibility = View.VISIBLE
                binding.multipleGiftRecyclerView.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * The dismiss event is posted before super.onDestroyView(). The callbacks are unregistered
     * with the same lazy instances that were registered, so they match.
     */
    override fun onDestroyView() {
        EventBus.getDefault().post(
            ShowOrDismissGiftDialogEvent(false)
        )
        super.onDestroyView()
        MsgOffice.getInstance().unregister(imCallback)
        MsgOffice.getInstance().unregister(msgCallback)
    }

    /**
     * numberQuantity is the per-recipient count and is the one sent to the server. giveCount
     * multiplies it by the number of recipients, and that total is used for the balance check and
     * the backpack decrement.
     */
    private fun sendGifts(
        giftBean: RoomGiftBean,
        isBursts: String,
        numberQuantity: Int = 1
    ) {
        // Example: 10 per person to 3 speakers gives giveCount 30. When the recipient count is
        // unset, 1 is used.
        val giveCount = numberQuantity * (giftViewModel.giveToUserCount.value ?: 1)
        // Only purchased gifts are checked against the wallet. For a 50-coin gift with giveCount
        // 30 the cost is 1500, so a balance of 1000 opens the recharge dialog with 1500 and no
        // request is sent.
        if (!giftBean.isBackpackGift) {
            roomViewModel.giftPanel.value?.let {
                if (it.walletBean.availableAmount < giftBean.goldCoin * giveCount) {
                    showRechargeDialog(giftBean.goldCoin * giveCount)
                    return
                }
            }
        }
        // The recipient ids are captured once, so the request, the success log and the failure log
        // all report the same targets even if the widget changes meanwhile.
        val toUids = binding.speakerWidget.getUserId()
        val sendTime = System.currentTimeMillis()
        // The subscription is added to disposables, which ties the request to this dialog's
        // lifetime.
        disposables.add(HttpTool.post(
            RoomGiveGiftRequest(
                giftId = giftBean.giftId,
                roomId = RoomServer.getInstance()?.current?.room?.id ?: "",
                toUserId = toUids,
                giftCount = numberQuantity.toString(),
                isBursts = isBursts,
                packageId = when {
                    // A packageId of 0 is sent as an empty string. The type is "3" for backpack
                    // items and "1" otherwise.
                    giftBean.packageId != 0 -> giftBean.packageId.toString()
                    else -> ""
                },
                type = if (giftBean.isBackpackGift) "3" else "1"
            ),
            object : Response<RoomGiftPanelBean> {
                // For backpack gifts, the strip collapses when the stock is used up (giftNum 5,
                // giveCount 5). The pair is then posted so the backpack page can subtract
                // giveCount.
                override fun onWillComplete(type: Int) {
                    super.onWillComplete(type)
                    if (giftBean.isBackpackGift) {
                        if (giftBean.giftNum <= giveCount) {
                            giftLongClick(false)
                        }
                        giftViewModel.upDataBackpack.value =
                            Pair(giftBean, giveCount)
                    }
                }

                // The log is written first, and then the server's level and wallet replace the
                // cached panel values in place, so later balance checks use the new amount.
                override fun onSuccess(data: RoomGiftPanelBean?) {
                    super.onSuccess(data)
                    giveGiftActionAgent(
                        isBursts = isBursts,
                        giftCount = numberQuantity,
                        giftBean = giftBean,
                        toUids = toUids,
                        sendTime = sendTime,
                        status = 1
                    )
                    data?.let {
                        roomViewModel
                            .giftPanel
                            .value?.let { panel ->
                                panel.userLevelBean = it.userLevelBean
                                panel.walletBean = it.walletBean
                                setUpUserInfo(
                                    it.userLevelBean,
                                    it.walletBean,
                                    giftBean
                                )
                            }
                    }
                    // Gifts that can burst keep the panel open for repeated sends. All others
                    // close it after a successful send.
                    if (!giftBean.bursts()) {
                        dismiss()
                    }
                }

                // Logs status 0 and shows the server message. The cached wallet is left unchanged.
                override fun onFailure(code: Int, msg: String?) {
                    super.onFailure(code, msg)
                    giveGiftActionAgent(
                        isBursts = isBursts,
                        giftCount = numberQuantity,
                        giftBean = giftBean,
                        toUids = toUids,
                        sendTime = sendTime,
                        status = 0
                    )
                    UIToast.show(requireContext(), msg)
                }
            }
        ))

    }

    /**
     * Logs event 40013 with the room, sender, recipients and outcome. A missing room id or type
     * becomes the string "null" through toString().
     */
    private fun giveGiftActionAgent(
        isBursts: String?,
        giftCount: Int,
        giftBean: RoomGiftBean,
        toUids: String?,
        sendTime: Long,
        status: Int
    ) {
        ActionAgent.event(
            10,
            "40013",
            mapOf(
                "roomId" to RoomServer.getInstance()
                    ?.current?.room?.id.toString(),
                "type" to RoomServer.getInstance()
                    ?.current?.room?.type.toString(),
                "sendType" to when {
                    // A quantity above 1 counts as a batch (2) even when bursts is "1". Only a
                    // single bursting send is logged as 3.
                    giftCount > 1 -> 2
                    isBursts == "1" -> 3
                    else -> 1
                },
                "giftValue" to giftBean.goldCoin,
                "giftCount" to giftCount,
                "fromUid" to (CurrentData.user().get().id ?: ""),
                "toUids" to toUids,
                "sendTime" to sendTime,
                "status" to status
            )
        )
    }

    /**
     * Only acts in all-speaker mode (widget selected). Each joining user with a speaking role is
     * announced, added once to the shared speaker list, and the widget is re-filled from that
     * list.
     */
    private fun doUserIn(users: List<RoomUserBean>) {
        if (!binding.speakerWidget.isSelected) {
            return
        }
        // The speaker list is changed under this fragment's lock, so the join, leave and role
        // handlers never change it at the same time.
        synchronized(this) {
            users.forEach {
                if (it.role.isSpeak) {
                    TopToast.grayInfo(
                        requireContext(),
                        binding.root,
                        "主持人 ${it.displayName} 进入了房间"
                    )
                    if (!roomSpeaker.contains(it)) {
                        roomSpeaker.add(it)
                    }
                    binding.speakerWidget.giveAllSpeaker()
                }
            }
        }
    }

    /**
     * Leaves arrive as ids only, so a user is removed and announced only when an id-only
     * RoomUserBean built from that id compares equal to an entry in the speaker list.
     */
    private fun doUserLeave(users: List<String>) {
        if (!binding.speakerWidget.isSelected) {
            return
        }
        synchronized(this) {
            users.forEach {
                val user = RoomUserBean(it)
                if (roomSpeaker.contains(user)) {
                    TopToast.grayInfo(
                        requireContext(),
                        binding.root,
                        "主持人 ${user.displayName} 离开了房间"
                    )
                    roomSpeaker.remove(user)
                    binding.speakerWidget.giveAllSpeaker()
                }
            }
        }
    }

    /**
     * A role change adds or removes the user according to role.isSpeak. Both paths show a toast
     * and then refresh the widget.
     */
    private fun doUserRoleChanged(user: RoomUserBean) {
        if (!binding.speakerWidget.isSelected) {
            return
        }
        synchronized(this) {
            if (user.role.isSpeak) {
                TopToast.grayInfo(
                    requireContext(),
                    binding.root,
                    "用户 ${user.displayName} 成为了主持人"
                )
                if (!roomSpeaker.contains(user)) {
                    roomSpeaker.add(user)
                }
            } else {
                TopToast.grayInfo(
                    requireContext(),
                    binding.root,
                    "用户 ${user.displayName} 离开了嘉宾区"
                )
                if (roomSpeaker.contains(user)) {
                    roomSpeaker.remove(user)
                }

            }
            // The widget is refreshed even when the list did not change, for example when an
            // existing speaker is promoted again.
            binding.speakerWidget.giveAllSpeaker()
        }
    }

    /**
     * A long press with a gift swaps the header for that gift's batch options. False, or a null
     * gift with true, restores the header instead.
     */
    override fun giftLongClick(isLongClickGift: Boolean, gift: RoomGiftBean?) {
        if (isLongClickGift) {
            gift?.let {
                binding.groupHeader.visibility = View.INVISIBLE
                binding.multipleGiftRecyclerView.visibility = View.VISIBLE
                // The adapter is cleared and refilled with the gift kept alongside it, so the item
                // click at setup always sends the gift the options belong to.
                mMultipleGiftAdapter.clear()
                mMultipleGiftAdapter.giftBean = it
                mMultipleGiftAdapter.addAll(it.batchConfig)
                mMultipleGiftAdapter.notifyDataSetChanged()
            }
        } else {
            binding.groupHeader.visibility = View.VISIBLE
            binding.multipleGiftRecyclerView.visibility = View.INVISIBLE
        }
    }

    /**
     * After a payment the panel data is requested again, and the giftPanel observer then redraws
     * the balance.
     */
    override fun showRechargeDialog(diffGoldCoin: Int) {
        val fragment = RechargeDialogFragment.newInstance(diffGoldCoin)
        fragment.payCallBack = {
            roomViewModel.getGiftPanelData()
        }
        fragment.show(childFragmentManager, "recharge_dialog")
    }

    /**
     * 送礼物给所有的主持人
     */
    private fun setGiveGiftAllSpeaker() {
        // Toggles all-speaker mode. Turning it on copies the widget's ids and count into the view
        // model, and sendGifts multiplies by that count.
        binding.btnAllSpeaker.isSelected = !binding.btnAllSpeaker.isSelected
        if (binding.btnAllSpeaker.isSelected) {
            giftViewModel.isAllSpeaker.value = true
            // 更新用户信息
            binding.speakerWidget.giveAllSpeaker()
            giftViewModel.giveToUserId.value = binding.speakerWidget.getUserId()
            giftViewModel.giveToUserCount.value = binding.speakerWidget.getUserCount()
        } else {
            giftViewModel.isAllSpeaker.value = false
            // isAllSpeaker is set to false first, so setUpDefaultGiveUser does not take its
            // all-speaker branch and switch the mode back on.
            setUpDefaultGiveUser()
        }
    }

    /**
     * 显示选择送礼物的人
     */
    private fun showSelectSpeakerDialog() {
        // Picking a recipient is disabled when the widget shows the current user.
        if (binding.speakerWidget.isSelf()) {
            return
        }
        val dialog = RoomGiveGiftSelectUserDialog.newInstance()
        // The picker closes whether or not a user was chosen. A null choice keeps the current
        // recipient.
        dialog.listener = { _, _, bean ->
            bean?.let {
                setGiveGiftSpeaker(bean)
            }
            dialog.dismiss()
        }
        dialog.show(childFragmentManager, "select_speaker")
    }

    /**
     * 设置送礼物的嘉宾
     */
    private fun setGiveGiftSpeaker(userBean: UserBean?) {
        // Choosing one recipient always ends all-speaker mode and clears the toggle.
        giftViewModel.giveToUser.value = userBean
        giftViewModel.isAllSpeaker.value = false
        binding.speakerWidget.setSpeaker(
            userBean = userBean
        )
        binding.btnAllSpeaker.isSelected = false
        // Id and count are read back from the widget after setSpeaker, so they reflect what it now
        // shows.
        giftViewModel.giveToUserId.value = binding.speakerWidget.getUserId()
        giftViewModel.giveToUserCount.value = binding.speakerWidget.getUserCount()
    }

    /**
     * 设置默认的送给用户
     */
    private fun setUpDefaultGiveUser() {
        // The assist text and the all-speaker toggle are hidden when the widget shows the current
        // user.
        binding.tvAssist.visibility = if (binding.speakerWidget.isSelf()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.btnAllSpeaker.visibility = if (binding.speakerWidget.isSelf()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // Priority order: the argument recipient, then all-speaker mode, then the previous choice
        // if it is still a speaker, then the first speaker who is not the current user. That last
        // choice is null when there is none.
        val list = RoomServer.getInstance()?.speakers
        val giveToUser = giftViewModel.giveToUser.value
        when {
            defaultGiveUser != null -> {
                // 指定的收礼人优先
                setGiveGiftSpeaker(defaultGiveUser)
            }

            giftViewModel.isAllSpeaker.value == true -> {
                // setGiveGiftAllSpeaker flips the button's selection. The button is cleared first,
                // so this branch always keeps all-speaker mode on and refreshes the recipients.
                binding.btnAllSpeaker.isSelected = false
                setGiveGiftAllSpeaker()
            }

            // Keeps an earlier pick only while the room's speaker list contains it, for example
            // after a speaker change.
            giveToUser != null && list?.contains(giveToUser) == true -> {
                // 选中的送礼用户在房间中
                setGiveGiftSpeaker(giveToUser)
            }

            else -> {
                // 否则送给第一个不是自己的主持人
                setGiveGiftSpeaker(
                    list?.firstOrNull {
                        return@firstOrNull !CurrentData.user().isSelf(it)
                    }
                )
            }
        }
    }

    /**
     * Draws the header for the freshly loaded panel with no gift preview.
     */
    private fun setupGiftList() {
        roomViewModel.giftPanel.value?.let {
            setUpUserInfo(
                it.userLevelBean,
                it.walletBean,
                null
            )
        }
    }

    /**
     * Shared by the panel observers and the child pages. It redraws level, progress and balance,
     * and writes a changed level back to the stored user.
     */
    override fun setUpUserInfo(
        userLevelBean: UserLevelBean,
        walletBean: WalletAccountBean,
        giftBean: RoomGiftBean?
    ) {
        val user = CurrentData.user().get()
        // The stored user is saved only when the level actually differs, so repeated redraws do
        // not write again.
        if (user != null && user.userLevel != userLevelBean.level) {
            user.userLevel = userLevelBean.level
            CurrentData.user().save()
        }
        binding.userLevel.setData(userLevelBean.level)
        // Level 100 and above shows the top-level text in place of the next-level hint.
        binding.tvNextLevel.text = if (userLevelBean.level >= 100) {
            "当前最高级"
        } else {
            getString(
                R.string.room_next_level,
                userLevelBean.nextLevel,
                userLevelBean.diffVal
            )
        }
        // Example: exp 300 and diffVal 200 give max 500 and progress 300. A gift with
        // fromExperience 50 sets the secondary bar to 350 to preview the gain.
        binding.levelProgress.max = (userLevelBean.exp + userLevelBean.diffVal).toInt()
        binding.levelProgress.progress = userLevelBean.exp.toInt()
        binding
            .levelProgress
            .secondaryProgress = (userLevelBean.exp + (giftBean?.fromExperience ?: 0L).toInt()).toInt()
        // The wallet amount is divided by 100 before it is shown.
        binding.tvUserGoldCoins.text = (walletBean.availableAmount / 100).toString()
    }

}
