/*
 * Shows a bottom dialog for editing the room topic and theme colour. It loads the colour choices
 * from the server and highlights the room's current colour. Each tap posts a RoomThemeChangedEvent
 * so the room can preview that colour. The button sends the topic and colour to the server, and on
 * success it updates the local room topic, calls callBack and closes. themeColor holds the saved
 * colour and selectedColor the previewed one. onDestroyView compares the two and reposts the saved
 * colour when they differ, which undoes an unsaved preview.
 */
package com.ixrorel.app.page.room.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixrorel.app.R
import com.ixrorel.app.adapter.ThemeColorAdapter
import com.ixrorel.app.agora.RoomServer
import com.ixrorel.app.bean.event.RoomThemeChangedEvent
import com.ixrorel.app.databinding.DialogRoomInfoBinding
import com.ixrorel.app.ext.setUpDialogFragment
import com.ixrorel.app.library.view.pop.TopToast
import com.ixrorel.app.network.GetThemeSettingTask
import com.ixrorel.app.network.room.ChangeRoomTopicAndThemeTask
import com.ixrorel.app.room.bean.ThemeColorBean
import com.ixrorel.basic.http.HttpTool
import com.ixrorel.basic.http.Response
import com.ixrorel.basic.recycler.LinearLayoutManager
import com.ixrorel.basic.recycler.PaddingDecoration
import com.ixrorel.basic.recycler.SpacesDecoration
import com.ixrorel.basic.utils.UIUtils
import org.greenrobot.eventbus.EventBus

class RoomInfoDialogFragment :
    BaseRoomDialogFragment<DialogRoomInfoBinding>(),
    View.OnClickListener {

    companion object {

        fun newInstance(): RoomInfoDialogFragment {
            return RoomInfoDialogFragment()
        }
    }

    private val colorAdapter by lazy {
        ThemeColorAdapter()
    }

    /**
     * Holds the colour from the user's last tap. It stays null until the first tap.
     */
    private var selectedColor: String? = null
    /**
     * Holds the room's saved colour, read in onInitView. It is replaced only after the server
     * accepts a change.
     */
    private var themeColor: String? = null

    /**
     * Receives the new topic, and only after the server accepts the change.
     */
    var callBack: ((topic: String) -> Unit)? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogRoomInfoBinding {
        return DialogRoomInfoBinding.inflate(inflater, container, false)
    }

    override fun setUpFragmentStyle() {
        setUpDialogFragment(
            Gravity.BOTTOM,
            R.style.DialogBottom,
            true
        )
    }

    override fun onInitView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL,
            false
        )
        binding.recyclerView.adapter = colorAdapter
        binding.recyclerView.addItemDecoration(
            SpacesDecoration(
                0,
                UIUtils.dp2px(
                    requireContext(),
                    18
                )
            )
        )
        binding.recyclerView.addItemDecoration(
            PaddingDecoration(
                0,
                UIUtils.dp2px(requireContext(), 26),
                UIUtils.dp2px(requireContext(), 26)
            )
        )
        // With no current room, themeColor stays null and the topic field stays empty. The colour
        // list then falls back to highlighting index 0.
        RoomServer.getInstance()?.current?.room?.let { room ->
            themeColor = room.themeBean.color
            binding.tvRoomInfo.setText(room.topic)
        }
    }

    override fun onRequestData() {
        getSkinColorList()
    }

    override fun onSetListener() {
        binding.btnModifyTheme.setOnClickListener(this)
        // A tap always posts an event. If getItem returns null, the event carries the previous
        // selectedColor.
        colorAdapter.setOnItemClickListener(binding.recyclerView) { _, _, position ->
            colorAdapter.setSelectPosition(position)
            colorAdapter.getItem(position)?.let {
                selectedColor = it.bgColor
            }
            EventBus.getDefault().post(RoomThemeChangedEvent(selectedColor))
        }
    }

    override fun onClick(view: View?) {
        when (view) {
            binding.btnModifyTheme -> {
                changeTheme()
            }
        }
    }

    override fun onDestroyView() {
        // For example, a room opens as #A, the user taps #B and closes without saving. #B differs
        // from #A, so #A is posted and the preview is undone. If the user never tapped,
        // selectedColor is null, so a non-null themeColor is posted again.
        if (themeColor != selectedColor) {
            EventBus.getDefault().post(RoomThemeChangedEvent(themeColor))
        }
        super.onDestroyView()
    }

    /**
     * 获取主题颜色列表
     */
    private fun getSkinColorList() {
        disposables.add(
            HttpTool.post(GetThemeSettingTask(), object : Response<List<ThemeColorBean>> {
                override fun onSuccess(data: List<ThemeColorBean>?) {
                    // A null or empty response leaves the list empty with nothing highlighted.
                    if (!data.isNullOrEmpty()) {
                        colorAdapter.addAll(data)
                        // For example, with colours [#A, #B, #C] and themeColor #B, the position
                        // is 1. If no colour matches, indexOfFirst gives -1 and the position
                        // becomes 0. Only the highlight moves here; selectedColor stays null until
                        // the user taps.
                        val position =
                            data.indexOfFirst { it?.bgColor == themeColor }.let { if (it < 0) 0 else it }
                        colorAdapter.setSelectPosition(position)
                        binding.recyclerView.scrollToPosition(position)
                    }
                }

                // A failed request is ignored, and the colour list stays empty.
                override fun onFailure(code: Int, msg: String) {

                }
            })
        )
    }

    /**
     * 修改主题
     */
    private fun changeTheme() {
        val topic = binding.tvRoomInfo.text.toString()
        // With no tap, the current colour is resubmitted. Otherwise the tapped colour becomes
        // themeColor once the server accepts it, so onDestroyView then sees them as equal and does not revert.
        if (selectedColor == null) {
            selectedColor = themeColor
        }
        val roomId = RoomServer.getInstance()?.current?.room?.id.toString()
        val color = selectedColor.toString()
        // Sends the room's current theme image unchanged, or an empty string when there is none.
        val themeImg =
            RoomServer.getInstance()?.current?.room?.themeBean?.img ?: ""
        HttpTool.post(
            ChangeRoomTopicAndThemeTask(roomId, color, themeImg, topic),
            object : Response<Any?> {
                override fun onSuccess(data: Any?) {
                    themeColor = selectedColor
                    // Updates the in-memory room so that reopening this dialog shows the new
                    // topic.
                    RoomServer.getInstance()?.current?.room?.topic = topic
                    callBack?.invoke(topic)
                    dismiss()
                }

                override fun onFailure(code: Int, msg: String) {
                    // On failure the dialog stays open and shows the server message. Any previewed
                    // colour stays until the dialog is closed, when onDestroyView reverts it.
                    TopToast.show(binding.btnModifyTheme, msg)
                }
            })
    }
}
