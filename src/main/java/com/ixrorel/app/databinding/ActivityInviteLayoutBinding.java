/*
 * Binds R.layout.activity_invite_layout, whose ConstraintLayout root holds search, list, loading
 * and navigation views plus two included layouts. bind resolves each child by id in declaration
 * order. For the two included layouts, it finds each included root and hands it to
 * IncludContanctLayoutBinding.bind or LayoutWxInviteLlBinding.bind, keeping the resulting bindings
 * rather than raw views. The layout root is stored twice: as the private rootView_ returned by
 * getRoot, and as the public rootView field. Any missing child stops binding with a
 * NullPointerException that names its resource.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.Button;
import com.ixrorel.app.library.view.ImageButton;
import com.ixrorel.app.library.widgets.LoadingWidget;
import com.ixrorel.app.library.widgets.TopNavigationWidget;
import com.ixrorel.app.view.AutoClearAnimationFrameLayout;

public final class ActivityInviteLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView_;

    @NonNull
    public final AutoClearAnimationFrameLayout autoclearLayout;

    @NonNull
    public final ImageButton btnClean;

    @NonNull
    public final ImageButton btnInviteCode;

    @NonNull
    public final Button btnNotJh;

    @NonNull
    public final EditText editInput;

    /**
     * Holds a nested binding rather than a view; the included layout's children are reached
     * through that binding's own fields.
     */
    @NonNull
    public final IncludContanctLayoutBinding includeContanct;

    @NonNull
    public final LayoutWxInviteLlBinding layoutWxInviteInclude;

    @NonNull
    public final LoadingWidget loadWidget;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final ConstraintLayout rlSearch;

    /**
     * Same ConstraintLayout instance as rootView_, because bind passes rootLayout for both.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TopNavigationWidget topBar;

    @NonNull
    public final TextView txtTitle;

    /**
     * The argument order in bind must match these parameters exactly. rootLayout fills both the
     * first and the twelfth positions.
     */
    private ActivityInviteLayoutBinding(@NonNull ConstraintLayout rootView_,
            @NonNull AutoClearAnimationFrameLayout autoclearLayout, @NonNull ImageButton btnClean,
            @NonNull ImageButton btnInviteCode, @NonNull Button btnNotJh,
            @NonNull EditText editInput, @NonNull IncludContanctLayoutBinding includeContanct,
            @NonNull LayoutWxInviteLlBinding layoutWxInviteInclude,
            @NonNull LoadingWidget loadWidget, @NonNull RecyclerView recyclerview,
            @NonNull ConstraintLayout rlSearch, @NonNull ConstraintLayout rootView,
            @NonNull TopNavigationWidget topBar, @NonNull TextView txtTitle) {
        this.rootView_ = rootView_;
        this.autoclearLayout = autoclearLayout;
        this.btnClean = btnClean;
        this.btnInviteCode = btnInviteCode;
        this.btnNotJh = btnNotJh;
        this.editInput = editInput;
        this.includeContanct = includeContanct;
        this.layoutWxInviteInclude = layoutWxInviteInclude;
        this.loadWidget = loadWidget;
        this.recyclerview = recyclerview;
        this.rlSearch = rlSearch;
        this.rootView = rootView;
        this.topBar = topBar;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns rootView_, which is the same instance as the public rootView field.
        return rootView_;
    }

    @NonNull
    public static ActivityInviteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInviteLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. Attaching happens below, and when attachToParent
        // is true it requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_invite_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInviteLayoutBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so after a break it holds the id of the view that was not
        // found.
        int id;
        // If btn_clean is found but btn_invite_code is not, id is R.id.btn_invite_code when the
        // block is left. None of the later views, including both included layouts, are looked up.
        missingId: {
            id = R.id.autoclear_layout;
            AutoClearAnimationFrameLayout autoclearLayout = ViewBindings.findChildViewById(rootView, id);
            if (autoclearLayout == null) {
                break missingId;
            }

            id = R.id.btn_clean;
            ImageButton btnClean = ViewBindings.findChildViewById(rootView, id);
            if (btnClean == null) {
                break missingId;
            }

            id = R.id.btn_invite_code;
            ImageButton btnInviteCode = ViewBindings.findChildViewById(rootView, id);
            if (btnInviteCode == null) {
                break missingId;
            }

            id = R.id.btn_not_jh;
            Button btnNotJh = ViewBindings.findChildViewById(rootView, id);
            if (btnNotJh == null) {
                break missingId;
            }

            id = R.id.edit_input;
            EditText editInput = ViewBindings.findChildViewById(rootView, id);
            if (editInput == null) {
                break missingId;
            }

            id = R.id.include_contanct;
            // Fetched as a plain View because only the included root is needed here; the nested
            // binding does its own typed lookups.
            View includeContanct = ViewBindings.findChildViewById(rootView, id);
            if (includeContanct == null) {
                break missingId;
            }
            // Runs only after the null check. Anything the nested bind throws propagates unchanged
            // and bypasses this method's missingId handling.
            IncludContanctLayoutBinding binding_includeContanct = IncludContanctLayoutBinding.bind(includeContanct);

            id = R.id.layout_wx_invite_include;
            // Checked after include_contanct, so if both included roots are missing,
            // include_contanct is the one reported.
            View layoutWxInviteInclude = ViewBindings.findChildViewById(rootView, id);
            if (layoutWxInviteInclude == null) {
                break missingId;
            }
            LayoutWxInviteLlBinding binding_layoutWxInviteInclude = LayoutWxInviteLlBinding.bind(layoutWxInviteInclude);

            id = R.id.load_widget;
            LoadingWidget loadWidget = ViewBindings.findChildViewById(rootView, id);
            if (loadWidget == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.rl_search;
            ConstraintLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
            if (rlSearch == null) {
                break missingId;
            }

            // The root needs no id lookup; it is cast once and reused for both root fields.
            // Because this cast comes before the top_bar lookup, a root that is not a
            // ConstraintLayout fails with ClassCastException even if later views are missing.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.top_bar;
            TopNavigationWidget topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            return new ActivityInviteLayoutBinding(rootLayout, autoclearLayout,
                    btnClean, btnInviteCode, btnNotJh, editInput, binding_includeContanct,
                    binding_layoutWxInviteInclude, loadWidget, recyclerview, rlSearch, rootLayout,
                    topBar, txtTitle);
        }
        // Turns the leftover id into its resource name so the message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
