/*
 * Lays out three RankingHeaderCardWidget slots for the top three and fills them from a ranked
 * list. The constructor collects the cards in order, and setUserBeans gives each card the user at
 * the same index with rank index + 1, or marks it vacant when the list is shorter.
 */
package com.ixrorel.app.widgets.ranking

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixrorel.app.databinding.WidgetRankingHeaderBinding
import com.ixrorel.app.library.bean.room.UserRankingBean

class RankingHeaderWidget : ConstraintLayout {

    /**
     * Filled in the constructor as ranking1, ranking2, ranking3, so index i shows rank i + 1.
     */
    private val avatarViews by lazy { arrayListOf<RankingHeaderCardWidget>() }

    private val binding by lazy { WidgetRankingHeaderBinding.inflate(LayoutInflater.from(context), this) }

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs, 0) {
        // Set in the constructor: full width, with height wrapping its content.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        avatarViews.add(binding.ranking1)
        avatarViews.add(binding.ranking2)
        avatarViews.add(binding.ranking3)
    }

    constructor(context: Context) : this(context, null)


    /**
     * A list of two users fills ranks 1 and 2 and shows rank 3 as vacant; entries past the third
     * are ignored.
     */
    fun setUserBeans(userBeans: List<UserRankingBean>) {
        avatarViews.forEachIndexed { index, avatarView ->
            if (index < userBeans.size) {
                avatarView.setUserBean(userBeans[index], index + 1, false)
            }else{
                avatarView.setUserBean(ranking = index + 1, vacant = true)
            }
        }
    }

}
