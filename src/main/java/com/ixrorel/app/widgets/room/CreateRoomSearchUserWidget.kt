/*
 * Shows a list of the user's friends for creating a private room, lets them filter it by name and
 * pick invitees. The friend list is fetched over HTTP into the adapter and into a separate
 * unfiltered cache. Search text filters that cache in memory and replaces the adapter contents
 * with the matches. Tapping a row toggles its selection, and createInvitedFriendList turns the
 * selected friends into a comma-separated id string. Every subscription goes into one
 * CompositeDisposable, which is disposed on the lifecycle's ON_DESTROY.
 */
package com.ixrorel.app.widgets.room

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.ixrorel.app.R
import com.ixrorel.app.adapter.room.CreatePrivateRoomAdapter
import com.ixrorel.app.bean.FriendBean
import com.ixrorel.app.databinding.WidgetRoomCreateSearchUserBinding
import com.ixrorel.app.network.FriendsRequest
import com.ixrorel.basic.bean.ResponseDataBean
import com.ixrorel.basic.http.HttpTool
import com.ixrorel.basic.http.SimpleResponse
import com.ixrorel.basic.recycler.LinearLayoutManager
import com.ixrorel.basic.recycler.PaddingDecoration
import com.ixrorel.basic.recycler.SpacesDecoration
import com.ixrorel.basic.utils.UIUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable

