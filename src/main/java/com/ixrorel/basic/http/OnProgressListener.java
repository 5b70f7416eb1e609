package com.ixrorel.basic.http;

/**
 * Default is a no-op, so implementers override it only if they need progress.
 */
public interface OnProgressListener {
    /**
     * Http/Https 进度回调
     *
     * @param progress   已完成
     * @param totalParts 总进度
     */
    default void onProgressChanged(long progress, long totalParts) {
    }
}
