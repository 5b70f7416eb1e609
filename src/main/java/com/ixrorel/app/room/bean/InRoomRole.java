/*
 * Source-only int role constants; VIP and SPEAKER are combinable bits, AUDIENCE none.
 */
package com.ixrorel.app.room.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 房间成员角色
 */
@Retention(RetentionPolicy.SOURCE)
public @interface InRoomRole {
    int AUDIENCE = 0;
    int VIP = 1;
    int SPEAKER = 2;
}
