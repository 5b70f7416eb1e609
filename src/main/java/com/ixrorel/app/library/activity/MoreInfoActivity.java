/*
 * Shows the device id and a channel value from ChannelUtil, and copies the device id to the
 * clipboard when its row is tapped. The id is filled in onInitView, while onRequestData reads the
 * channel value.
 */
package com.ixrorel.app.library.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.ixrorel.app.library.BaseMvcActivity;
import com.ixrorel.app.library.R;
import com.ixrorel.app.library.view.KVWidget;
import com.ixrorel.basic.utils.ChannelUtil;
import com.ixrorel.basic.utils.DeviceUtil;
import com.ixrorel.basic.view.UIToast;

public class MoreInfoActivity extends BaseMvcActivity {

    private KVWidget udidKvw;

    @Override
    protected void onCreateView() {
        setContentView(R.layout.activity_more_info);
    }

    @Override
    protected void onFindView() {
        udidKvw = findViewById(R.id.item_udid);
    }

    @Override
    protected boolean onInitData() {
        return true;
    }

    @Override
    protected void onInitView() {
        udidKvw.setContent(DeviceUtil.getDid(context));
    }

    @Override
    protected void onRequestData() {
        showCs();
    }

    @Override
    protected void onSetListener() {

    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.item_udid) {
            copyDid();
        }
    }

    private void showCs() {
        KVWidget widget = findViewById(R.id.tv_cs_tag);
        widget.setContent(new ChannelUtil().getCs(getApplicationContext()));
    }

    private void copyDid() {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is whatever the widget currently shows, which onInitView set from
        // DeviceUtil.getDid.
        ClipData clipData = ClipData.newPlainText("Label", udidKvw.getValue());
        clipboardManager.setPrimaryClip(clipData);
        UIToast.show(this, "已复制到剪切板");
    }
}
