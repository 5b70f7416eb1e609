/*
 * Null-tolerant size and index checks for collections and arrays: null counts as empty with size
 * 0, and an index is safe only from 0 to size minus one.
 */
package com.ixrorel.basic.utils;

import java.util.Collection;

public class ArrayUtil {

    public static boolean isEmpty(Collection list) {
        return list == null || list.isEmpty();
    }

    public static int size(Collection list) {
        return list == null ? 0 : list.size();
    }

    public static <T> int size(T[] list) {
        return list == null ? 0 : list.length;
    }

    public static boolean isSafe(int index, Collection list) {
        return list != null && index > -1 && index < list.size();
    }

    public static <T> boolean isSafe(int index, T[] list) {
        return list != null && index > -1 && index < list.length;
    }

}
