package com.ixrorel.app.widgets.index;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.lifecycle.LifecycleObserver;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixrorel.app.bean.home.HomeIconBean;
import com.ixrorel.app.page.JumpTool;

/**
 * 首页顶部图标，点击按 schemaUrl 跳转
 */
public class TopIconWidget extends SimpleDraweeView implements LifecycleObserver {

    public TopIconWidget(Context context) {
        super(context);
    }

    public TopIconWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TopIconWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTopData(HomeIconBean bean) {
        setImageURI(bean.getIcon());
        setContentDescription(bean.getName());
        setOnClickListener(v -> {
            if (bean.getSchemaUrl() != null) {
                JumpTool.jumpPage(getContext(), Uri.parse(bean.getSchemaUrl()));
            }
        });
    }
}
