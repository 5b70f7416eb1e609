/*
 * Lets the user replace the current user's avatar. A photo comes from the camera or from a gallery
 * picker that allows one image, is cropped to a square, is uploaded, and is then saved to the
 * profile. onActivityResult chains the steps: a picker or camera result starts a UCrop session
 * that writes to a timestamped file in the external cache. The crop result shows the image and
 * calls uploadAvatar, which uploads off the main thread and, on a result code of 1, passes the
 * returned link to doChangeHead. A successful profile update posts a UserInfoChangeEvent and
 * closes the screen, while a "user" extra switches the screen to showing that user's avatar with
 * the choice panel hidden.
 */
package com.ixrorel.app.page.user;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrorel.app.R;
import com.ixrorel.app.bean.event.UserInfoChangeEvent;
import com.ixrorel.app.library.BaseMvcActivity;
import com.ixrorel.app.library.bean.MemberBean;
import com.ixrorel.app.library.bean.UserBean;
import com.ixrorel.app.library.dao.CurrentData;
import com.ixrorel.app.library.network.oss.InternalUploadActuator;
import com.ixrorel.app.library.network.oss.InternalUploadTask;
import com.ixrorel.app.library.network.oss.OssBean;
import com.ixrorel.app.library.widgets.LoadingWidget;
import com.ixrorel.app.network.ChangeUserDataTask;
import com.ixrorel.basic.bean.ResponseBean;
import com.ixrorel.basic.http.HttpTool;
import com.ixrorel.basic.http.Response;
import com.ixrorel.basic.http.Result;
import com.ixrorel.basic.http.internal.PostActuator;
import com.ixrorel.basic.utils.ThreadOffice;
import com.ixrorel.basic.view.UIToast;
import com.facebook.drawee.view.SimpleDraweeView;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.utils.MediaStoreCompat;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UpUserHeadActivity extends BaseMvcActivity {

    /**
     * Request codes tell onActivityResult which result it is handling: 23 is the gallery picker
     * and 24 is the direct camera capture.
     */
    private final static int REQUEST_CODE_CHOOSE = 23;
    private final static int REQUEST_CODE_PHOTO = 24;

    /**
     * Optional user read from the "user" intent extra; when present, its avatar replaces the
     * current user's and the choice panel is hidden.
     */
    private UserBean mUser;
    private SimpleDraweeView mSimpleDrawView;     // 图片框

    // 图片路径
    private Uri avatarUri;

    private LoadingWidget mLoadingWidget;

    private LinearLayout mlinearBody;     // 选择框

    /**
     * Camera capture helper; onActivityResult reads getCurrentPhotoUri from this same instance, so
     * it must be the one that dispatched the capture.
     */
    private MediaStoreCompat mediaStoreCompat;

    @Override
    protected void onCreateView() {
        setContentView(R.layout.activity_up_user_head_layout);
    }

    @Override
    protected void onFindView() {
        mSimpleDrawView = findViewById(R.id.simple_view);
        mLoadingWidget = findViewById(R.id.load_widget);
        mlinearBody = findViewById(R.id.linear_photo_body);
        // The spinner starts hidden; uploadAvatar shows it, and the upload error paths or the
        // profile-update callback hide it again.
        mLoadingWidget.dismiss();
    }

    @Override
    protected boolean onInitData() {
        mUser = getIntent().getParcelableExtra("user");
        return true;
    }

    @Override
    protected void onInitView() {
        // 获取用户头像
        if (CurrentData.user().get().getAvatar() != null) {
            // The current user's avatar is shown first; a passed-in user further down overrides
            // it.
            mSimpleDrawView.setImageURI(CurrentData.user().get().getAvatar().getB());
        }

        // 拍照工具
        mediaStoreCompat = new MediaStoreCompat(this);
        // The provider authority is the package name plus ".file.provider" and must match a
        // FileProvider the app declares, or the capture file URI cannot be built.
        mediaStoreCompat.setCaptureStrategy(new CaptureStrategy(false,
                getPackageName() + ".file.provider"));

        // Viewing a passed-in user: show that avatar and hide the panel that holds the photo
        // choices.
        if (mUser != null) {
            mSimpleDrawView.setImageURI(mUser.getAvatar().getB());
            mlinearBody.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onRequestData() {

    }

    @Override
    protected void onSetListener() {
        // The close button only finishes the screen; no result is set for the caller.
        findViewById(R.id.iv_close).setOnClickListener(view -> {
            this.finish();
        });
    }

    /**
     * 设置点击事件
     */
    @Override
    public void onClick(View v) {
        // As wired, txt_select_photo opens the camera through mackPic, and txt_select_photo_album
        // opens the gallery picker through takePic.
        switch (v.getId()) {
            case R.id.txt_select_photo:
                mackPic();
                break;
            case R.id.txt_select_photo_album:
                takePic();
                break;
        }
    }

    /**
     * 拍照
     */
    private void mackPic() {
        // A true result means permissions were just requested, so the action is dropped and the
        // user has to tap again after granting them.
        if (checkPermission()) {
            return;
        }
        mediaStoreCompat.dispatchCaptureIntent(
                UpUserHeadActivity.this, REQUEST_CODE_PHOTO);
    }

    /**
     * 从相册中选择
     */
    private void takePic() {
        if (checkPermission()) {
            return;
        }
        // The picker allows a single JPEG or PNG and offers its own capture entry with the same
        // provider authority; its result returns under REQUEST_CODE_CHOOSE.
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

    /**
     * 判断权限
     */
    private boolean checkPermission() {
        // Runtime permission checks exist only from API 23; on older versions this always returns
        // false and the action goes ahead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                    || checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                }, 123);
                // True means blocked: both the camera and storage permissions are requested
                // together if either one is missing.
                return true;
            }
        }
        return false;
    }

    @SuppressLint("CheckResult")
    private void uploadAvatar(Uri uri) {
        // A missing crop output skips the upload without showing the spinner.
        if (uri == null) {
            return;
        }
        mLoadingWidget.show();
        Observable.just(new InternalUploadTask("10000", new File(uri.getPath())))
                .observeOn(Schedulers.from(ThreadOffice.getDefault()))
                .map(new PostActuator<>())
                .map(new InternalUploadActuator(null))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Result<ResponseBean<OssBean>>>() {
                    @Override
                    public void accept(Result<ResponseBean<OssBean>> result) throws Throwable {
                        // Only code 1 counts as success; the spinner stays visible until
                        // doChangeHead's request completes.
                        if (result.data().getCode() == 1) {
                            doChangeHead(result.data().getData().getLinkUrl());
                        } else {
                            mLoadingWidget.dismiss();
                            UIToast.show(getApplicationContext(), "图片上传失败");
                        }
                    }
                }, throwable -> {
                    // Any exception thrown in the chain lands here, so the spinner is hidden and
                    // the same failure toast is shown.
                    throwable.printStackTrace();
                    mLoadingWidget.dismiss();
                    UIToast.show(getApplicationContext(), "图片上传失败");
                });
    }

    private void doChangeHead(String url) {
        final ChangeUserDataTask changeUserDataTask = new ChangeUserDataTask();
        // Only the avatar field is sent, holding the uploaded link URL.
        changeUserDataTask.addParams("avatar", url);
        getDisposables().add(HttpTool.post(changeUserDataTask, new Response<MemberBean>() {

            @Override
            public void onWillComplete(int code) {
                // The spinner is hidden here, so onSuccess and onFailure leave it alone.
                mLoadingWidget.dismiss();
            }

            @Override
            public void onSuccess(MemberBean data) {
                // Listeners for UserInfoChangeEvent can refresh user data before this screen
                // closes.
                EventBus.getDefault().post(new UserInfoChangeEvent());
                finish();
            }

            @Override
            public void onFailure(int code, String msg) {
                // The server message is shown and the screen stays open, so the user can pick
                // again.
                UIToast.show(getApplicationContext(), msg);
            }
        }));
    }

    /**
     * 上传图片回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK && data != null) {
            List<Uri> select = Matisse.obtainResult(data);
            if (select != null && select.size() > 0) {
                // The file is named by the current time in milliseconds, so each crop writes a new
                // file instead of reusing an old path.
                File destinationFile = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
                // The crop is fixed at 1:1, and its result comes back with UCrop.REQUEST_CROP.
                UCrop.of(select.get(0), Uri.fromFile(destinationFile))
                        .withAspectRatio(1.0f, 1.0f)
                        .start(this);
            }
        } else if (requestCode == UCrop.REQUEST_CROP) {
            // A cancelled crop, or one with no data, leaves the current image and does not upload.
            if (resultCode == RESULT_OK && data != null) {
                avatarUri = UCrop.getOutput(data);
                mSimpleDrawView.setImageURI(avatarUri);
                uploadAvatar(avatarUri);
            }
        } else if (requestCode == REQUEST_CODE_PHOTO && resultCode == RESULT_OK) {
            // The camera result carries no URI of its own, so data is not checked; the photo
            // location comes from mediaStoreCompat.
            Uri uri = mediaStoreCompat.getCurrentPhotoUri();
            if (uri != null) {
                File destinationFile = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
                UCrop.of(uri, Uri.fromFile(destinationFile))
                        .withAspectRatio(1.0f, 1.0f)
                        .start(this);
            }
        }
    }

}
