package com.ixrorel.app.bean.event;

/**
 * 我的详情 更新
 *
 */
public class UserInfoChangeEvent {
}
