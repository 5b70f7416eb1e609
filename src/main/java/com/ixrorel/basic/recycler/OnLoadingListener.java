package com.ixrorel.basic.recycler;

/**
 * 列表滑到底部加载更多
 */
public interface OnLoadingListener {

    void onLoadMore();
}
