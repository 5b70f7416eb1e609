/*
 * Lets the user pick who on the mic receives a gift: either one speaker, or every speaker except
 * the current user. setSpeaker and giveAllSpeaker switch between the two modes by setting
 * isGiveAllSpeaker and redrawing the avatars and label. getUserId and getUserCount then read that
 * mode and the live speaker list from RoomServer to report who was chosen. The speaker list is
 * read again on every call and is never cached, so the results follow whoever is on the mic at
 * that moment.
 */
package com.ixrorel.app.widgets.room

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.ixrorel.app.R
import com.ixrorel.app.agora.RoomServer
import com.ixrorel.app.databinding.WidgetGiveGiftSelectedSpeakerBinding
import com.ixrorel.app.library.bean.UserBean
import com.ixrorel.app.library.dao.CurrentData
import com.ixrorel.app.library.view.AvatarView
import com.ixrorel.app.room.bean.RoomUserBean

/**
 * Compound view; the constructor inflates the binding into this layout and sets the default
 * orange-stroke background.
 */
class RoomGiveGiftSelectedSpeakerWidget @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet, 0) {

    /**
     * Inflating with this as the parent attaches the layout's views directly to this
     * ConstraintLayout.
     */
    private val binding = WidgetGiveGiftSelectedSpeakerBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    // 选中麦上的用户
    var speakerBean: UserBean? = null

    /**
     * True only after giveAllSpeaker passes its isSelf check; setSpeaker resets it to false.
     */
    private var isGiveAllSpeaker = false

    private val avatarViews by lazy {
        arrayListOf<AvatarView>()
    }

    /**
     * The avatars are listed from ivAvatar3 to ivAvatar1, so index 0 is ivAvatar3, the same view
     * that the single-speaker mode uses.
     */
    init {
        binding.root.setBackgroundResource(R.drawable.shape_stroke_ff7300_r20)
        avatarViews.add(binding.ivAvatar3)
        avatarViews.add(binding.ivAvatar2)
        avatarViews.add(binding.ivAvatar1)
    }

    // 选中麦上的用户，不在麦上时改选第一个不是自己的用户
    fun setSpeaker(userBean: UserBean?) {
        // If there is no RoomServer or no speaker list, speakerBean becomes null and the
        // no-speaker state is shown.
        speakerBean = RoomServer.getInstance()?.speakers?.let {
            if (!it.contains(userBean)) {
                // Falls back to the first speaker who is not the current user, or null if every
                // speaker is the current user.
                it.filter { bean ->
                    !CurrentData.user().isSelf(bean)
                }.getOrNull(0)
            } else {
                userBean
            }
        }
        isGiveAllSpeaker = false
        avatarViews.forEach {
            it.isVisible = false
        }
        setUpGiveGiftSpeaker(speakerBean != null)
    }


    // 送给所有人
    fun giveAllSpeaker() {
        // isSelf is true when no speaker other than the current user is on the mic, so the widget
        // shows the no-speaker state and the current mode is left unchanged.
        if (isSelf()) {
            setUpGiveGiftSpeaker(false)
            return
        }
        isGiveAllSpeaker = true
        RoomServer.getInstance()?.speakers?.let {
            avatarViews.forEach { view ->
                view.isVisible = false
            }
            // Because the isSelf check passed, a single speaker here cannot be the current user
            // and is shown directly.
            if (it.size == 1) {
                avatarViews[0].isVisible = true
                avatarViews[0].setImage(it[0].avatar.s, it[0].displayName)
            } else {
                // Fills at most three avatar slots with speakers who are not the current user, in
                // list order.
                var position = 0
                for (roomUserBean in it) {
                    if (position >= avatarViews.size) {
                        break
                    }
                    if (!CurrentData.user().isSelf(roomUserBean)) {
                        avatarViews[position].isVisible = true
                        avatarViews[position].setImage(
                            roomUserBean.avatar.s,
                            roomUserBean.displayName
                        )
                        position++
                    }
                }
            }
            // 主持人在麦上 去掉自己的
            val speakerCount = if (
                it.contains(RoomUserBean(CurrentData.user().get().id)) && it.size > 1
            ) {
                // For example, four speakers including the current user gives "共3人"; if the
                // current user is the only speaker, the count stays at 1.
                it.size - 1
            } else {
                it.size
            }
            binding.tvAllSpeaker.isVisible = true
            binding.tvSpeakerNameOrCount.text = String.format("共%d人", speakerCount)
            binding.tvSpeakerNameOrCount.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    /**
     * 是否选择送给自己
     */
    fun isSelf(): Boolean {
        // Also returns true when RoomServer or its speaker list is null, because the null-safe
        // chain yields null.
        return RoomServer.getInstance()
            ?.speakers
            ?.filter { !CurrentData.user().isSelf(it) }
            ?.getOrNull(0) == null // 如果麦上只剩自己，说明完全选择给自己
    }


    /**
     * Hides every avatar and the "all" label first, so that switching modes leaves nothing from
     * the previous state visible.
     */
    private fun setUpGiveGiftSpeaker(isHasSpeaker: Boolean) {
        avatarViews.forEach {
            it.isVisible = false
        }
        binding.tvAllSpeaker.isVisible = false
        if (isHasSpeaker) {
            binding.root.setBackgroundResource(R.drawable.shape_stroke_ff7300_r20)
            binding.noSpeaker.isVisible = false
            binding.ivAvatar3.isVisible = true
            binding.tvSpeakerNameOrCount.isVisible = true
            binding.ivAvatar3.setImage(speakerBean?.avatar?.s, speakerBean?.displayName)
            binding.tvSpeakerNameOrCount.text = speakerBean?.displayName
            // The trailing down arrow is shown only in single-speaker mode; giveAllSpeaker clears
            // it.
            binding.tvSpeakerNameOrCount.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_arror_down_small,
                0
            )
        } else {
            binding.root.setBackgroundResource(R.drawable.shape_color_ffffff_a10_r40)
            binding.noSpeaker.isVisible = true
            binding.tvSpeakerNameOrCount.isVisible = false
        }
    }


    // 获取选中麦上的用户
    fun getUserId(): String {
        if (isGiveAllSpeaker) {
            return getAllSpeakerId()
        }
        // Returns an empty string when no speaker is selected.
        return speakerBean?.id ?: ""
    }

    // 获取选中麦上的用户数量
    fun getUserCount(): Int {
        // For example, five speakers including the current user gives 4; the single-speaker mode
        // always reports 1.
        return if (isGiveAllSpeaker) {
            RoomServer.getInstance()?.speakers?.let {
                if (it.contains(RoomUserBean(CurrentData.user().get().id))) {
                    it.size - 1
                } else {
                    it.size
                }
            } ?: 0
        } else {
            1
        }
    }

    // 获取麦上所有用户的id
    private fun getAllSpeakerId(): String {
        // 排除自己
        return StringBuilder().apply {
            RoomServer.getInstance()
                ?.speakers
                ?.let { speakers ->
                    speakers.forEach {
                        // The current user is skipped only when more than one speaker is present;
                        // for example, A, self, B gives "A,B".
                        if (isGiveAllSpeaker && speakers.size > 1 &&
                            CurrentData.user().isSelf(it)
                        ) {
                            return@forEach
                        }
                        append(it.id).append(",")
                    }
                }
            // Removes the trailing comma; an empty list yields "".
            if (isNotEmpty()) {
                deleteCharAt(lastIndex)
            }
        }.toString()
    }

}
