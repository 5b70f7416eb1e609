/*
 * Shows red-pack results by swapping a fragment into the navRedHost container, which replaces
 * whatever result fragment was there before. Rob results get a slide animation and receive their
 * data as a Parcelable argument. History results are bound directly on the new fragment instance.
 * Both commit with commitAllowingStateLoss, so they don't throw after the state is saved, though
 * such a change may be lost.
 */
package com.ixrorel.app.widgets.room

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.ixrorel.app.R
import com.ixrorel.app.databinding.WidgetRedResultLayoutBinding
import com.ixrorel.app.page.room.bean.RedPackResultBean
import com.ixrorel.app.page.room.redpack.rob.HistoryRedFragment
import com.ixrorel.app.page.room.redpack.rob.RobData
import com.ixrorel.app.page.room.redpack.rob.RobRedResultFragment
import com.ixrorel.app.room.bean.RedPackReceiveBean

class RedResultWidget constructor(
        context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = WidgetRedResultLayoutBinding.inflate(LayoutInflater.from(context), this)

    fun showRobRedResult(fragmentManager: FragmentManager, redPackResultBean: RedPackResultBean) {
        binding.navRedHost.startAnimation(AnimationUtils.loadAnimation(context, R.anim.red_result_translate_anim))
        val robRedResultFragment = RobRedResultFragment()
        val bundle = Bundle()
        // The bean travels under the RobData key in the fragment's arguments, which the
        // FragmentManager keeps with the fragment.
        bundle.putParcelable(RobData, redPackResultBean)
        robRedResultFragment.arguments = bundle
        fragmentManager.beginTransaction().replace(binding.navRedHost.id, robRedResultFragment).commitAllowingStateLoss()

    }

    fun showHistoryResult(fragmentManager: FragmentManager, redPackReceiveBean: RedPackReceiveBean) {
        val historyRedFragment = HistoryRedFragment()
        // The data is handed over by a method call, not through arguments.
        historyRedFragment.bindData(redPackReceiveBean)
        fragmentManager.beginTransaction().replace(binding.navRedHost.id, historyRedFragment)
                .commitAllowingStateLoss()
    }

}
