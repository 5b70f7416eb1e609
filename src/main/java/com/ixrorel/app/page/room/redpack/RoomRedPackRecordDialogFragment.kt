/*
 * Shows a bottom dialog listing the current user's sent red envelopes, loaded page by page through
 * a cursor. Pull-to-refresh, a tap on the empty view and the first data request all reload from
 * the start, while the adapter's loading listener fetches the next page. Every load goes through
 * getRedPackRecordList, which posts one request and, in its callbacks, resets the indicators,
 * replaces or extends the adapter's list and stores the cursor for the next page.
 */
package com.ixrorel.app.page.room.redpack

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.ixrorel.app.R
import com.ixrorel.app.databinding.DialogRedPackRecordBinding
import com.ixrorel.app.ext.setUpDialogFragment
import com.ixrorel.app.page.room.adapter.RoomRedPackRecordAdapter
import com.ixrorel.app.page.room.dialog.BaseRoomDialogFragment
import com.ixrorel.app.page.room.network.RoomRedPackSendRecordRequest
import com.ixrorel.app.room.bean.RedPackReceiveBean
import com.ixrorel.basic.bean.ResponseDataBean
import com.ixrorel.basic.http.HttpTool
import com.ixrorel.basic.http.SimpleResponse
import com.ixrorel.basic.recycler.LinearLayoutManager
import com.ixrorel.basic.view.UIToast

/**
 * 红包记录
 */
class RoomRedPackRecordDialogFragment : BaseRoomDialogFragment<DialogRedPackRecordBinding>() {

    companion object {
        const val TAG = "RoomRedPackRecordDialogFragment"

        fun newInstance(): RoomRedPackRecordDialogFragment {
            return RoomRedPackRecordDialogFragment()
        }
    }

    /**
     * Paging position sent with each request: 0 asks for the first page, a refresh resets it to 0,
     * and each successful response overwrites it.
     */
    private var cursor: Long = 0

    private val mAdapter by lazy { RoomRedPackRecordAdapter() }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogRedPackRecordBinding {
        return DialogRedPackRecordBinding.inflate(inflater, container, false)
    }

    override fun setUpFragmentStyle() {
        setUpDialogFragment(Gravity.BOTTOM, R.style.DialogBottom, true)
    }

    override fun onInitView() {

        binding.appBar.setNormalHeadHeight(1)
        binding.emptyView.setMsgTextColor(ContextCompat.getColor(requireContext(), R.color.color_white_30))
        binding.emptyView.setMsgTextSize(14f)

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = mAdapter
    }

    override fun onSetListener() {

        // Ignores clicks that follow the previous one within 250 ms
        binding.ivClose.setOnClickListener(object : View.OnClickListener {
            private var mLastClickTime: Long = 0
            private var TIME_INTERVAL = 250L

            override fun onClick(v: View?) {
                if (v != null) {
                    val currentTimeMillis = System.currentTimeMillis()
                    if (currentTimeMillis - mLastClickTime < TIME_INTERVAL) {
                        return
                    }
                    mLastClickTime = currentTimeMillis
                    dismiss()
                }
            }
        })

        // Tapping the empty view retries a full reload from the first page.
        binding.emptyView.setOnClickListener {
            onRequestData()
        }

        binding.appBar.setOnRefreshCallback {
            onRequestData()
        }

        // Load-more keeps the current cursor, so the server returns the page after the last one
        // received.
        mAdapter.setLoadingListener {
            getRedPackRecordList(false)
        }
    }

    override fun onRequestData() {
        getRedPackRecordList(true)
    }

    /**
     * isRefresh decides whether the cursor starts over and whether the callbacks replace the list
     * or append to it.
     */
    private fun getRedPackRecordList(isRefresh: Boolean) {

        if (isRefresh) {
            cursor = 0
        }

        // The request's subscription is added to disposables together with the fragment's other
        // subscriptions.
        disposables.add(
            HttpTool.post(RoomRedPackSendRecordRequest(cursor.toString()),
                object : SimpleResponse<ResponseDataBean<RedPackReceiveBean>>(isRefresh) {
                    // Hides the refresh and loading indicators and any visible empty view, and on
                    // a refresh clears the adapter so the incoming page replaces the old rows
                    // instead of being appended.
                    override fun onWillComplete(type: Int) {
                        super.onWillComplete(type)
                        binding.appBar.setRefresh(false)
                        binding.loadingWidget.dismiss()
                        if (binding.emptyView.isShow)
                            binding.emptyView.dismiss()
                        if (isRefresh) {
                            mAdapter.clear()
                            mAdapter.notifyDataSetChanged()
                        }
                    }

                    override fun onSuccess(data: ResponseDataBean<RedPackReceiveBean>?) {
                        super.onSuccess(data)
                        // A missing cursor falls back to 0, so if data or its cursor is null the
                        // next load-more asks for the first page again.
                        cursor = data?.cursor.let { if (it == null) 0 else it }
                        data?.let {
                            // haveMore decides whether the adapter keeps offering further loading.
                            mAdapter.setCanLoading(it.haveMore())
                            mAdapter.addAll(it.list)
                            mAdapter.notifyDataSetChanged()
                        }
                    }

                    override fun onFailure(code: Int, msg: String?) {
                        super.onFailure(code, msg)
                        // A failed refresh leaves the list empty, and a 404 is shown as the fixed
                        // no-records message with code 0 instead of as an error.
                        if (isRefresh) {
                            mAdapter.clear()
                            mAdapter.notifyDataSetChanged()
                            if (code == 404) {
                                binding.emptyView.show(0, "还没有发过红包哦~", false)
                            } else
                                binding.emptyView.show(code, msg)
                        } else {
                            // A failed load-more keeps the rows already shown, stops further
                            // loading and reports the message in a toast.
                            mAdapter.setCanLoading(false, true)
                            UIToast.show(context, msg)
                        }
                    }
                })
        )
    }

}
