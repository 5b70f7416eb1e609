/*
 * Collects typed references to the eight child views of includ_contanct_layout, among them a start
 * button, two images, four texts and a nested ConstraintLayout. The inflate overloads build the
 * tree from the layout and pass it to bind. bind can also bind a tree that was inflated elsewhere.
 * bind fills every field only when all children exist, otherwise it throws naming the first
 * missing view.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.Button;

public final class IncludContanctLayoutBinding implements ViewBinding {
    /**
     * Outer root returned by getRoot; distinct from wxInvitePerCl, which is a ConstraintLayout
     * found inside it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btStart;

    @NonNull
    public final ImageView imageWxView;

    @NonNull
    public final ImageView img;

    @NonNull
    public final TextView tvInviteDesc;

    @NonNull
    public final TextView tvInviteTitle;

    @NonNull
    public final TextView txtTophint;

    @NonNull
    public final TextView txtToptittle;

    /**
     * Looked up by id as a descendant of the root, so it is a nested ConstraintLayout and not the
     * root itself.
     */
    @NonNull
    public final ConstraintLayout wxInvitePerCl;

    private IncludContanctLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button btStart,
            @NonNull ImageView imageWxView, @NonNull ImageView img,
            @NonNull TextView tvInviteDesc, @NonNull TextView tvInviteTitle,
            @NonNull TextView txtTophint, @NonNull TextView txtToptittle,
            @NonNull ConstraintLayout wxInvitePerCl) {
        this.rootView = rootView;
        this.btStart = btStart;
        this.imageWxView = imageWxView;
        this.img = img;
        this.tvInviteDesc = tvInviteDesc;
        this.tvInviteTitle = tvInviteTitle;
        this.txtTophint = txtTophint;
        this.txtToptittle = txtToptittle;
        this.wxInvitePerCl = wxInvitePerCl;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludContanctLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a container the root gets no layout params from a parent and remains detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludContanctLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attachToRoot is false so the attachToParent
        // check alone controls attaching.
        View root = inflater.inflate(R.layout.includ_contanct_layout, parent, false);
        // When this is true parent must be non-null, since addView is called on it and a null
        // parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludContanctLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup and the first null breaks out of the block. For example, if
        // bt_start, image_wx_view and img are found but tv_invite_desc is not, id stays
        // R.id.tv_invite_desc and the exception names it.
        missingId: {
            id = R.id.bt_start;
            Button btStart = ViewBindings.findChildViewById(rootView, id);
            if (btStart == null) {
                break missingId;
            }

            id = R.id.image_wx_view;
            ImageView imageWxView = ViewBindings.findChildViewById(rootView, id);
            if (imageWxView == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.tv_invite_desc;
            TextView tvInviteDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvInviteDesc == null) {
                break missingId;
            }

            id = R.id.tv_invite_title;
            TextView tvInviteTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvInviteTitle == null) {
                break missingId;
            }

            id = R.id.txt_tophint;
            TextView txtTophint = ViewBindings.findChildViewById(rootView, id);
            if (txtTophint == null) {
                break missingId;
            }

            id = R.id.txt_toptittle;
            TextView txtToptittle = ViewBindings.findChildViewById(rootView, id);
            if (txtToptittle == null) {
                break missingId;
            }

            id = R.id.wx_invite_per_cl;
            // Type is taken from the declared variable, so the view with this id must be a
            // ConstraintLayout or the assignment throws ClassCastException.
            ConstraintLayout wxInvitePerCl = ViewBindings.findChildViewById(rootView, id);
            if (wxInvitePerCl == null) {
                break missingId;
            }

            // The root is cast only here, after all eight lookups succeed; a root that is not a
            // ConstraintLayout throws ClassCastException at this point.
            return new IncludContanctLayoutBinding((ConstraintLayout) rootView, btStart,
                    imageWxView, img, tvInviteDesc, tvInviteTitle, txtTophint, txtToptittle,
                    wxInvitePerCl);
        }
        // Only a break reaches this line; getResourceName converts the failing id into its
        // package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
