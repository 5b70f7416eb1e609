package com.ixrorel.basic.log;

/**
 * 特定的运营动作
 */
public interface Action {

    /** 最低级别 */
    int LOW_LEVEL       = 1;
    /** 中级别 */
    int MIDDLE_LEVEL    = 5;
    /** 高级别 */
    int HEIGHT_LEVEL    = 10;

    <T> void event(int level, String action, T object);
}
