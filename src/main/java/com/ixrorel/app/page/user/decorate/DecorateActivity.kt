/*
 * Shows the avatar-frame and dialog-frame pages as swipeable tabs, with the current user's avatar
 * drawn in a frame above them. onInitView fills the indicator adapter with the titles, then fills
 * the fragment list and hands it to a FragmentStateAdapter, then links the pager to the indicator.
 * Tapping a tab title switches the pager to that page, and the title bar's left button closes the
 * screen.
 */
package com.ixrorel.app.page.user.decorate

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixrorel.app.R
import com.ixrorel.app.adapter.IndicatorAdapter
import com.ixrorel.app.databinding.ActivityDecorateBinding
import com.ixrorel.app.ext.bindIndicator
import com.ixrorel.app.library.BaseActivity
import com.ixrorel.app.library.dao.CurrentData
import com.ixrorel.app.view.ColorAndSizePagerTitleView
import com.ixrorel.basic.utils.DeviceUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class DecorateActivity : BaseActivity<ActivityDecorateBinding>() {

    /**
     * The title at index i labels the fragment at index i, so this order must match the order in
     * which onInitView adds fragments.
     */
    private val titles by lazy {
        arrayListOf(
            "头像框",
            "对话框"
        )
    }

    override fun layoutRes(): Int {
        return R.layout.activity_decorate
    }

    override fun onInitData(): Boolean {
        return true
    }

    /**
     * createFragment hands back these stored instances rather than building new ones; the list is
     * filled in onInitView.
     */
    private val fragments by lazy { arrayListOf<Fragment>() }

    override fun onInitView() {
        // 标题
        mBinding?.magicIndicator?.let { magicIndicator ->
            CommonNavigator(magicIndicator.context)
                .also { commonNavigator ->
                    indicatorAdapter.addAll(titles)
                    // The adapter is notified after the titles are added, so the navigator builds
                    // one title view for each of the two titles.
                    indicatorAdapter.notifyDataSetChanged()
                    commonNavigator.adapter = indicatorAdapter
                    magicIndicator.navigator = commonNavigator
                }
        }
        mBinding?.viewPager?.let { viewPager ->
            fragments.add(AvatarFrameFragment())
            fragments.add(DialogFrameFragment())
            // The page count comes from the fragment list, which holds two pages here.
            viewPager.adapter = object : FragmentStateAdapter(this) {
                override fun getItemCount(): Int {
                    return fragments.size
                }

                override fun createFragment(position: Int): Fragment {
                    return fragments[position]
                }
            }
            // With a limit of 2 and only two pages, the page that is not showing stays created.
            viewPager.offscreenPageLimit = 2
        }
        mBinding?.magicIndicator?.let { magicIndicator ->
            mBinding?.viewPager?.bindIndicator(magicIndicator)
        }

        // The frame background shows the current user's avatar.
        mBinding?.frameBg?.setData(CurrentData.user().get().avatar)
    }

    private val indicatorAdapter by lazy {
        object : IndicatorAdapter() {
            override fun getIndicator(context: Context?): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    // A zero-width, transparent line hides the underline, so only the title colour
                    // marks the selected tab.
                    lineWidth = 0F
                    setColors(android.graphics.Color.TRANSPARENT)
                }
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                return ColorAndSizePagerTitleView(context)
                    .also {
                        // Each title takes a quarter of the screen width, for example 270 px on a
                        // 1080 px screen.
                        it.width = DeviceUtil.getScreenSize(context).widthPixels / 4
                        it.normalColor = ContextCompat.getColor(context!!, R.color.color_white_50)
                        it.selectedColor = ContextCompat.getColor(context, R.color.white)
                        it.text = titles[index]
                        // Selected and normal sizes are both 18, so switching tabs changes only
                        // the colour.
                        it.setSelectTextSize(18F)
                        it.setNormalTextSize(18F)
                        it.setOnClickListener {
                            // Tapping a title moves the pager to the page at the same index.
                            mBinding?.viewPager?.currentItem = index
                        }
                    }
            }

        }
    }

    override fun onRequestData() {

    }

    override fun onSetListener() {
        mBinding?.widgetTitle?.leftBtn()?.setOnClickListener {
            finish()
        }
    }
}
