package com.ixrorel.app.page.room.redpack

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.SimpleItemAnimator
import com.ixrorel.app.R
import com.ixrorel.app.agora.RoomServer
import com.ixrorel.app.databinding.DialogSendRedEnvelopeBinding
import com.ixrorel.app.ext.setUpDialogFragment
import com.ixrorel.app.library.dao.CurrentData
import com.ixrorel.app.page.room.adapter.RoomSelectRedEnvelopeAdapter
import com.ixrorel.app.page.room.bean.RedPackSendBean
import com.ixrorel.app.page.room.dialog.BaseRoomDialogFragment
import com.ixrorel.app.page.room.dialog.RechargeDialogFragment
import com.ixrorel.app.page.room.network.SendRedPackRequest
import com.ixrorel.app.page.room.viewmodel.RoomViewModel
import com.ixrorel.app.room.bean.RedPackReceiveBean
import com.ixrorel.basic.http.HttpTool
import com.ixrorel.basic.http.Response
import com.ixrorel.basic.recycler.LinearLayoutManager
import com.ixrorel.basic.recycler.PaddingDecoration
import com.ixrorel.basic.recycler.SpacesDecoration
import com.ixrorel.basic.utils.UIUtils
import com.ixrorel.basic.view.UIToast

/**
 * Bottom-sheet dialog for choosing one red envelope option from the list it was created with and
 * posting it to the current room. It reads and updates the activity-scoped RoomViewModel, so the
 * wallet balance and the room's red pack list are shared with other room screens.
 */
class SendRedEnvelopeDialogFragment : BaseRoomDialogFragment<DialogSendRedEnvelopeBinding>() {

    companion object {

        const val TAG = "SendRedEnvelopeDialogFragment"
        private const val RED_PACK_LIST = "red_pack_list"
        private const val GIFT_ID = "gift_id"

        fun newInstance(
            giftId: String,
            redPackList: List<RedPackSendBean>
        ): SendRedEnvelopeDialogFragment {
            val fragment = SendRedEnvelopeDialogFragment()
            // Both values travel in the fragment arguments, so the lazy properties below can read
            // them back after the fragment is recreated.
            fragment.arguments = bundleOf(Pair(RED_PACK_LIST, redPackList), Pair(GIFT_ID, giftId))
            return fragment
        }
    }

    private val redPackList: ArrayList<RedPackSendBean> by lazy {
        // When there are no arguments or no stored list, this falls back to an empty list and the
        // adapter starts with no items.
        arguments?.getParcelableArrayList<RedPackSendBean>(RED_PACK_LIST)
            ?: ArrayList()
    }
    private val giftId: String by lazy {
        arguments?.getString(GIFT_ID) ?: ""
    }

    private val mAdapter: RoomSelectRedEnvelopeAdapter by lazy {
        RoomSelectRedEnvelopeAdapter()
    }

