/*
 * Shows the user's wallet bills as a paged list. Each page is fetched through BillListTask with a
 * cursor, and the adapter's load-more listener requests the next page. Each item in a response
 * becomes a date title row followed by its bills, but the title is added only when the date
 * differs from the last title added. page and lastDateTime persist across requests, so a date
 * group that spans two pages keeps a single title. An empty first page or a first-page failure
 * replaces the list with the empty widget.
 */
package com.ixrorel.app.page.wallet.activity

import android.view.View
import com.ixrorel.app.agora.RoomServer
import com.ixrorel.app.databinding.ActivityWalletBillBinding
import com.ixrorel.app.library.BaseMvcActivity
import com.ixrorel.app.page.wallet.adapter.WalletBillAdapter
import com.ixrorel.app.page.wallet.bean.WalletBillResult
import com.ixrorel.app.page.wallet.bean.WalletBillTitleBean
import com.ixrorel.app.page.wallet.dialog.RechargeAmountDialog
import com.ixrorel.app.page.wallet.fromtask.BillListTask
import com.ixrorel.basic.bean.ResponseDataBean
import com.ixrorel.basic.http.HttpTool
import com.ixrorel.basic.http.Response
import com.ixrorel.basic.log.ActionAgent
import com.ixrorel.basic.recycler.LinearLayoutManager

class WalletBillActivity : BaseMvcActivity(), View.OnClickListener {

    private lateinit var binding: ActivityWalletBillBinding
    /**
     * Sent as the cursor. It advances only after a non-empty page, so a retry after a failure or
     * an empty page asks for the same cursor.
     */
    private var page = 1

    /**
     * Date of the most recent title row, kept across pages: if page 1 ends on date D and page 2
     * starts on D, no second title is added.
     */
    private var lastDateTime: Long = 0

    private val adapter by lazy {
        WalletBillAdapter()
    }

    private val dialog by lazy {
        RechargeAmountDialog {

        }
    }

    override fun onInitData(): Boolean {
        return true
    }

    override fun onCreateView() {
        binding = ActivityWalletBillBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onFindView() {
        // With no current room the safe-call chain yields null, and toString() sends the text
        // "null" as roomId.
        ActionAgent.event(
            1, "40017",
            mapOf(
                "roomId" to (RoomServer.getInstance()?.current?.room?.id.toString()),
                "position" to "5"
            )
        )
    }

    override fun onInitView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.widgetLoading.show()
    }

    override fun onSetListener() {
        binding.topBar.leftBtn().setOnClickListener(this)
        // Enabled up front so scrolling to the end calls onRequestData for the next cursor.
        adapter.setCanLoading(true)
        adapter.setLoadingListener {
            onRequestData()
        }
    }

    override fun onRequestData() {

        val task = BillListTask()
        task.addParams("cursor", page.toString())
        disposables.add(
            HttpTool.post(
                task,
                object : Response<ResponseDataBean<WalletBillResult>> {
                    override fun onSuccess(data: ResponseDataBean<WalletBillResult>) {
                        super.onSuccess(data)
                        // Only the first page decides the empty state. A later empty page keeps
                        // the loaded rows and falls through to the else branch that stops
                        // load-more.
                        if (page == 1 && data.list.size == 0) {
                            binding.recyclerView.visibility = View.GONE
                            binding.emptyWidget.visibility = View.VISIBLE
                            binding.widgetLoading.dismiss()
                        } else {
                            binding.widgetLoading.dismiss()
                            binding.recyclerView.visibility = View.VISIBLE
                            binding.emptyWidget.visibility = View.GONE
                            if (data.list != null && data.list.size > 0) {
                                adapter.setCanLoading(true)
                                data.list.forEach { item ->
                                    // A title row is inserted whenever the date changes
                                    if (item.dateTime != lastDateTime) {
                                        val bean = WalletBillTitleBean()
                                        bean.dateTime = item.dateTime
                                        // The title row carries that date's income and expense
                                        // totals, taken from the item.
                                        bean.income = item.income
                                        bean.expense = item.expense
                                        lastDateTime = item.dateTime
                                        adapter.add(bean)
                                    }
                                    if (item.bills != null) adapter.addAll(
                                        item.bills
                                    )
                                    adapter.notifyDataSetChanged()
                                }
                                // Incremented only after rows were appended, so the cursor tracks
                                // pages actually shown.
                                page++
                            } else adapter.setCanLoading(false)
                        }
                    }

                    override fun onFailure(code: Int, msg: String?) {
                        super.onFailure(code, msg)
                        // A first-page failure hides the list and shows the code and message in
                        // the empty widget. Later failures keep the rows and only change the
                        // adapter's loading state.
                        if (page == 1) {
                            binding.widgetLoading.dismiss()
                            binding.emptyWidget.show(code, msg)
                            binding.recyclerView.visibility = View.GONE
                        } else {
                            adapter.setCanLoading(false, true)
                        }
                    }
                }
            )
        )
    }


    override fun onClick(v: View) {
        // Only the top bar's back button is handled, and it behaves like the system back action.
        when (v) {
            binding.topBar.leftBtn() -> {
                onBackPressed()
            }
        }
    }

}
