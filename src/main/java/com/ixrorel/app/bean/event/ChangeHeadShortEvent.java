package com.ixrorel.app.bean.event;

/**
 * 通知修改头像
 *
 */
public class ChangeHeadShortEvent {
}
