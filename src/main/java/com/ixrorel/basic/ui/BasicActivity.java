package com.ixrorel.basic.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ixrorel.basic.system.ActivityStack;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * 页面基类：记录在 ActivityStack 中，页面销毁时取消所有订阅
 */
public abstract class BasicActivity extends AppCompatActivity implements View.OnClickListener {

    private final CompositeDisposable disposables = new CompositeDisposable();

    @LayoutRes
    protected abstract int layoutRes();

    /**
     * 初始化数据
     *
     * @return false 时不再初始化界面和请求数据
     */
    protected abstract boolean onInitData();

    protected abstract void onInitView();

    protected abstract void onSetListener();

    protected abstract void onRequestData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().push(this);
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        ActivityStack.getInstance().pop(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
    }

    public CompositeDisposable getDisposables() {
        return disposables;
    }
}
