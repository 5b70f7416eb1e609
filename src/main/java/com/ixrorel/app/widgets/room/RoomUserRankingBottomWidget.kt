package com.ixrorel.app.widgets.room

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.ixrorel.app.databinding.WidgetUserRankingBottomBinding
import com.ixrorel.app.library.bean.room.UserRankingBean

/**
 * 排行榜底部：当前用户在本榜的名次
 */
class RoomUserRankingBottomWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = WidgetUserRankingBottomBinding.inflate(LayoutInflater.from(context), this)

    /**
     * @param rankType "2" 守护榜显示用户等级，其它显示主播等级
     */
    fun setUserData(user: UserRankingBean, rankType: String) {
        binding.tvRank.text = if (user.rankScore > 0L) user.ranking.toString() else "-"
        binding.ivAvatar.setImage(user)
        binding.tvName.text = user.displayName
        if (rankType == "2") {
            binding.userLevel.setUserLevel(user.userLevel)
        } else {
            binding.userLevel.setAnchorLevel(user.anchorLevel)
        }
        binding.tvRankDiff.isVisible = !TextUtils.isEmpty(user.tips)
        binding.tvRankDiff.text = user.tips
    }
}
