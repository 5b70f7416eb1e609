/*
 * Collects a feedback text, an optional contact and an optional single image, then submits them.
 * Tapping the picker or report view checks camera and storage permissions on API 23 and above and
 * asks for both when either is missing. It then opens a JPEG/PNG picker; the first chosen path
 * becomes imageLocal and a preview replaces the placeholder. Saving requires non-empty text and
 * shows a loading dialog. It uploads the image first when one was picked, then posts the feedback
 * with the returned link, or with an empty link when none was picked.
 */
package com.ixrorel.app.page.set.feedback;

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

import androidx.annotation.NonNull;

import com.ixrorel.app.R;
import com.ixrorel.app.library.BaseMvcActivity;
import com.ixrorel.app.library.network.oss.InternalUploadActuator;
import com.ixrorel.app.library.network.oss.InternalUploadTask;
import com.ixrorel.app.library.view.Button;
import com.ixrorel.app.library.view.dialog.LoadingDialog;
import com.ixrorel.app.library.view.pop.TopToast;
import com.ixrorel.app.network.FeedbackTask;
import com.ixrorel.basic.http.HttpTool;
import com.ixrorel.basic.http.Response;
import com.ixrorel.basic.http.internal.PostActuator;
import com.ixrorel.basic.utils.ThreadOffice;
import com.ixrorel.basic.view.UIToast;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.List;

public class FeedbackActivity extends BaseMvcActivity {

    private EditText mContentEt;
    private ImageView mSelectIv;
    private SimpleDraweeView mResultIv;
    private EditText mContactEt;
    private Button reportBtn;
    /**
     * Loading dialog shown from save until the image upload fails or the feedback request
     * completes; it is set to null after being closed in uploadInfo.
     */
    private Dialog dialog;

    /**
     * Text and contact are read from the inputs on save and kept here because uploadInfo runs
     * later, after the image upload, and builds the request from them.
     */
    private String mContent;
    private String mContact;
    /**
     * Local path of the picked image; it stays null until a pick succeeds, and a null or empty
     * value makes saving skip the upload.
     */
    private String imageLocal;

    /**
     * Request codes that tie the picker result and the permission result back to this screen.
     */
    private static final int REQUEST_CODE_CHOOSE = 8;
    private static final int PERMISSIONS_REQUEST_GALLERY = 7;

    @Override
    protected void onCreateView() {
        setContentView(R.layout.activity_feedback);
    }

    @Override
    protected void onFindView() {
        mContentEt = findViewById(R.id.et_content);
        mSelectIv = findViewById(R.id.iv_select);
        mResultIv = findViewById(R.id.iv_result);
        mContactEt = findViewById(R.id.et_contact);
        reportBtn = findViewById(R.id.bt_report);
    }

    @Override
    protected void onInitView() {

    }

    @Override
    protected boolean onInitData() {
        return true;
    }

    @Override
    protected void onSetListener() {

    }

    @Override
    protected void onRequestData() {

    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_back) {
            finish();
        } else if (viewId == R.id.btn_save) {
            mContent = mContentEt.getText().toString();
            mContact = mContactEt.getText().toString();
            // Empty text stops the submission before any dialog or network call; the contact may
            // be empty.
            if (TextUtils.isEmpty(mContent)) {
                UIToast.show(context, "请填写问题描述");
                return;
            }
            uploadIcon();
        } else if (viewId == R.id.iv_select || viewId == R.id.bt_report) {
            selectImage();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick can deliver no Intent, and then nothing is changed.
        if (data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_CHOOSE) {
            List<String> selectList = Matisse.obtainPathResult(data);
            if (selectList != null && selectList.size() > 0) {
                setIcon(selectList.get(0));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSIONS_REQUEST_GALLERY) {
            // Two permissions are requested together, so any other number of results is treated as
            // refused.
            if (grantResults.length != 2) {
                UIToast.show(context, "请开启所需权限");
                return;
            }
            // The picker is reopened only when both camera and storage were granted; a single
            // refusal shows the hint.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                selectImage();
            } else {
                UIToast.show(context, "请开启所需权限");
            }
        }
    }

