/*
 * Shows one red pack given through bindData, lets the user grab it or follow its sender, and swaps
 * the top widget for a result view once a grab ends. onRequestData and the click handlers read
 * redPackReceiveBean and do nothing while it is still null. A grab posts ReceiveRedPackTask, and
 * isClick blocks more grabs until onComplete clears it. A success or a fatal failure removes the
 * pack from the shared RoomViewModel list and plays the result animations, while three listed
 * codes only show a toast. Following posts FollowUserRequest and marks the matching pack's user as
 * followed in the same list.
 */
package com.ixrorel.app.page.room.redpack.rob

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.ixrorel.app.R
import com.ixrorel.app.databinding.FragmentRedWarsLayoutBinding
import com.ixrorel.app.library.BaseFragment
import com.ixrorel.app.network.FollowUserRequest
import com.ixrorel.app.page.room.bean.RedPackResultBean
import com.ixrorel.app.page.room.network.ReceiveRedPackTask
import com.ixrorel.app.page.room.redpack.viewmodel.RobRedPackViewModel
import com.ixrorel.app.page.room.viewmodel.RoomViewModel
import com.ixrorel.app.room.bean.RedPackReceiveBean
import com.ixrorel.basic.http.HttpTool
import com.ixrorel.basic.http.Response
import com.ixrorel.basic.view.UIToast

class RedWarsFragment : BaseFragment<FragmentRedWarsLayoutBinding>(), IRedBind<RedPackReceiveBean> {

    /**
     * Set only by bindData; while null, onRequestData and both widget callbacks do nothing.
     */
    private var redPackReceiveBean: RedPackReceiveBean? = null

    private val robRedViewModel: RobRedPackViewModel by viewModels()
    /**
     * Scoped to the activity, so pack removals and follow changes made here reach the room's
     * shared pack list.
     */
    private val roomViewModel: RoomViewModel by activityViewModels()
    override fun onInitView(v: View) {
        mBinding?.redTopWidget?.let {
            lifecycle.addObserver(it)
        }
    }

    override fun layoutRes(): Int {
        return R.layout.fragment_red_wars_layout
    }

    override fun onRequestData() {
        redPackReceiveBean?.let { redPackReceiveBean ->
            mBinding?.redTopWidget?.setData(redPackReceiveBean)
            // Shows moneyTotal divided by 100 rather than the raw stored amount.
            mBinding?.txtMoney?.text = "${redPackReceiveBean.moneyTotal / 100}"

        }
    }

    override fun onSetListener(v: View) {
        // Taps are ignored while a grab request is in flight, and nothing is sent if the pack has
        // no envelopeId.
        mBinding?.redTopWidget?.onRobRedClick = {
            if (!isClick) {
                redPackReceiveBean?.envelopeId?.let { envelopeId ->
                    doReceiveRedPackHttp(envelopeId)
                }
            }
        }
        // A follow request is sent only when the sender is not already followed, so repeated taps
        // after success send nothing.
        mBinding?.redTopWidget?.onFollowClick = {
            redPackReceiveBean?.let { redPackReceiveBean ->
                if (!redPackReceiveBean.user.followRelation.isFollowed) {
                    doFollowUserHttp(redPackReceiveBean.user.id)
                }
            }
        }

        // A history click shows the stored pack's history result and hides the bottom frame; with
        // no pack bound it does nothing.
        robRedViewModel.clickHistoryLiveData.observe(this) {
            redPackReceiveBean?.let { redPackReceiveBean ->
                mBinding?.redResuyltWidget?.showHistoryResult(childFragmentManager, redPackReceiveBean)
                mBinding?.frameBottom?.visibility = View.GONE
            }
        }
        // Both close paths dismiss the parent dialog and do nothing if the parent is not a
        // DialogFragment.
        mBinding?.ivClose?.setOnClickListener {
            (parentFragment as? DialogFragment)?.dismiss()
        }
        mBinding?.txtNow?.setOnClickListener {
            (parentFragment as? DialogFragment)?.dismiss()
        }

        // Swallows clicks on the body so they do nothing
        mBinding?.frameBody?.setOnClickListener {

        }
    }

