/*
 * Checks the splash advertisement at startup, in the background phase. The response is posted, and
 * the Verification predicate decides whether a media download is needed, caching or clearing the
 * stored advertisement as it goes. Only when Verification returns true does the chain build an
 * OssDownloadTask for the first item's URL and target file and run it through GetActuator. The
 * shared SplashAdvertisingTool supplies the cache and file locations that both inner classes use.
 * The UI phase does nothing, and the task never stops startup.
 */
package com.ixrorel.app.service;

import android.app.Activity;
import android.content.Context;

import com.ixrorel.app.bean.AdvertisingBean;
import com.ixrorel.app.network.SplashAdvertisingRequest;
import com.ixrorel.app.tools.SplashAdvertisingTool;
import com.ixrorel.basic.bean.ResponseBean;
import com.ixrorel.basic.http.OssDownloadTask;
import com.ixrorel.basic.http.Result;
import com.ixrorel.basic.http.internal.GetActuator;
import com.ixrorel.basic.http.internal.PostActuator;
import com.ixrorel.basic.system.StartupTask;
import com.ixrorel.basic.utils.MD5;
import com.ixrorel.basic.utils.NetworkTool;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.internal.functions.Functions;

import java.io.File;
import java.util.List;

public class CheckSplashAdvertisingTask implements StartupTask {

    /**
     * Shared by both inner classes, so the file that Verification checks is the same file that
     * CreateDownloadTask downloads to.
     */
    private final SplashAdvertisingTool tool;

    public CheckSplashAdvertisingTask() {
        tool = new SplashAdvertisingTool();
    }

    @Override
    public boolean isTermination() {
        return false;
    }

    @Override
    public StartupTask onUi(Activity activity) throws Exception {
        return this;
    }

    @Override
    public StartupTask onBackstage(Context context) throws Exception {
        SplashAdvertisingRequest request = new SplashAdvertisingRequest();
        request.addParams("code", "salonScreen");
        // takeWhile ends the stream at the first false, so the download steps run only when
        // Verification returns true. Errors are only printed.
        Observable.just(request)
                .map(new PostActuator<>())
                .takeWhile(new Verification(context))
                .map(new CreateDownloadTask(context))
                .map(new GetActuator<>())
                .subscribe(
                        Functions.emptyConsumer(),
                        Throwable::printStackTrace, Functions.EMPTY_ACTION);
        return this;
    }

    /**
     * Returns true only when all of these hold: the response has code 1 with a non-null first
     * item, the local file is missing or its MD5 differs, the item is not type 1 on a network
     * whose type is other than 3, and the media directory exists or can be created. A matching MD5
     * caches the item and returns false.
     */
    private class Verification implements Predicate<Result<ResponseBean<List<AdvertisingBean>>>> {

        private Context context;

        Verification(Context context) {
            this.context = context;
        }

        @Override
        public boolean test(Result<ResponseBean<List<AdvertisingBean>>> resultResponseBeanList) throws Throwable {
            ResponseBean<List<AdvertisingBean>> data = resultResponseBeanList.data();
            if (data == null || data.getCode() != 1 || data.getData() == null
                    || data.getData().size() == 0) {
                tool.remove();
                return false;
            }
            AdvertisingBean advertisingBean = data.getData().get(0);
            if (advertisingBean == null) {
                tool.remove();
                return false;
            }
            File media = tool.getMedia(context, advertisingBean.getUrl());
            if (media != null && media.exists()) {
                String md5Str = MD5.file(media.getPath());
                if (md5Str != null && md5Str.equals(advertisingBean.getMd5())) {
                    // 获取到广告资源。缓存广告
                    tool.cache(advertisingBean);
                    return false;
                }
            }
            // 获取广告并下载广告文件
            if (advertisingBean.getType() == 1
                && NetworkTool.getType(context) != 3) {
                tool.remove();
                return false;
            }
            File sourceDir = tool.getMediaDir(context);
            // A plain file with the directory's name is deleted first so that mkdirs can succeed.
            // If that deletion fails, no download happens.
            if (sourceDir.exists() && !sourceDir.isDirectory()) {
                // 文件存在但不是目录
                if (!sourceDir.delete())
                    // 删除失败
                    return false;
            }
            // 不存在或者删除了文件
            return sourceDir.exists() || sourceDir.mkdirs();
        }
    }

    private class CreateDownloadTask implements Function<Result<ResponseBean<List<AdvertisingBean>>>, OssDownloadTask> {

        private Context context;

        private CreateDownloadTask(Context context) {
            this.context = context;
        }

        @Override
        public OssDownloadTask apply(Result<ResponseBean<List<AdvertisingBean>>> task) throws Throwable {
            // Index 0 is not checked again here. It relies on Verification having already rejected
            // null data, empty lists and a null first item.
            AdvertisingBean advertisingBean = task.data().getData().get(0);
            File media = tool.getMedia(context, advertisingBean.getUrl());
            return new OssDownloadTask(advertisingBean.getUrl(), media);
        }
    }

}
