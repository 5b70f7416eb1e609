/*
 * Builds and installs the app-wide Fresco image pipeline in one call to initFrescoConfig. The
 * bitmap memory cache is sized from the VM heap, and a size-capped disk cache is placed in the
 * external cache directory. A single request listener times requests and producers, and network
 * images are fetched through a dedicated OkHttp client with short timeouts and HTTP/1.1 only. The
 * static isDebug flag gates every log line in those listeners.
 */
package com.ixrorel.basic.fresco;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import com.ixrorel.basic.log.Log;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.disk.NoOpDiskTrimmableRegistry;
import com.facebook.common.internal.Supplier;
import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.common.memory.MemoryTrimmableRegistry;
import com.facebook.common.memory.NoOpMemoryTrimmableRegistry;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.imagepipeline.request.ImageRequest;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.ConnectionPool;
import okhttp3.EventListener;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;

public class FrescoConfig {
    /**
     * 缓存最大空间 120m
     */
    private final static int MAX_DISK_CACHE_SIZE = 120 * 1024 * 1024;
    /**
     * Disk cache limits in bytes: 120 MB normally, 80 MB (83886080) when the device reports low
     * disk space, and 50 MB (52428800) when it is very low.
     */
    private final static int MAX_DISK_CACHE_LOW_SIZE = 80 * 1024 * 1024;
    private final static int MAX_DISK_CACHE_VERYLOW_SIZE = 50 * 1024 * 1024;
    /**
     * 虚拟机堆的最大值
     */
    private final static int MAX_HEAP_SIZE = (int) Runtime.getRuntime().maxMemory();
    /**
     * 内存缓存值 为虚拟机堆最大值的{@code 1/4}
     */
    private final static int MAX_MEMORY_CACHE_SIZE = MAX_HEAP_SIZE / 4;
    /**
     * 设置内存缓存数量的最大值
     */
    private final static int MAX_CACHE_ENTRIES = 56;
    /**
     * android 5.0 以下适应
     */
    private final static int MAX_CACHE_ASHM_ENTRIES = 128;
    /**
     * 内存缓存中准备清除但尚未删除的总缓存的最大大小
     */
    private final static int MAX_CACHE_EVICTION_SIZE = 30;
    /**
     * 内存缓存中准备清除的总缓存的最大条目数
     */
    private final static int MAX_CACHE_EVICTION_ENTRIES = 1024 * 1024;
    /**
     * Read inside every callback, so flipping it at runtime turns logging on or off for an already
     * initialized pipeline. The timing maps are filled either way.
     */
    public static boolean isDebug = false;

    /**
     * Builds every piece in locals, so the instance keeps no state, and passes them to
     * Fresco.initialize as the final step. The context is used for the disk cache and the OkHttp
     * pipeline factory.
     */
    public void initFrescoConfig(Context context) {
        // Arguments follow MemoryCacheParams order: total size, entry count, eviction queue size,
        // eviction queue entries, largest single entry. With a 256 MB heap (268435456 bytes), both
        // size limits come to 64 MB (67108864). At most 56 bitmaps are cached, 100 can be queued
        // for eviction, and there is no per-entry cap.
        final MemoryCacheParams bitmapCacheParams = new MemoryCacheParams(MAX_MEMORY_CACHE_SIZE, MAX_CACHE_ENTRIES, MAX_MEMORY_CACHE_SIZE, 100, Integer.MAX_VALUE);
        Supplier<MemoryCacheParams> bitmapCacheParamsSupplier = new Supplier<MemoryCacheParams>() {
            @Override
            public MemoryCacheParams get() {
                // On Lollipop and later, the one object built above is returned on every call.
                // Older releases get a fresh set with 128 entries and no limit on the eviction
                // queue or on entry size.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    return bitmapCacheParams;
                } else {
                    return new MemoryCacheParams(MAX_MEMORY_CACHE_SIZE, MAX_CACHE_ASHM_ENTRIES, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE);
                }
            }
        };


