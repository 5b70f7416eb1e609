/*
 * Base dialog for room screens that builds its view from a subclass-supplied ViewBinding and runs
 * a fixed setup order in onViewCreated: style, EventBus registration, view setup, listeners, then
 * a data request 150 ms later on the main thread. Subscriptions in disposables are cleared and the
 * EventBus registration removed in onDestroyView. Every show call goes through
 * showAllowingStateLoss, and a LeaveRoomBean event with action 1 closes the dialog.
 */
package com.ixrorel.app.page.room.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.ixrorel.app.library.bean.event.LeaveRoomBean
import com.ixrorel.basic.log.Log
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseRoomDialogFragment<VB : ViewBinding> : DialogFragment() {

    /**
     * Set in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    /**
     * It is cleared rather than disposed in onDestroyView, so the same container can take new
     * subscriptions if the view is created again.
     */
    val disposables by lazy {
        CompositeDisposable()
    }

    abstract fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): VB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        try {
            binding = createBinding(inflater, container)
        } catch (e: Exception) {
            e.printStackTrace()
            // The error is rethrown after printing, so an inflation failure still reaches the
            // caller.
            throw e
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpFragmentStyle()
        // 注册事件
        EventBus.getDefault().register(this)
        // 初始化控件
        onInitView()
        // 设置事件监听
        onSetListener()
        // 请求数据
        disposables.add(
            Observable.timer(150, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Runs 150 ms after onViewCreated. If the view is destroyed first,
                    // disposables.clear() cancels the timer and this call never happens.
                    onRequestData()
                }, {
                    Log.w("BasicFragment", it)
                })
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with the register call in onViewCreated. EventBus throws if the same subscriber
        // registers twice, so both calls must stay in these matching lifecycle methods.
        EventBus.getDefault().unregister(this)
        // 取消网络请求
        disposables.clear()
    }

    /**
     * 设置Fragment样式。
     */
    abstract fun setUpFragmentStyle()

    /**
     * 初始化控件。
     */
    abstract fun onInitView()

    /**
     * 设置事件监听。
     */
    abstract fun onSetListener()

    /**
     * 请求数据。
     */
    abstract fun onRequestData()

    override fun show(manager: FragmentManager, tag: String?) {
        showAllowingStateLoss(manager, tag)
    }

    open fun showAllowingStateLoss(manager: FragmentManager, tag: String?) {
        try {
            // Sets DialogFragment's private mDismissed and mShownByMe fields by reflection, as
            // show() would, before adding itself. If a field is missing, only the stack trace is
            // printed and the transaction still runs.
            val dismissedField = DialogFragment::class.java.getDeclaredField("mDismissed")
            dismissedField.isAccessible = true
            dismissedField[this] = false
            val shownByMeField = DialogFragment::class.java.getDeclaredField("mShownByMe")
            shownByMeField.isAccessible = true
            shownByMeField[this] = true
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        // Commits even after the host has saved its state, so the add can be lost on a later state
        // restore.
        ft.commitAllowingStateLoss()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomStatusChange(event: LeaveRoomBean) {
        if (event.action == 1) {
            dismiss()
        }
    }
}
