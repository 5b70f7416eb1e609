/*
 * Shows a ranked user list for one cycle and rank type, plus a bottom bar with the current user's
 * own ranking. onRequestData starts both requests through HttpTool.post and keeps their handles in
 * disposables. The list request starts from a cursor that a refresh resets and each success
 * updates. Its callbacks switch between rows and an empty view. A row tap either joins the tapped
 * user's room or opens their profile.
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
import com.ixrorel.app.library.network.FormTask
import com.ixrorel.app.page.ranking.adapter.RankingAdapter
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

/**
 * 热度榜
 */
class RankingFragment: BaseBindFragment<FragmentRankingBinding>() {

    companion object {

        const val CYCLE_TYPE = "cycle_type"
        const val RANK_TYPE = "rank_type"

        fun newInstance(cycleType:String,rankType:String):RankingFragment{
            val rankingFragment = RankingFragment()

            val bundle = bundleOf()
            bundle.putString(CYCLE_TYPE,cycleType)
            bundle.putString(RANK_TYPE,rankType)

            rankingFragment.arguments = bundle

            return rankingFragment
        }
    }

    private var headerView: RankingHeaderWidget? = null

    private var index = 0
    // 榜单周期
    private val cycleType:String by lazy {
        arguments?.getString(
            CYCLE_TYPE
        ).toString()
    }

    // 榜单类型
    private var rankType = "0"

    /**
     * Paging position sent with each list request as text. It is 0 on a refresh and otherwise
     * whatever the last successful response returned.
     */
    private var cursor = 0L