        final MemoryTrimmableRegistry memoryTrimmableRegistry = NoOpMemoryTrimmableRegistry.getInstance();
        memoryTrimmableRegistry.registerMemoryTrimmable(new MemoryTrimmable() {
            @Override
            public void trim(MemoryTrimType trimType) {
                // Matches on the suggested trim ratio rather than on the trim type itself, so any
                // type whose ratio equals one of the three listed also triggers the clear. Only
                // memory caches are dropped; images on disk remain.
                final double suggestedTrimRatio = trimType.getSuggestedTrimRatio();
                if (MemoryTrimType.OnCloseToDalvikHeapLimit.getSuggestedTrimRatio() == suggestedTrimRatio
                        || MemoryTrimType.OnSystemLowMemoryWhileAppInBackground.getSuggestedTrimRatio() == suggestedTrimRatio
                        || MemoryTrimType.OnSystemLowMemoryWhileAppInForeground.getSuggestedTrimRatio() == suggestedTrimRatio
                ) {
                    Fresco.getImagePipeline().clearMemoryCaches();
                }
            }
        });

        // The disk cache lives in an image_cache folder under the external cache directory. It
        // shrinks from 120 MB to 80 MB or 50 MB as free disk space drops.
        DiskCacheConfig mainDiskCacheConfig = DiskCacheConfig.newBuilder(context.getApplicationContext())
                .setBaseDirectoryPath(context.getExternalCacheDir())
                .setBaseDirectoryName("image_cache")
                .setMaxCacheSize(MAX_DISK_CACHE_SIZE)
                .setMaxCacheSizeOnLowDiskSpace(MAX_DISK_CACHE_LOW_SIZE)
                .setMaxCacheSizeOnVeryLowDiskSpace(MAX_DISK_CACHE_VERYLOW_SIZE)
                .setDiskTrimmableRegistry(NoOpDiskTrimmableRegistry.getInstance())
                .build();

        Set<RequestListener> requestListeners = new HashSet<>();
        requestListeners.add(new RequestListener() {
            // Set on every request or producer start and read on success or failure; all
            // requests share this one listener, so start times are kept per request id.
            final Map<String, Long> startTimes = new ConcurrentHashMap<>();
            final Map<String, Long> producerStartTimes = new ConcurrentHashMap<>();

            // Removes the start time while reading it, so each entry is used once and finished
            // requests do not pile up; a missing start yields 0. For example, a start stored at
            // 1000 ms and a success at 1250 ms gives 250.
            private long elapsed(Map<String, Long> times, String key) {
                Long start = times.remove(key);
                return start == null ? 0 : System.currentTimeMillis() - start;
            }

            @Override
            public void onRequestStart(ImageRequest request, Object callerContext, String requestId, boolean isPrefetch) {
                startTimes.put(requestId, System.currentTimeMillis());
                if (isDebug) {
                    Log.i("fresco", "开始请求:%s", requestId);
                }
            }

            @Override
            public void onRequestSuccess(ImageRequest request, String requestId, boolean isPrefetch) {
                long duration = elapsed(startTimes, requestId);
                if (isDebug) {
                    // Only the path of the source URI is logged, so the host and query string
                    // never appear in the output.
                    Log.w("fresco", "onRequestSuccess:%s duration:(%d) URL:%s", requestId,
                        duration,
                        request.getSourceUri().getPath()
                        );
                }
            }

            @Override
            public void onRequestFailure(ImageRequest request, String requestId, Throwable throwable, boolean isPrefetch) {
                long duration = elapsed(startTimes, requestId);
                if (isDebug) {
                    Log.w("fresco", "onRequestFailure:%s duration:(%d) URL:%s", requestId,
                        duration,
                        request.getSourceUri().getPath()
                    );
                }
            }

            @Override
            public void onRequestCancellation(String requestId) {
                // Without this removal, a cancelled request's start time would stay in the map,
                // since elapsed clears entries only on success or failure.
                startTimes.remove(requestId);
            }

            @Override
            public boolean requiresExtraMap(String requestId) {
                // Returning false means this listener asks producers for no extra map. None of the
                // finish callbacks here reads extraMap.
                return false;
            }

            @Override
            public void onProducerStart(String requestId, String producerName) {
                // Keyed by request id plus "/" plus producer name, so several producers of one
                // request are timed separately. The finish and cancellation callbacks must rebuild
                // exactly this key.
                producerStartTimes.put(requestId + "/" + producerName, System.currentTimeMillis());
                if (isDebug) {
                    Log.d("fresco", "onProducerStart:%s name:%s", requestId, producerName);
                }
            }

            @Override
            public void onProducerEvent(String requestId, String producerName, String eventName) {
                if (isDebug) {
                    Log.d("fresco", "onProducerEvent:%s name:(%s) event:(%s) ", requestId, producerName, eventName);
                }
            }

            @Override
            public void onProducerFinishWithSuccess(String requestId, String producerName, Map<String, String> extraMap) {
                long duration = elapsed(producerStartTimes, requestId + "/" + producerName);
                if (isDebug) {
                    Log.d("fresco", "onFinishSuccess:%s name:%s duration:(%d)", requestId, producerName,
                        duration);
                }
            }

            @Override
            public void onProducerFinishWithFailure(String requestId, String producerName, Throwable t, Map<String, String> extraMap) {
                long duration = elapsed(producerStartTimes, requestId + "/" + producerName);
                if (isDebug) {
                    Log.e("fresco", "onFinishFailure:%s name:%s duration:(%d) error:%s", requestId, producerName,
                        duration,
                        t.getMessage()
                    );
                }
            }

            @Override
            public void onProducerFinishWithCancellation(String requestId, String producerName, Map<String, String> extraMap) {
                producerStartTimes.remove(requestId + "/" + producerName);
            }

            @Override
            public void onUltimateProducerReached(String requestId, String producerName, boolean successful) {
                if (isDebug) {
                    Log.d("fresco", "onUltimateProducerReached:%s name:(%s) success:%b", requestId, producerName, successful);
                }
            }
        });