class CreateRoomSearchUserWidget @JvmOverloads constructor(
        context: Context, attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet), LifecycleObserver {

    // region 视图

    private val binding = WidgetRoomCreateSearchUserBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Holds both the network request and the search filter subscriptions; once disposed, any later
     * add is disposed at once, so no requests run after destroy.
     */
    private val disposables by lazy {
        CompositeDisposable()
    }
    private val mAdapter by lazy {
        CreatePrivateRoomAdapter()
    }

    /**
     * Unfiltered copy of every fetched friend and the only source for search; the adapter may hold
     * just a filtered subset of it.
     */
    private val friendBeanList by lazy {
        ArrayList<FriendBean>()
    }

    // endregion

    // region 初始化

    init {
        orientation = VERTICAL
        binding.apply {
            layoutFriendList.apply {
                recyclerView.apply {
                    layoutManager = LinearLayoutManager(context)
                    // Adds 16dp spacing between rows, plus a padding decoration built from 20dp
                    // and 80dp.
                    addItemDecoration(SpacesDecoration(RecyclerView.VERTICAL, UIUtils.dp2px(context, 16)))
                    addItemDecoration(PaddingDecoration(RecyclerView.VERTICAL, UIUtils.dp2px(context, 20), UIUtils.dp2px(context, 80)))
                    adapter = mAdapter
                    (itemAnimator as? SimpleItemAnimator?)?.supportsChangeAnimations = false
                }
                // Pull-to-refresh and tapping the empty view both reload from scratch, which
                // clears the adapter and the cache.
                appBar.setOnRefreshCallback {
                    getFriendList(true)
                }
                mAdapter.setLoadingListener {
                    getFriendList(false)
                }
                emptyView.apply {
                    setOnClickListener {
                        getFriendList(true)
                    }
                    setMsgTextColor(ContextCompat.getColor(context, R.color.color_white_30))
                    setMsgTextMarginTop(0)
                }

            }

            // Runs on every edit, including when the field is cleared, so an empty query restores
            // the full cached list.
            searchUser.doAfterTextChanged {
                it?.let {
                    request(it.toString())
                }
            }
            // Flips the row's isSelected flag and reports the friend to the adapter's selection
            // tracking, so one tap selects and a second tap deselects.
            mAdapter.setOnItemClickListener(layoutFriendList.recyclerView) { _, _, position ->
                val userBean = mAdapter.getItem(position)
                userBean.isSelected = !userBean.isSelected
                mAdapter.changeSelectFriends(userBean)
                mAdapter.notifyItemChanged(position)
            }

        }
        // Starts the first load as soon as the widget is built, in refresh mode.
        getFriendList(true)
    }

    // endregion

    // region 获取列表

    private fun getFriendList(isRefresh: Boolean) {
        disposables.add(
                HttpTool.post(
                        FriendsRequest(),
                        object : SimpleResponse<ResponseDataBean<FriendBean>>(isRefresh) {
                            // Stops the refresh indicator and hides the loading view; the empty
                            // view is dismissed only when it is showing.
                            override fun onWillComplete(type: Int) {
                                binding.layoutFriendList.apply {
                                    appBar.setRefresh(false)
                                    if (emptyView.isShow) {
                                        emptyView.dismiss()
                                    }
                                    loadingView.dismiss()
                                }
                            }

                            @SuppressLint("NotifyDataSetChanged")
                            override fun onSuccess(data: ResponseDataBean<FriendBean>?) {
                                // A refresh empties both the adapter and the cache, so the
                                // response replaces the old list and is not appended to it.
                                if (isRefresh) {
                                    mAdapter.clear()
                                    mAdapter.notifyDataSetChanged()
                                    friendBeanList.clear()
                                }
                                // Taken before addAll so the insert notice starts at the old end;
                                // for example, 20 existing rows plus 10 new ones notify positions
                                // 20 to 29.
                                val size = mAdapter.size()
                                mAdapter.addAll(data?.list)
                                // Load-more is switched off after each successful response, so the
                                // list is filled by this single request.
                                mAdapter.setCanLoading(false)
                                if (data != null) {
                                    friendBeanList.addAll(data.list)
                                }
                                if (isRefresh) {
                                    mAdapter.notifyDataSetChanged()
                                } else {
                                    mAdapter.notifyItemRangeInserted(size, data?.list?.size ?: 0)
                                }
                            }

                            // A 404 on an empty list shows the "no friends yet" empty state with
                            // its own picture; any other failure, or a 404 while rows are shown,
                            // shows the server's code and message.
                            override fun onFailure(code: Int, msg: String) {
                                mAdapter.setCanLoading(false, true)
                                if (mAdapter.size() == 0 && code == 404) {
                                    binding.layoutFriendList.emptyView.show(R.drawable.ic_create_room_search_friend_empty,
                                            "你还没有好友", false)
                                } else {
                                    binding.layoutFriendList.emptyView.show(code, msg)
                                }
                            }
                        }
                )
        )
    }


    /**
     * Filters only when the cache has entries; with nothing fetched yet, typing changes nothing. A
     * friend matches when its displayName contains the keywords (case-sensitive), and a blank
     * displayName never matches, so "An" keeps "Anna" but not "anna". The matches replace the
     * whole adapter content, and errors are only printed.
     */
    private fun request(keywords: String) {
        if (friendBeanList.size > 0) {
            disposables.add(
                    Observable.just(friendBeanList)
                            .flatMap {
                                Observable.fromIterable(it)
                            }
                            .filter {
                                if (TextUtils.isEmpty(keywords)) true else {
                                    if (TextUtils.isEmpty(it.displayName)) false else
                                        it.displayName.contains(keywords)
                                }
                            }
                            .toList()
                            .subscribe({
                                mAdapter.clear()
                                mAdapter.addAll(it)
                                mAdapter.notifyDataSetChanged()
                            }, {
                                it.printStackTrace()
                            })
            )
        }
    }

    // endregion
    fun createInvitedFriendList(): String {
        val ids = StringBuilder()
        val selectFriendList: List<FriendBean>? = mAdapter.selectFriendsList
        if (mAdapter.selectFriendsList == null || mAdapter.selectFriendsList.size == 0) {
            return ids.toString()
        } else {
            for (friend in selectFriendList!!) {
                if (friend.isSelected) {
                    ids.append(friend.id).append(",")
                }

            }
            if (ids.isNotEmpty()) {
                // Drops the trailing comma that the loop adds after every id.
                return ids.toString().substring(0, ids.length - 1)

            }
            return ids.toString()

        }

    }

    /**
     * Reports whether the search field currently has input focus.
     */
    fun isEditFocused():Boolean{

        return binding.searchUser.isEditFocused
    }


    /**
     * Called only when this widget is registered as an observer of a Lifecycle; it stops any
     * pending request or filter.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        disposables.dispose()
    }


}
