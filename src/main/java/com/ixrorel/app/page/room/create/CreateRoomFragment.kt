/*
 * Screen for setting up a new room: a two-tab indicator picks the room type, a horizontal list
 * picks a background color, and a text field holds the topic. The choices go into state inherited
 * from CreateRoomBasic (mType, mInvites, mTopic, themeColor), and create() is called when the
 * create button is tapped. The color list is loaded over HTTP, and the background preview
 * (blurWidget) follows whichever color is current. The base class's
 * onCreateRoomStart/Success/Failure callbacks drive the create button's animation. Every method
 * touches the lateinit binding, so none may run before the inflater overload of onCreateView has
 * set it.
 */
package com.ixrorel.app.page.room.create

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import androidx.core.content.ContextCompat
import androidx.transition.TransitionManager
import com.ixrorel.app.R
import com.ixrorel.app.adapter.IndicatorAdapter
import com.ixrorel.app.adapter.ThemeColorAdapter
import com.ixrorel.app.databinding.FragmentCreateRoomBinding
import com.ixrorel.app.library.dao.CurrentData
import com.ixrorel.app.network.GetThemeSettingTask
import com.ixrorel.app.page.basic.CreateRoomBasic
import com.ixrorel.app.room.bean.ThemeColorBean
import com.ixrorel.app.tools.SoftKeyboardChangeHelper
import com.ixrorel.app.view.ColorAndSizePagerTitleView
import com.ixrorel.basic.http.HttpTool
import com.ixrorel.basic.http.Response
import com.ixrorel.basic.recycler.LinearLayoutManager
import com.ixrorel.basic.recycler.PaddingDecoration
import com.ixrorel.basic.recycler.SpacesDecoration
import com.ixrorel.basic.utils.UIUtils
import com.umeng.analytics.MobclickAgent
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * 创建房间页面
 */
class CreateRoomFragment : CreateRoomBasic(), View.OnClickListener {

    companion object {
        /**
         * 限制直播的主题的长度
         */
        const val TOPIC_MAX_COUNT = 60
    }

    /**
     * Set only in the inflater overload of onCreateView, so it is unavailable until that has run.
     */
    lateinit var binding: FragmentCreateRoomBinding

    /**
     * 房间类型选择的标题文字
     */
    internal val titles by lazy {
        arrayListOf("\u516c\u5f00\u623f\u95f4", "\u79c1\u5bc6\u623f\u95f4")
    }

    private val colorAdapter: ThemeColorAdapter by lazy {
        ThemeColorAdapter()
    }