    private val mAdapter: RankingAdapter by lazy {
        RankingAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read in onCreate, so it is set before any view callback builds a request. A missing
        // argument gives the text "null", which matches no request branch.
        rankType = arguments?.getString(RANK_TYPE).toString()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRankingBinding = FragmentRankingBinding.inflate(inflater, container, false)

    override fun onFindView(v: View) {

    }

    override fun onInitView(v: View) {

        binding.appBar.setNormalHeadHeight(1)
        // Pull-to-refresh reruns both requests, as the empty-view tap does.
        binding.appBar.setOnRefreshCallback { onRequestData() }

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = mAdapter
        // The spacing is 17 dp converted to pixels for the current screen density.
        binding.recyclerView.addItemDecoration(
            PaddingDecoration(
                1,
                UIUtils.dp2px(
                    requireContext(),
                    17
                ),
                0
            )
        )

        headerView =
            RankingHeaderWidget(
                requireContext()
            )
    }

    override fun onSetListener(v: View) {
        binding.emptyView.setOnClickListener {
            onRequestData()
        }

        mAdapter.setOnItemClickListener(binding.recyclerView) { group, view, position ->
            mAdapter.getItem(position)?.let {
                // A user in a room (roomId above 0) with roomRole 2 or 3 is joined instead of
                // opened. For example, roomId 5 with role 3 posts JoinRoomEvent("5"), closes this
                // screen and returns early. Role 1 or roomId 0 falls through to the profile.
                it.userStatus?.let { userStatus ->
                    if ((userStatus.roomId > 0) && (userStatus.roomRole == 2 || userStatus.roomRole == 3)) {
                        EventBus.getDefault().post(JoinRoomEvent(userStatus.roomId.toString()))
                        finish()
                        return@setOnItemClickListener
                    }
                }
                // Reached when the row has no userStatus or fails the room check. The row's id is
                // passed as userId.
                ARouter.getInstance()
                    .build("/home/user/proflie")
                    .withString("userId", it.id)
                    .navigation()
            }
        }
    }

    override fun onRequestData() {
        getRankingDataList(true)

        getRankingUserData()
    }

    private fun getRankingUserData(){
        // Same rank type to request mapping as the list, but without a cursor, since it fetches
        // one record for the current user.
        val rankingInfoDataRequest:FormTask<UserRankingBean>? = when(rankType){
            "0" -> CurrentHotRankRequest(cycleType)
            "1" -> CurrentHostRankRequest(cycleType)
            "2" -> CurrentGuardRankRequest(cycleType)
            else -> null
        }

        disposables.add(HttpTool.post(rankingInfoDataRequest,object : Response<UserRankingBean>{
            override fun onSuccess(data: UserRankingBean?) {
                super.onSuccess(data)

                // A null body leaves the bar's visibility unchanged. Only a non-null record shows
                // it.
                data?.let {
                    binding.bottom.visibility = View.VISIBLE
                    binding.bottom.setUserData(it,rankType)
                }
            }

            override fun onFailure(code: Int, msg: String?) {
                super.onFailure(code, msg)

                // Any failure hides the bar, so stale data from an earlier load is not left
                // visible.
                binding.bottom.visibility = View.GONE

            }
        }))
    }

    private fun getRankingDataList(isRefresh:Boolean){
        if (isRefresh){
            // A refresh always restarts paging from 0, whatever cursor the last page returned.
            cursor = 0L
        }

        val rankingDataRequest:FormTask<ResponseDataBean<UserRankingBean>>? = when(rankType){
            "0" -> HotRankRequest(cycleType,cursor.toString())
            "1" -> HostRankRequest(cycleType,cursor.toString())
            "2" -> GuardRankRequest(cycleType,cursor.toString())
            else -> null
        }


        disposables.add(HttpTool.post(rankingDataRequest,object : SimpleResponse<ResponseDataBean<UserRankingBean>>(isRefresh){
            override fun onWillComplete(type: Int) {
                super.onWillComplete(type)
                // Stops the refresh indicator and loading widget. On a refresh it also drops old
                // rows and hides a showing empty view.
                binding.appBar.setRefresh(false)
                binding.loadingWidget.dismiss()

                if (isRefresh()){
                    mAdapter.clear()
                    mAdapter.notifyDataSetChanged()

                    if(binding.emptyView.isShow){
                        binding.emptyView.dismiss()
                    }
                }
            }

            override fun onSuccess(data: ResponseDataBean<UserRankingBean>?) {
                super.onSuccess(data)

                // A body without a cursor resets paging to 0.
                cursor = data?.cursor ?: 0L

                data?.list?.let {

                    // An empty list shows the vacant tip, but the code still calls addAll and
                    // setCanLoading. A null list changes nothing.
                    if (it.isEmpty()){
                        binding.emptyView.show(
                            R.drawable.icon_error_for_ranking_empty,
                            getString(R.string.ranking_vacant_tip),
                            false
                        )
                    }
                    mAdapter.addAll(it)
                    mAdapter.notifyDataSetChanged()

                    // Called after every non-null list, including the first page.
                    mAdapter.setCanLoading(false)
                }
            }

            override fun onFailure(code: Int, msg: String?) {
                super.onFailure(code, msg)
                if (isRefresh()) {
                    // On a refresh, 404 shows the cycle-specific empty tip. Other codes show the
                    // server code and message. Either way the list is emptied.
                    if (code == 404) {
                        binding.emptyView.show(
                            R.drawable.icon_error_for_ranking_empty,
                            getEmptyTips(),
                            false
                        )
                    } else {
                        binding.emptyView.show(
                            code,
                            msg
                        )
                    }

                    mAdapter.clear()
                    mAdapter.notifyDataSetChanged()
                } else {
                    // A failed non-refresh page only calls setCanLoading(false, true) and keeps
                    // the rows already shown.
                    mAdapter.setCanLoading(false, true)
                }
            }
        }))
    }

    private fun getEmptyTips():String{
        // The unit is put into ranking_empty_tip: "1" gives 日 (day) and "2" gives 周 (week). Every
        // other value, including "null", gives 月 (month).
        return when(cycleType){
            "1" -> getString(R.string.ranking_empty_tip,"日")
            "2" -> getString(R.string.ranking_empty_tip,"周")
            else -> getString(R.string.ranking_empty_tip,"月")
        }
    }
}
