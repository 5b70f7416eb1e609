package com.ixrorel.app.event;

/**
 * 直播间刷新公告事件
 */
public class RefNoticeEventBean {
}
