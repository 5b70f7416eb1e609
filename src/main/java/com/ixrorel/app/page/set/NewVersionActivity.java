/*
 * Shows a new-version prompt built from a CheckVersionBean passed in the intent under "bean", and
 * on confirm launches the package installer for the APK path that bean carries. onInitData reports
 * failure when the extra is missing. Forced updates hide the cancel button, and the back key is
 * ignored, so neither cancel nor back is left on screen to close the dialog. Every close goes
 * through finish, which applies a fade.
 */
package com.ixrorel.app.page.set;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.ixrorel.app.R;
import com.ixrorel.app.bean.CheckVersionBean;
import com.ixrorel.app.library.BaseMvcActivity;
import com.ixrorel.basic.anim.AnimUtil;

import java.io.File;
import java.util.Locale;

public class NewVersionActivity extends BaseMvcActivity {
    private TextView titleTv;
    private TextView msgTv;
    private TextView cancelBtn;

    private CheckVersionBean mBean;

    @Override
    protected void onCreateView() {
        setContentView(R.layout.activity_new_version);
    }

    @Override
    protected void onFindView() {
        titleTv = findViewById(R.id.tv_title);
        msgTv = findViewById(R.id.tv_msg);
        cancelBtn = findViewById(R.id.btn_cancel);
    }

    @Override
    protected boolean onInitData() {
        mBean = getIntent().getParcelableExtra("bean");
        return mBean != null;
    }

    @Override
    protected void onInitView() {
        titleTv.setText(String.format(Locale.CHINA, "最新版本 %s", mBean.getVersion()));
        msgTv.setText(mBean.getMessage());

        // Only a force value of 1 hides cancel. Any other value keeps it shown.
        if (mBean.getForce() == 1) {
            cancelBtn.setVisibility(View.GONE);
        }

        AnimUtil.scale(findViewById(R.id.root_view),
                250,
                new float[]{0.5f, 1}
        ).start();
    }

    @Override
    protected void onRequestData() {

    }

    @Override
    protected void onSetListener() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_ok:
                // The installer is started before this screen finishes, and finish then applies
                // the fade.
                installNormal();
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the fade pair replaces the default exit transition for both
        // buttons.
        overridePendingTransition(R.anim.anim_alpha_in, R.anim.anim_alpha_out);
    }

    /**
     * 安装新版本
     */
    private void installNormal() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // From API 24 a plain file URI cannot be handed to another app, so the APK is exposed
        // through the FileProvider with read permission. Older versions pass the file URI directly
        // and set no flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            File file = new File(mBean.getApkPath());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // 参数2 清单文件中provider节点里面的authorities
            Uri apkUri = FileProvider.getUriForFile(context, getPackageName() + ".file.provider", file);
            // Granting temporary permission to provide the URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(new File(mBean.getApkPath())), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }
}
