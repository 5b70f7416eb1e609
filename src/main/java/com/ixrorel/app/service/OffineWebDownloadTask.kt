/*
 * Download action for one package's zip: the URL and target file go to OssDownloadTask, and the
 * package key serves as the cache key.
 */
package com.ixrorel.app.service

import com.ixrorel.app.bean.OffLineWebBean
import com.ixrorel.basic.http.OssDownloadTask

import java.io.File

/**
 * 下载文件包动作
 */
class OffineWebDownloadTask(
    val offLineWebBean: OffLineWebBean,
    url: String,
    file: File
) : OssDownloadTask(url, file) {

    override fun cacheKey(): String {
        return offLineWebBean.key
    }
}
