package com.ixrorel.basic.imageloader;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

/**
 * 图片处理的的工具类
 */
public class ImageUtil {

    /**
     * Scales so the image just covers the whole target, draws from the top-left, and crops
     * whatever spills over. For example, a 200x400 source with a 100x100 target uses scale 0.5, is
     * drawn at 100x200, and loses its bottom 100 rows.
     */
    public static Bitmap createThumbnail(Bitmap bitmap, int targetWidth, int targetHeight) {

        if (bitmap == null) {
            return null;
        }

        float scale;

        // 按能铺满目标的一边缩放
        int realWidth = bitmap.getWidth(), realHeight = bitmap.getHeight();


        if (targetWidth * (float) realHeight > targetHeight * (float) realWidth) {
            scale = targetWidth / (float) realWidth;
        } else {
            scale = targetHeight / (float) realHeight;
        }

        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);

        Bitmap output = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        canvas.concat(matrix);
        canvas.drawBitmap(bitmap, 0, 0, new Paint());
        return output;
    }
}
