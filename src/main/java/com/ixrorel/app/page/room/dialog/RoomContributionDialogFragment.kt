/*
 * Dialog that lists contribution rankings for one room user, paged through a cursor. onRequestData
 * runs from the base class timer, from pull-to-refresh and from taps on the empty view. It calls
 * getAnchorContributionList(true), which resets the cursor. The adapter's load-more listener calls
 * the same method with false and the stored cursor. The response callback moves the cursor
 * forward, appends rows and switches load-more. Tapping a row opens UserInfoActivity, and the gift
 * button posts RoomShowGiveGiftEvent; both then dismiss the dialog.
 */
package com.ixrorel.app.page.room.dialog

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrorel.app.R
import com.ixrorel.app.agora.RoomServer
import com.ixrorel.app.bean.event.RoomShowGiveGiftEvent
import com.ixrorel.app.databinding.DialogRoomContributionRankingBinding
import com.ixrorel.app.databinding.HeaderRoomDialogBinding
import com.ixrorel.app.ext.setUpDialogFragment
import com.ixrorel.app.library.bean.room.UserRankingBean
import com.ixrorel.app.library.dao.CurrentData
import com.ixrorel.app.page.room.UserInfoActivity
import com.ixrorel.app.page.room.adapter.RoomUserRankingAdapter
import com.ixrorel.app.page.room.network.RoomContributionListRequest
import com.ixrorel.app.room.bean.RoomUserBean
import com.ixrorel.basic.bean.ResponseDataBean
import com.ixrorel.basic.http.HttpTool
import com.ixrorel.basic.http.SimpleResponse
import org.greenrobot.eventbus.EventBus

class RoomContributionDialogFragment : BaseRoomDialogFragment<DialogRoomContributionRankingBinding>() {

    val mAdapter by lazy {
        RoomUserRankingAdapter()
    }

    // 请求游标
    private var cursor = 0L

    /**
     * Read from arguments under USER_BEAN. It is null when the argument is missing or is not a
     * RoomUserBean.
     */
    private val userBean by lazy {
        val bundle = arguments?.getParcelable<Parcelable>(USER_BEAN)
        if (bundle is RoomUserBean) {
            bundle
        } else null
    }

    override fun setUpFragmentStyle() {
        // Shows the dialog with the R.style.DialogBottom animation style.
        setUpDialogFragment(animator = R.style.DialogBottom)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogRoomContributionRankingBinding =
        DialogRoomContributionRankingBinding.inflate(inflater, container, false)

    override fun onInitView() {
        // 设置控件
        binding.recyclerView.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = mAdapter
        }
        // Binds the header views from the dialog's root. ViewBinding's bind throws if a required
        // header view id is missing from that layout.
        val headerBinding = HeaderRoomDialogBinding.bind(binding.root)
        headerBinding.tvTitle.text =
            String.format("%s的贡献榜", userBean?.displayName.toString())
        headerBinding.btnViewRules.setOnClickListener {
            showContributionRules()
        }
    }

    override fun onSetListener() {
        binding.btnGiveGift.setOnClickListener {
            // Hands the chosen user to whoever handles RoomShowGiveGiftEvent, then closes this
            // dialog.
            EventBus.getDefault().post(RoomShowGiveGiftEvent(userBean))
            dismiss()
        }
        binding.appBar.setOnRefreshCallback {
            onRequestData()
        }
        binding.emptyView.setOnClickListener {
            onRequestData()
        }
        mAdapter.setLoadingListener {
            getAnchorContributionList(false)
        }
        mAdapter.setOnItemClickListener(binding.recyclerView) { _, _, position ->
            val item = mAdapter.getItem(position)
            if (item != null) {
                // 跳转到主页用户
                var roomUserBean =
                    RoomServer.getInstance()?.speakers?.find {
                        it.id == item.id
                    }
                if (roomUserBean == null) {
                    roomUserBean = RoomUserBean(item.id)
                }
                UserInfoActivity.start(requireActivity(), roomUserBean)
                dismiss()
            }
        }
    }

