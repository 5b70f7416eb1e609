package com.ixrorel.module.share.wrapper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.FileProvider;

import com.ixrorel.basic.view.UIToast;

import java.io.File;

/**
 * 把 ShareQQ 传来的内容交给 QQ 分享后关闭。req_type 5 分享本地图片，其它分享标题、摘要和链接
 */
public class ShareQQActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            Intent intent = new Intent(Intent.ACTION_SEND).setPackage("com.tencent.mobileqq");
            if (extras.getInt("req_type") == 5) {
                File file = new File(extras.getString("imageLocalUrl"));
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".file.provider", file));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, extras.getString("title"));
                intent.putExtra(Intent.EXTRA_TEXT, String.format("%s\n%s\n%s",
                        extras.getString("title"), extras.getString("summary"), extras.getString("targetUrl")));
            }
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                UIToast.show(this, "未安装QQ");
            }
        }
        finish();
    }
}
