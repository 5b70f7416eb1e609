package com.ixrorel.basic.refresh;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @ClassName Status
 */
@IntDef({Status.GENERAL, Status.SLIDING, Status.OPENED})
@Retention(RetentionPolicy.SOURCE)
public @interface Status {

    /**
     * 普通状态
     */
    int GENERAL = 0;

    /**
     * 滑动状态
     */
    int SLIDING = 1;

    /**
     * 打开状态
     */
    int OPENED = 2;
}
