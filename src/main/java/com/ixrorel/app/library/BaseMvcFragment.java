package com.ixrorel.app.library;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrorel.basic.ui.BasicFragment;

/**
 * Fragment analogue of BaseMvcActivity: inflate onCreateView(), then find views, init views,
 * listeners and request data once the view exists.
 */
public abstract class BaseMvcFragment extends BasicFragment {

    /**
     * 布局, 0 when a subclass builds the view in onCreateView(inflater, container, state).
     */
    @LayoutRes
    public abstract int onCreateView();

    protected abstract void onFindView(View view);

    @Override
    protected int layoutRes() {
        return onCreateView();
    }

    @Override
    protected void onRequestData() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layout = layoutRes();
        return layout == 0 ? null : inflater.inflate(layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onFindView(view);
        onInitView(view);
        onSetListener(view);
        onRequestData();
    }

    /**
     * The host page asks first; true means the back press was used here.
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * 关闭所在页面
     */
    public void finish() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Same as BaseMvcActivity.checkPermission; the result comes to this fragment.
     */
    public boolean checkPermission(boolean doIt, int requestCode, String... permissions) {
        boolean isPermission = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String s : permissions) {
                if (requireContext().checkSelfPermission(s) != PackageManager.PERMISSION_GRANTED) {
                    isPermission = false;
                    break;
                }
            }
            if (!isPermission && doIt) {
                requestPermissions(permissions, requestCode);
            }
        }
        return isPermission;
    }
}
