/*
 * Source-only int constants for the three room types, numbered one through three.
 */
package com.ixrorel.app.room.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface RoomType {
    int PUBLIC = 1;
    int PROTECTED = 2;
    int PRIVATE = 3;
}
