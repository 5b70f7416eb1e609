/*
 * Shows a bottom-sheet style dialog that lists the current room's online users as a paged ranking.
 * A bar along the bottom shows the current user's own ranking. onRequestData sends two independent
 * requests. The list request is paged by the shared cursor field: a refresh resets it to 0, and
 * each success replaces it with the server's cursor for the next load-more. headerBinding is a
 * lateinit assigned in onInitView, so onSetListener throws if it runs before that. Tapping a row,
 * or the gift button, starts the next screen and then dismisses this dialog.
 */
package com.ixrorel.app.page.room.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrorel.app.R
import com.ixrorel.app.agora.RoomServer
import com.ixrorel.app.bean.event.RoomShowGiveGiftEvent
import com.ixrorel.app.databinding.DialogRoomOnlineUsersBinding
import com.ixrorel.app.databinding.HeaderRoomDialogBinding
import com.ixrorel.app.ext.setUpDialogFragment
import com.ixrorel.app.library.bean.UserBean
import com.ixrorel.app.library.bean.room.UserRankingBean
import com.ixrorel.app.library.dao.CurrentData
import com.ixrorel.app.page.room.UserInfoActivity
import com.ixrorel.app.page.room.adapter.RoomUserRankingAdapter
import com.ixrorel.app.page.room.network.RoomOnlineRankingListRequest
import com.ixrorel.app.page.room.network.RoomOnlineUserRequest
import com.ixrorel.app.room.bean.RoomUserBean
import com.ixrorel.basic.bean.ResponseDataBean
import com.ixrorel.basic.http.HttpTool
import com.ixrorel.basic.http.Response
import com.ixrorel.basic.http.SimpleResponse
import org.greenrobot.eventbus.EventBus

class RoomOnlineUsersDialogFragment : BaseRoomDialogFragment<DialogRoomOnlineUsersBinding>() {

    companion object {
        const val TAG = "online_users"

        private const val USER_TOTAL = "user_total"

        /**
         * 创建对象
         */
        fun newInstance(total: Int): RoomOnlineUsersDialogFragment {
            val fragment = RoomOnlineUsersDialogFragment()
            // The total goes into the arguments bundle rather than a field so it is still
            // available when the fragment is re-created.
            fragment.arguments = bundleOf(USER_TOTAL to total)
            return fragment
        }
    }

    /**
     * Paging position sent with each list request; 0 asks for the first page.
     */
    private var cursor = 0L

    /**
     * 用户总数
     */
    private val userTotal by lazy {
        // Without arguments the count falls back to 0, so the title reads as zero users.
        arguments?.getInt(USER_TOTAL) ?: 0
    }

    /**
     * Header布局
     */
    private lateinit var headerBinding: HeaderRoomDialogBinding

