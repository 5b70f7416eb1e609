package com.ixrorel.app.bean.event;

/**
 * follow 发生变化
 */
public class FollowEvent {
}
