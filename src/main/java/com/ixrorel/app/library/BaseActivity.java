package com.ixrorel.app.library;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrorel.basic.bean.event.SystemEventBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * BaseMvcActivity whose content is the binding of layoutRes(). The page listens for system events
 * from create to destroy.
 */
public abstract class BaseActivity<VB extends ViewDataBinding> extends BaseMvcActivity {

    protected VB mBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onCreateView() {
        mBinding = DataBindingUtil.setContentView(this, layoutRes());
        mBinding.setLifecycleOwner(this);
    }

    @Override
    protected void onFindView() {
    }

    @Override
    protected boolean onInitData() {
        return true;
    }

    /**
     * 退出登录 (action 1) closes the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(SystemEventBean event) {
        if (event.getAction() == 1) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
