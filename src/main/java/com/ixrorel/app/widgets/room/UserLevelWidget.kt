package com.ixrorel.app.widgets.room

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.ixrorel.app.databinding.WidgetUserLevelBinding
import com.ixrorel.app.library.bean.UserBean

/**
 * 用户等级 + 主播等级；等级为 0 的图标自行隐藏
 */
class UserLevelWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = WidgetUserLevelBinding.inflate(LayoutInflater.from(context), this)

    fun setData(user: UserBean) {
        binding.individualLevel.setData(user.userLevel)
        binding.anchorLevel.setData(user.anchorLevel)
    }

    /**
     * 只显示用户等级
     */
    fun setUserLevel(level: Int) {
        binding.anchorLevel.setData(0)
        binding.individualLevel.setData(level)
    }

    /**
     * 只显示主播等级
     */
    fun setAnchorLevel(level: Int) {
        binding.individualLevel.setData(0)
        binding.anchorLevel.setData(level)
    }
}
