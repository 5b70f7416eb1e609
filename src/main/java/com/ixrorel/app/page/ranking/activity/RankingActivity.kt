/*
 * Shows a ranking screen: a three-title line indicator drives a ViewPager2 of three ranking
 * container fragments, and a separate row of tab views picks the ranking type. Layout inflation
 * and EventBus registration happen in onCreateView, and onInitView then wires the indicator,
 * pager, view model and tab listeners, so binding must exist before any of those run. A tab click
 * updates the selection state, resets the pager to its first page, publishes the tab index through
 * RankItemViewModel and swaps the header logo. Room settlement events arrive over EventBus and
 * open a settlement dialog after a short delay.
 */
package com.ixrorel.app.page.ranking.activity

import android.content.Context
import android.util.Log
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.ixrorel.app.R
import com.ixrorel.app.adapter.IndicatorAdapter
import com.ixrorel.app.bean.event.RoomSettlementEvent
import com.ixrorel.app.databinding.ActivityRankingBinding
import com.ixrorel.app.ext.bindIndicator
import com.ixrorel.app.library.BaseMvcActivity
import com.ixrorel.app.library.dao.CurrentData
import com.ixrorel.app.page.ranking.fragment.RankItemContainerFragment
import com.ixrorel.app.page.ranking.viewmodel.RankItemViewModel
import com.ixrorel.app.page.room.dialog.RoomRulesDialogFragment
import com.ixrorel.app.page.room.dialog.RoomSettlementDialogFragment
import com.ixrorel.app.view.ColorAndSizePagerTitleView
import com.ixrorel.basic.utils.DeviceUtil
import com.ixrorel.basic.utils.UIUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.TimeUnit

class RankingActivity : BaseMvcActivity(), View.OnClickListener {

    /**
     * Assigned in onCreateView; every other method reads it, so none may run before that.
     */
    internal lateinit var binding: ActivityRankingBinding

    //排行榜类型 0：收礼 1：主播 2：守护
    var lastTabIndex = 0

    // 排行榜时间段
    var lastSecondTabIndex = 0