        // This client serves only image downloads. Connections time out after 3 s, writes after 2
        // s and reads after 5 s. Up to 10 idle connections are kept for 3 minutes, and only
        // HTTP/1.1 is offered. The event listener just logs wall-clock timestamps at call, header
        // and body boundaries when isDebug is set.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                // 连接超时
                .connectTimeout(3, TimeUnit.SECONDS)
                // 写入超时
                .writeTimeout(2, TimeUnit.SECONDS)
                // 读取超时
                .readTimeout(5, TimeUnit.SECONDS)
                // 连接池
                .connectionPool(new ConnectionPool(10, 3, TimeUnit.MINUTES))
                // 协议 使用http1.1
                .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                .eventListener(new EventListener() {
                    @Override
                    public void callStart(Call call) {
                        if (isDebug) {
                            Log.v("fresco", "RequestTime:callStart:(%d) URL:%s", System.currentTimeMillis(), call.request().url());
                        }
                        super.callStart(call);
                    }

                    @Override
                    public void callEnd(Call call) {
                        super.callEnd(call);
                        if (isDebug) {
                            Log.v("fresco", "RequestTime:callEnd:(%d) URL:%s", System.currentTimeMillis(), call.request().url());
                        }
                    }

                    @Override
                    public void responseHeadersStart(Call call) {
                        if (isDebug) {
                            Log.v("fresco", "RequestTime:rHStart:(%d) URL:%s", System.currentTimeMillis(), call.request().url());
                        }
                        super.responseHeadersStart(call);
                    }

                    @Override
                    public void responseHeadersEnd(Call call, Response response) {
                        super.responseHeadersEnd(call, response);
                        if (isDebug) {
                            Log.v("fresco", "RequestTime:rHEnd:  (%d) URL:%s", System.currentTimeMillis(), call.request().url());
                        }
                    }

                    @Override
                    public void responseBodyStart(Call call) {
                        if (isDebug) {
                            Log.v("fresco", "RequestTime:rBStart:(%d) URL:%s", System.currentTimeMillis(), call.request().url());
                        }
                        super.responseBodyStart(call);
                    }

                    @Override
                    public void responseBodyEnd(Call call, long byteCount) {
                        super.responseBodyEnd(call, byteCount);
                        if (isDebug) {
                            Log.v("fresco", "RequestTime:rBEnd:  (%d) URL:%s", System.currentTimeMillis(), call.request().url());
                        }
                    }
                })
                .build();

