/*
 * Screen for reporting another user: it shows the reported user's avatar and names, lets the
 * reporter pick one JPEG or PNG image through Matisse, and submits a written description.
 * Submitting first uploads the picked image, if any, on a background thread and then passes its
 * returned link to uploadInfo; without an image, uploadInfo gets an empty string. A loading dialog
 * stored in the dialog field spans both steps and is dismissed either on upload failure or when
 * the report request completes. Picking an image first asks for camera and storage permission, and
 * the permission callback retries the pick once both are granted.
 */
package com.ixrorel.app.page.user.report;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixrorel.app.R;
import com.ixrorel.app.library.BaseMvcActivity;
import com.ixrorel.app.library.bean.UserBean;
import com.ixrorel.app.library.network.oss.InternalUploadActuator;
import com.ixrorel.app.library.network.oss.InternalUploadTask;
import com.ixrorel.app.library.network.oss.OssBean;
import com.ixrorel.app.library.view.AvatarView;
import com.ixrorel.app.library.view.Button;
import com.ixrorel.app.library.view.dialog.LoadingDialog;
import com.ixrorel.app.library.view.pop.TopToast;
import com.ixrorel.app.network.FeedbackTask;
import com.ixrorel.basic.bean.ResponseBean;
import com.ixrorel.basic.http.HttpTool;
import com.ixrorel.basic.http.Response;
import com.ixrorel.basic.http.Result;
import com.ixrorel.basic.http.internal.PostActuator;
import com.ixrorel.basic.utils.ThreadOffice;
import com.ixrorel.basic.view.UIToast;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.List;

/**
 * 举报用户
 */
public class ReportActivity extends BaseMvcActivity {

    private EditText mContentEt;
    private ImageView mSelectIv;
    private SimpleDraweeView mResultIv;
    private Button reportBtn;
    private AvatarView mUserHeadIcon;
    private TextView mUserDisplayNameTv, mUserNickNameTv;
    private String mContent;
    // 从相册获取图片权限请求码
    private static final int PERMISSIONS_REQUEST_GALLERY = 7;
    // 图片选择的请求码
    private static final int REQUEST_CODE_CHOOSE = 8;
    /**
     * Stays null until a pick succeeds; uploadIcon uses its emptiness to decide whether to upload
     * an image at all.
     */
    private String imageLocal;//选择的本地图片地址
    /**
     * Shared between the uploadIcon and uploadInfo callbacks; it is reset to null only after the
     * report request completes.
     */
    private Dialog dialog;

    /**
     * 需要举报的用户信息
     */
    @Autowired(name = "userBean")
    UserBean userBean;


    @Override
    protected boolean onInitData() {
        return true;
    }

    @Override
    protected void onCreateView() {
        setContentView(R.layout.activity_report);
    }

    @Override
    protected void onFindView() {
        mContentEt = findViewById(R.id.et_content);
        mSelectIv = findViewById(R.id.iv_select);
        mResultIv = findViewById(R.id.iv_result);
        reportBtn = findViewById(R.id.bt_report);
        mUserHeadIcon = findViewById(R.id.user_head_icon);
        mUserDisplayNameTv = findViewById(R.id.user_display_name_tv);
        mUserNickNameTv = findViewById(R.id.user_nick_name_tv);
        // Fills userBean from the launching intent's "userBean" extra via the injector; this must
        // run before onInitView and uploadInfo read userBean.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void onInitView() {
        // A missing extra leaves userBean null, so the header is simply left unfilled.
        if (userBean != null) {
            mUserHeadIcon.setImage(userBean);
            mUserDisplayNameTv.setText(userBean.getDisplayName());
            // A null or empty nickname hides its row instead of showing a blank line.
            if (TextUtils.isEmpty(userBean.getNickname())) {
                mUserNickNameTv.setVisibility(View.GONE);
            } else {
                mUserNickNameTv.setVisibility(View.VISIBLE);
                mUserNickNameTv.setText(userBean.getNickname());
            }
        }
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
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_save:
                // Stored in a field so uploadInfo, which may run later inside an upload callback,
                // sends the text read at tap time.
                mContent = mContentEt.getText().toString();
                //检验必填项
                if (TextUtils.isEmpty(mContent)) {
                    UIToast.show(context, "请填写详细描述");
                }else{
                    uploadIcon();
                }
                break;
            // Both the picker placeholder and the report button open the image picker.
            case R.id.iv_select:
            case R.id.bt_report:
                selectImage();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that arrive without an intent are ignored.
        if (data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_CHOOSE) {
            List<String> result = Matisse.obtainPathResult(data);
            // maxSelectable(1) allows at most one path, and only the first is used.
            if (result != null && result.size() > 0) {
                setIcon(result.get(0));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSIONS_REQUEST_GALLERY) {
            // Two results are expected because selectImage always requests camera and storage
            // together; any other length, such as an empty array from an interrupted request, is
            // treated as a denial.
            if (grantResults.length != 2) {
                UIToast.show(context, "请开启所需权限");
                return;
            }
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                // Re-entering selectImage re-checks both permissions and now reaches the picker.
                selectImage();
            } else {
                UIToast.show(context, "请开启所需权限");
            }
        }

    }