    /**
     * Lazy so the adapter is created on first use in onInitView, when titles is filled into it.
     */
    private val indicatorAdapter by lazy {//指示器
        object : IndicatorAdapter() {
            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                return ColorAndSizePagerTitleView(context).apply {
                    // Each title takes a third of the screen width, e.g. 1080 px wide gives 360 px
                    // per title, matching the three entries in titles.
                    width = DeviceUtil.getScreenSize(context).widthPixels / 3
                    // Normal and selected states use the same color and both use 13f text size, so
                    // the moving line indicator is the only visible selection cue.
                    normalColor = ContextCompat.getColor(context!!, R.color.color_0C1017) //未选中颜色
                    selectedColor = ContextCompat.getColor(context, R.color.color_0C1017) //选择颜色
                    text = titles[index] //指示器标题
                    setSelectTextSize(13f)
                    setNormalTextSize(13f)
                    setOnClickListener {
                        binding.viewPager.currentItem = index
                    }
                }
            }

            /**
             * The line width is fixed at 12dp, and roundRadius is 2dp.
             */
            override fun getIndicator(context: Context?): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    roundRadius = UIUtils.dp2px(context, 2f)
                    lineWidth = UIUtils.dp2px(context, 12f)
                    setColors(0xffff912a.toInt())
                    mode = LinePagerIndicator.MODE_WRAP_CONTENT
                    startInterpolator = AccelerateInterpolator()
                    endInterpolator = DecelerateInterpolator(2.0f)
                }
            }
        }
    }

    // 指示器标题
    internal val titles: ArrayList<String> by lazy {
        arrayListOf(
            "日榜",
            "周榜",
            "月榜"
        )
    }

    // fragment列表
    internal val fragments: ArrayList<Fragment> by lazy {
        ArrayList()
    }



    override fun onFindView() {

    }


    /**
     * Registration here is paired with unregistering in onDestroy, which happens before
     * super.onDestroy.
     */
    override fun onCreateView() {
        binding = ActivityRankingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onInitView() {

        binding.magicIndicator.let {//指示器
            // The titles are added and notifyDataSetChanged is called before the navigator is set
            // on the indicator.
            binding.magicIndicator.navigator = CommonNavigator(it.context).apply {
                adapter = indicatorAdapter.apply {
                    addAll(
                        titles
                    )
                    notifyDataSetChanged()
                }
            }
        }

        binding.viewPager.let {//viewpager
            // The list is filled before the adapter is set, because getItemCount reads
            // fragments.size.
            fragments.add(RankItemContainerFragment.newInstance("1", "0"))
            fragments.add(RankItemContainerFragment.newInstance("2", "0"))
            fragments.add(RankItemContainerFragment.newInstance("3", "0"))
            // createFragment returns the instances already held in fragments instead of building
            // new ones, so position n always maps to fragments[n].
            it.adapter = object : FragmentStateAdapter(this) {//拥有的Fragment
                override fun getItemCount(): Int {
                    return fragments.size
                }

                override fun createFragment(position: Int): Fragment {
                    return fragments[position]
                }
            }
        }

        // Links page scrolls and indicator selection so each follows the other.
        binding.viewPager.bindIndicator(binding.magicIndicator)

        // This is set before the tab listeners are attached, and those click handlers read it
        // later.
        rankItemViewModel = ViewModelProvider(this).get(RankItemViewModel::class.java)

        val count = binding.layoutRankTab.childCount
        // Each tab's index is stored as its tag, and the click handler casts it back to Int to
        // know which tab was hit.
        for (index in 0 until count) {
            val child = binding.layoutRankTab.getChildAt(index)
            child.isSelected = false
            child.tag = index
            setTabListener(child)
        }

        // This expects the tab row to have at least one child. The first tab starts selected,
        // which matches lastTabIndex = 0.
        binding.layoutRankTab.getChildAt(0).isSelected = true
    }

    private fun setTabListener(child: View) {
        // Each call adds another callback that only logs the selected page, so one callback is
        // registered per tab.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                Log.i("RankActivity", "onPageSelected:$position")
            }
        })
        // The tab views hold the tag set in onInitView. For tag 1, for example, only child 1 is
        // left selected, the pager returns to page 0, 1 is posted to the view model, and the host
        // logo is shown.
        child.setOnClickListener {
            val tmpPos = it.tag as Int
            if (tmpPos != lastTabIndex) {

                lastTabIndex = tmpPos
            }
            val count = binding.layoutRankTab.childCount
            for (index in 0 until count) {
                val child1 = binding.layoutRankTab.getChildAt(index)
                child1.isSelected = tmpPos == index
            }

            binding.viewPager.setCurrentItem(0)
            // If the view model's inner field is null, the safe call skips this and no value is
            // published.
            rankItemViewModel.rankItemViewModel?.value = tmpPos
            // Any tag other than 0 or 1 falls to the else branch and shows the care icon.
            when (tmpPos) {
                0 -> binding.imageRankLogo.setImageResource(R.drawable.icon_rank_good)
                1 -> binding.imageRankLogo.setImageResource(R.drawable.icon_rank_host)
                else -> binding.imageRankLogo.setImageResource(R.drawable.icon_rank_care)
            }
            binding.viewPager.setCurrentItem(0)
        }
    }

    override fun onRequestData() {
    }

    override fun onSetListener() {
        binding.btnRule.setOnClickListener(this)

        // Indicator item clicks move the pager, just like the per-title click listeners do.
        indicatorAdapter.setOnItemClickListener {
            binding.viewPager.currentItem = it
        }

        binding.widgetTitle.leftBtn().setOnClickListener {
            finish()
        }
    }

    private fun showRuleDialog() {
        // A null salonCharmRule is shown as an empty rule text.
        CurrentData.remoteConfig().get().apply {
            val dialogFragment = RoomRulesDialogFragment.newInstance(
                "排行榜规则", this.salonCharmRule ?: ""
            )
            dialogFragment.show(supportFragmentManager, "rules_dialog_fragment")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomSettlement(event: RoomSettlementEvent) {
        // The event is held for 500 ms, then handled on the main executor, where the dialog is
        // shown. The subscription is kept in disposables, and any error only has its stack trace
        // printed.
        disposables.add(
            Observable.just(event)
                .delay(500, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.from(ContextCompat.getMainExecutor(this)))
                .subscribe({
                    val fragment = RoomSettlementDialogFragment.newInstance(it.roomId, event.schema)
                    fragment.show(supportFragmentManager, "room_settlement")
                }, {
                    it.printStackTrace()
                })
        )
    }


    private lateinit var rankItemViewModel: RankItemViewModel


    /**
     * Only btnRule is registered with this listener, and clicks from any other view are ignored.
     */
    override fun onClick(v: View) {
        when (v) {
            binding.btnRule -> {//规则
                showRuleDialog()
            }
        }
    }

    /**
     * Always returns true.
     */
    override fun onInitData(): Boolean {
        return true
    }
}
