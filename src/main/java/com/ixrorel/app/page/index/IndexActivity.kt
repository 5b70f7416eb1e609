/*
 * Serves as the home screen for logged-in users and sends everyone else to the login screen,
 * forwarding any launch URI. When logged in, it connects the room server, hosts an IndexFragment
 * and runs a fixed list of startup tasks one after another. Each task does its background work on
 * the ThreadOffice pool and then its UI step on the main thread. URIs from the launch intent and
 * from later intents are routed through JumpTool. The back key goes to the fragment first and
 * otherwise needs a second press to exit, and a logout event opens the logout login screen.
 */
package com.ixrorel.app.page.index

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.ixrorel.app.R
import com.ixrorel.app.agora.RoomServer
import com.ixrorel.app.databinding.ActivityIndexBinding
import com.ixrorel.app.library.BaseActivity
import com.ixrorel.app.library.dao.CurrentData
import com.ixrorel.app.network.CheckNewVersionTask
import com.ixrorel.app.page.JumpTool
import com.ixrorel.app.page.user.LoginCommonActivity
import com.ixrorel.app.service.CheckRemoteConfigTask
import com.ixrorel.app.service.CheckSplashAdvertisingTask
import com.ixrorel.app.service.DownGiftsTask
import com.ixrorel.app.service.GlobalMessageTask
import com.ixrorel.app.service.OffLineWebTask
import com.ixrorel.app.service.OpenNotificationsTask
import com.ixrorel.app.service.SynUserInfoTask
import com.ixrorel.app.service.UpdateAccessTokenTask
import com.ixrorel.basic.bean.event.SystemEventBean
import com.ixrorel.basic.system.StartupTask
import com.ixrorel.basic.utils.ThreadOffice
import com.ixrorel.basic.view.UIToast
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 首页活动
 */
class IndexActivity : BaseActivity<ActivityIndexBinding>() {

    /**
     * Time of the last back press that showed the exit toast; 0 means the first press always shows
     * it.
     */
    private var lastTime: Long = 0L
    /**
     * Kept so back presses can be offered to the fragment before the activity handles them.
     */
    private var mFragment: IndexFragment? = null

    override fun layoutRes(): Int = R.layout.activity_index

    /**
     * Logged-out users get the login screen, which receives intent.data so a deep link is not
     * lost; this activity finishes and returns false.
     */
    override fun onInitData(): Boolean {
        return if (!CurrentData.user().isLogin) {
            LoginCommonActivity.actionView(this, 1, intent.data)
            finish()
            return false
        } else true
    }

    override fun onInitView() {
        // 登录连接房间
        if (CurrentData.user().isLogin) {
            // Connected only when logged in; onDestroy releases it with RoomServer.recycle.
            RoomServer.getInstance(this@IndexActivity)
        }
        // 首页
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.layout_container, IndexFragment().also {
                    mFragment = it
                })
                .commitNow()
    }

    override fun onSetListener() {
        // A roomDrawer value of 1 switches to the transparent dark status bar, and any other value
        // restores the normal bar.
        ViewModelProvider(this).get(IndexViewModel::class.java)
                .roomDrawer().observe(this, {
                    if (it == 1)
                        setDarkBar()
                    else
                        setStatusBar()
                })
    }

    /**
     * After a two-second delay, concatMap runs the tasks strictly in list order. The next task
     * starts only after the previous task's onUi returns, and takeUntil stops the chain after the
     * first onUi result whose isTermination is true.
     */
    override fun onRequestData() {
        // 执行任务
        disposables.add(Observable.fromArray<StartupTask>(
                CheckRemoteConfigTask(),// 远程配置
                UpdateAccessTokenTask(),// 更新Token
                GlobalMessageTask(),    // 全局消息
                OffLineWebTask(),       // 离线网页
                DownGiftsTask(),        // 下载礼物
                CheckNewVersionTask(),  // 检测更新
                OpenNotificationsTask(),    //开放权限
                CheckSplashAdvertisingTask(), //检查启动页
                SynUserInfoTask()       // 同步用户信息
        )
            .delay(2, TimeUnit.SECONDS)
            .concatMap { item ->
                Observable.fromCallable { item.onBackstage(applicationContext) }
                    .subscribeOn(Schedulers.from(ThreadOffice.getDefault()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { task ->
                        task.onUi(this@IndexActivity)
                    }
            }
            .takeUntil { it.isTermination }
            .subscribe(Functions.emptyConsumer()) {
                // Any exception in a task ends the whole remaining sequence, and it is only
                // printed.
                it.printStackTrace()
            }
        )

        // 参数解析
        intent?.let {
            // A launch URI is routed only after the task chain has been set up.
            it.data?.let{
                goPage(it)
            }
        }
    }

    override fun onBackPressed() {
        // If the fragment consumes the back press, the exit logic is skipped.
        if (mFragment?.onBackPressed() == true) {
            return
        }

        // For example, a press at 10000 ms shows the toast, a press at 11500 ms exits, but a press
        // at 12500 ms would show the toast again.
        if (System.currentTimeMillis() - lastTime > 2000) {
            UIToast.show(applicationContext, "再点一次返回键退出")
            lastTime = System.currentTimeMillis()
            return
        }

        super.onBackPressed()
    }

    override fun onDestroy() {
        RoomServer.recycle(this)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Lets a new intent delivered to this running instance be routed too, even when its data
        // is null.
        goPage(intent.data)
    }

    /**
     * 设置暗色状态栏
     */
    private fun setDarkBar() {
        window.run {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // Content is laid out under the status bar, and the bar itself is drawn transparent.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
        }
    }

    private fun goPage(uri: Uri?) {
        JumpTool.jumpPage(this, uri)
    }

    /**
     * 退出登录
     *
     * @param event SystemEventBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onReceivedEvent(event: SystemEventBean) {
        // 退出登录状态
        if (event.action == 1) {
            // Opens the logout login screen, then still passes the event to the base handler.
            LoginCommonActivity.actionLogoutView(this, 1)
        }
        super.onReceivedEvent(event)
    }


}
