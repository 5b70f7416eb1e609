package com.ixrorel.app.event;

/**
 * 新手引导触发事件
 */
public class GuidanceEventBean {
}
