/*
 * Draws a room verification icon inline in text. It first asks the remote config for a local file
 * path, given 2 and this level. It uses that file when the file exists, and otherwise uses the
 * bundled icon_room_v drawable. Either way the bounds are set to the intrinsic size, so the span's
 * width matches the picture, and draw centres it vertically in the line.
 */
package com.ixrorel.app.adapter.room.msg

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.DynamicDrawableSpan

import androidx.core.content.res.ResourcesCompat

import com.ixrorel.app.R
import com.ixrorel.app.library.dao.CurrentData

import java.io.File

/*
* 房间V认证
* */
class VSpan(val context: Context, val level: Int) : DynamicDrawableSpan() {

    private val iconDrawable by lazy {
        val path = CurrentData.remoteConfig().getIcon(2, level)
        // A null path or a file missing from disk both lead to the bundled resource.
        if (path!=null && File(path).exists()) {
            val drawable = Drawable.createFromPath(path)
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            drawable
        } else {
            val drawable = ResourcesCompat.getDrawable(
                context.resources,
                R.drawable.icon_room_v,
                null
            )
            drawable?.setBounds(
                0,
                0,
                drawable.intrinsicWidth,
                drawable.intrinsicHeight
            )
            drawable
        }
    }

    override fun getDrawable(): Drawable {
        // Fails if neither source produced a drawable.
        return iconDrawable!!
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        iconDrawable?.let {
            // Same centring as the level badge: with top 10, bottom 50 and an icon 24 high, transY
            // is 20 + 10 - 12 = 18.
            val transY = (bottom - top) / 2 + top - it.bounds.height() / 2
            canvas.save()
            canvas.translate(x, transY.toFloat())
            it.draw(canvas)
            canvas.restore()
        }
    }

}