        // The factory makes Fresco fetch network images through the client above. RGB_565 uses 2
        // bytes per pixel instead of 4 and has no alpha, so transparency is lost. Downsampling
        // decodes large images at a reduced size.
        ImagePipelineConfig imagePipelineConfig = OkHttpImagePipelineConfigFactory.newBuilder(context, okHttpClient)
                // 基础配置
                // 颜色配置 使用低内存的565
                .setBitmapsConfig(Bitmap.Config.RGB_565)
                // 主目录设置
                 .setMainDiskCacheConfig(mainDiskCacheConfig)
                .setBitmapMemoryCacheParamsSupplier(bitmapCacheParamsSupplier)
                .setMemoryTrimmableRegistry(memoryTrimmableRegistry)
                // 开启网络等比例缩放
                .setDownsampleEnabled(true)
                .setResizeAndRotateEnabledForNetwork(true)
                // 请求监听
                .setRequestListeners(requestListeners)
                .build();
        // Must run before any Fresco view or pipeline is used. The application context is passed
        // so the pipeline does not hold an activity.
        Fresco.initialize(context.getApplicationContext(), imagePipelineConfig);
    }

    /**
     * Tiers the size by the device memory class: below 32 MB it returns 4 MB, below 64 MB it
     * returns 6 MB, and otherwise a quarter. For example, a memory class of 128 gives 134217728
     * bytes and therefore 33554432 (32 MB).
     */
    private int getMaxCacheSize(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int maxMemory = Math.min((activityManager.getMemoryClass() * 1024 * 1024), Integer.MAX_VALUE);
        if (maxMemory < 32 * 1024 * 1024) {
            // 最少4m
            return 4 * 1024 * 1024;
        } else if (maxMemory < 64 * 1024 * 1024) {
            return 6 * 1024 * 1024;
        } else {
            return maxMemory / 4;
        }
    }

    /**
     * Derives memory cache settings from the ActivityManager memory class instead of the VM heap.
     * Each get call builds a new MemoryCacheParams.
     */
    private class FrescoCacheParams implements Supplier<MemoryCacheParams> {

        private ActivityManager activityManager;

        private FrescoCacheParams(ActivityManager activityManager) {
            this.activityManager = activityManager;
        }

        @Override
        public MemoryCacheParams get() {
            // On Lollipop and later, this allows 64 bitmaps, a 20 MB eviction queue of up to 200
            // entries and a 1 MB (1048576) cap per image. Older releases allow 125 bitmaps and
            // leave the other limits unbounded.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                return new MemoryCacheParams(
                        getMaxCacheSize(),// 内存缓存中总图片的最大大小
                        64,    // 内存缓存中图片的最大数量
                        20 * 1024 * 1024, // 内存缓存中准备清除但尚未删除的总缓存的最大值
                        200, // 内存缓存中准备清除的总缓存的最大条目数
                        MAX_CACHE_EVICTION_ENTRIES); // 内存缓存中单个缓存的最大大小
            } else {
                return new MemoryCacheParams(
                        getMaxCacheSize(),// 内存缓存中图片的最大大小
                        125, // 内存缓存中图片的最大数量
                        Integer.MAX_VALUE, // 内存缓存中准备清除的总图片的最大大小
                        Integer.MAX_VALUE, // 内存缓存中准备清除但尚未删除的总图片的最大数量
                        Integer.MAX_VALUE); // 内存缓存中单个图片的最大大小
            }
        }

        /**
         * Uses the same tiers as the outer method, except that the top tier takes a sixth. A
         * memory class of 192 gives 201326592 bytes and therefore 33554432 (32 MB).
         */
        private int getMaxCacheSize() {
            int maxMemory = Math.min((activityManager.getMemoryClass() * 1024 * 1024), Integer.MAX_VALUE);
            if (maxMemory < 32 * 1024 * 1024) {
                return 4 * 1024 * 1024;
            } else if (maxMemory < 64 * 1024 * 1024) {
                return 6 * 1024 * 1024;
            } else {
                return maxMemory / 6;
            }
        }
    }

}
