/*
 * Callback for loadImage: a soft-referenced Bitmap on success, or failure.
 */
package com.ixrorel.basic.imageloader;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;

/**
 * 图片加载结果回调
 */
public interface ImageLoadingListener {
    void onSuccess(SoftReference<Bitmap> bitmap);

    void onFailure();

}
