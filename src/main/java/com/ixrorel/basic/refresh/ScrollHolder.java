package com.ixrorel.basic.refresh;

/**
 * @ClassName ScrollHolder
 */
public interface ScrollHolder {

    /**
     * 回调 RecyclerView Item 滚动距离，相对总距离
     * @param scrollTotal 总距离
     */
    void onScroll(int scrollTotal);

    /**
     * 回调RefreshLayout滑动距离，相对total为0时的位置
     * @param dyTotal 总距离
     */
    void onDrag(int dyTotal);
}
