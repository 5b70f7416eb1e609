/*
 * Source-only int constants for UserBean's userIcon value; the ordinary value 0 has no named
 * constant here.
 */
package com.ixrorel.app.library.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface UserIcon {
    /**
     * 新手
     */
    int NEW_USER = 1;
    /**
     * V
     */
    int LEVEL_V = 2;

}
