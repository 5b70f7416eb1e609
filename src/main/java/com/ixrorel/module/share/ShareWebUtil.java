/*
 * Shares web pages, mini-programs and images to WeChat, WeChat's friends group, Weibo and QQ, in
 * the same way as the video helper. Most methods wrap their arguments in a ShareVideoBean, fetch
 * the cover bitmap on the ThreadOffice executor, switch to the main thread and call the matching
 * wrapper, returning the Disposable for the caller to keep or dispose. The QQ methods call their
 * wrapper directly and synchronously with the cover URL string.
 */
package com.ixrorel.module.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.ixrorel.basic.utils.ThreadOffice;
import com.ixrorel.module.share.wrapper.ShareQQ;
import com.ixrorel.module.share.wrapper.ShareWeChat;
import com.ixrorel.module.share.wrapper.ShareWeibo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutionException;

public class ShareWebUtil {

    /**
     * Sends scene 0 to ShareWeChat.shareWeb, while shareWebToFriendsGroup sends scene 1 through an
     * otherwise identical pipeline.
     */
    public Disposable shareWebToWeChat(final Context context, String cover, final String url, final String title, final String des) {
        return Observable.just(new ShareVideoBean(context, cover, url, title, des))
                .subscribeOn(Schedulers.from(ThreadOffice.getDefault()))
                .map(new Function<ShareVideoBean, ShareVideoBean>() {
                    @Override
                    public ShareVideoBean apply(ShareVideoBean map) throws ExecutionException, InterruptedException {
                        // A failed cover download stores null here, so the web share still
                        // proceeds, just without a thumbnail.
                        map.setBitmap(getBitmap(map.getContext().getApplicationContext(), map.getCover()));
                        return map;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ShareVideoBean>() {
                    @Override
                    public void accept(ShareVideoBean shareVideoBean) {
                        // A null or empty description is replaced by the title before it reaches
                        // the wrapper.
                        new ShareWeChat().shareWeb(shareVideoBean.getContext(), 0, shareVideoBean.getBitmap(),
                                shareVideoBean.getShareUrl(), shareVideoBean.getTitle(), TextUtils.isEmpty(shareVideoBean.getDes()) ? shareVideoBean.getTitle() : shareVideoBean.getDes());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Follows the same steps as the mini-program share in the video helper; des is passed
     * unchanged, with no title fallback.
     */
    public Disposable shareMinAppToWeChat(final Context context, String cover, final String title, final String des, final String id, final String url) {
        return Observable.just(new ShareVideoBean(context, cover, title, des, id, url, 0))
                .subscribeOn(Schedulers.from(ThreadOffice.getDefault()))
                .map(new Function<ShareVideoBean, ShareVideoBean>() {
                    @Override
                    public ShareVideoBean apply(ShareVideoBean map) throws ExecutionException, InterruptedException {
                        map.setBitmap(getBitmap(map.getContext().getApplicationContext(), map.getCover()));
                        return map;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ShareVideoBean>() {
                    @Override
                    public void accept(ShareVideoBean shareVideoBean) {
                        new ShareWeChat().shareMinApp(shareVideoBean.getContext(),
                                shareVideoBean.getMinAppId(), shareVideoBean.getAppPath(), shareVideoBean.getBitmap(), shareVideoBean.getTitle(), shareVideoBean.getDes());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    public Disposable shareWebToFriendsGroup(final Context context, String cover, final String url, final String title, final String des) {
        return Observable.just(new ShareVideoBean(context, cover, url, title, des))
                .subscribeOn(Schedulers.from(ThreadOffice.getDefault()))
                .map(new Function<ShareVideoBean, ShareVideoBean>() {
                    @Override
                    public ShareVideoBean apply(ShareVideoBean map) throws ExecutionException, InterruptedException {
                        map.setBitmap(getBitmap(map.getContext().getApplicationContext(), map.getCover()));
                        return map;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ShareVideoBean>() {
                    @Override
                    public void accept(ShareVideoBean shareVideoBean) {
                        // Scene 1 is the only difference from shareWebToWeChat.
                        new ShareWeChat().shareWeb(shareVideoBean.getContext(), 1, shareVideoBean.getBitmap(),
                                shareVideoBean.getShareUrl(), shareVideoBean.getTitle(), TextUtils.isEmpty(shareVideoBean.getDes()) ? shareVideoBean.getTitle() : shareVideoBean.getDes());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Still waits for the cover download, although shareH5 receives no bitmap, only the title, the
     * description and the URL, in that order.
     */
    public Disposable shareWebToWeiBo(final Context context, String cover, final String url, final String title, final String des) {
        return Observable.just(new ShareVideoBean(context, cover, url, title, des))
                .subscribeOn(Schedulers.from(ThreadOffice.getDefault()))
                .map(new Function<ShareVideoBean, ShareVideoBean>() {
                    @Override
                    public ShareVideoBean apply(ShareVideoBean map) throws ExecutionException, InterruptedException {
                        map.setBitmap(getBitmap(map.getContext().getApplicationContext(), map.getCover()));
                        return map;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ShareVideoBean>() {
                    @Override
                    public void accept(ShareVideoBean shareVideoBean) {
                        ShareWeibo shareWeixin = new ShareWeibo();
                        shareWeixin.init(shareVideoBean.getContext());
                        // The argument order differs from the Weibo video share: title, then
                        // description, with the share URL last.
                        shareWeixin.shareH5(shareVideoBean.getContext(),
                                shareVideoBean.getTitle(), TextUtils.isEmpty(shareVideoBean.getDes()) ? shareVideoBean.getTitle() : shareVideoBean.getDes(), shareVideoBean.getShareUrl());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Only the loaded bitmap and the title reach shareImage; url and des are stored in the bean
     * but never read, and a failed download passes a null bitmap.
     */
    public Disposable shareImageToWeiBo(final Context context, String cover, final String url, final String title, final String des) {
        return Observable.just(new ShareVideoBean(context, cover, url, title, des))
                .subscribeOn(Schedulers.from(ThreadOffice.getDefault()))
                .map(new Function<ShareVideoBean, ShareVideoBean>() {
                    @Override
                    public ShareVideoBean apply(ShareVideoBean map) throws ExecutionException, InterruptedException {
                        map.setBitmap(getBitmap(map.getContext().getApplicationContext(), map.getCover()));
                        return map;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ShareVideoBean>() {
                    @Override
                    public void accept(ShareVideoBean shareVideoBean) {
                        ShareWeibo shareWeixin = new ShareWeibo();
                        shareWeixin.shareImage(shareVideoBean.getContext(), shareVideoBean.getBitmap(), shareVideoBean.getTitle());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    public void shareWebToQQ(Context context, String cover, final String url, final String title, final String des) {
        // Web pages go to QQ through the wrapper's shareVideo with type 2, and an empty
        // description falls back to the title.
        new ShareQQ().shareVideo(context, 2, cover, url, title, TextUtils.isEmpty(des) ? title : des);
    }

    public void shareWebToQzone(Context context, String cover, final String url, final String title, final String des) {
        // Type 1 with des passed unchanged, so an empty description stays empty.
        new ShareQQ().shareVideo(context, 1, cover, url, title, des);
    }



    /**
     * Same loader as in the video helper: the stream closes automatically and any Exception turns
     * into a null bitmap.
     */
    private Bitmap getBitmap(Context context, String url) throws ExecutionException, InterruptedException {
        try (InputStream in = (InputStream) new URL(url).getContent()) {
        return BitmapFactory.decodeStream(
                in
        );
        } catch (Exception e) {
            return null;
        }
    }


}
