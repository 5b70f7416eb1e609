/*
 * Shares video, audio and mini-program content to WeChat, WeChat's friends group and Weibo. For
 * each of these it wraps the arguments in a ShareVideoBean, downloads the cover image on the
 * ThreadOffice executor and then switches to the main thread to call the platform wrapper. Each of
 * these methods returns the subscription's Disposable, which the caller owns and can dispose to
 * drop a share still waiting on the download. The QQ methods call their wrapper directly with the
 * cover URL and load no bitmap, while copyUrl and shareBySystem use the platform clipboard and the
 * system chooser.
 */
package com.ixrorel.module.share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.ixrorel.basic.utils.ThreadOffice;
import com.ixrorel.basic.view.UIToast;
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

public class ShareVideoUtil {

    /**
     * Sends scene 0 to the WeChat wrapper, while shareVideoToFriendsGroup uses scene 1 with the
     * same pipeline.
     */
    public Disposable shareVideoToWeChat(final Context context, String cover, final String url, final String title, final String des) {
        // The bean, and with it the caller's context, is created right away on the calling thread
        // and is held until the pipeline finishes or is disposed.
        return Observable.just(new ShareVideoBean(context, cover, url, title, des))
                .subscribeOn(Schedulers.from(ThreadOffice.getDefault()))
                .map(new Function<ShareVideoBean, ShareVideoBean>() {
                    @Override
                    public ShareVideoBean apply(ShareVideoBean map) throws ExecutionException, InterruptedException {
                        // A failed download yields a null bitmap instead of an error, so the share
                        // still goes ahead without a thumbnail.
                        map.setBitmap(getBitmap(map.getContext().getApplicationContext(), map.getCover()));
                        return map;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ShareVideoBean>() {
                    @Override
                    public void accept(ShareVideoBean shareVideoBean) {
                        // A null or empty description is replaced by the title; for example, des
                        // "" with title "Cat" sends "Cat" as the description.
                        new ShareWeChat().shareVideo(shareVideoBean.getContext(), 0, shareVideoBean.getBitmap(),
                                shareVideoBean.getShareUrl(), shareVideoBean.getTitle(), TextUtils.isEmpty(shareVideoBean.getDes()) ? shareVideoBean.getTitle() : shareVideoBean.getDes());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Failures are only printed; the caller gets no callback and the share
                        // silently does not happen.
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Uses the mini-program constructor, where the trailing 0 only selects that overload; unlike
     * the video shares, des is passed unchanged with no title fallback.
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

    /**
     * Same flow as shareVideoToWeChat, but passes scene 1 to the wrapper.
     */
    public Disposable shareVideoToFriendsGroup(final Context context, String cover, final String url, final String title, final String des) {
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
                        new ShareWeChat().shareVideo(shareVideoBean.getContext(), 1, shareVideoBean.getBitmap(),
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
     * The bean carries both the page URL and the separate audio URL, and both reach the wrapper.
     */
    public Disposable shareAudioToWeChat(final Context context, String cover, final String url, String audio, final String title, final String des) {
        return Observable.just(new ShareVideoBean(context, cover, url,audio, title, des))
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
                        // Scene 0 here, and scene 1 in shareAudioToFriendsGroup; the description
                        // falls back to the title when empty.
                        new ShareWeChat().shareAudio(shareVideoBean.getContext(), 0, shareVideoBean.getBitmap(),
                                shareVideoBean.getShareUrl(),shareVideoBean.getAudioUrl(), shareVideoBean.getTitle(), TextUtils.isEmpty(shareVideoBean.getDes()) ? shareVideoBean.getTitle() : shareVideoBean.getDes());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Differs from shareAudioToWeChat only in the scene value passed to shareAudio.
     */
    public Disposable shareAudioToFriendsGroup(final Context context, String cover, final String url, String audio, final String title, final String des) {
        return Observable.just(new ShareVideoBean(context, cover, url,audio, title, des))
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
                        new ShareWeChat().shareAudio(shareVideoBean.getContext(), 1, shareVideoBean.getBitmap(),
                                shareVideoBean.getShareUrl(),shareVideoBean.getAudioUrl(), shareVideoBean.getTitle(), TextUtils.isEmpty(shareVideoBean.getDes()) ? shareVideoBean.getTitle() : shareVideoBean.getDes());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }


    /**
     * The Weibo video share also waits for the cover download, then hands the bitmap, URL, title
     * and description to the wrapper.
     */
    public Disposable shareVideoToWeiBo(final Context context, String cover, final String url, final String title, final String des) {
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
                        // A fresh wrapper is built for every share, and init runs with the context
                        // before shareVideo is called on it.
                        ShareWeibo shareWeixin = new ShareWeibo();
                        shareWeixin.init(shareVideoBean.getContext());
                        shareWeixin.shareVideo(shareVideoBean.getContext(), shareVideoBean.getBitmap(),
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
     * Runs synchronously on the caller's thread and hands the cover URL string to the QQ wrapper,
     * so there is nothing to dispose; type 2 is used and an empty description falls back to the
     * title.
     */
    public void shareVideoToQQ(Context context, String cover, final String url, final String title, final String des) {
        new ShareQQ().shareVideo(context, 2, cover, url, title, TextUtils.isEmpty(des) ? title : des);
    }

    public void shareVideoToQzone(Context context, String cover, final String url, final String title, final String des) {
        // Type 1 and, unlike the QQ variant, an empty des is passed as is, with no title fallback.
        new ShareQQ().shareVideo(context, 1, cover, url, title, des);
    }

    public void copyUrl(Context context, String url) {
        // The toast is shown even when the clipboard service is null and nothing was copied.
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is the app's package name; only the URL text is copied.
        ClipData clipData = ClipData.newPlainText(context.getPackageName(), url);
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(clipData);
        }
        UIToast.show(context, "复制成功");
    }

    /**
     * Opens the system chooser with a plain-text send intent, the title as subject and des as
     * body.
     */
    public void shareBySystem(Context context, String title, String des) {
        try {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            String name = "秒拍";
            int stringId = applicationInfo.labelRes;
            // The fixed name is replaced only when labelRes is 0, meaning the label is a literal
            // nonLocalizedLabel; if that label is null, toString throws and the catch below
            // swallows it, so no chooser opens.
            name = stringId == 0 ? applicationInfo.nonLocalizedLabel.toString() : name;

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, title);
            sendIntent.putExtra(Intent.EXTRA_TEXT, des);
            context.startActivity(Intent.createChooser(sendIntent, name));
        } catch (Exception e) {
            // Any exception while building or launching the chooser is printed and the method
            // returns normally.
            e.printStackTrace();
        }
    }


    /**
     * Opens the URL's content as a stream, closed by try-with-resources, and decodes it; a null or
     * malformed URL, a network error, non-stream content or undecodable bytes all give null, since
     * every Exception is caught here.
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
