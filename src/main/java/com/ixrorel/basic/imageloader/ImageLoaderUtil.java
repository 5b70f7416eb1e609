/*
 * Loads images through the Fresco image pipeline and reports a Bitmap or a failure to an
 * ImageLoadingListener, or prefetches images into the disk cache. The String overload of loadImage
 * checks and parses the address, then defers to the Uri overload. That overload builds a
 * non-progressive request, resized if a size is given, and subscribes on the thread that delivers
 * the result. The listener is reached only through a SoftReference, so callbacks are skipped once
 * it has been cleared. cacheToDiskDelay runs cacheToDisk after a delay through RxJava.
 */
package com.ixrorel.basic.imageloader;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.ref.SoftReference;
import java.util.concurrent.TimeUnit;

public class ImageLoaderUtil {


    /**
     * 加载图片
     *
     * @param url                  图片地址
     * @param imageSize            生成图片大小,为null时即原图大小
     * @param imageLoadingListener 加载图片返回接口
     */
    public void loadImage(String url, final ImageSize imageSize, final ImageLoadingListener imageLoadingListener) {
        // A null listener makes the call a no-op, since there is nowhere to report a result.
        if (imageLoadingListener == null) {
            return;
        }
        // A null or empty url reports failure at once, without reaching the pipeline.
        if (TextUtils.isEmpty(url)) {
            imageLoadingListener.onFailure();
        } else {
            loadImage(Uri.parse(url), imageSize, imageLoadingListener);
        }
    }

    /**
     * 加载图片
     *
     * @param uri                  图片地址
     * @param imageSize            生成图片大小,为null时即原图大小
     * @param imageLoadingListener 加载图片返回接口
     */
    public void loadImage(Uri uri, final ImageSize imageSize, final ImageLoadingListener imageLoadingListener) {
        if (imageLoadingListener == null) {
            return;
        }
        if (uri == null) {
            imageLoadingListener.onFailure();
            return;
        }
        // The subscriber captures only this soft reference, so a pending load does not keep the
        // listener strongly reachable; every callback must re-check get() for null.
        final SoftReference<ImageLoadingListener> imageLoadingListenerSoftReference = new SoftReference<>(imageLoadingListener);
        ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(uri)
                .setProgressiveRenderingEnabled(false);
        // With a null imageSize the image decodes at its original size; otherwise its width and
        // height become Fresco's resize target.
        if (imageSize != null) {
            imageRequestBuilder.setResizeOptions(new ResizeOptions(imageSize.getWidth(), imageSize.getHeight()));
        }
        ImageRequest imageRequest = imageRequestBuilder.build();
        DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, null);
        // CallerThreadExecutor runs the callbacks on whatever thread delivers the result, so the
        // listener may be called off the main thread.
        dataSource.subscribe(new BaseDataSubscriber<CloseableReference<CloseableImage>>() {
            @Override
            public void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                // A result that is not final is treated as a failure: the source is closed and
                // failure reported, so only a finished result reaches the bitmap code below.
                if (!dataSource.isFinished()) {
                    dataSource.close();
                    ImageLoadingListener imageLoadingListeners = imageLoadingListenerSoftReference.get();
                    if (imageLoadingListeners != null) {
                        imageLoadingListeners.onFailure();
                    }
                    return;
                }

                // The returned reference belongs to this code and is released by the finally
                // block.
                CloseableReference<CloseableImage> imageReference = dataSource.getResult();
                if (imageReference == null) {
                    dataSource.close();
                    ImageLoadingListener imageLoadingListeners = imageLoadingListenerSoftReference.get();
                    if (imageLoadingListeners != null) {
                        imageLoadingListeners.onFailure();
                    }
                    return;
                }
                try {
                    Bitmap bitmap = null;
                    // Only a CloseableBitmap gives a Bitmap; other image kinds leave bitmap null.
                    if (imageReference.get() instanceof CloseableBitmap) {
                        bitmap = ((CloseableBitmap) imageReference.get()).getUnderlyingBitmap();
                    }
                    if (bitmap != null && !bitmap.isRecycled()) {
                        ImageLoadingListener imageLoadingListeners = imageLoadingListenerSoftReference.get();
                        if (imageLoadingListeners != null) {
                            // 复制出一个新的图片用作结果返回
                            imageLoadingListeners.onSuccess(new SoftReference<>(Bitmap.createBitmap(bitmap)));
                        }
                    }
                } catch (Throwable throwable) {
                    // Any exception here, including one thrown by the listener's onSuccess, is
                    // printed and reported to the listener as a failure.
                    throwable.printStackTrace();
                    ImageLoadingListener imageLoadingListeners = imageLoadingListenerSoftReference.get();
                    if (imageLoadingListeners != null) {
                        imageLoadingListeners.onFailure();
                    }
                } finally {
                    // The image reference is released before the data source is closed;
                    // closeSafely accepts null.
                    CloseableReference.closeSafely(imageReference);
                    dataSource.close();
                }
            }

            @Override
            public void onFailureImpl(DataSource dataSource) {
                dataSource.close();
                ImageLoadingListener imageLoadingListeners = imageLoadingListenerSoftReference.get();
                if (imageLoadingListeners != null) {
                    imageLoadingListeners.onFailure();
                }
            }
        }, CallerThreadExecutor.getInstance());
    }

    /**
     * A null url is ignored quietly, unlike loadImage, which reports failure.
     */
    public void cacheToDisk(String url) {
        if (url != null) {
            cacheToDisk(Uri.parse(url));
        }
    }

    /**
     * 缓存至磁盘
     *
     * @param uri 图片地址
     */
    public void cacheToDisk(Uri uri) {
        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(uri)
                .setProgressiveRenderingEnabled(false)
                .build();
        // The image is fetched into the disk cache without decoding; the returned data source is
        // not kept, so completion is not observed.
        Fresco.getImagePipeline().prefetchToDiskCache(imageRequest, null);
    }

    public Disposable cacheToDiskDelay(Uri uri, long delay) {
        // uri must be non-null, as Observable.just rejects null; disposing the returned Disposable
        // before delay milliseconds pass cancels the prefetch, and errors are only printed.
        return Observable.just(uri)
                .delay(delay, TimeUnit.MILLISECONDS)
                .subscribe(this::cacheToDisk, Throwable::printStackTrace);
    }
}
