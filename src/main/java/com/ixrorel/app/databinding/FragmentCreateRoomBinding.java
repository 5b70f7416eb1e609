/*
 * Inflates the fragment_create_room layout and binds thirteen of its children. These include a
 * blur widget, two app-library buttons, a submit button, a topic input with a count label, an
 * avatar, a user-search widget, a top navigation layout, a MagicIndicator tab strip, a tip label,
 * a RecyclerView and a Space, all under a ConstraintLayout root. Both inflate overloads end in
 * bind, which searches the ids in a fixed order and stops at the first miss. The constructor then
 * stores every found view in a final public field.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.AvatarView;
import com.ixrorel.app.library.view.Button;
import com.ixrorel.app.library.view.SubmitButton;
import com.ixrorel.app.library.widgets.TopNavigationLayout;
import com.ixrorel.app.widgets.GaussianBlurWidget;
import com.ixrorel.app.widgets.room.CreateRoomSearchUserWidget;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentCreateRoomBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final GaussianBlurWidget blurWidget;

    /**
     * Button comes from com.ixrorel.app.library.view, not android.widget, so the views at
     * btn_close and btnSwitchSkin must be of that library class.
     */
    @NonNull
    public final Button btnClose;

    @NonNull
    public final SubmitButton btnCreateRoom;

    @NonNull
    public final Button btnSwitchSkin;

    @NonNull
    public final EditText etTopic;

    @NonNull
    public final AvatarView ivAvatar;

    @NonNull
    public final CreateRoomSearchUserWidget layoutFriend;

    @NonNull
    public final TopNavigationLayout layoutTop;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final TextView roomTypeTip;

    @NonNull
    public final RecyclerView skinColorList;

    @NonNull
    public final Space space;

    @NonNull
    public final AppCompatTextView tvTopicCount;

    /**
     * The order of parameters is the order of the lookups in bind. btnClose and btnSwitchSkin
     * share the Button type, so swapping them at the call site still compiles but crosses the two
     * fields.
     */
    private FragmentCreateRoomBinding(@NonNull ConstraintLayout rootView, @NonNull GaussianBlurWidget blurWidget,
            @NonNull Button btnClose, @NonNull SubmitButton btnCreateRoom, @NonNull Button btnSwitchSkin,
            @NonNull EditText etTopic, @NonNull AvatarView ivAvatar, @NonNull CreateRoomSearchUserWidget layoutFriend,
            @NonNull TopNavigationLayout layoutTop, @NonNull MagicIndicator magicIndicator, @NonNull TextView roomTypeTip,
            @NonNull RecyclerView skinColorList, @NonNull Space space, @NonNull AppCompatTextView tvTopicCount) {
        this.rootView = rootView;
        this.blurWidget = blurWidget;
        this.btnClose = btnClose;
        this.btnCreateRoom = btnCreateRoom;
        this.btnSwitchSkin = btnSwitchSkin;
        this.etTopic = etTopic;
        this.ivAvatar = ivAvatar;
        this.layoutFriend = layoutFriend;
        this.layoutTop = layoutTop;
        this.magicIndicator = magicIndicator;
        this.roomTypeTip = roomTypeTip;
        this.skinColorList = skinColorList;
        this.space = space;
        this.tvTopicCount = tvTopicCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCreateRoomBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the root's layout_ attributes cannot be resolved against a
        // container, so the root starts with default layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreateRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is only consulted for layout params here. Attaching happens below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_create_room, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCreateRoomBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.blurWidget;
            GaussianBlurWidget blurWidget = ViewBindings.findChildViewById(rootView, id);
            if (blurWidget == null) {
                break missingId;
            }

            id = R.id.btn_close;
            // The variable's type drives the generic return of findChildViewById. A view at
            // btn_close of another class throws ClassCastException rather than taking the
            // missing-view path.
            Button btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btn_create_room;
            SubmitButton btnCreateRoom = ViewBindings.findChildViewById(rootView, id);
            if (btnCreateRoom == null) {
                break missingId;
            }

            id = R.id.btnSwitchSkin;
            Button btnSwitchSkin = ViewBindings.findChildViewById(rootView, id);
            if (btnSwitchSkin == null) {
                break missingId;
            }

            id = R.id.etTopic;
            EditText etTopic = ViewBindings.findChildViewById(rootView, id);
            if (etTopic == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.layoutFriend;
            // CreateRoomSearchUserWidget is an app widget from com.ixrorel.app.widgets.room; the
            // view at layoutFriend must be that class for the assignment to succeed.
            CreateRoomSearchUserWidget layoutFriend = ViewBindings.findChildViewById(rootView, id);
            if (layoutFriend == null) {
                break missingId;
            }

            id = R.id.layoutTop;
            TopNavigationLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.magicIndicator;
            // MagicIndicator comes from the net.lucode.hackware.magicindicator library, so the
            // layout must declare that class at this id.
            MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
            if (magicIndicator == null) {
                break missingId;
            }

            id = R.id.roomTypeTip;
            TextView roomTypeTip = ViewBindings.findChildViewById(rootView, id);
            if (roomTypeTip == null) {
                break missingId;
            }

            id = R.id.skinColorList;
            RecyclerView skinColorList = ViewBindings.findChildViewById(rootView, id);
            if (skinColorList == null) {
                break missingId;
            }

            id = R.id.space;
            // A Space draws nothing, but it is still a required lookup: removing it from the
            // layout makes bind throw before tvTopicCount is checked.
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.tvTopicCount;
            // This is the last lookup. Reaching it means the twelve views before it were found and
            // matched their expected types.
            AppCompatTextView tvTopicCount = ViewBindings.findChildViewById(rootView, id);
            if (tvTopicCount == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all thirteen lookups pass. A layout
            // whose root is another type throws ClassCastException here.
            return new FragmentCreateRoomBinding((ConstraintLayout) rootView, blurWidget, btnClose, btnCreateRoom,
                    btnSwitchSkin, etTopic, ivAvatar, layoutFriend, layoutTop, magicIndicator, roomTypeTip, skinColorList,
                    space, tvTopicCount);
        }
        // For example, if every lookup through skinColorList succeeds but space fails, id holds
        // space's id and tvTopicCount is never searched. The message then names space's full
        // resource.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
