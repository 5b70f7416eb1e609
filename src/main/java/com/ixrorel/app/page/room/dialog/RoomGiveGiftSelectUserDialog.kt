/*
 * Shows a bottom dialog that lists the room's speakers, leaving out the signed-in user, so that
 * one can be picked as a gift recipient. onInitView fills the adapter once from the allSpeaker
 * snapshot, so the rows do not change while the dialog stays open. Row taps are passed to the
 * caller through listener.
 */
package com.ixrorel.app.page.room.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixrorel.app.R
import com.ixrorel.app.agora.RoomServer
import com.ixrorel.app.databinding.DialogGiveGiftSelectUserBinding
import com.ixrorel.app.ext.setUpDialogFragment
import com.ixrorel.app.library.dao.CurrentData
import com.ixrorel.app.page.room.adapter.RoomGiveGiftSelectUserAdapter
import com.ixrorel.app.room.bean.RoomUserBean
import com.ixrorel.basic.recycler.LinearLayoutManager

class RoomGiveGiftSelectUserDialog : BaseRoomDialogFragment<DialogGiveGiftSelectUserBinding>() {

    companion object {
        fun newInstance(): RoomGiveGiftSelectUserDialog {
            return RoomGiveGiftSelectUserDialog()
        }
    }

    private val userAdapter by lazy {
        RoomGiveGiftSelectUserAdapter()
    }

    /**
     * Set by the caller before the user taps a row. While it is null, taps do nothing. data is
     * whatever the adapter's getItem returns for that position.
     */
    var listener: ((view: View, position: Int, data: RoomUserBean?) -> Unit)? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogGiveGiftSelectUserBinding {
        return DialogGiveGiftSelectUserBinding.inflate(inflater, container, false)
    }

    override fun setUpFragmentStyle() {
        setUpDialogFragment(animator = R.style.DialogBottom)
    }

    override fun onInitView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = userAdapter.apply {
            // Clearing the adapter first means that running onInitView again replaces the rows
            // instead of adding the speakers a second time.
            clear()
            addAll(allSpeaker)
            notifyDataSetChanged()
        }
    }

    /**
     * Speakers of the current room, without the current user.
     */
    private val allSpeaker: Collection<RoomUserBean>
        get() = RoomServer.getInstance()?.speakers?.toMutableList()
            ?.apply {
            // Works on a copy made by toMutableList, so the server's speaker list is not changed.
            // The removal only succeeds if RoomUserBean equality matches a bean built from just
            // the user id.
            remove(RoomUserBean(CurrentData.user().get().id))
        } ?: kotlin.run {
            // When there is no RoomServer instance or no speaker list, the dialog opens with no
            // rows.
            mutableListOf()
        }

    override fun onRequestData() {
    }

    override fun onSetListener() {
        userAdapter.setOnItemClickListener(binding.recyclerView) { _, view, position ->
            listener?.invoke(view, position, userAdapter.getItem(position))
        }
    }
}
