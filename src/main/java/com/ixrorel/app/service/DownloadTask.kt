/*
 * Downloads one gift's file, using the gift's id as the download's cache key.
 */
package com.ixrorel.app.service

import com.ixrorel.app.page.room.bean.RoomGiftBean
import com.ixrorel.basic.http.OssDownloadTask
import java.io.File

class DownloadTask(val gift: RoomGiftBean, url: String, file: File)
    : OssDownloadTask(url, file) {

    override fun cacheKey(): String {
        return gift.giftId
    }
}
