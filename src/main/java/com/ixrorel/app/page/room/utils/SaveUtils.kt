/*
 * Writes a bitmap as a JPEG at quality 60 into a file named after a timestamp. The file goes in
 * the given directory, or in the app's external pictures directory when none is given. It is then
 * inserted into the system gallery through MediaStore, a media-scan broadcast is sent, and a toast
 * confirms the save. Any exception is printed and swallowed, so the caller gets no failure signal
 * and no toast.
 */
package com.ixrorel.app.page.room.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import com.ixrorel.basic.view.UIToast
import java.io.File
import java.io.FileOutputStream

object SaveUtils {

    fun saveBitmap(
        context: Context,
        bitmap: Bitmap,
        path: String? = null
    ) {
        try {

            val storePath = if (path.isNullOrEmpty()) {
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.path.toString()
            } else {
                path
            }
            val appDir = File(storePath)
            // mkdir creates only the last directory level and its result is not checked; if the
            // write below fails, it lands in the catch.
            if (!appDir.exists()) {
                appDir.mkdir()
            }
            // Each save gets its own file name unless two saves happen within the same
            // millisecond.
            val fileName: String = System.currentTimeMillis().toString() + ".jpg"
            val filePath = storePath + File.separator + fileName
            FileOutputStream(filePath).use { fos ->
                // 压缩文件
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos)
                fos.flush()
            }
            // The stream is closed before MediaStore reads the file, so the JPEG is complete.
            // 其次把文件插入到系统图库
            MediaStore.Images.Media.insertImage(
                context.contentResolver,
                filePath, null, null
            )
            // 最后通知图库更新
            context.sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(File(filePath))
                )
            )

            UIToast.show(context,"已保存相册")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
