/*
 * Startup step that checks for a new app version in the background, downloads the package file it
 * names, and opens NewVersionActivity on the UI step. onBackstage runs the check request, whose
 * result reaches onSuccess through ResultSubscribe. onSuccess keeps the bean in mBean and starts
 * the download on a trampoline scheduler, recording the file path in the bean when the result code
 * is 1. onUi and isTermination read only mBean, so they act on the new version only once apkPath
 * has been set.
 */
package com.ixrorel.app.network;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixrorel.app.R;
import com.ixrorel.app.bean.CheckVersionBean;
import com.ixrorel.app.network.setting.CheckVersionTask;
import com.ixrorel.app.page.set.NewVersionActivity;
import com.ixrorel.basic.http.HttpTool;
import com.ixrorel.basic.http.OssDownloadTask;
import com.ixrorel.basic.http.Response;
import com.ixrorel.basic.http.internal.PostActuator;
import com.ixrorel.basic.http.internal.ResultSubscribe;
import com.ixrorel.basic.log.Log;
import com.ixrorel.basic.system.StartupTask;
import com.ixrorel.basic.utils.NetworkTool;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

public class CheckNewVersionTask implements StartupTask, Response<CheckVersionBean> {
    /**
     * Latest version bean from onSuccess; it is null until a check succeeds, and its apkPath stays
     * empty until a download reports code 1.
     */
    private CheckVersionBean mBean;
    /**
     * Target directory for the download, set in onBackstage before the request starts so onSuccess
     * can build the file path.
     */
    private File fileDir;

    @Override
    public StartupTask onBackstage(Context context) {
        // only check on network type 3
        if (NetworkTool.getType(context) != 3) {
            // Returning early leaves mBean null, so onUi shows nothing and isTermination returns
            // false.
            return this;
        }
        this.fileDir = context.getExternalFilesDir("apk");
        // The CheckVersionTask is mapped through PostActuator to run it, and the result goes to
        // ResultSubscribe with this object as the callback. Errors are only logged under the
        // HttpTool tag.
        Observable
                .just(new CheckVersionTask())
                .map(new PostActuator<>())
                .subscribe(new ResultSubscribe(this), throwable -> {
                    Log.w("HttpTool", throwable);
                });
        return this;
    }

    @Override
    public StartupTask onUi(Activity activity) {
        // The screen opens only once a file has been downloaded, and the whole bean travels as the
        // "bean" extra.
        if (mBean != null && !TextUtils.isEmpty(mBean.getApkPath())) {
            Intent intent = new Intent(activity, NewVersionActivity.class);
            intent.putExtra("bean", mBean);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.anim_alpha_in, R.anim.anim_alpha_out);
        }
        return this;
    }

    @Override
    public boolean isTermination() {
        // True only for a downloaded package whose force value is 1; for example, apkPath set with
        // force 0 gives false.
        return mBean != null && !TextUtils.isEmpty(mBean.getApkPath()) && mBean.getForce() == 1;
    }

    @Override
    public void onSuccess(CheckVersionBean bean) {
        mBean = bean;
        // A null bean or an empty url skips the download, but mBean is still replaced by the bean,
        // even when it is null.
        if (bean != null && !TextUtils.isEmpty(bean.getUrl())) {
            // Trampoline queues the work on the current thread instead of a thread pool.
            Scheduler subscribeOn = Schedulers.trampoline();
            String path = bean.getUrl();
            // Example: a url ending in "/pkg/a.apk" gives the name "a.apk"; a url with no slash
            // gives lastIndexOf -1 + 1 = 0, so the whole url becomes the name.
            String fileName = path.substring(path.lastIndexOf('/') + 1);
            File file = new File(this.fileDir, fileName);
            HttpTool.just(subscribeOn, new OssDownloadTask(bean.getUrl(), file), null).subscribe(result -> {
                // Only code 1 stores the path; any other code leaves apkPath empty, so no update
                // screen is shown.
                if (result.data().getCode() == 1) {
                    mBean.setApkPath(result.data().getData().getPath());
                }
            }, Throwable::printStackTrace);
        }
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        // A failure is only logged, and mBean keeps its previous value.
        android.util.Log.d("tagger", "onFailure");
    }


    /**
     * 请求结束
     */
    @Override
    public void onWillComplete(int hash) {
        android.util.Log.d("tagger", "onWillComplete");
    }
}
