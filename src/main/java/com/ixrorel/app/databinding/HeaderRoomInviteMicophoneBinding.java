/*
 * Wraps header_room_invite_micophone, whose whole tree is a single TextView, so the binding holds
 * only that root and makes no child lookups. inflate creates the view and optionally adds it to
 * parent, and bind checks it and casts it.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrorel.app.R;

public final class HeaderRoomInviteMicophoneBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private HeaderRoomInviteMicophoneBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderRoomInviteMicophoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderRoomInviteMicophoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.header_room_invite_micophone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderRoomInviteMicophoneBinding bind(@NonNull View rootView) {
        // A null rootView throws NullPointerException with the message "rootView". A non-null view
        // that is not a TextView throws ClassCastException at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new HeaderRoomInviteMicophoneBinding((TextView) rootView);
    }
}
