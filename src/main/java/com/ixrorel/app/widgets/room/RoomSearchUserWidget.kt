package com.ixrorel.app.widgets.room

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import com.ixrorel.app.databinding.WidgetRoomSearchUserBinding

/**
 * 搜索框：输入后显示清除按钮
 */
class RoomSearchUserWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = WidgetRoomSearchUserBinding.inflate(LayoutInflater.from(context), this)

    val isEditFocused: Boolean
        get() = binding.editView.isFocused

    init {
        binding.btnClose.isVisible = false
        binding.btnClose.setOnClickListener { binding.editView.text = null }
        binding.editView.doAfterTextChanged { binding.btnClose.isVisible = !it.isNullOrEmpty() }
    }

    fun doAfterTextChanged(action: (Editable?) -> Unit) {
        binding.editView.doAfterTextChanged(action)
    }
}
