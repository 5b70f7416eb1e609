/*
 * Shows the home feed as a two-column grid under a full-width header widget, loading the feed page
 * by page over HTTP. onInitView builds the list, its decorations and the adapter, and connects
 * LiveData from the parent fragment's view model to the header. onSetListener then attaches the
 * drawer, click, pull-refresh and load-more handlers and registers the fragment with EventBus.
 * feedRequest is the single loading path: a refresh resets mPage and replaces the adapter
 * contents, while load-more appends. Refreshes come from pull-to-refresh, a three-minute timer,
 * the room drawer value 2, and EventBus notice and leave-room events.
 */
package com.ixrorel.app.page.index

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.ixrorel.app.R
import com.ixrorel.app.adapter.home.feed.HomeAdapter
import com.ixrorel.app.agora.RoomServer
import com.ixrorel.app.bean.TipsBean
import com.ixrorel.app.bean.event.CreateRoomEvent
import com.ixrorel.app.bean.event.JoinRoomEvent
import com.ixrorel.app.bean.home.feed.HomeFeedBean
import com.ixrorel.app.bean.home.feed.HomeFeedRoomBean
import com.ixrorel.app.bean.home.feed.HomeFeedTrailerBean
import com.ixrorel.app.databinding.FragmentHomeBinding
import com.ixrorel.app.event.RefNoticeEventBean
import com.ixrorel.app.library.bean.event.LeaveRoomBean
import com.ixrorel.app.library.widgets.GridSpacesDecoration
import com.ixrorel.app.network.room.FeedRequest
import com.ixrorel.app.page.basic.CreateRoomBasic
import com.ixrorel.app.page.index.wiget.GridPaddingDecoration
import com.ixrorel.app.page.room.create.CreateRoomActivity
import com.ixrorel.app.page.room.utils.LeaveRoomUtils
import com.ixrorel.app.widgets.index.HomeHeaderWidget
import com.ixrorel.basic.bean.ResponseDataBean
import com.ixrorel.basic.http.HttpTool
import com.ixrorel.basic.http.SimpleResponse
import com.ixrorel.basic.utils.ArrayUtil
import com.ixrorel.basic.utils.UIUtils
import com.ixrorel.basic.view.SingleClick
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeFragment : CreateRoomBasic() {

    /**
     * Last page number requested. feedRequest pre-increments it, so a request made right after a
     * refresh asks for page 1.
     */
    private var mPage = 0
    private var mBinding: FragmentHomeBinding? = null
    private var mAdapter: HomeAdapter? = null
    private var headerWidget: HomeHeaderWidget? = null

    /**
     * Scoped to the parent fragment. If there is no parent fragment it stays null, and every
     * observer registered through it is skipped.
     */
    private var mHomeIndexData: HomeIndexViewModel? = null

    override fun onCreateView(): Int {
        return R.layout.fragment_home
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentHomeBinding.inflate(inflater, container, false);
        return mBinding?.root
    }

    override fun onFindView(view: View) {
    }

    override fun onInitView(v: View) {
        (mBinding?.listView?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false


        // Sharing the parent's ViewModelProvider lets this fragment read header data that the
        // parent or its sibling fragments publish.
        parentFragment?.let {
            mHomeIndexData = ViewModelProvider(it)[HomeIndexViewModel::class.java]
        }

        mBinding?.pullLayout?.setNormalHeadHeight(1);

        mBinding?.listView?.also {
            // Position 0 spans both columns; every other position takes one of the two columns, so
            // feed items sit two per row under the header.
            it.layoutManager = GridLayoutManager(context, 2).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        if (position == 0) return 2
                        return 1
                    }
                }
            }
        }
        // Two GridSpacesDecoration instances with different arguments are stacked here.
        // RecyclerView adds up the item offsets from all decorations in the order they were added.
        mBinding?.listView?.addItemDecoration(
            GridSpacesDecoration(
                1,
                2,
                1,
                UIUtils.dp2px(context, 11),
                UIUtils.dp2px(context, 0)
            )
        )
        mBinding?.listView?.addItemDecoration(
            GridSpacesDecoration(
                1,
                2,
                3,
                UIUtils.dp2px(context, 0),
                UIUtils.dp2px(context, 8)
            )
        )

        mBinding?.listView?.addItemDecoration(GridPaddingDecoration(requireContext()))



        // The header fills the row width because its layout params are match-parent. It is handed
        // to the adapter, and its TipsBean, banner and ranking setters are driven by the observers
        // below.
        headerWidget = HomeHeaderWidget(context)
        headerWidget?.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        // The header follows the view lifecycle, not the fragment lifecycle, so it sees the view
        // being destroyed on each teardown.
        viewLifecycleOwner.lifecycle.addObserver(headerWidget!!)
        mAdapter = HomeAdapter(headerWidget!!)
        mBinding?.listView?.adapter = mAdapter


        mHomeIndexData?.mTipsBeansLiveData?.observe(viewLifecycleOwner) { t: TipsBean? ->
            headerWidget?.setTipData(t)
        }



        /**
         * 轮播信息
         */
        mHomeIndexData?.indexBannerLiveData?.observe(viewLifecycleOwner) {
            // When the banner value is null, the header is asked to fetch ranking data instead of
            // showing a banner.
            if (null != it) { // 设置轮播数据
                headerWidget?.setBannerData(it)
            } else { // 获取排行数据
                headerWidget?.getRankingData();
            }
        }

        /**
         * 排行榜偏移量
         */
        mHomeIndexData?.rankingArrowOffset?.observe(viewLifecycleOwner) {
            headerWidget?.setRankingArrowOffset(it)
        }
    }

    override fun onSetListener(v: View) {
        activity?.apply {
            // This view model is scoped to the activity, so drawer state is shared with any other
            // fragment of the same activity.
            val indexViewModel = ViewModelProvider(this)[IndexViewModel::class.java]


            // The friends button is hidden while the drawer is open and shown again when it
            // closes.
            indexViewModel.openDrawer().observe(this@HomeFragment) {
                mBinding?.btnFriends?.visibility = if (it) View.GONE else View.VISIBLE
            }
            // layoutRoot is passed in as the observer, so it must implement Observer for the
            // drawer's Boolean value.
            indexViewModel.openDrawer().observe(this@HomeFragment.viewLifecycleOwner, mBinding!!.layoutRoot)
            indexViewModel.roomDrawer().observe(this@HomeFragment) {
                // Only the value 2 triggers a reload from page 1; any other value is ignored.
                if (it == 2) {
                    feedRequest(true)
                }
            }
        }



        // Pull-to-refresh refreshes the header and signals the top icon through the shared view
        // model. It then reloads the feed from page 1, and feedRequest stops the spinner in
        // onWillComplete.
        mBinding?.pullLayout?.setOnRefreshCallback {
            headerWidget?.onRefresh()
            mHomeIndexData?.refTopIconLiveData?.postValue(true)
            feedRequest(true)
        }



        // Tapping the root writes false to the activity-scoped drawer LiveData. The observers
        // registered above then react to that change.
        mBinding?.layoutRoot?.setOnClickListener(object : SingleClick() {
            override fun onDo(v: View?) {
                activity?.let {
                    ViewModelProvider(it)[IndexViewModel::class.java].openDrawer().value = false
                }
            }

        })
        mBinding?.btnCreateRoom?.setOnClickListener(object : SingleClick() {
            override fun onDo(v: View?) {
                // checkCloseRoom returning true blocks room creation. The create screen opens only
                // when it returns false.
                if (LeaveRoomUtils.checkCloseRoom(context)) return
                startActivity(Intent(context, CreateRoomActivity::class.java))
            }

        })
        mBinding?.btnFriends?.setOnClickListener(object : SingleClick() {
            override fun onDo(v: View?) {
                activity?.let {
                    ViewModelProvider(it)[IndexViewModel::class.java].openDrawer().value = true
                }
            }

        })


        mAdapter?.apply {
            // Load-more asks for the next page without resetting mPage or clearing the adapter.
            setLoadingListener {
                feedRequest(false)
            }
            // Type 0 with room content posts a JoinRoomEvent for that room's id. Type 1 with
            // trailer content makes the header query the event by id. Any other type, or content
            // of the wrong class, does nothing.
            setOnItemClickListener(mBinding?.listView) { type, _, position ->
                getItem(position)?.content?.let {
                    when (type) {
                        0 -> {
                            if (it is HomeFeedRoomBean) {
                                EventBus.getDefault().post(JoinRoomEvent(it.id))
                            }
                        }
                        1 -> {
                            if (it is HomeFeedTrailerBean) {
                                headerWidget?.requestqueryEvent(it.id);
                            }
                        }
                    }
                }
            }
        }


        // When the current room's member count changes, this finds the first adapter item whose
        // room id matches the current room. It sets that item's totalCount and redraws only that
        // row.
        mHomeIndexData?.roomMemberChangeLiveData?.observe(viewLifecycleOwner) { integer: Int? ->
            RoomServer.getInstance()?.let { roomServer ->
                if (roomServer.current?.room != null) {
                    if (mAdapter != null && mAdapter?.size() != 0) {
                        mAdapter?.apply {
                            var i = 0
                            while (i < itemCount) {
                                var item = getItem(i)
                                if (item != null) {
                                    var content = item.content
                                    if (content is HomeFeedRoomBean && (content as HomeFeedRoomBean?)?.id == roomServer.current?.room?.id) {
                                        (content as HomeFeedRoomBean?)?.totalCount = integer!!
                                        mAdapter?.notifyItemChanged(i)
                                        // Returning from the observer stops the scan at the first
                                        // match, so duplicate entries of the same room keep their
                                        // old count.
                                        return@observe
                                    }
                                }
                                i++
                            }
                        }
                    }
                }
            }
        }

        // Pairs with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
    }

    override fun onCreateRoomStart() {
    }

    override fun onCreateRoomSuccess() {
    }

    override fun onCreateRoomFailure() {
    }

    override fun onRequestData() {
        // An initial delay of 0 fires the first refresh immediately, then every 3 minutes after
        // that. Emissions are observed on the main thread, because feedRequest touches views and
        // the adapter.
        disposables.add(Observable.interval(0, 3, TimeUnit.MINUTES)
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                feedRequest(true)
            }
        )
    }

    /*
    当 View 对象销毁时，释放 View 对象内的资源，防止内存泄漏
     */
    override fun onDestroyView() {
        // After this, callbacks that reach the binding through safe calls do nothing to the view.
        mBinding = null
        EventBus.getDefault().unregister(this);
        // Clears the adapter's item click listener and its list reference so the adapter stops
        // pointing at the destroyed list.
        mAdapter?.setOnItemClickListener(null, null)
        super.onDestroyView()
    }


    private fun feedRequest(isRefresh: Boolean) {
        if (isRefresh) {
            mPage = 0
        }


        val request = FeedRequest()
        // Example: a refresh sets mPage to 0 and sends "1", and the next load-more sends "2".
        request.addParams("page", (++mPage).toString());
        val response = object :
            SimpleResponse<ResponseDataBean<HomeFeedBean>>(isRefresh) {
            // Stops the refresh indicator, hides the header's empty view if it is showing, and
            // dismisses the loading widget.
            override fun onWillComplete(type: Int) {
                mBinding?.pullLayout?.setRefresh(false)

                headerWidget?.emptyWidget()?.let {
                    if (it.isShow) {
                        it.dismiss()
                    }
                }
                mBinding?.widgetLoading?.dismiss()
            }

            override fun onSuccess(t: ResponseDataBean<HomeFeedBean>?) {
                // On a refresh, the old items are cleared before the result is checked, so an
                // empty result leaves the list empty.
                if (isRefresh()) {
                    mAdapter?.clear()
                    mAdapter?.notifyDataSetChanged()
                }

                // An empty or missing list is treated as a failure with code 404. That reuses the
                // clearing and empty-state logic in onFailure.
                if (ArrayUtil.isEmpty(t?.list)) {
                    onFailure(404, null)
                    return
                }


                // haveMore decides whether load-more stays enabled; a null response counts as
                // having no more pages.
                mAdapter?.setCanLoading(t?.haveMore() ?: false)

                mAdapter?.addAll(t?.list)
                mAdapter?.notifyDataSetChanged()
            }

            override fun onFailure(code: Int, msg: String?) {
                // A failed refresh empties the list. A failed load-more keeps the loaded items but
                // turns off further loading.
                if (isRefresh()) {
                    mAdapter?.clear()
                    mAdapter?.notifyDataSetChanged()
                } else {
                    mAdapter?.setCanLoading(false)
                    mAdapter?.notifyDataSetChanged()
                }

                // The empty state is shown only when the adapter size is 0. A failed load-more
                // over existing items therefore shows no empty view.
                if (mAdapter != null && mAdapter?.size() == 0) {
                    headerWidget?.showEmpty(code, msg)
                }
            }

        }

        // The request's disposable joins the timer's in the shared disposables collection.
        disposables.add(HttpTool.post(request, response))
    }

    ///////////////////////////////////////////刷新首页数据////////////////////////////////////////
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvents(eventBean: RefNoticeEventBean) {
        // A notice event reloads the feed from page 1 on the main thread.
        feedRequest(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivedEvent(event: LeaveRoomBean) {
        //离开房间以后
        feedRequest(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivedEvent(event: CreateRoomEvent) {
        // Both the co-host list and the event id are required; if either is null the event is
        // ignored.
        if (event.coHostUsers != null && event.eventId != null) {
            createRoomByEvent(event.coHostUsers, event.eventId)
        }
    }
}
