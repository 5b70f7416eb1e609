/*
 * Draws a level badge: a logo image chosen by level band, with the level number over it. setData
 * hides the badge for level 0. For levels 1 to 99 it picks one logo per band of ten. For level 100
 * it uses a logo that has the number built in and hides the label.
 */
package com.ixrorel.app.page.user.anchor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixrorel.app.R
import com.ixrorel.app.databinding.ViewLevelLogoBinding
import com.ixrorel.app.ext.setTypeface

class AnchorLevelLogoView(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private val binding =
        ViewLevelLogoBinding.bind(inflate(context, R.layout.view_level_logo, this))

    init {
        // The font is set once here, so later setData calls only change the text.
        binding.tvLevel.setTypeface("fonts/SemiBoldItalic.ttf")
    }

    fun setData(level: Int) {
        // Level 0 means no badge, so the whole badge is hidden and nothing else changes.
        if (level == 0) {
            binding.root.visibility = View.GONE
            return
        }
        binding.root.visibility = View.VISIBLE
        binding.tvLevel.text = level.toString()
        // An earlier call with level 100 may have hidden the number label.
        if (level in 1..99) binding.tvLevel.visibility = View.VISIBLE
        // For example, 37 falls in 30..39 and gets that band's logo with the label showing 37. A
        // level below 0 or above 100 matches no branch, so the logo and label visibility stay as
        // the previous call left them.
        when (level) {
            in 1..9 -> binding.ivLogo.setBackgroundResource(R.drawable.icon_anchor_level_logo_0_9)
            in 10..19 -> binding.ivLogo.setBackgroundResource(R.drawable.icon_anchor_level_logo_10_19)
            in 20..29 -> binding.ivLogo.setBackgroundResource(R.drawable.icon_anchor_level_logo_20_29)
            in 30..39 -> binding.ivLogo.setBackgroundResource(R.drawable.icon_anchor_level_logo_30_39)
            in 40..49 -> binding.ivLogo.setBackgroundResource(R.drawable.icon_anchor_level_logo_40_49)
            in 50..59 -> binding.ivLogo.setBackgroundResource(R.drawable.icon_anchor_level_logo_50_59)
            in 60..69 -> binding.ivLogo.setBackgroundResource(R.drawable.icon_anchor_level_logo_60_69)
            in 70..79 -> binding.ivLogo.setBackgroundResource(R.drawable.icon_anchor_level_logo_70_79)
            in 80..89 -> binding.ivLogo.setBackgroundResource(R.drawable.icon_anchor_level_logo_80_89)
            in 90..99 -> binding.ivLogo.setBackgroundResource(R.drawable.icon_anchor_level_logo_90_99)
            100 -> {
                // The level 100 logo already contains the number
                binding.tvLevel.visibility = View.GONE
                binding.ivLogo.setBackgroundResource(R.drawable.icon_anchor_level_logo_100_text)
            }
        }
    }


}