    private void selectImage() {
        if (Build.VERSION.SDK_INT >= 23) {
            // If either permission is missing, both are requested, and the picker waits for
            // onRequestPermissionsResult.
            if (checkSelfPermission(Manifest.permission.CAMERA) !=
                    PackageManager.PERMISSION_GRANTED ||
                    checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) !=
                            PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE},
                        PERMISSIONS_REQUEST_GALLERY);
                return;
            }
        }

        Matisse.from(this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                .showSingleMediaType(true)
                .countable(false)
                .maxSelectable(1)
                .capture(true)
                .captureStrategy(
                        new CaptureStrategy(false, getPackageName() + ".file.provider"))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .theme(R.style.Matisse_White)
                .forResult(REQUEST_CODE_CHOOSE);
    }

    private void setIcon(String icon) {
        imageLocal = icon;
        mSelectIv.setVisibility(View.INVISIBLE);
        mResultIv.setImageURI("file://"+icon);
        mResultIv.setVisibility(View.VISIBLE);
        reportBtn.setVisibility(View.VISIBLE);
    }

    private void uploadIcon() {
        // The dialog is shown before either branch so it covers both the upload and the feedback
        // post.
        dialog =new LoadingDialog.Builder(context).show();
        if (!TextUtils.isEmpty(imageLocal)) {
            // The upload task is built on the calling thread; observeOn moves the request and the
            // parsing onto the ThreadOffice pool, and the result comes back on the main thread.
            getDisposables().add(Observable
                    .just(new InternalUploadTask("10001", new File(imageLocal)))
                    // 在子线程上执行上传
                    .observeOn(Schedulers.from(ThreadOffice.getDefault()))
                    // 执行任务
                    .map(new PostActuator<>())
                    // 解析上传结果
                    .map(new InternalUploadActuator(null))
                    // 将处理结果回调到主线程用于更新UI
                    .observeOn(AndroidSchedulers.mainThread())
                    // 添加监听
                    .subscribe(result -> {
                                // A result code of 1 counts as success, and its link URL becomes
                                // the image field of the feedback; otherwise the flow ends here
                                // with the dialog closed and a toast.
                                if (result.data().getCode() == 1) {
                                    uploadInfo(result.data().getData().getLinkUrl());
                                } else {
                                    dialog.dismiss();
                                    TopToast.grayInfo(getApplicationContext(),((ViewGroup)findViewById(android.R.id.content)).getChildAt(0),"图片上传失败");
                                }
                            }, throwable -> {
                                // Errors thrown by the request or the parsing end the flow the
                                // same way as a failed result code.
                                throwable.printStackTrace();
                                dialog.dismiss();
                                TopToast.grayInfo(getApplicationContext(),((ViewGroup)findViewById(android.R.id.content)).getChildAt(0),"图片上传失败");
                            }
                    ));
        } else {
        // With no image picked, the feedback is posted straight away with an empty image link.
        uploadInfo("");
        }
    }

    private void uploadInfo(String image) {
        // The request carries the text and contact captured at save time plus the uploaded link or
        // an empty string.
        FeedbackTask feedbackTask = new FeedbackTask(90000, "0", "0", mContent, image, mContact);
        getDisposables().add(
                HttpTool.post(feedbackTask, new Response<Object>() {
                    @Override
                    public void onWillComplete(int status) {
                        // Closes the dialog opened in uploadIcon and clears the field, so a later
                        // save starts with a new one.
                        if (dialog != null) {
                            dialog.dismiss();
                            dialog = null;
                        }
                    }

                    @Override
                    public void onSuccess(Object data) {
                        UIToast.show(context, "反馈信息已发送");
                        // On success the screen closes; on failure it stays open with the typed
                        // text so the user can save again.
                        finish();
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        UIToast.show(context, error);
                    }
                })
        );
    }

}
