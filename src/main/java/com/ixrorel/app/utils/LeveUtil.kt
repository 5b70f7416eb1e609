/*
 * Maps a numeric level to one of eleven badge drawables, with one table for ordinary users and a
 * parallel one for hosts. Both methods bucket the level by tens and load the chosen resource
 * through ResourcesCompat.
 */
package com.ixrorel.app.utils

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import com.ixrorel.app.R

object LeveUtil {

    fun userDrawable(
        context: Context,
        level: Int
    ): Drawable? {
        val idRes: Int
        // Each bucket covers ten levels and is keyed by its lowest multiple of ten, so level 37
        // falls in 30..39 and gets the _1 icon only below 10, the _30 icon here. Any level outside
        // 0..99, including negatives and 100 upward, reaches the else branch.
        idRes = when (level) {
            in (0..9) -> R.drawable.icon_user_room_lelvel_1
            in (10..19) -> R.drawable.icon_user_room_lelvel_10
            in (20..29) -> R.drawable.icon_user_room_lelvel_20
            in (30..39) -> R.drawable.icon_user_room_lelvel_30
            in (40..49) -> R.drawable.icon_user_room_lelvel_40
            in (50..59) -> R.drawable.icon_user_room_lelvel_50
            in (60..69) -> R.drawable.icon_user_room_lelvel_60
            in (70..79) -> R.drawable.icon_user_room_lelvel_70
            in (80..89) -> R.drawable.icon_user_room_lelvel_80
            in (90..99) -> R.drawable.icon_user_room_lelvel_90
            else -> R.drawable.icon_user_room_lelvel_100
        }
        // Passing a null theme loads the drawable without theme attributes, and the result is
        // nullable, so callers must handle a missing drawable.
        return ResourcesCompat.getDrawable(context.resources, idRes, null)
    }

    fun hostDrawable(
        context: Context,
        level: Int
    ): Drawable? {
        // Same bucketing as userDrawable but with the host icon set, so both tables must change
        // together if the ranges change.
        val idRes: Int = when (level) {
            in (0..9) -> R.drawable.icon_anchor_room_level_1
            in (10..19) -> R.drawable.icon_anchor_room_level_10
            in (20..29) -> R.drawable.icon_anchor_room_level_20
            in (30..39) -> R.drawable.icon_anchor_room_level_30
            in (40..49) -> R.drawable.icon_anchor_room_level_40
            in (50..59) -> R.drawable.icon_anchor_room_level_50
            in (60..69) -> R.drawable.icon_anchor_room_level_60
            in (70..79) -> R.drawable.icon_anchor_room_level_70
            in (80..89) -> R.drawable.icon_anchor_room_level_80
            in (90..99) -> R.drawable.icon_anchor_room_level_90
            else -> R.drawable.icon_anchor_room_level_100
        }
        return ResourcesCompat.getDrawable(context.resources, idRes, null)
    }
}
