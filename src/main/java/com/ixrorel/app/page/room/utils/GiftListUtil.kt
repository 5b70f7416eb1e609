/*
 * Pads a gift list to whole pages of eight and puts each gift at the slot getIndex gives it.
 * Unused trailing slots stay null.
 */
package com.ixrorel.app.page.room.utils

import com.ixrorel.app.page.room.bean.RoomGiftBean

object GiftListUtil {
    private const val pageSize = 8

    fun getGiftList(giftList: List<RoomGiftBean>): List<RoomGiftBean?> {
        // Rounds the size up to a multiple of eight. For example, 10 gifts get 16 slots, and 16
        // gifts stay at 16.
        val size =
            if (giftList.size % pageSize == 0) giftList.size else (giftList.size / pageSize + 1) * pageSize
        val beans = arrayOfNulls<RoomGiftBean>(size)
        var i = 0
        giftList.forEach {
            beans[getIndex(i++)] = it
        }
        return beans.toList()
    }

    // reorders positions within each page of 8
    private fun getIndex(position: Int): Int {
        // Within a page, positions 0 to 7 map to slots 0,2,4,6,1,3,5,7, so the first four gifts
        // take the even slots and the next four the odd ones. For example, position 13 has page
        // base 8 and remainder 5, giving slot 11.
        val index = position / pageSize * pageSize
        return when (position % pageSize) {
            0 -> position
            1 -> {
                index + 2
            }
            2 -> {
                index + 4
            }
            3 -> {
                index + 6
            }
            4 -> {
                index + 1
            }
            5 -> {
                index + 3
            }
            6 -> {
                index + 5
            }
            7 -> position
            else -> 7
        }
    }
}
