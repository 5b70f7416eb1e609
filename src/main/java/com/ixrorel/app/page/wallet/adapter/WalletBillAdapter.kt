/*
 * Shows a wallet bill list that mixes month header rows and transaction detail rows.
 * getChildViewType sorts each item by isTitle(), onCreateItemViewHolder inflates the matching
 * binding, and onBindItemViewHolder casts the item to the matching bean and fills it in. All money
 * values are held in hundredths. They are divided by 100 and printed with at most two decimals.
 */
package com.ixrorel.app.page.wallet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrorel.app.R
import com.ixrorel.app.databinding.ItemWalletBillDetailBinding
import com.ixrorel.app.databinding.ItemWalletBillTitleBinding
import com.ixrorel.app.library.BaseAdapter
import com.ixrorel.app.page.wallet.bean.IWalletBillBean
import com.ixrorel.app.page.wallet.bean.WalletBillDetailBean
import com.ixrorel.app.page.wallet.bean.WalletBillTitleBean
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date

class WalletBillAdapter : BaseAdapter<IWalletBillBean, BaseViewHolder>() {

    /**
     * Created on first use and then reused for every header row. It formats the month heading from
     * a title bean's dateTime.
     */
    private val format: SimpleDateFormat by lazy {
        SimpleDateFormat("yyyy年MM月")
    }

    private val monthFormat by lazy {
        SimpleDateFormat("MM月dd日 HH:mm")
    }

    /**
     * "0.##" drops trailing zeros, so 1250/100.0 prints "12.5" and 1200/100.0 prints "12".
     */
    private val numFormat by lazy {
        DecimalFormat("0.##")
    }

    companion object {
        private const val VIEW_TYPE_TITLE = 2001
        private const val VIEW_TYPE_DETAIL = 2002
    }

    override fun onCreateItemViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_TITLE -> {
                BaseViewHolder(ItemWalletBillTitleBinding.inflate(LayoutInflater.from(parent?.context), parent, false).root)
            }
            VIEW_TYPE_DETAIL -> {
                BaseViewHolder(ItemWalletBillDetailBinding.inflate(LayoutInflater.from(parent?.context), parent, false).root)
            }
            else -> {
                // Any unknown view type goes to the base adapter. The !! throws if parent is null.
                super.onCreateViewHolder(parent!!, viewType)
            }
        }
    }

    /**
     * Every item that is not a title, whatever its class, is treated as a detail row. The bind
     * step relies on this when it casts the item to WalletBillDetailBean.
     */
    override fun getChildViewType(position: Int): Int {
        val item = getItem(position)
        if (item.isTitle()) {
            return VIEW_TYPE_TITLE
        }
        return VIEW_TYPE_DETAIL
    }

    override fun onBindItemViewHolder(holder: BaseViewHolder, viewType: Int, position: Int, payloads: List<Any>) {
        val item = getItem(position) as IWalletBillBean
        when (viewType) {
            VIEW_TYPE_TITLE -> {
                val bean = item as WalletBillTitleBean
                val view = ItemWalletBillTitleBinding.bind(holder.itemView)
                // dateTime is passed to Date(long), so it is read as epoch milliseconds.
                view.tvTime.text = format.format(Date(bean.dateTime))
                view.tvDetail.text = holder.itemView.context.getString(R.string.wallet_bill_title_a, numFormat.format(bean.income / 100.0), numFormat.format(bean.expense / 100.0))
            }
            else -> {
                val bean = item as WalletBillDetailBean
                val view = ItemWalletBillDetailBinding.bind(holder.itemView)
                view.ivIcon.setImageURI(bean.icon)
                view.tvTitle.text = bean.describe
                // A negative value takes color_121212. Zero and positive values take color_fe5900.
                if (bean.diamonds / 100.toDouble() < 0) {
                    view.tvCoin.setTextColor(ContextCompat.getColor(view.tvCoin.context, R.color.color_121212))
                } else {
                    view.tvCoin.setTextColor(ContextCompat.getColor(view.tvCoin.context, R.color.color_fe5900))
                }
                // A negative value already gets its "-" from the formatter, so only non-negative
                // values get a "+". For example, -350 shows "-3.5" and 350 shows "+3.5".
                val raffle = if (bean.diamonds / 100.toDouble() < 0) {
                    ""
                } else {
                    "+"
                }
                view.tvCoin.text = "$raffle${numFormat.format(bean.diamonds / 100.toDouble())}"
                view.tvTime.text = monthFormat.format(Date(bean.createTime))
                view.tvTip.text = bean.statusText
            }
        }
    }
}
