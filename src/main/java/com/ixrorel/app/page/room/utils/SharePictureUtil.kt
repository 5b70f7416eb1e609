package com.ixrorel.app.page.room.utils

import android.content.Context
import android.graphics.Bitmap
import com.ixrorel.module.share.wrapper.ShareWeChat
import com.ixrorel.module.share.wrapper.ShareWeibo
import java.io.File
import java.io.FileOutputStream

/**
 * 分享图片到微信、朋友圈、微博
 */
object SharePictureUtil {

    fun sharePictureToWeChat(context: Context, bitmap: Bitmap) {
        shareToWeChat(context, bitmap, ShareWeChat.Type.WE_CHAT)
    }

    fun sharePictureToFriendsGroup(context: Context, bitmap: Bitmap) {
        shareToWeChat(context, bitmap, ShareWeChat.Type.FRIENDS_GROUP)
    }

    fun sharePictureToWeibo(context: Context, bitmap: Bitmap, title: String) {
        ShareWeibo().shareImage(context, bitmap, title)
    }

    /**
     * 微信按本地路径分享图片，先写入缓存目录；sharePicture 会回收传入的 bitmap
     */
    private fun shareToWeChat(context: Context, bitmap: Bitmap, type: Int) {
        val file = File(context.externalCacheDir ?: context.cacheDir, "share_${System.currentTimeMillis()}.jpg")
        FileOutputStream(file).use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        ShareWeChat().sharePicture(context, type, bitmap, file.absolutePath)
    }
}
