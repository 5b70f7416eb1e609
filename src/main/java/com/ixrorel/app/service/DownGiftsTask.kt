/*
 * At startup, fetches the gift list, warms Fresco's cache with each gift's icon and makes sure
 * each gift's .mp4 file is on disk, recording the local file in GiftDao. onBackstage builds one
 * RxJava chain with no scheduler, so it runs on the calling thread: request, filter, split into
 * gifts, prefetch, skip cached files, download the rest, store results.
 */
package com.ixrorel.app.service

import android.app.Activity
import android.content.Context
import com.ixrorel.app.library.dao.GiftDao
import com.ixrorel.app.network.gifs.GiftList
import com.ixrorel.basic.http.internal.GetActuator
import com.ixrorel.basic.http.internal.PostActuator
import com.ixrorel.basic.system.StartupTask
import com.ixrorel.basic.utils.ArrayUtil
import com.ixrorel.basic.utils.FileUtil
import com.facebook.common.util.UriUtil
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.request.ImageRequestBuilder
import io.reactivex.rxjava3.core.Observable
import java.io.File

class DownGiftsTask : StartupTask {

    private val imagePipeline = Fresco.getImagePipeline()
    private val fileUtil = FileUtil()

    override fun onUi(activity: Activity?): StartupTask {
        return this
    }

    override fun onBackstage(context: Context): StartupTask {
        Observable.just(GiftList())
                .doOnError {
                    it.printStackTrace()
                }
                .map(PostActuator())
                .filter {
                    // Only a response with code 1 and a non-empty list goes on; anything else ends
                    // the chain without handling any gift.
                    it.data().code == 1
                            && !ArrayUtil.isEmpty(it.data().data)
                }
                .flatMap {
                    Observable.fromIterable(it.data().data)
                }
                .map {
                    val request = ImageRequestBuilder
                            .newBuilderWithSource(UriUtil.parseUriOrNull(it.icon))
                            .build()
                    // Prefetching only fills the encoded cache, and the gift passes on unchanged
                    // whatever its outcome.
                    imagePipeline.prefetchToEncodedCache(request, null)
                    it
                }
                .filter {
                    val index = it.fileUrl.lastIndexOf(".")
                    val fileMD5 = it.fileMd5
                    // Example: a fileUrl ending "x.mp4" with fileMd5 "abc" gives the name
                    // "abc.mp4" under gift/big/ in the external cache.
                    val suffix = if (index != -1) it.fileUrl.substring(index) else ""
                    val name = "$fileMD5$suffix"
                    val file = File(context.externalCacheDir, "gift/big/${name}")
                    val isMp4 = index != -1 && it.fileUrl.substring(index) == ".mp4"
                    // A gift whose .mp4 already exists is registered at once and dropped; non-mp4
                    // files are dropped without any download.
                    if (isMp4 && file.exists()) {
                        GiftDao.put(it.giftId, file)
                    }
                    isMp4 && !file.exists()
                }
                .map {
                    val index = it.fileUrl.lastIndexOf(".")
                    val fileMD5 = it.fileMd5
                    val suffix = if (index != -1) it.fileUrl.substring(index) else ""
                    val name = "$fileMD5$suffix"
                    // The name is rebuilt the same way as in the filter above, so the download
                    // target uses the same name as the file checked there.
                    DownloadTask(it, it.fileUrl, fileUtil.getExternalCacheFile(context, "gift/big/", name))
                }
                .map(GetActuator())
                .subscribe({
                    if (it.data().success()) {
                        // A failed download is skipped; only a success maps the result's key to
                        // the saved file.
                        GiftDao.put(it.key(), File(it.data().data.path))
                    }
                }, {
                    it.printStackTrace()
                })
        return this
    }

    override fun isTermination(): Boolean {
        return false
    }
}
