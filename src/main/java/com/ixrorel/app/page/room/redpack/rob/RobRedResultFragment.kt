/*
 * Shows the result of grabbing a red packet, using the result bean passed in the arguments under
 * RobData. Success picks the icon and hint visibility and shows the amount in the title; otherwise
 * a miss message is shown. Tapping the history text posts true to a view model held in the parent
 * fragment's store, so the parent can react to it.
 */
package com.ixrorel.app.page.room.redpack.rob

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import com.ixrorel.app.R
import com.ixrorel.app.databinding.FragmentRobRedPackLayoutBinding
import com.ixrorel.app.library.BaseFragment
import com.ixrorel.app.page.room.bean.RedPackResultBean
import com.ixrorel.app.page.room.redpack.viewmodel.RobRedPackViewModel

const val RobData = "rob_data"

class RobRedResultFragment : BaseFragment<FragmentRobRedPackLayoutBinding>() {

    // shared with the parent fragment
    private val robRedViewModel: RobRedPackViewModel by createViewModelLazy(
        RobRedPackViewModel::class,
        { (parentFragment as ViewModelStoreOwner).viewModelStore }
    )

    override fun layoutRes(): Int {
        return R.layout.fragment_rob_red_pack_layout
    }


    override fun onInitView(v: View) {

    }

    override fun onSetListener(v: View) {
        mBinding?.txtGoHistory?.setOnClickListener {
            robRedViewModel.clickHistoryLiveData.postValue(true)
        }
    }

    override fun onRequestData() {
        arguments?.getParcelable<RedPackResultBean>(RobData)?.let {
            checkStyle(it.isSuccess)
            mBinding?.txtTitle?.text = if (it.isSuccess)
                "抢到了 ${it.money / 100} 金币"
            else
                "与红包擦肩而过"
        }
    }


    private fun checkStyle(success: Boolean) {
        mBinding?.ivIcon?.setImageResource(if (success) R.drawable.icon_yes_red_pack else R.drawable.icon_not_red_pack)
        mBinding?.txtHit?.visibility = if (success) View.VISIBLE else View.GONE
    }
}
