/*
 * Shows a user's level as a badge: the number drawn over a background chosen by which band of ten
 * the level falls in. Each call to setData sets the whole state from one level. Level 0 hides the
 * view, and level 100 uses its own image with the number hidden.
 */
package com.ixrorel.app.page.user.anchor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixrorel.app.R
import com.ixrorel.app.databinding.ViewLevelLogoBinding
import com.ixrorel.app.ext.setTypeface

class UserLevelLogoView constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Inflates view_level_logo into this layout and binds its child views.
     */
    private val binding = ViewLevelLogoBinding.bind(inflate(context, R.layout.view_level_logo, this))

    init {
        binding.tvLevel.setTypeface("fonts/SemiBoldItalic.ttf")
    }

    fun setData(level: Int) {
        if (level == 0) {
            binding.root.visibility = View.GONE
            return
        } else {
            binding.root.visibility = View.VISIBLE
            binding.tvLevel.text = level.toString()
            // Made visible again on every non-zero call because an earlier call with level 100
            // hides the number.
            binding.tvLevel.visibility = View.VISIBLE
            // Each band of ten has its own background; level 27, for example, falls in 20..29 and
            // gets the 20_29 image. A non-zero level outside 1..100 matches no branch, so its
            // number shows over whatever background an earlier call left.
            when (level) {
                in 1..9 -> {
                    binding.ivLogo.setBackgroundResource(R.drawable.icon_user_lelvel_logo_0_9)
                }
                in 10..19 -> {
                    binding.ivLogo.setBackgroundResource(R.drawable.icon_user_lelvel_logo_10_19)
                }
                in 20..29 -> {
                    binding.ivLogo.setBackgroundResource(R.drawable.icon_user_lelvel_logo_20_29)
                }
                in 30..39 -> {
                    binding.ivLogo.setBackgroundResource(R.drawable.icon_user_lelvel_logo_30_39)
                }
                in 40..49 -> {
                    binding.ivLogo.setBackgroundResource(R.drawable.icon_user_lelvel_logo_40_49)
                }
                in 50..59 -> {
                    binding.ivLogo.setBackgroundResource(R.drawable.icon_user_lelvel_logo_50_59)
                }
                in 60..69 -> {
                    binding.ivLogo.setBackgroundResource(R.drawable.icon_user_lelvel_logo_60_69)
                }
                in 70..79 -> {
                    binding.ivLogo.setBackgroundResource(R.drawable.icon_user_lelvel_logo_70_79)
                }
                in 80..89 -> {
                    binding.ivLogo.setBackgroundResource(R.drawable.icon_user_lelvel_logo_80_89)
                }
                in 90..99 -> {
                    binding.ivLogo.setBackgroundResource(R.drawable.icon_user_lelvel_logo_90_99)
                }
                // This image carries its own text, so the separate number is hidden.
                100 -> {
                    binding.tvLevel.visibility = View.GONE
                    binding.ivLogo.setBackgroundResource(R.drawable.icon_user_level_logo_100_text)
                }
            }
        }
    }

}