    private val roomViewModel: RoomViewModel by lazy {
        // The model is scoped to the activity, not this fragment. The wallet data read in
        // sendRedEnvelope and the red pack added on success are therefore the same instances that
        // other room screens use.
        ViewModelProvider(requireActivity())[RoomViewModel::class.java]
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogSendRedEnvelopeBinding =
        DialogSendRedEnvelopeBinding.inflate(inflater, container, false)

    override fun setUpFragmentStyle() {
        setUpDialogFragment(
            Gravity.BOTTOM,
            R.style.DialogBottom,
            true
        )
    }

    override fun onInitView() {
        binding.recyclerView.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = mAdapter
            it.addItemDecoration(
                PaddingDecoration(
                    1,
                    UIUtils.dp2px(
                        requireContext(), 16
                    ),
                    0
                )
            )
            it.addItemDecoration(
                SpacesDecoration(
                    1,
                    UIUtils.dp2px(requireContext(), 12)
                )
            )
            (it.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }
    }

    override fun onSetListener() {
        mAdapter.setOnItemClickListener(binding.recyclerView) { _, _, position ->
            mAdapter.selectPosition = position
        }
        binding.btnRecord.setOnClickListener(object : View.OnClickListener {
            // Each listener object keeps its own timestamp, so a tap on one button never blocks a
            // tap on another.
            private var mLastClickTime = 0L
            private var TIME_INTERVAL = 250L

            override fun onClick(v: View?) {
                if (v != null) {
                    // ignore taps that come within TIME_INTERVAL ms of the previous one
                    val currentTimeMillis = System.currentTimeMillis()
                    // For example, taps at 1000 ms and 1200 ms differ by 200, which is under 250,
                    // so the second tap is dropped. A rejected tap does not update mLastClickTime,
                    // so a third tap at 1300 ms is measured from 1000 and accepted.
                    if (currentTimeMillis - mLastClickTime < TIME_INTERVAL) {
                        return
                    }
                    mLastClickTime = currentTimeMillis
                    val dialogFragment = RoomRedPackRecordDialogFragment.newInstance()
                    dialogFragment.show(
                        requireActivity().supportFragmentManager,
                        "RoomRedPackRecordDialogFragment"
                    )
                }
            }
        })
        binding.btnRules.setOnClickListener(object : View.OnClickListener {
            private var mLastClickTime = 0L
            private var TIME_INTERVAL = 250L

            override fun onClick(v: View?) {
                if (v != null) {
                    val currentTimeMillis = System.currentTimeMillis()
                    if (currentTimeMillis - mLastClickTime < TIME_INTERVAL) {
                        return
                    }
                    mLastClickTime = currentTimeMillis
                    // The rule text comes from remote config and is empty when no config is
                    // loaded.
                    val dialogFragment = RoomRuleBottomDialogFragment.newInstance(
                        CurrentData.remoteConfig()?.get()?.redEnvelopeRule ?: ""
                    )
                    dialogFragment.show(
                        requireActivity().supportFragmentManager,
                        "RoomRuleBottomDialogFragment"
                    )
                }
            }
        })
        binding.btnSendRedEnvelope.setOnClickListener(object : View.OnClickListener {
            private var mLastClickTime = 0L
            private var TIME_INTERVAL = 250L

            override fun onClick(v: View?) {
                if (v != null) {
                    val currentTimeMillis = System.currentTimeMillis()
                    if (currentTimeMillis - mLastClickTime < TIME_INTERVAL) {
                        return
                    }
                    mLastClickTime = currentTimeMillis
                    sendRedEnvelope()
                }
            }
        })
    }

    override fun onRequestData() {
        // Fills the adapter from the argument list that was captured when newInstance was called.
        mAdapter.addAll(redPackList)
        mAdapter.notifyItemChanged(0, mAdapter.size())
    }

    private fun sendRedEnvelope() {
        val sendBean = mAdapter.getItem(mAdapter.selectPosition)
        // If the gift panel or its wallet has not loaded yet, the balance counts as 0, so any
        // positive amount opens the recharge dialog. For example, with a balance of 300 and an
        // amount of 500, the recharge dialog opens for 500 and no request is sent.
        if ((roomViewModel.giftPanel.value?.walletBean?.availableAmount
                ?: 0L) < sendBean.amount
        ) {
            showRechargeDialog(sendBean.amount)
            return
        }
        // The button animation starts before the request is sent. onComplete stops it again.
        binding.btnSendRedEnvelope.animStart()
        val redPack = mAdapter.getItem(mAdapter.selectPosition)
        disposables.add(
            HttpTool.post(
                SendRedPackRequest(
                    RoomServer.getInstance()?.current?.room?.id.toString(),
                    redPack.count.toString(),
                    redPack.amount.toString(),
                    redPack.bookId.toString(),
                    // "5" when the delayed option is checked, otherwise "0"
                    (if (binding.radioGroup.checkedRadioButtonId == binding.delaySendRed.id) "5" else "0"),
                    giftId
                ),
                object : Response<RedPackReceiveBean> {
                    override fun onComplete(type: Int) {
                        super.onComplete(type)
                        // The animation is stopped here, in the callback that handles the finished
                        // request, rather than separately in onSuccess and onFailure.
                        binding.btnSendRedEnvelope.animStop()
                    }

                    override fun onSuccess(data: RedPackReceiveBean?) {
                        super.onSuccess(data)
                        // Nothing happens when data is null: the dialog stays open and no pack is
                        // added.
                        if (data != null) {
                            // The pack is stored in the shared model first, and only then is the
                            // enclosing dialog dismissed. requireParentFragment throws if this
                            // fragment has no parent fragment.
                            roomViewModel.addRedPack(data)
                            (requireParentFragment() as? DialogFragment)?.dismiss()
                        }
                    }

                    override fun onFailure(code: Int, msg: String?) {
                        super.onFailure(code, msg)
                        // The server message is shown as is, and the dialog stays open so the user
                        // can try again.
                        UIToast.show(context, msg.toString())
                    }
                })
        )
    }

    /**
     * Despite its name, diffGoldCoin receives the full red envelope amount from sendRedEnvelope,
     * not the shortfall.
     */
    private fun showRechargeDialog(diffGoldCoin: Int) {
        val dialogFragment = RechargeDialogFragment.newInstance(diffGoldCoin)

        // After a payment, the gift panel data is reloaded so the next balance check in
        // sendRedEnvelope sees the new wallet amount.
        dialogFragment.payCallBack = {
            roomViewModel.getGiftPanelData()
        }

        // The recharge dialog is shown through childFragmentManager, so it is nested under this
        // dialog.
        dialogFragment.show(childFragmentManager, "recharge_dialog")
    }

}
