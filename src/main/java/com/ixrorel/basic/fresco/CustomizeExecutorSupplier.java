/*
 * Supplies the Fresco image pipeline with its executors. Local storage reads, writes and thumbnail
 * production share one fixed pool of five background-priority threads. Decoding gets its own fixed
 * pool, and scheduled background work gets a scheduled pool; both are sized by the constructor
 * argument. General and lightweight background tasks go to ThreadOffice.getDefault() instead of a
 * pool created here. All pools are built once in the constructor, and each getter returns them
 * unchanged.
 */
package com.ixrorel.basic.fresco;

import android.os.Process;

import com.ixrorel.basic.utils.ThreadOffice;
import com.facebook.imagepipeline.core.ExecutorSupplier;
import com.facebook.imagepipeline.core.PriorityThreadFactory;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class CustomizeExecutorSupplier implements ExecutorSupplier {
    private final static int NUM_IO_BOUND_THREADS = 5;
    private final Executor mIoBoundExecutor;
    private final Executor mDecodeExecutor;
    private final ScheduledExecutorService mBackgroundScheduledExecutorService;

    /**
     * 设置基本参数
     * @param numCpuBoundThreads 解码及后台线程数
     */
    public CustomizeExecutorSupplier(int numCpuBoundThreads) {
        this.mIoBoundExecutor = Executors.newFixedThreadPool(5, new PriorityThreadFactory(Process.THREAD_PRIORITY_BACKGROUND, "FrescoIoBoundExecutor", true));
        // numCpuBoundThreads must be at least 1, because Executors.newFixedThreadPool rejects a
        // smaller size. With 4, decoding gets four threads and scheduled background work keeps
        // four core threads.
        this.mDecodeExecutor = Executors.newFixedThreadPool(numCpuBoundThreads, new PriorityThreadFactory(Process.THREAD_PRIORITY_BACKGROUND, "FrescoDecodeExecutor", true));
        this.mBackgroundScheduledExecutorService = Executors.newScheduledThreadPool(numCpuBoundThreads, new PriorityThreadFactory(Process.THREAD_PRIORITY_BACKGROUND, "FrescoBackgroundExecutor", true));
    }

    public Executor forLocalStorageRead() {
        return this.mIoBoundExecutor;
    }

    public Executor forLocalStorageWrite() {
        return this.mIoBoundExecutor;
    }

    public Executor forDecode() {
        return this.mDecodeExecutor;
    }

    public Executor forBackgroundTasks() {
        return ThreadOffice.getDefault();
    }

    public ScheduledExecutorService scheduledExecutorServiceForBackgroundTasks() {
        return this.mBackgroundScheduledExecutorService;
    }

    public Executor forLightweightBackgroundTasks() {
        return ThreadOffice.getDefault();
    }

    public Executor forThumbnailProducer() {
        return this.mIoBoundExecutor;
    }
}