    /**
     * Builds one tab view per entry in titles; a tap on a tab moves the indicator and changes the
     * room type itself.
     */
    private val indicatorAdapter by lazy {
        object : IndicatorAdapter() {

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                return ColorAndSizePagerTitleView(context).apply {
                    normalColor = ContextCompat.getColor(context!!, R.color.color_white_70)
                    selectedColor = ContextCompat.getColor(context, R.color.color_white)
                    text = titles[index]
                    textSize = 16F
                    setOnClickListener {
                        // Moves the indicator to the tapped tab by hand, with a zero scroll offset
                        // so it rests exactly on that tab.
                        binding.magicIndicator.onPageSelected(index)
                        binding.magicIndicator.onPageScrolled(index, 0F, 0)
                        switchRoomType(index)
                    }
                }
            }
        }
    }

    /**
     * 返回当前页面布局
     */
    override fun onCreateView(): Int {
        // The real view comes from the inflater overload below through view binding, not from this
        // return value.
        return 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCreateRoomBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * 寻找布局
     */
    override fun onFindView(v: View) {

    }

    /**
     * 初始化布局
     */
    override fun onInitView(v: View) {
        binding.magicIndicator.apply {
            val commonNavigator = CommonNavigator(context)
            // Fills the adapter with both titles and refreshes it before handing it to the
            // navigator, so the tabs exist once the navigator is attached.
            indicatorAdapter
                .also {
                    it.addAll(titles)
                    it.notifyDataSetChanged()
                }
                .also(commonNavigator::setAdapter)
            navigator = commonNavigator
        }
        // Starts on the first tab, which sets mType to 1 and shows the avatar instead of the
        // friend picker.
        switchRoomType(0)

        binding.skinColorList.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            layoutManager?.supportsPredictiveItemAnimations()
            addItemDecoration(
                SpacesDecoration(0, UIUtils.dp2px(requireContext(), 18))
            )
            addItemDecoration(
                PaddingDecoration(0, UIUtils.dp2px(requireContext(), 26), UIUtils.dp2px(requireContext(), 26))
            )
            adapter = colorAdapter
            // Items fall into place when the list is first laid out; showHideRoomSkinColor reloads
            // the same animation on each later reveal.
            layoutAnimation = AnimationUtils.loadLayoutAnimation(
                requireContext(),
                R.anim.layout_animation_fall_down
            )
        }

        // Enlarges the whole hint to 1.2 times the field's text size; only the hint is wrapped, so
        // typed text keeps the normal size.
        binding.etTopic.hint = SpannableString(binding.etTopic.hint)
            .apply {
                setSpan(RelativeSizeSpan(1.2F), 0, this.length, SpannableString.SPAN_INCLUSIVE_INCLUSIVE)
            }
    }

    /**
     * 设置监听器
     */
    override fun onSetListener(v: View) {
        binding.ivAvatar.setImage(
            CurrentData.user().get().avatar.s,
            CurrentData.user().get().displayName
        )
        binding.btnClose.setOnClickListener(this)
        binding.btnSwitchSkin.setOnClickListener(this)
        binding.btnCreateRoom.setOnClickListener(this)

        // Dark preview until the color list loads or the user picks a color.
        setUpSkinColor("#121212")
        // Lets the friend layout receive this fragment's lifecycle events.
        lifecycle.addObserver(binding.layoutFriend)

        // themeColor is set only here, on a user tap, and not when the first color is applied
        // after loading.
        colorAdapter.setOnItemClickListener(binding.skinColorList) { _, _, position ->
            // 在样式列表中选择一种颜色，用户选中的样式为这种颜色
            colorAdapter.setSelectPosition(position)
            colorAdapter.getItem(position)?.apply {
                setUpSkinColor(bgColor)
                themeColor = bgColor
            }
        }

        // Starts the counter at 0; after each edit it shows the current length, e.g. typing "abc"
        // gives 3.
        binding.tvTopicCount.text = getString(R.string.room_topic_count, 0)
        binding.etTopic.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Each edit copies the full text into mTopic, so mTopic always matches what is in the
            // field.
            override fun afterTextChanged(s: Editable?) {
                s?.apply {
                    mTopic = toString()
                    // 更新字数
                    binding.tvTopicCount.text = getString(R.string.room_topic_count, length)
                }
            }
        })

        // The same handler runs for both show and hide; setSpaceMarginBottom decides what changes.
        SoftKeyboardChangeHelper.setOnSoftKeyboardChangeListener(requireActivity(),
            object : SoftKeyboardChangeHelper.OnSoftKeyboardChangeListener {
                override fun keyboardShow(height: Int) {
                    setSpaceMarginBottom(true, height)
                }

                override fun keyboardHide(height: Int) {
                    setSpaceMarginBottom(false, height)
                }
            })
    }

    /**
     * 请求数据
     */
    override fun onRequestData() {
        getSkinColorList()
    }

    override fun onCreateRoomStart() {
        binding.btnCreateRoom.animStart()
    }

    /**
     * The button animation stops and the page closes only on success.
     */
    override fun onCreateRoomSuccess() {
        binding.btnCreateRoom.animStop()
        finish()
    }

    /**
     * Stops the animation but keeps the page open, so the user can tap create again.
     */
    override fun onCreateRoomFailure() {
        binding.btnCreateRoom.animStop()
    }

    override fun onClick(v: View?) {
        // Matches the clicked view by identity against the three buttons registered in
        // onSetListener; any other view is ignored.
        when (v) {
            binding.btnClose -> requireActivity().finish()
            binding.btnSwitchSkin -> showHideRoomSkinColor()
            binding.btnCreateRoom -> createRoomClicked()
        }
    }

    /**
     * 获得所有的房间背景样式，并且拿到第一个样式的颜色，为这个样式的底色。
     */
    private fun getSkinColorList() {
        // The request is kept in disposables so it is tracked together with the fragment's other
        // subscriptions.
        disposables.add(
            HttpTool.post(
                GetThemeSettingTask(),
                object : Response<List<ThemeColorBean>> {
                    override fun onSuccess(colorList: List<ThemeColorBean>?) {
                        // A null or empty list, or a failure, leaves the list empty and the
                        // preview on its starting color.
                        if (!colorList.isNullOrEmpty()) {
                            colorAdapter.addAll(colorList)
                            // Previews the first color from the server, e.g. item 0's bgColor
                            // replaces "#121212".
                            setUpSkinColor(colorAdapter.getItem(0).bgColor)
                        }
                    }

                    override fun onFailure(code: Int, msg: String) {
                    }

                })
        )
    }

    /**
     * 设置房间的样式
     */
    private fun setUpSkinColor(bgColor: String) {
        // The preview always combines the current user's avatar with the chosen color.
        binding.blurWidget.setData(CurrentData.user().get().avatar.s, bgColor)
    }

    /*
     ****************************************************** 房间类型 ***************************************************
     */
    /**
     * 好友搜索框获得焦点时，键盘显示则隐藏话题输入框和字数，键盘隐藏则恢复显示。
     */
    private fun setSpaceMarginBottom(isShowKeyBoard: Boolean, height: Int) {
        // Only reacts while the friend search field has focus; keyboard changes from the topic
        // field itself leave the layout alone.
        if (!binding.layoutFriend.isEditFocused()) return
        // Animates the visibility changes below instead of letting the views jump.
        TransitionManager.beginDelayedTransition(binding.root)
        binding.tvTopicCount.visibility = if (isShowKeyBoard) View.GONE else View.VISIBLE
        binding.etTopic.visibility = if (isShowKeyBoard) View.GONE else View.VISIBLE
    }

    /**
     * 创建一个房间
     */
    private fun createRoomClicked() {
        // Invites are built only for type 3; any other type sends an empty string.
        mInvites = if (mType == 3)
            binding.layoutFriend.createInvitedFriendList() else ""
        // Runs create() before the analytics event; each event label below is chosen by the type
        // current at that moment.
        create()
        when (mType) {
            1 -> MobclickAgent.onEvent(
                requireContext(),
                "event_room_create",
                "\u9ed8\u8ba4"
            )
            2 -> MobclickAgent.onEvent(
                requireContext(),
                "event_room_create",
                "\u516c\u5f00"
            )
            3 -> MobclickAgent.onEvent(
                requireContext(),
                "event_room_create",
                "\u9690\u79c1"
            )
        }
    }

    /**
     * 切换房间类型
     * @param position 将要选取 [titles] 的索引，在每一个索引中存取有对应的文本和房间类型值
     */
    internal fun switchRoomType(position: Int) {
        // Index 0 maps to type 1 and any other index to type 3; e.g. tapping the second tab sets
        // mType to 3.
        mType = if (position == 0) 1 else 3
        // 切换房间类型后，隐藏不需要的界面，并显示对应的部分
        val isPrivateType = mType == 3
        TransitionManager.beginDelayedTransition(binding.root)

        // Type 3 hides the avatar and shows the friend picker; type 1 does the reverse.
        binding.ivAvatar.visibility = if (isPrivateType) View.GONE else View.VISIBLE

        binding.layoutFriend.visibility = if (isPrivateType) View.VISIBLE else View.GONE
    }

    /*
     ******************************************************* 房间样式 **************************************************
     */
    /**
     * 显示或隐藏房间样式列表，显示时播放布局动画，隐藏时播放向上移出的动画
     */
    private fun showHideRoomSkinColor() {
        // The button's selected state records whether the list is open, so each tap flips between
        // the two branches.
        binding.btnSwitchSkin.isSelected = !binding.btnSwitchSkin.isSelected
        if (binding.btnSwitchSkin.isSelected) {
            // Rebinds the items so the selected color is drawn correctly when the list reappears.
            colorAdapter.notifyDataSetChanged()
            binding.skinColorList.apply {
                visibility = View.VISIBLE
                layoutAnimation = AnimationUtils.loadLayoutAnimation(
                    requireContext(),
                    R.anim.layout_animation_fall_down
                )
                // Replays the fall-down animation on every reveal, not only on the first layout.
                scheduleLayoutAnimation()
            }
            // INVISIBLE instead of GONE keeps the tip's space, so the views around it do not
            // shift.
            binding.roomTypeTip.visibility = View.INVISIBLE
        } else {
            binding.skinColorList.apply {
                // Both X values are 0, and Y goes from 0 to -1 of the view's own height, so the
                // list slides straight up.
                val rightToLeftAnim =
                    TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, -1f
                    )
                rightToLeftAnim.duration = 200
                rightToLeftAnim.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {}
                    override fun onAnimationRepeat(animation: Animation?) {}
                    // The list is hidden and the tip restored only after the 200 ms slide ends, so
                    // the list stays visible while it moves.
                    override fun onAnimationEnd(animation: Animation?) {
                        binding.skinColorList.visibility = View.GONE
                        binding.roomTypeTip.visibility = View.VISIBLE
                    }
                })
                startAnimation(rightToLeftAnim)
            }
        }
    }

}
