/*
 * Shows the results list for one red packet, fetched by posting the packet's envelope id. The
 * receive bean has to arrive through bindData before onRequestData runs, because the request reads
 * it at that moment. onInitView sets up the list and styles the empty view, whose button re-runs
 * the request. On success the rows are added to the adapter and the empty view is hidden; on
 * failure the empty view shows an error icon and the server message.
 */
package com.ixrorel.app.page.room.redpack.rob

import android.graphics.Color
import android.view.View

import com.ixrorel.app.R
import com.ixrorel.app.databinding.FragmentHistoyRedLayoutBinding
import com.ixrorel.app.library.BaseFragment
import com.ixrorel.app.page.room.adapter.RedPackHistoryAdapter
import com.ixrorel.app.page.room.bean.RedPackResultBean
import com.ixrorel.app.page.room.network.HistoryReceiveRedTask
import com.ixrorel.app.room.bean.RedPackReceiveBean
import com.ixrorel.basic.http.HttpTool
import com.ixrorel.basic.http.Response
import com.ixrorel.basic.recycler.LinearLayoutManager
import com.ixrorel.basic.utils.UIUtils

class HistoryRedFragment : BaseFragment<FragmentHistoyRedLayoutBinding>(), IRedBind<RedPackReceiveBean> {

    private val mAdapter by lazy {
        RedPackHistoryAdapter()
    }
    /**
     * Set only by bindData and read when the request is built, so binding must come first.
     */
    private var redPackReceiveBean: RedPackReceiveBean? = null

    override fun layoutRes(): Int {
        return R.layout.fragment_histoy_red_layout
    }

    override fun onInitView(v: View) {
        mBinding?.recyView?.layoutManager = LinearLayoutManager(requireContext())
        mBinding?.recyView?.adapter = mAdapter

        // 占位图
        mBinding?.emptyView?.setMsgTextColor(Color.parseColor("#AF8763"))
        mBinding?.emptyView?.setMsgTextMarginTop(0)
        mBinding?.emptyView?.setButtonMarginTop(UIUtils.dp2px(requireContext(), 10))
        mBinding?.emptyView?.setMsgTextSize(12f)
        mBinding?.emptyView?.setButtonTextSize(12f)
        mBinding?.emptyView?.setButtonTextColor(Color.parseColor("#AF8763"))
        mBinding?.emptyView?.setButtonBackgroundResource(R.drawable.shape_af8763_round_200)
        // Lets the user retry after a failed load without reopening the screen.
        mBinding?.emptyView?.actionBtn?.setOnClickListener {
            onRequestData()
        }
    }

    override fun onSetListener(v: View) {

    }

    override fun onRequestData() {
        mBinding?.loadingWidget?.show()
        HistoryReceiveRedTask().apply {
            addParams("envelopeId", redPackReceiveBean?.envelopeId)
        }.run {
            // The request is added to the disposables collection from the base class.
            disposables.add(HttpTool.post(this, object : Response<List<RedPackResultBean>> {
                override fun onWillComplete(type: Int) {
                    super.onWillComplete(type)
                    // Dismisses the loading widget shown at the start of onRequestData.
                    mBinding?.loadingWidget?.dismiss()
                }

                override fun onSuccess(data: List<RedPackResultBean>) {
                    super.onSuccess(data)
                    // Hides an empty view that an earlier failed attempt may have left visible.
                    mBinding?.emptyView?.visibility = View.GONE
                    // addAll adds rows to whatever the adapter already holds rather than replacing
                    // it, and notifyDataSetChanged then redraws the whole list.
                    mAdapter.addAll(data)
                    mAdapter.notifyDataSetChanged()
                }

                override fun onFailure(code: Int, msg: String?) {
                    super.onFailure(code, msg)
                    // Passes the server message through, so the text the user sees comes from the
                    // failed response.
                    mBinding?.emptyView?.show(R.drawable.icon_red_history_error, msg,true)
                }
            }))
        }
    }

    /**
     * Only stores the bean; no request is made here.
     */
    override fun bindData(t: RedPackReceiveBean) {
        redPackReceiveBean = t
    }
}
