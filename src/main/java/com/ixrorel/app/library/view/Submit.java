package com.ixrorel.app.library.view;

/**
 * 按钮提交动画
 *
 */
public interface Submit {

    /**
     * 设置动画开始
     */
    void animStart();

    /**
     * 动画结束
     */
    void animStop();

}
