package com.ixrorel.basic.refresh;

/**
 * @ClassName ViewHolder
 */
public interface ViewHolder {

    /**
     * 释放刷新距离
     * @return 距离
     */
    int passLine();

    /**
     * 状态发生变化
     * @param status 状态
     */
    void onStatusChanged(@Status int status);

    /**
     * 滚动变化
     * @param dyTotal 距离
     */
    void onDrag(int dyTotal);

}