    //选择图片
    private void selectImage() {
        // Before API 23 permissions are granted at install time, so the runtime check is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            // Returns without opening the picker; onRequestPermissionsResult reopens it once both
            // permissions are granted.
            requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSIONS_REQUEST_GALLERY);

            return;
        }

        Matisse.from(this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                .showSingleMediaType(true)
                .countable(false)
                .maxSelectable(1)
                .capture(true)
                .captureStrategy(new CaptureStrategy(false, getPackageName() + ".file.provider"))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .theme(R.style.Matisse_White)
                .forResult(REQUEST_CODE_CHOOSE);
    }


    private void setIcon(String path) {
        imageLocal=path;
        mSelectIv.setVisibility(View.INVISIBLE);
        mResultIv.setImageURI("file://" + path);
        mResultIv.setVisibility(View.VISIBLE);
        reportBtn.setVisibility(View.VISIBLE);
    }

    /**
     * 上传举报图片到服务器
     */
    private void uploadIcon() {
        // Shown before either branch, so the dialog also covers a report sent without an image.
        dialog = new LoadingDialog.Builder(context).show();
        if(!TextUtils.isEmpty(imageLocal)) {
            // The upload task is built on the main thread; PostActuator and InternalUploadActuator
            // then run on ThreadOffice's executor, and the result comes back on the main thread
            // for UI updates.
            getDisposables().add(Observable.just(new InternalUploadTask("10001", new File(imageLocal)))
                    .observeOn(Schedulers.from(ThreadOffice.getDefault()))
                    .map(new PostActuator<>())
                    .map(new InternalUploadActuator(null))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Result<ResponseBean<OssBean>>>() {
                        @Override
                        public void accept(Result<ResponseBean<OssBean>> responseBeanResult) throws Throwable {
                            // Only code 1 counts as success; its link URL becomes the report's
                            // image path, and the dialog stays open until uploadInfo completes.
                            if(responseBeanResult.data().getCode()==1){
                                uploadInfo(responseBeanResult.data().getData().getLinkUrl());
                            }else{
                                // On a non-success code the dialog is dismissed and the report is
                                // not sent.
                                dialog.dismiss();
                                TopToast.grayInfo(getApplicationContext(), ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0),
                                        "图片上传失败");
                            }
                        }
                    }, throwable -> {
                        throwable.printStackTrace();
                        dialog.dismiss();
                        TopToast.grayInfo(getApplicationContext(), ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0),
                                "图片上传失败");
                    }));
        }else{
            // No image was picked, so the report is sent with an empty image path.
            uploadInfo("");
        }
    }

    //举报
    private void uploadInfo(String imgPath) {
        // Built from userBean's id, the stored description and the uploaded link; the other
        // constant arguments are passed as they stand.
        final FeedbackTask task = new FeedbackTask(90002, userBean.getId(), "0", mContent, imgPath,"");
        getDisposables().add(HttpTool.post(task, new Response<Object>() {
            @Override
            public void onWillComplete(int what) {
                // Runs whatever the outcome, so the dialog shown in uploadIcon closes on both
                // success and failure; the null check and reset stop a second dismiss.
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
            }

            @Override
            public void onSuccess(Object response) {
                UIToast.show(context, "举报信息已发送");
                // Closes the screen only after a successful report.
                finish();
            }

            @Override
            public void onFailure(int what, String message) {
                // Shows the failure message and leaves the screen open so the user can submit
                // again.
                UIToast.show(context, message);
            }
        }));
    }

}
