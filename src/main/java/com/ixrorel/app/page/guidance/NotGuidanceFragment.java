/*
 * A fragment that only supplies R.layout.fragment_welcom_page_layout; its find, init, data and
 * listener hooks are empty. GuidanceCommonActivity's step switch never creates it, since its
 * default case uses WelcomePageFragment.
 */
package com.ixrorel.app.page.guidance;

import android.view.View;

import com.ixrorel.app.R;
import com.ixrorel.app.library.BaseMvcFragment;

public class NotGuidanceFragment extends BaseMvcFragment {

    @Override
    public int onCreateView() {
        return R.layout.fragment_welcom_page_layout;
    }

    @Override
    protected void onFindView(View view) {

    }

    @Override
    protected void onInitView(View view) {

    }

    @Override
    protected void onRequestData() {

    }

    @Override
    protected void onSetListener(View view) {

    }
}
