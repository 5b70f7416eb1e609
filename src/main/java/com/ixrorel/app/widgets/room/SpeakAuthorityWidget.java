package com.ixrorel.app.widgets.room;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrorel.app.databinding.WindowUserSpeakAuthorityBinding;
import com.ixrorel.basic.recycler.OnItemClickListener;

/**
 * 举手权限选择弹窗：第 0/1/2 行对应 riseType 1/2/3
 */
public class SpeakAuthorityWidget extends LinearLayout {

    private final View[] items;

    private OnItemClickListener listener;

    public SpeakAuthorityWidget(Context context) {
        this(context, null, 0);
    }

    public SpeakAuthorityWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpeakAuthorityWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        WindowUserSpeakAuthorityBinding binding = WindowUserSpeakAuthorityBinding.inflate(LayoutInflater.from(context), this);
        items = new View[]{binding.item1, binding.item2, binding.item3};
        for (int i = 0; i < items.length; i++) {
            final int position = i;
            items[i].setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(v.getId(), v, position);
                }
            });
        }
    }

    /**
     * 选中当前的举手方式
     */
    public void setAuthority(int riseType) {
        for (int i = 0; i < items.length; i++) {
            items[i].setSelected(i == riseType - 1);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
