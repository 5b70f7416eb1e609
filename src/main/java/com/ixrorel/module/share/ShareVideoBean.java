/*
 * Package-private holder for one share payload, passed through the share pipelines. Each of the
 * three constructors fills a different subset of fields for video, audio or mini-program shares
 * and leaves the rest null. The cover bitmap is never set by a constructor; the loader stores it
 * later through a setter on a worker thread, and the main-thread consumer reads it back.
 */
package com.ixrorel.module.share;

import android.content.Context;
import android.graphics.Bitmap;

class ShareVideoBean {

    private Context context;
    private String cover;
    private String shareUrl;
    private String title;
    private String des;
    /**
     * Filled after construction from the cover URL and may stay null if loading failed;
     * getBitmap/setBitmap and getcBitmap/setcBitmap read and write this same field.
     */
    private Bitmap cBitmap;
    private String audioUrl;
    /**
     * Set only by the mini-program constructor or its setter; the other constructors leave it
     * null.
     */
    private String minAppId;
    private String appPath;

    /**
     * Leaves every field null, so all values must come from the setters.
     */
    ShareVideoBean() {
    }

    /**
     * 视频分享
     */
    ShareVideoBean(Context context, String cover, String shareUrl, String title, String des) {
        // shareUrl is the third argument here, before title, while audioUrl and the mini-program
        // fields stay null.
        this.context = context;
        this.cover = cover;
        this.shareUrl = shareUrl;
        this.title = title;
        this.des = des;
    }

    /**
     * 音频分享
     */
    ShareVideoBean(Context context, String cover, String shareUrl, String audio, String title, String des) {
        this.context = context;
        this.cover = cover;
        this.shareUrl = shareUrl;
        // In this form the audio URL is the fourth argument, wedged between shareUrl and title, so
        // callers must not reuse the five-argument order.
        this.audioUrl = audio;
        this.title = title;
        this.des = des;
    }

    /**
     * 小程序分享
     * @param type unused, only distinguishes this constructor from the audio one
     */
    ShareVideoBean(Context context, String cover, String title, String des, String id,String appUrl,int type) {
        // This form never sets shareUrl or audioUrl, so both stay null, and the type argument is
        // not stored.
        this.context = context;
        this.cover = cover;
        this.title = title;
        this.des = des;
        this.minAppId = id;
        this.appPath = appUrl;
    }

    Context getContext() {
        return context;
    }

    String getCover() {
        return cover;
    }

    String getShareUrl() {
        return shareUrl;
    }

    String getTitle() {
        return title;
    }

    String getDes() {
        return des;
    }

    Bitmap getBitmap() {
        return cBitmap;
    }

    void setBitmap(Bitmap bitmap) {
        this.cBitmap = bitmap;
    }

    String getAudioUrl() {
        return audioUrl;
    }

    void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public Bitmap getcBitmap() {
        return cBitmap;
    }

    public void setcBitmap(Bitmap cBitmap) {
        this.cBitmap = cBitmap;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getMinAppId() {
        return minAppId;
    }

    public void setMinAppId(String minAppId) {
        this.minAppId = minAppId;
    }

    public String getAppPath() {
        return appPath;
    }

    public void setAppPath(String appPath) {
        this.appPath = appPath;
    }
}