    override fun onRequestData() {
        getAnchorContributionList(true)
    }

    /**
     * 显示贡献榜规则
     */
    private fun showContributionRules() {
        // An absent salonContributionRule shows empty rule text.
        RoomRulesDialogFragment.newInstance(
            "贡献榜规则",
            CurrentData.remoteConfig().get().salonContributionRule ?: ""
        ).show(childFragmentManager, "contribution_rules")
    }

    /**
     * 获取贡献榜数据
     */
    private fun getAnchorContributionList(isRefresh: Boolean) {
        if (isRefresh) {
            // A refresh always starts from cursor 0. Load-more reuses the cursor saved by the last
            // success.
            cursor = 0L
        }
        disposables.add(HttpTool.post(
            RoomContributionListRequest(
                userBean?.id.toString(),
                RoomServer.getInstance()?.current?.room?.id.toString(),
                cursor.toString()
            ),
            object : SimpleResponse<ResponseDataBean<UserRankingBean>>(isRefresh) {
                override fun onWillComplete(type: Int) {
                    super.onWillComplete(type)
                    binding.run {
                        appBar.setRefresh(false)
                        loadingWidget.dismiss()
                        if (emptyView.isShow) {
                            emptyView.dismiss()
                        }
                        if (isRefresh()) {
                            mAdapter.clear()
                            mAdapter.notifyDataSetChanged()
                            btnGiveGift.visibility =
                                if (CurrentData.user().isSelf(userBean)) View.GONE else View.VISIBLE
                        }
                    }
                }

                override fun onSuccess(dataBean: ResponseDataBean<UserRankingBean>?) {
                    super.onSuccess(dataBean)
                    // For example, a response cursor of 40 makes the next load-more send "40". A
                    // null response or cursor resets it to 0, so the next load-more starts from
                    // the top.
                    cursor = dataBean?.cursor ?: 0L
                    // A null list leaves the adapter rows and the load-more state as they were.
                    if (dataBean?.list != null) {
                        mAdapter.addAll(dataBean.list!!)
                        mAdapter.notifyDataSetChanged()
                        // Load-more stays enabled only while the response reports more pages.
                        mAdapter.setCanLoading(dataBean.haveMore())
                    }
                }

                override fun onFailure(code: Int, message: String?) {
                    super.onFailure(code, message)
                    // Code 404 shows the vacant-ranking image and text. Any other code shows its
                    // own code and message.
                    if (code == 404) {
                        binding.emptyView.show(
                            R.drawable.icon_error_for_ranking_empty,
                            getString(R.string.ranking_vacant_tip),
                            false
                        )
                    } else {
                        binding.emptyView.show(code, message)
                    }
                    if (isRefresh()) {
                        mAdapter.clear()
                        mAdapter.notifyDataSetChanged()
                        // Hidden when the ranked user is the current user. This is set after
                        // every completed refresh.
                        binding.btnGiveGift.visibility =
                            if (CurrentData.user().isSelf(userBean)) View.GONE else View.VISIBLE
                    } else {
                        // A failed load-more turns loading off and keeps the rows already shown.
                        mAdapter.setCanLoading(false, true)
                    }
                }

            },
        ))
    }

    companion object {

        /**
         * The same key is used by newInstance to write the bean and by userBean to read it back.
         */
        const val USER_BEAN = "user_bean"

        /**
         * 创建贡献榜弹窗。
         */
        fun newInstance(
            roomUserBean: RoomUserBean
        ): RoomContributionDialogFragment {
            val fragment = RoomContributionDialogFragment()
            // Kept in arguments, so the user survives fragment recreation. bundleOf throws if
            // RoomUserBean is not a type a Bundle can hold.
            fragment.arguments = bundleOf(
                USER_BEAN to roomUserBean
            )
            return fragment
        }
    }
}
