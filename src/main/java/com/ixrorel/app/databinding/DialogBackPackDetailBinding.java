/*
 * Binds the back-pack detail dialog layout to nineteen typed view references under a FrameLayout
 * root. The inflate overloads inflate the layout without attaching it, optionally add the root to
 * a parent, and pass it to bind. bind looks the nineteen views up by id in a fixed order, exits at
 * the first missing one and reports its resource name in a NullPointerException, and otherwise
 * hands them all to the private constructor, so a returned binding never holds a null field.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.AvatarView;
import com.ixrorel.app.library.view.Button;
import com.facebook.drawee.view.SimpleDraweeView;

public final class DialogBackPackDetailBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * AvatarView is an app class from com.ixrorel.app.library.view; the view at avatar_view must
     * be that class or a subclass, or bind fails with ClassCastException.
     */
    @NonNull
    public final AvatarView avatarView;

    /**
     * Both buttons use the app's own Button class, not the platform widget.
     */
    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnOk;

    /**
     * A ConstraintLayout Guideline; it is looked up like any other view, so removing it from the
     * layout makes every bind of this dialog throw.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView iconAdd;

    /**
     * Fresco image view from com.facebook.drawee; imageIntegral uses the same class.
     */
    @NonNull
    public final SimpleDraweeView iconIntegralCorner;

    @NonNull
    public final ImageView iconReduce;

    @NonNull
    public final SimpleDraweeView imageIntegral;

    /**
     * A ConstraintLayout nested inside the FrameLayout root and found by id like the others; it is
     * a different view from the one getRoot returns.
     */
    @NonNull
    public final ConstraintLayout layoutParent;

    @NonNull
    public final View lineHorizontal;

    @NonNull
    public final View lineVertical;

    @NonNull
    public final TextView msgTv;

    /**
     * AppCompatSeekBar from AndroidX; the view found at seekbar must be that class or a subclass,
     * or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatSeekBar seekbar;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final TextView tvAvatar;

    @NonNull
    public final TextView tvAvatarText;

    @NonNull
    public final TextView tvIntegral;

    @NonNull
    public final TextView tvIntegralText;

    @NonNull
    public final TextView tvSeekText;

    /**
     * Private and reached only from bind. Twenty arguments arrive in field order, and since seven
     * are TextViews and two each are Buttons, ImageViews, SimpleDraweeViews and plain Views, a
     * swapped pair still compiles but binds the wrong view to a field.
     */
    private DialogBackPackDetailBinding(@NonNull FrameLayout rootView,
            @NonNull AvatarView avatarView, @NonNull Button btnCancel, @NonNull Button btnOk,
            @NonNull Guideline guideline, @NonNull ImageView iconAdd,
            @NonNull SimpleDraweeView iconIntegralCorner, @NonNull ImageView iconReduce,
            @NonNull SimpleDraweeView imageIntegral, @NonNull ConstraintLayout layoutParent,
            @NonNull View lineHorizontal, @NonNull View lineVertical, @NonNull TextView msgTv,
            @NonNull AppCompatSeekBar seekbar, @NonNull TextView titleTv,
            @NonNull TextView tvAvatar, @NonNull TextView tvAvatarText,
            @NonNull TextView tvIntegral, @NonNull TextView tvIntegralText,
            @NonNull TextView tvSeekText) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.guideline = guideline;
        this.iconAdd = iconAdd;
        this.iconIntegralCorner = iconIntegralCorner;
        this.iconReduce = iconReduce;
        this.imageIntegral = imageIntegral;
        this.layoutParent = layoutParent;
        this.lineHorizontal = lineHorizontal;
        this.lineVertical = lineVertical;
        this.msgTv = msgTv;
        this.seekbar = seekbar;
        this.titleTv = titleTv;
        this.tvAvatar = tvAvatar;
        this.tvAvatarText = tvAvatarText;
        this.tvIntegral = tvIntegral;
        this.tvIntegralText = tvIntegralText;
        this.tvSeekText = tvSeekText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBackPackDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBackPackDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so inflate returns the layout root, not parent, and bind
        // searches the right tree; parent only supplies layout params.
        View root = inflater.inflate(R.layout.dialog_back_pack_detail, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBackPackDetailBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // Order matters only for the error: with both seekbar and tv_seek_text missing, bind stops
        // at seekbar and the message names id/seekbar, never reaching the later lookup.
        missingId: {
            id = R.id.avatar_view;
            AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_ok;
            Button btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.icon_add;
            ImageView iconAdd = ViewBindings.findChildViewById(rootView, id);
            if (iconAdd == null) {
                break missingId;
            }

            id = R.id.icon_integral_corner;
            SimpleDraweeView iconIntegralCorner = ViewBindings.findChildViewById(rootView, id);
            if (iconIntegralCorner == null) {
                break missingId;
            }

            id = R.id.icon_reduce;
            ImageView iconReduce = ViewBindings.findChildViewById(rootView, id);
            if (iconReduce == null) {
                break missingId;
            }

            id = R.id.image_integral;
            SimpleDraweeView imageIntegral = ViewBindings.findChildViewById(rootView, id);
            if (imageIntegral == null) {
                break missingId;
            }

            id = R.id.layout_parent;
            ConstraintLayout layoutParent = ViewBindings.findChildViewById(rootView, id);
            if (layoutParent == null) {
                break missingId;
            }

            id = R.id.line_horizontal;
            View lineHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (lineHorizontal == null) {
                break missingId;
            }

            id = R.id.line_vertical;
            View lineVertical = ViewBindings.findChildViewById(rootView, id);
            if (lineVertical == null) {
                break missingId;
            }

            id = R.id.msg_tv;
            TextView msgTv = ViewBindings.findChildViewById(rootView, id);
            if (msgTv == null) {
                break missingId;
            }

            id = R.id.seekbar;
            AppCompatSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
            if (seekbar == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.tv_avatar;
            TextView tvAvatar = ViewBindings.findChildViewById(rootView, id);
            if (tvAvatar == null) {
                break missingId;
            }

            id = R.id.tv_avatar_text;
            TextView tvAvatarText = ViewBindings.findChildViewById(rootView, id);
            if (tvAvatarText == null) {
                break missingId;
            }

            id = R.id.tv_integral;
            TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
            if (tvIntegral == null) {
                break missingId;
            }

            id = R.id.tv_integral_text;
            TextView tvIntegralText = ViewBindings.findChildViewById(rootView, id);
            if (tvIntegralText == null) {
                break missingId;
            }

            id = R.id.tv_seek_text;
            TextView tvSeekText = ViewBindings.findChildViewById(rootView, id);
            if (tvSeekText == null) {
                break missingId;
            }

            // Needs the root to be a FrameLayout; a root of any other class that still contains
            // all nineteen ids fails with ClassCastException at this cast.
            return new DialogBackPackDetailBinding((FrameLayout) rootView, avatarView, btnCancel,
                    btnOk, guideline, iconAdd, iconIntegralCorner, iconReduce, imageIntegral,
                    layoutParent, lineHorizontal, lineVertical, msgTv, seekbar, titleTv, tvAvatar,
                    tvAvatarText, tvIntegral, tvIntegralText, tvSeekText);
        }
        // Reached only through a break, with id left at the failed lookup; getResourceName turns
        // it into the full resource name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
