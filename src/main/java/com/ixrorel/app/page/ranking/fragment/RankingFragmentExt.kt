/*
 * Shows one ranking list of users plus the current user's own entry in a bottom bar, chosen by a
 * rank type and a cycle type passed as arguments through newInstance. Each onRequestData call
 * (pull-to-refresh or a tap on the empty view) starts two independent requests. One is the list
 * request, restarted from cursor 0, which fills the adapter or shows the empty view. The other is
 * the user request, which shows or hides the bottom bar. Request subscriptions are added to
 * disposables. Tapping a row either posts a JoinRoomEvent and closes the screen, or opens that
 * user's profile.
 */
package com.ixrorel.app.page.ranking.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.launcher.ARouter
import com.ixrorel.app.R
import com.ixrorel.app.base.fragment.BaseBindFragment
import com.ixrorel.app.bean.event.JoinRoomEvent
import com.ixrorel.app.databinding.FragmentRankingBinding
import com.ixrorel.app.library.bean.room.UserRankingBean
import com.ixrorel.app.page.ranking.adapter.RankingAdapterExt
import com.ixrorel.app.page.ranking.network.CurrentGuardRankRequest
import com.ixrorel.app.page.ranking.network.CurrentHostRankRequest
import com.ixrorel.app.page.ranking.network.CurrentHotRankRequest
import com.ixrorel.app.page.ranking.network.GuardRankRequest
import com.ixrorel.app.page.ranking.network.HostRankRequest
import com.ixrorel.app.page.ranking.network.HotRankRequest
import com.ixrorel.app.widgets.ranking.RankingHeaderWidget
import com.ixrorel.basic.bean.ResponseDataBean
import com.ixrorel.basic.http.HttpTool
import com.ixrorel.basic.http.Response
import com.ixrorel.basic.http.SimpleResponse
import com.ixrorel.basic.recycler.LinearLayoutManager
import com.ixrorel.basic.recycler.PaddingDecoration
import com.ixrorel.basic.utils.UIUtils
import org.greenrobot.eventbus.EventBus

class RankingFragmentExt : BaseBindFragment<FragmentRankingBinding>() {

    /**
     * Paging position returned by the server; reset to 0 on refresh and replaced by each
     * successful response's cursor, or 0 when the response is null or has no cursor.
     */
    private var cursor: Long = 0
    /**
     * Must be "0" (hot), "1" (host) or "2" (guard) to pick a request; any other value gives a null
     * task. A missing argument becomes the string "null", because toString on null yields "null".
     */
    private var rankType: String = "0"
    private var headerView: RankingHeaderWidget? = null
    private var index = 0

    /**
     * Also passed to every request; "1" and "2" pick the day and week tips in getEmptyTips, and
     * any other value, "null" included, picks the month tip.
     */
    private val cycleType by lazy {
        arguments?.getString(CYCLE_TYPE).toString()
    }

