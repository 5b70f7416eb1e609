/*
 * Shows one ranking list inside a container view, choosing the child fragment from a rank type
 * while the cycle stays fixed. Both values arrive through the arguments set by newInstance.
 * onInitView installs the first child. After that, each value from the activity-scoped
 * RankItemViewModel replaces rankType and swaps the child again.
 */
package com.ixrorel.app.page.ranking.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.ixrorel.app.base.fragment.BaseBindFragment
import com.ixrorel.app.databinding.FragmentRankItemContainerBinding
import com.ixrorel.app.page.ranking.viewmodel.RankItemViewModel

class RankItemContainerFragment: BaseBindFragment<FragmentRankItemContainerBinding>() {

    companion object {

        const val CYCLE_TYPE = "cycle_type"
        const val RANK_TYPE = "rank_type"

        /**
         * The literal keys equal CYCLE_TYPE and RANK_TYPE, so the lazy cycleType and onInitView
         * read back exactly these values.
         */
        fun newInstance(cycleType:String,rankType:String):RankItemContainerFragment{
            val rankItemContainerFragment = RankItemContainerFragment()

            val bundle = bundleOf()
            bundle.putString("cycle_type",cycleType)
            bundle.putString("rank_type",rankType)

            rankItemContainerFragment.arguments = bundle

            return rankItemContainerFragment
        }

    }

    // 榜单周期
    private val cycleType:String by lazy {
        arguments?.getString(CYCLE_TYPE).toString()
    }

    // 榜单类型
    private var rankType = "0"

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRankItemContainerBinding = FragmentRankItemContainerBinding.inflate(inflater,container,false)

    override fun onFindView(view: View) {

    }

    override fun onInitView(v: View) {
        // With no argument, rankType keeps its default "0".
        arguments?.getString(RANK_TYPE)?.let { rankType = it }
        switchFragmentByRankType()
    }

    private fun switchFragmentByRankType(){

        // Only "0", "1" and "2" put a child in; any other value leaves the container as it is. The
        // new list takes the place of the one shown.
        when (rankType) {
            "0" -> childFragmentManager.beginTransaction().replace(binding.rankItemContainer.id, RankingFragment.newInstance(cycleType, rankType)).commit()
            "1" -> childFragmentManager.beginTransaction().replace(binding.rankItemContainer.id, RankingFragmentExt.newInstance(cycleType, rankType)).commit()
            "2" -> childFragmentManager.beginTransaction().replace(binding.rankItemContainer.id, RankingFragmentExt.newInstance(cycleType, rankType)).commit()
        }
    }

    override fun onRequestData() {

    }

    override fun onSetListener(v: View) {
        // Scoping to the activity means this fragment shares one RankItemViewModel instance with
        // other fragments of the same activity.
        val model = activity?.let { ViewModelProvider(it).get(RankItemViewModel::class.java) }
        activity?.let { owner ->
            model?.rankItemViewModel?.observe(viewLifecycleOwner){
                // The observer is bound to viewLifecycleOwner, so it stops when the view is
                // destroyed. Each emitted value is turned into text, for example 2 becomes "2".
                rankType = it.toString()
                switchFragmentByRankType()
            }
        }
    }


}
