/*
 * Syncs offline web packages at startup. It fetches the server list, deletes local records and
 * directories whose key the server no longer lists, then downloads packages that are missing,
 * outdated or whose directory vanished. Each download is first saved in the Room table with state
 * 0. It is then unzipped into a folder beside the zip, and success sets state 1 and filePath while
 * failure deletes the record. Archives with entries that would land outside that folder are
 * discarded along with their record.
 */
package com.ixrorel.app.service

import android.app.Activity
import android.content.Context

import com.ixrorel.app.bean.OffLineWebBean
import com.ixrorel.app.library.room.database.AppRoomDataBase
import com.ixrorel.app.library.room.entity.OffLineWebEntity
import com.ixrorel.app.library.zip.com.leo618.zip.ZipManager
import com.ixrorel.app.network.offline.OffLineWebList
import com.ixrorel.basic.http.internal.GetActuator
import com.ixrorel.basic.http.internal.PostActuator
import com.ixrorel.basic.system.StartupTask
import com.ixrorel.basic.utils.ArrayUtil
import com.ixrorel.basic.utils.FileUtil
import com.ixrorel.basic.utils.ThreadOffice

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File
import java.io.IOException
import java.util.zip.ZipFile

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OffLineWebTask : StartupTask {

    /**
     * Shared helper, used here only to resolve the zip's cache location in loadZip.
     */
    private val fileUtil = FileUtil()

    override fun onBackstage(context: Context): StartupTask {
        Observable.just(OffLineWebList())
            .doOnError {
                it.printStackTrace()
            }
            .map(PostActuator())
            .filter {
                // Only a response with code 1 and a non-empty list reaches subscribe, so an empty
                // or failed server list never prunes local packages.
                it.data()?.code == 1 && !ArrayUtil.isEmpty(it.data()?.data)
            }
            .subscribe({

                val offLineWebList = it.data()?.data ?: arrayListOf()
                val db = AppRoomDataBase.getDatabase(context).offLineWebDao()
                val offLineWebListInDb = db.getOffLineWebs()
                // Pruning runs before downloading: the run block executes only when firstOrNull
                // finds no server entry with the same key, and then removes the directory and the
                // row.
                offLineWebListInDb?.forEach { dbOffLineWeb ->
                    val findOffLine = offLineWebList.firstOrNull { onLine -> dbOffLineWeb.key == onLine.key } ?: run {
                        val file = File(dbOffLineWeb.filePath)
                        if (file.exists()) {
                            file.deleteRecursively()
                        }
                        db.delete(dbOffLineWeb)
                    }
                }

                // Records with a null filePath, or with a local version higher than the server's,
                // match no branch and are left untouched.
                offLineWebList.forEach { onLine ->
                    val findOffLine = db.getOffLineWebByKey(onLine.key)
                    // A package is downloaded when it has no record, when the server version is
                    // newer and the old path is gone or was deleted, or when the versions match
                    // but the path is gone.
                    if (findOffLine == null) {
                        // 本地不存在
                        this.loadZip(context, onLine)
                    } else if (findOffLine.filePath != null && findOffLine.version < onLine.version) {
                        // If recursive deletion of the old directory fails, no download is started
                        // for this package.
                        val file = File(findOffLine.filePath)
                        // 资源版本更新，触发重新下载
                        if (!file.exists() || file.deleteRecursively()) {
                            // 下载
                            this.loadZip(context, onLine)
                        }

                    } else if (findOffLine.filePath != null && findOffLine.version == onLine.version) {
                        val file = File(findOffLine.filePath)
                        // 资源数据被清理后重新下载
                        if (!file.exists()) {
                            // 下载
                            this.loadZip(context, onLine)
                        }
                    }
                }

            }, {
                it.printStackTrace()
            })
        return this
    }

    private fun loadZip(context: Context, offLineWebBean: OffLineWebBean) {
        Observable.just(offLineWebBean)
            .filter { File(it.key).name == it.key }
            .map {
                // 加入
                val offLineWebEntity = OffLineWebEntity().apply {
                    key = it.key
                    // State 0 marks a package not yet unzipped; the unzip callback sets it to 1.
                    state = 0
                    version = it.version
                    url = it.url
                    baseUrl = it.baseUrl
                }
                // Zip goes to offline_web/<key>.zip under the external cache directory.
                val zipFile = fileUtil.getExternalCacheFile(context, "offline_web/", it.key + ".zip")
                // 加入记录
                AppRoomDataBase.getDatabase(context).offLineWebDao().save(offLineWebEntity)
                // 下载资源包
                OffineWebDownloadTask(it, it.file, zipFile)
            }
            .map(GetActuator())
            .subscribeOn(Schedulers.from(ThreadOffice.getDefault()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val file = it.data()?.data
                val fileName = file?.name?.split(".")
                // Folder is the zip's parent plus the name up to the first dot:
                // /cache/offline_web/home.zip gives /cache/offline_web/home/, and a key "my.site"
                // gives folder "my".
                val dir = file?.parent + "/" + fileName?.get(0) + "/"
                // An archive that fails the containment check is never unzipped; its row and zip
                // are removed instead.
                if (file != null && !entriesStayInside(file, File(dir))) {
                    MainScope().launch(Dispatchers.IO) {
                        AppRoomDataBase.getDatabase(context).offLineWebDao()
                            .getOffLineWebByKey(it.key())
                            ?.apply { AppRoomDataBase.getDatabase(context).offLineWebDao().delete(this) }
                        if (file.exists()) {
                            file.delete()
                        }
                    }
                    return@subscribe
                }
                ZipManager.unzip(file?.absolutePath, dir) { success ->
                    // 修改状态
                    MainScope().launch(Dispatchers.IO) {
                        val findOffLineWeb = AppRoomDataBase.getDatabase(context).offLineWebDao()
                            .getOffLineWebByKey(it.key())
                        if (success) {
                            findOffLineWeb?.apply {
                                state = 1
                                filePath = dir
                                AppRoomDataBase.getDatabase(context).offLineWebDao().update(this)
                            }
                        } else {
                            findOffLineWeb?.apply {
                                AppRoomDataBase.getDatabase(context).offLineWebDao().delete(this)
                            }
                        }
                        // The zip is deleted after the status change, whether the unzip succeeded
                        // or not.
                        delay(1000)
                        if (it.data()?.data?.exists()== true) {
                            it.data()?.data?.delete()
                        }
                    }
                }
            }
    }


    /**
     * Each entry's canonical path must equal the base or start with base plus a separator; the
     * separator stops /x/home from accepting /x/home2/a. Any IOException, including an unreadable
     * zip, returns false.
     */
    private fun entriesStayInside(zip: File, dir: File): Boolean {
        return try {
            val base = dir.canonicalFile
            ZipFile(zip).use { zf ->
                zf.entries().asSequence().all { entry ->
                    val target = File(base, entry.name).canonicalFile
                    target == base || target.path.startsWith(base.path + File.separator)
                }
            }
        } catch (e: IOException) {
            false
        }
    }

    /**
     * No UI-thread work; all work happens in onBackstage.
     */
    override fun onUi(activity: Activity): StartupTask = this

    override fun isTermination(): Boolean = false


}
