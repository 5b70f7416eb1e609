/*
 * Binds a scheduled-room (trailer) feed row: first visitor's name, title, follower count, start
 * time and background image. The start time goes through getAppointedTime. That method uses
 * timeSpanDay and localDay to compare local calendar days with today, and picks a format by the
 * difference.
 */
package com.ixrorel.app.adapter.home.feed

import com.ixrorel.app.bean.home.feed.HomeFeedBean
import com.ixrorel.app.bean.home.feed.HomeFeedTrailerBean
import com.ixrorel.app.databinding.ItemHomeTrailerBinding
import com.ixrorel.app.ext.setTypeface
import com.ixrorel.app.library.bean.UserBean
import com.ixrorel.app.library.util.NumberUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class TrailerHolder(val binding: ItemHomeTrailerBinding) :
    AbsFeedHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            // Every trailer row reports 1 as the first argument, which sets it apart from room
            // rows in the shared listener.
            clickProtocol?.onChildClick(1, this, it)
        }
        binding.tvTime.setTypeface("fonts/SemiBoldItalic.ttf")
        binding.tvUserCount.setTypeface("fonts/SemiBoldItalic.ttf")
    }

    override fun onBindViewHolder(data: HomeFeedBean, position: Int, payloads: MutableList<Any>) {
        val homeFeedTrailerBean = data.content as? HomeFeedTrailerBean ?: return

        val visitors = homeFeedTrailerBean.visitors
        if (!visitors.isNullOrEmpty()) {
            // The first visitor is cast to UserBean, so any other element type there throws
            // ClassCastException.
            binding.tvName.text = (visitors[0] as UserBean).displayName
        } else {
            binding.tvName.text = ""
        }
        binding.tvTitle.text = homeFeedTrailerBean.name
        binding.tvUserCount.text = NumberUtil.formatUser(homeFeedTrailerBean.followers)
        // A null noticeTime becomes 0L, the Unix epoch, which is formatted as a date far in the
        // past.
        binding.tvTime.text = getAppointedTime(homeFeedTrailerBean.noticeTime ?: 0L)
        // A null theme or image turns into the literal string "null" through toString().
        binding.ivBack.setImageURI(homeFeedTrailerBean.themeSetting?.img.toString())
    }

    /**
     * 预告时间处理
     *
     * @param time 指定时间
     * @return 处理后的时间
     */
    private fun getAppointedTime(time: Long): String {
        val calendar = Calendar.getInstance().also {
            it.timeInMillis = time
        }
        val timeSpanDay = timeSpanDay(calendar)
        // Tomorrow gets a fixed label before the time, today shows only the time, and every other
        // day, past or future, shows month and day.
        val simpleDateFormat = when (timeSpanDay) {
            -1 -> { // 明天
                SimpleDateFormat("明天 HH:mm", Locale.getDefault())
            }
            0 -> { // 今天
                SimpleDateFormat("HH:mm", Locale.getDefault())
            }
            else -> { // 其他
                SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault())
            }
        }
        return simpleDateFormat.format(calendar.time)
    }

    /**
     * 与某天的差距
     *
     * @param c 指定天
     * @return < 0:在指定天的几天前 , > 0:在指定天之后的几天 , = 0:在指定天
     */
    private fun timeSpanDay(c: Calendar): Int {
        // The current moment in the default time zone, used as the reference day.
        val calendar = Calendar.getInstance()
        // Whole local days are compared, so the year is taken into account. For example, today day
        // 100 and target day 101 give -1.
        return (localDay(calendar) - localDay(c)).toInt()
    }

    /**
     * Adding the zone offset turns UTC milliseconds into local wall-clock milliseconds. Integer
     * division by 86,400,000 ms then gives the local day number.
     */
    private fun localDay(c: Calendar): Long =
        (c.timeInMillis + c.timeZone.getOffset(c.timeInMillis)) / 86_400_000L
}