    /**
     * True from the start of doReceiveRedPackHttp until its onComplete runs, which keeps a second
     * tap from sending a duplicate grab.
     */
    private var isClick = false

    private fun doFollowUserHttp(displayFollowId: String) {
        val request = FollowUserRequest()
        request.addParams("displayFollowId", displayFollowId)
        // The request is added to disposables so it is tracked with the fragment's other
        // subscriptions.
        disposables.add(
            HttpTool.post(request, object : Response<Boolean> {

                override fun onSuccess(data: Boolean?) {
                    super.onSuccess(data)
                    mBinding?.redTopWidget?.successFollow()
                    // Updates the shared list entry whose user id matches, so the follow shows
                    // wherever that sender's pack appears; no match leaves the list unchanged.
                    roomViewModel.redPackList.value?.find { it.user.id == displayFollowId }?.user?.followRelation?.doFollow()
                }

                override fun onFailure(code: Int, msg: String?) {
                    super.onFailure(code, msg)
                    UIToast.show(context, msg)
                }
            })
        )
    }

    private fun doReceiveRedPackHttp(envelopeId: String) {
        // Set before posting, so a second tap during the request is ignored until onComplete
        // resets it.
        isClick = true
        val task = ReceiveRedPackTask()
        task.addParams("envelopeId", envelopeId)
        disposables.add(
            HttpTool.post(task, object : Response<RedPackResultBean> {
                override fun onComplete(type: Int) {
                    super.onComplete(type)
                    isClick = false
                }

                override fun onSuccess(data: RedPackResultBean?) {
                    super.onSuccess(data)
                    // A null body skips the result UI, but the pack is still removed below.
                    data?.let {
                        it.isSuccess = true
                        receiveRedPackUi(it)
                        mBinding?.redTopWidget?.clearUiStyle()
                    }
                    // Removes the pack from the room list whether or not data came back.
                    redPackReceiveBean?.let { roomViewModel.removeRedPack(it) }
                }

                override fun onFailure(code: Int, msg: String?) {
                    super.onFailure(code, msg)
                    // These codes only show the message; any other failure ends the red pack
                    when (code) {
                        -1003000,
                        -1002200,
                        -1002100 -> UIToast.show(requireContext(), msg)

                        else -> {
                            redPackReceiveBean?.let { roomViewModel.removeRedPack(it) }
                            // Builds a failure result with creatError and shows it through the
                            // same animation path as a success.
                            receiveRedPackUi(RedPackResultBean.creatError())
                            mBinding?.redTopWidget?.clearUiStyle()
                        }
                    }
                }
            })
        )
    }


    /**
     * Scales the body and slides the top widget out, hiding it only when the slide ends. The
     * result view and txtNow then appear, and the amount is hidden. Both a successful grab and a
     * fatal failure end here.
     */
    private fun receiveRedPackUi(redPackResultBean: RedPackResultBean) {

        mBinding?.constrBody?.startAnimation(
            AnimationUtils.loadAnimation(requireContext(), R.anim.red_scale_anim)
        )

        val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.red_top_translate_anim)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                mBinding?.redTopWidget?.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })

        mBinding?.redTopWidget?.startAnimation(animation)
        mBinding?.redResuyltWidget?.showRobRedResult(childFragmentManager, redPackResultBean)
        mBinding?.txtMoney?.visibility = View.GONE
        mBinding?.txtNow?.visibility = View.VISIBLE
    }


    /**
     * Only stores the pack; onRequestData and the click handlers read it later.
     */
    override fun bindData(t: RedPackReceiveBean) {
        this.redPackReceiveBean = t
    }
}
