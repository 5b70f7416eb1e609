/*
 * Asks for the contacts permission as soon as its view is set up, then moves the user to the next
 * guidance step in GuidanceCommonActivity and finishes the current activity. The next step depends
 * on the permission result or on a tap of the skip text.
 */
package com.ixrorel.app.page.guidance;

import android.Manifest;
import android.view.View;

import com.ixrorel.app.R;
import com.ixrorel.app.library.BaseMvcFragment;
import com.ixrorel.app.library.util.ContactsUtils;

public class CheckRelationFragment extends BaseMvcFragment {

    @Override
    public int onCreateView() {
        return R.layout.fragment_check_relation_layout;
    }

    @Override
    protected void onFindView(View view) {

    }

    @Override
    protected void onInitView(View view) {
        // The request code 0x123 must match the check in onRequestPermissionsResult. The result
        // reaches this fragment because GuidanceCommonActivity forwards permission results to its
        // first fragment.
        ContactsUtils.requestPermission(getActivity(), 0x123);
    }

    @Override
    protected void onRequestData() {

    }

    @Override
    protected void onSetListener(View view) {
        view.findViewById(R.id.txt_jump).setOnClickListener(v -> {
            // Skipping goes straight to step 6 (SelectinterestTag) without waiting for the
            // permission answer.
            GuidanceCommonActivity.actionView(getActivity(), 6);
            getActivity().finish();
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only an answer to this request that has a non-empty permissions array is handled. An
        // empty array leaves the page open.
        if (permissions.length > 0 && requestCode == 0x123) {
            if (Manifest.permission.READ_CONTACTS.equals(permissions[0])) {
                // 是否有未授权的
                if (!ContactsUtils.isNotHaveGrantedPermission(getContext())) {
                    GuidanceCommonActivity.actionView(getActivity(), 4);
                } else {
                    GuidanceCommonActivity.actionView(getActivity(), 6);
                }
                getActivity().finish();
            }
        }
    }
}