    /**
     * 适配器
     */
    private val mAdapter by lazy {
        RoomUserRankingAdapter()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DialogRoomOnlineUsersBinding {
        return DialogRoomOnlineUsersBinding.inflate(inflater, container, false)
    }

    override fun setUpFragmentStyle() {
        setUpDialogFragment(animator = R.style.DialogBottom)
    }

    override fun onInitView() {
        // 列表设置
        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = mAdapter

        // The header is bound onto views already inside this dialog's root layout rather than
        // inflated separately, so those header view IDs must exist in that layout.
        headerBinding = HeaderRoomDialogBinding.bind(binding.root)
        // The title count comes only from the creation argument; list responses never update it,
        // and only a failed refresh resets it to 0.
        headerBinding.tvTitle.text = getString(R.string.room_online_user_count, userTotal)
    }

    override fun onSetListener() {
        headerBinding.btnViewRules.setOnClickListener {
            // 查看听众规则
            showContributionRules()
        }

        // 空视图监听
        binding.emptyView.setOnClickListener {
            onRequestData()
        }

        // Pull-to-refresh reloads both the list and the current user's ranking, the same as
        // tapping the empty view.
        binding.appBar.setOnRefreshCallback {
            onRequestData()
        }

        // 设置适配器加载下一页监听
        mAdapter.setLoadingListener {
            // Passing false keeps the current cursor, so the next page is appended instead of
            // replacing the list.
            getOnlineUser(false)
        }

        // 设置列表点击事件
        mAdapter.setOnItemClickListener(binding.recyclerView) { _, _, position ->
            showUserInfo(mAdapter.getItem(position))
        }

        // 赠送礼物按钮点击事件
        binding.bottom.setListener {
            showGiveGiftDialog()
        }
    }

    /**
     * The two requests do not depend on each other; one can fail while the other still fills its
     * part of the screen.
     */
    override fun onRequestData() {
        getOnlineUser(true)
        getCurrentUserRanking()
    }

    /**
     * 当前用户排名
     */
    private fun getCurrentUserRanking() {
        disposables.add(
            HttpTool.post(
                RoomOnlineUserRequest(
                    RoomServer.getInstance()?.current?.room?.id.toString()
                ),
                object : Response<UserRankingBean> {
                    override fun onSuccess(data: UserRankingBean?) {
                        super.onSuccess(data)
                        if (data != null) {
                            // The bar is only revealed on a non-null result; a null success leaves
                            // its visibility as it was.
                            binding.bottom.visibility = View.VISIBLE
                            binding.bottom.setUserData(data)
                        }
                    }

                    override fun onFailure(code: Int, msg: String?) {
                        super.onFailure(code, msg)
                        // INVISIBLE rather than GONE keeps the bar's space, so the list layout
                        // does not shift.
                        binding.bottom.visibility = View.INVISIBLE
                    }
                }
            )
        )
    }

    /**
     * 获取列表
     *
     * @param isRefresh true刷新，false加载
     */
    private fun getOnlineUser(isRefresh: Boolean) {
        if (isRefresh) {
            // A refresh always restarts paging from the first page.
            cursor = 0
        }
        disposables.add(
            HttpTool.post(
                RoomOnlineRankingListRequest(
                    RoomServer.getInstance()?.current?.room?.id ?: "0",
                    cursor.toString(),
                ),
                object : SimpleResponse<ResponseDataBean<UserRankingBean>>(isRefresh) {

                    // Clears the refresh spinner, the loading widget and any error view. On a
                    // refresh it also empties the adapter, so the fresh page replaces the old rows
                    // instead of being added after them.
                    override fun onWillComplete(type: Int) {
                        super.onWillComplete(type)
                        binding.appBar.setRefresh(false)
                        binding.loadingWidget.dismiss()
                        if (binding.emptyView.isShow) {
                            binding.emptyView.dismiss()
                        }
                        if (isRefresh()) {
                            mAdapter.clear()
                            mAdapter.notifyDataSetChanged()
                        }
                    }

                    override fun onSuccess(data: ResponseDataBean<UserRankingBean>?) {
                        super.onSuccess(data)
                        // A null body or missing cursor puts the cursor back to 0.
                        cursor = data?.cursor ?: 0

                        if (data != null && data.list != null) {
                            // haveMore() decides whether the adapter keeps offering load-more
                            // after these rows are appended.
                            mAdapter.setCanLoading(data.haveMore())
                            mAdapter.addAll(data.list)
                            mAdapter.notifyDataSetChanged()
                        }
                    }

                    override fun onFailure(code: Int, msg: String?) {
                        super.onFailure(code, msg)
                        // A failed refresh leaves an empty list, a zero count and an error view
                        // built from the code and message. A failed load-more keeps the existing
                        // rows and only stops further paging.
                        if (isRefresh()) {
                            mAdapter.clear()
                            mAdapter.notifyDataSetChanged()
                            headerBinding.tvTitle
                                .text = getString(R.string.room_online_user_count, 0)
                            binding.emptyView.show(code, msg)
                        } else {
                            // 没有更多了
                            mAdapter.setCanLoading(false, true)
                        }
                    }
                }
            )
        )
    }

    /**
     * 查看听众规则
     */
    private fun showContributionRules() {
        // The rules text comes from the remote config and falls back to an empty string; the child
        // fragment manager ties that dialog to this one.
        RoomRulesDialogFragment
            .newInstance(
                "听众排名规则",
                CurrentData.remoteConfig().get().salonAudienceRule ?: ""
            )
            .show(
                childFragmentManager,
                "contribution_rules"
            )
    }

    /**
     * 显示礼物赠送面板
     */
    private fun showGiveGiftDialog() {
        // 显示礼物列表
        EventBus.getDefault().post(RoomShowGiveGiftEvent(null))
        // This dialog only posts the event with a null argument; opening the gift panel is left to
        // EventBus subscribers of RoomShowGiveGiftEvent.
        dismiss()
    }

    /**
     * 显示用户信息
     */
    private fun showUserInfo(value: UserBean) {
        // Only the user's id is passed on; the info screen gets nothing else from the ranking row.
        UserInfoActivity.start(requireActivity(), RoomUserBean(value.id))
        dismiss()
    }
}
