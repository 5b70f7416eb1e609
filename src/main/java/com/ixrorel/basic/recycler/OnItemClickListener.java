package com.ixrorel.basic.recycler;

import android.view.View;

/**
 * Recycler子项点击事件
 */
public interface OnItemClickListener {
    /**
     * @param which 点击类型（由调用者指定）
     * @param view 被点击的项
     * @param position 发生点击的位置
     */
    void onItemClick(int which, View view, int position);
}