    /**
     * The lazy adapter captures rankType on first access, which happens in onInitView after
     * onCreate has set it from the arguments.
     */
    private val mAdapter by lazy {
        RankingAdapterExt(disposables, rankType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rankType = arguments?.getString(RANK_TYPE).toString()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRankingBinding {
        return FragmentRankingBinding.inflate(inflater, container, false)
    }

    override fun onInitView(v: View) {
        binding.appBar.apply {
            setNormalHeadHeight(1)
            setOnRefreshCallback {
                onRequestData()
            }
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
            addItemDecoration(PaddingDecoration(1, UIUtils.dp2px(requireContext(), 17), 0))
        }
        headerView = RankingHeaderWidget(requireContext())
    }

    override fun onSetListener(v: View) {
        binding.emptyView.setOnClickListener {
            onRequestData()
        }
        mAdapter.setOnItemClickListener(binding.recyclerView) { i, view, position ->
            val data = mAdapter.getItem(position) ?: return@setOnItemClickListener
            val userStatus = data.userStatus
            // Users currently in a room with role 2 or 3 open that room; others open their profile
            if (userStatus != null && userStatus.roomId > 0 &&
                (userStatus.roomRole == 2 || userStatus.roomRole == 3)
            ) {
                EventBus.getDefault().post(JoinRoomEvent("${userStatus.roomId}"))
                finish()
                return@setOnItemClickListener
            }
            ARouter.getInstance()
                .build("/home/user/proflie")
                .withString("userId", data.id)
                .navigation()
        }
    }

    override fun onFindView(v: View) {

    }

    /**
     * The two requests are not ordered against each other; each updates its own part of the
     * layout.
     */
    override fun onRequestData() {
        getRankingDataList(true)
        getRankingUserData()
    }


    private fun getRankingUserData() {
        val task = when(rankType){
            "0" -> CurrentHotRankRequest(cycleType)
            "1" -> CurrentHostRankRequest(cycleType)
            "2" -> CurrentGuardRankRequest(cycleType)
            else -> null
        }
        // The bottom bar is shown only on a non-null success. A null success leaves its visibility
        // as it was, and a failure hides it.
        disposables.add(
            HttpTool.post(task, object : Response<UserRankingBean> {
                override fun onSuccess(data: UserRankingBean?) {
                    super.onSuccess(data)
                    data?.let {
                        binding.bottom.visibility = View.VISIBLE
                        binding.bottom.setUserData(it,rankType)
                    }
                }

                override fun onFailure(code: Int, msg: String?) {
                    super.onFailure(code, msg)
                    binding.bottom.visibility = View.GONE
                }
            })
        )

    }

    private fun getRankingDataList(isRefresh: Boolean) {
        // A refresh always asks for the first page; this class only ever calls this method with
        // true.
        if (isRefresh) cursor = 0
        val task = when(rankType){
            "0" -> HotRankRequest(cycleType,cursor.toString())
            "1" -> HostRankRequest(cycleType,cursor.toString())
            "2" -> GuardRankRequest(cycleType,cursor.toString())
            else -> null
        }
        disposables.add(
            HttpTool.post(task, object : SimpleResponse<ResponseDataBean<UserRankingBean>>(isRefresh) {
                // For refresh calls, the old rows and any empty view are cleared here, so the
                // success or failure handler starts from an empty list.
                override fun onWillComplete(type: Int) {
                    super.onWillComplete(type)
                    binding.appBar.setRefresh(false)
                    binding.loadingWidget.dismiss()
                    if (isRefresh()) {
                        mAdapter.clear()
                        mAdapter.notifyDataSetChanged()
                        if (binding.emptyView.isShow) binding.emptyView.dismiss()
                    }

                }

                override fun onSuccess(data: ResponseDataBean<UserRankingBean>?) {
                    super.onSuccess(data)
                    // Example: a response with cursor 20 stores 20; a null response stores 0.
                    cursor = data?.cursor ?: 0
                    data?.list?.let {
                        // An empty list shows the vacant-ranking empty view; addAll still runs but
                        // adds nothing.
                        if (it.isEmpty()) {
                            binding.emptyView.show(
                                R.drawable.icon_error_for_ranking_empty, getString(
                                        R.string.ranking_vacant_tip), false)
                        }
                        mAdapter.addAll(it)
                        mAdapter.notifyDataSetChanged()
                        // Further loading is switched off after each page, so only the refreshed
                        // page is shown.
                        mAdapter.setCanLoading(false)
                    }
                }

                override fun onFailure(code: Int, msg: String?) {
                    super.onFailure(code, msg)
                    if (isRefresh()) {
                        // On refresh, a 404 counts as an empty ranking and shows a tip naming the
                        // cycle; any other code shows the server code and message.
                        if (code == 404){
                            binding.emptyView.show(R.drawable.icon_error_for_ranking_empty,getEmptyTips(),false)
                        }else{
                            binding.emptyView.show(code, msg)
                        }
                        mAdapter.clear()
                        mAdapter.notifyDataSetChanged()
                    }else{
                        // A failure on a non-refresh call keeps the rows and passes a second flag
                        // to setCanLoading.
                        mAdapter.setCanLoading(false ,true)
                    }
                }
            })
        )
    }
    private fun getEmptyTips():String{
        // Example: cycleType "2" formats the tip with 周 (week); "3" or "null" falls to 月 (month).
        return when(cycleType){
            "1" -> getString(R.string.ranking_empty_tip,"日")
            "2" -> getString(R.string.ranking_empty_tip,"周")
            else -> getString(R.string.ranking_empty_tip,"月")
        }
    }


    companion object {

        const val CYCLE_TYPE = "cycle_type"
        const val RANK_TYPE = "rank_type"

        /**
         * Both values are stored as strings under CYCLE_TYPE and RANK_TYPE, where onCreate and the
         * lazy cycleType read them back.
         */
        fun newInstance(cycleType: String,rankType: String): RankingFragmentExt {
            return RankingFragmentExt().apply {
                arguments = bundleOf(
                    Pair(CYCLE_TYPE, cycleType),
                    Pair(RANK_TYPE, rankType)
                )
            }
        }
    }
}
