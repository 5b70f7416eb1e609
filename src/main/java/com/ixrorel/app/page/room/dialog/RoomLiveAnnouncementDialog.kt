/*
 * Shows a full-screen bottom dialog for editing the room announcement. onInitView fills the editor
 * with the current room's notice and keeps a character counter in step with the text.
 * onSetListener adds close and save buttons that ignore rapid repeat taps, plus a watcher that
 * enables Save only when the text is non-empty. changeAnnouncement posts the text with the room
 * id. On success it writes the notice back into RoomServer's current room, shows a toast and
 * dismisses.
 */
package com.ixrorel.app.page.room.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.ixrorel.app.R
import com.ixrorel.app.agora.RoomServer
import com.ixrorel.app.databinding.DialogRoomLiveAnnouncementBinding
import com.ixrorel.app.ext.setUpDialogFragment
import com.ixrorel.app.network.room.ChangeRoomTopicAndThemeTask
import com.ixrorel.basic.http.HttpTool
import com.ixrorel.basic.http.Response
import com.ixrorel.basic.view.UIToast

/**
 * @desc 房间公告dialog
 */
class RoomLiveAnnouncementDialog : BaseRoomDialogFragment<DialogRoomLiveAnnouncementBinding>() {

    companion object {
        const val TAG = "RoomLiveAnnouncementDialog"
        fun newInstance(): RoomLiveAnnouncementDialog {
            return RoomLiveAnnouncementDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The full-screen no-title theme is set in onCreate, before the dialog window is built;
        // setUpFragmentStyle then places the window at the bottom with a non-transparent
        // background.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogRoomLiveAnnouncementBinding {
        return DialogRoomLiveAnnouncementBinding.inflate(inflater, container, false)
    }

    override fun setUpFragmentStyle() {
        setUpDialogFragment(
            gravity = Gravity.BOTTOM,
            animator = R.style.DialogBottom,
            isTransparent = false
        )
    }

    override fun onInitView() {
        // The counter starts at 0. The watcher below is registered before setText, so loading a
        // saved notice of "Hello" updates the counter to 5.
        binding.tvCount.text = getString(R.string.room_announcement_count, 0)
        binding.editAnnouncement.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    binding.tvCount.text =
                        getString(R.string.room_announcement_count, it.length)
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

        })
        // Only an existing non-null notice is loaded; otherwise the editor and counter stay empty.
        RoomServer.getInstance()?.current?.room?.let {
            it.notice?.let {
                binding.editAnnouncement.setText(it)
            }
        }
    }

    override fun onSetListener() {
        // Clicks closer than 250ms to the previous one are ignored
        binding.btnClose.setOnClickListener(object : View.OnClickListener {
            private var mLastClickTime = 0L
            private val interval = 250L

            override fun onClick(v: View?) {
                if (v != null) {
                    val now = System.currentTimeMillis()
                    if (now - mLastClickTime < interval) {
                        return
                    }
                    mLastClickTime = now
                    dismiss()
                }
            }
        })
        // Save keeps its own 250 ms guard and timestamp, apart from the close button's. A second
        // tap 100 ms after the first is ignored, so the announcement is not posted twice; a tap
        // 300 ms later is handled.
        binding.btnSave.setOnClickListener(object : View.OnClickListener {
            private var mLastClickTime = 0L
            private val interval = 250L

            override fun onClick(v: View?) {
                if (v != null) {
                    val now = System.currentTimeMillis()
                    if (now - mLastClickTime < interval) {
                        return
                    }
                    mLastClickTime = now
                    changeAnnouncement()
                }
            }
        })
        binding.editAnnouncement.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // An empty editor disables Save, so its click listener cannot submit an empty
                    // announcement.
                    binding.btnSave.isEnabled = it.isNotEmpty()
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

        })
    }

    /**
     * 修改公告
     */
    private fun changeAnnouncement() {
        // The text is read once here, and the same value is sent to the server and stored locally
        // on success.
        val notice = binding.editAnnouncement.text.toString()
        HttpTool.post(
            ChangeRoomTopicAndThemeTask(
                RoomServer.getInstance()?.current?.room?.id ?: "",
                notice = notice
            ),
            object : Response<Any> {
                override fun onSuccess(data: Any?) {
                    // The cached room notice is updated only after the server accepts the change,
                    // so reopening the dialog shows the saved text without a refetch.
                    RoomServer.getInstance()?.current?.room?.notice = notice
                    // The context is null if the fragment was detached before the response
                    // arrived. In that case the toast and dismiss are skipped, but the notice has
                    // already been updated above.
                    val ctx = context ?: return
                    UIToast.show(ctx, "公告保存成功")
                    dismiss()
                }

                override fun onFailure(code: Int, msg: String) {
                    // On failure the dialog stays open with the edited text, so the user can
                    // retry.
                    context?.let { UIToast.show(it, msg) }
                }

            }
        )
    }

    override fun onRequestData() {

    }
}
