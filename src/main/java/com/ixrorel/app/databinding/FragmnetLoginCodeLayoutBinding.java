/*
 * Gives direct, typed access to the views of fragmnet_login_code_layout: the code input, its
 * button, the phone text, a loading widget and a toolbar. The inflate overloads create the tree
 * from the layout and delegate to bind. bind resolves ten children in a fixed order and fails fast
 * on the first one absent. The resulting object only stores references and does not change any
 * view.
 */
package com.ixrorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.GetVerifyCodeTextView;
import com.ixrorel.app.library.widgets.LoadingWidget;
import com.ixrorel.app.library.widgets.TopNavigationWidget;

public final class FragmnetLoginCodeLayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same object as the public rootView field, because bind passes
     * one root view into both.
     */
    @NonNull
    private final ConstraintLayout rootView_;

    @NonNull
    public final GetVerifyCodeTextView codeBtn;

    @NonNull
    public final EditText codeInput;

    @NonNull
    public final RelativeLayout codeInputPart;

    @NonNull
    public final View line2;

    @NonNull
    public final LinearLayout linearPhoneBody;

    @NonNull
    public final LoadingWidget loadingWidget;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TopNavigationWidget toolbar;

    @NonNull
    public final TextView txtLoginHit;

    @NonNull
    public final TextView txtPhone;

    private FragmnetLoginCodeLayoutBinding(@NonNull ConstraintLayout rootView_,
            @NonNull GetVerifyCodeTextView codeBtn, @NonNull EditText codeInput,
            @NonNull RelativeLayout codeInputPart, @NonNull View line2,
            @NonNull LinearLayout linearPhoneBody, @NonNull LoadingWidget loadingWidget,
            @NonNull ConstraintLayout rootView, @NonNull TopNavigationWidget toolbar,
            @NonNull TextView txtLoginHit, @NonNull TextView txtPhone) {
        this.rootView_ = rootView_;
        this.codeBtn = codeBtn;
        this.codeInput = codeInput;
        this.codeInputPart = codeInputPart;
        this.line2 = line2;
        this.linearPhoneBody = linearPhoneBody;
        this.loadingWidget = loadingWidget;
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.txtLoginHit = txtLoginHit;
        this.txtPhone = txtPhone;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static FragmnetLoginCodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No container is given, so the root gets no parent-derived layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmnetLoginCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; the parent argument only shapes the root's layout params,
        // and attaching is left to the check below.
        View root = inflater.inflate(R.layout.fragmnet_login_code_layout, parent, false);
        // If attachToParent is true while parent is null, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmnetLoginCodeLayoutBinding bind(@NonNull View rootView) {
        int id;
        // On any miss the break exits this block with id still set to the failing lookup. For
        // example, a tree that lacks only txt_phone passes the first nine lookups, leaves id at
        // R.id.txt_phone, and the exception names that view.
        missingId: {
            id = R.id.code_btn;
            GetVerifyCodeTextView codeBtn = ViewBindings.findChildViewById(rootView, id);
            if (codeBtn == null) {
                break missingId;
            }

            id = R.id.code_input;
            EditText codeInput = ViewBindings.findChildViewById(rootView, id);
            if (codeInput == null) {
                break missingId;
            }

            id = R.id.code_input_part;
            RelativeLayout codeInputPart = ViewBindings.findChildViewById(rootView, id);
            if (codeInputPart == null) {
                break missingId;
            }

            id = R.id.line2;
            // line2 is typed as a plain View, so a view of any class carrying that id satisfies
            // the lookup.
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.linear_phone_body;
            LinearLayout linearPhoneBody = ViewBindings.findChildViewById(rootView, id);
            if (linearPhoneBody == null) {
                break missingId;
            }

            id = R.id.loading_widget;
            LoadingWidget loadingWidget = ViewBindings.findChildViewById(rootView, id);
            if (loadingWidget == null) {
                break missingId;
            }

            // Casting here means a root that is not a ConstraintLayout throws ClassCastException,
            // but only after the six lookups above succeed; a missing earlier child is reported
            // first.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.toolbar;
            TopNavigationWidget toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.txt_login_hit;
            TextView txtLoginHit = ViewBindings.findChildViewById(rootView, id);
            if (txtLoginHit == null) {
                break missingId;
            }

            id = R.id.txt_phone;
            TextView txtPhone = ViewBindings.findChildViewById(rootView, id);
            if (txtPhone == null) {
                break missingId;
            }

            // rootView is handed in both as rootView_ and, via rootLayout, as rootView, so getRoot
            // and the public field agree.
            return new FragmnetLoginCodeLayoutBinding((ConstraintLayout) rootView, codeBtn,
                    codeInput, codeInputPart, line2, linearPhoneBody, loadingWidget, rootLayout,
                    toolbar, txtLoginHit, txtPhone);
        }
        // Reached only after a break; the id is translated to its resource name so the message is
        // readable rather than numeric.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
