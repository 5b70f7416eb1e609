package com.ixrorel.app.bean;

/**
 * 系统消息未读
 */
public class SystemNoReadBean {
}
