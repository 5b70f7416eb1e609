package com.ixrorel.app.widgets.room

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.ixrorel.app.databinding.WidgetOnlineUserDialogBottomBinding
import com.ixrorel.app.library.bean.room.UserRankingBean

/**
 * 在线用户弹窗底部：当前用户的排名与贡献，按钮去送礼
 */
class RoomUserOnlineBottomWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = WidgetOnlineUserDialogBottomBinding.inflate(LayoutInflater.from(context), this)

    fun setListener(listener: (View) -> Unit) {
        binding.btnCreateRoom.setOnClickListener { listener(it) }
    }

    fun setUserData(user: UserRankingBean) {
        // 没有贡献时不显示名次
        binding.tvRank.text = if (user.rankScore > 0L) user.ranking.toString() else "-"
        binding.ivAvatar.setImage(user)
        binding.tvName.text = user.displayName
        binding.userLevel.setUserLevel(user.userLevel)
        binding.tvContribute.text = user.rankScore.toString()
        binding.tvRankDiff.isVisible = !TextUtils.isEmpty(user.tips)
        binding.tvRankDiff.text = user.tips
    }
}
