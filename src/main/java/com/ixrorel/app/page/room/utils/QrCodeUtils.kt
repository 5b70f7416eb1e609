/*
 * Renders text as a QR code bitmap. ZXing encodes it with UTF-8, medium error correction and a
 * margin of 3 into a width-by-height bit matrix. Each matrix cell is then copied as a black or
 * white pixel into an ARGB_8888 bitmap. A WriterException is printed and turned into a null
 * result.
 */
package com.ixrorel.app.page.room.utils

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import java.util.EnumMap

object QrCodeUtils {


    fun encodeBitmap(content: String, width: Int, height: Int): Bitmap? {
        // 要转换的文本
        val text: String? = content
        return try {
            val hints: MutableMap<EncodeHintType, Any?> =
                EnumMap(EncodeHintType::class.java)
            // 字符编码
            hints[EncodeHintType.CHARACTER_SET] = "utf-8"
            // 添加容错机制
            hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.M
            // 白边宽度
            hints[EncodeHintType.MARGIN] = 3
            // 生成二维码
            val bitMatrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints)
            // The pixel array is filled row by row at index y*width+x. For example, with width
            // 200, point (5, 2) lands at index 405.
            val pixels = IntArray(width * height)
            for (y in 0 until height) {
                //每次生成一行数据
                for (x in 0 until width) {
                    if (bitMatrix[x, y]) {
                        //黑
                        pixels[y * width + x] = Color.BLACK
                    } else {
                        //白
                        pixels[y * width + x] = Color.WHITE
                    }
                }
            }
            //绘制一张Bitmap图
            Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
        } catch (e: WriterException) {
            e.printStackTrace()
            null
        }
    }
}
