/*
 * Lets the user pick an avatar from the gallery or the camera, crop it to a square, upload it and
 * save the returned link to the user profile. Tapping the head area opens a dialog that is built
 * once and reused. Its album and camera options first check for camera and storage permission.
 * Picker and camera results arrive in onActivityResult, which starts UCrop on the chosen image.
 * The crop result sets avatarUri, shows the preview and enables the next button. Next uploads the
 * file, then doChangeHead posts the link, and success leads to the same page as the skip link.
 */
package com.ixrorel.app.page.guidance;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.ixrorel.app.R;
import com.ixrorel.app.library.BaseMvcFragment;
import com.ixrorel.app.library.bean.MemberBean;
import com.ixrorel.app.library.network.oss.InternalUploadActuator;
import com.ixrorel.app.library.network.oss.InternalUploadTask;
import com.ixrorel.app.library.view.SubmitButton;
import com.ixrorel.app.library.view.dialog.SimpleDialog;
import com.ixrorel.app.library.view.pop.TopToast;
import com.ixrorel.app.library.widgets.TopNavigationWidget;
import com.ixrorel.app.network.ChangeUserDataTask;
import com.ixrorel.basic.http.HttpTool;
import com.ixrorel.basic.http.Response;
import com.ixrorel.basic.http.internal.PostActuator;
import com.ixrorel.basic.utils.ThreadOffice;
import com.facebook.drawee.view.SimpleDraweeView;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.utils.MediaStoreCompat;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.List;

/**
 * 设置自己的头像
 */
public class UpUserHeadFragment extends BaseMvcFragment implements View.OnClickListener {
    /**
     * Request codes that tell a gallery result (23) from a camera capture (24) in
     * onActivityResult; the crop result comes back under UCrop's own REQUEST_CROP.
     */
    private static final int REQUEST_CODE_CHOOSE= 23;
    private static final int REQUEST_CODE_PHOTO= 24;
    private SimpleDraweeView simpleDraweeView;
    private SubmitButton mBtnNext;
    private ImageView mIvHeadIt;
    /**
     * Set only from a successful crop result, and read by the next button as the file to upload.
     */
    private Uri avatarUri;
    /**
     * Built on the first tap of the head area and kept, so later taps reuse the same dialog and
     * its listeners.
     */
    private SimpleDialog uiAlertController;
    /**
     * Created in onInitView only when an activity is attached; it records the Uri of the last
     * camera capture, which onActivityResult reads back.
     */
    private MediaStoreCompat mediaStoreCompat;


    @Override
    protected void onFindView(View convertView) {
        simpleDraweeView = convertView.findViewById(R.id.simple_view);
        mBtnNext = convertView.findViewById(R.id.btn_next);
        mIvHeadIt = convertView.findViewById(R.id.iv_head_hit);

    }

    @Override
    protected void onRequestData() {

    }

    @Override
    public int onCreateView() {
        return R.layout.fragment_up_user_head_layout;
    }

    @Override
    protected void onInitView(View convertView) {
        if (getActivity()!= null){
            mediaStoreCompat = new MediaStoreCompat(getActivity());
            // Uses the same FileProvider authority, package name plus ".file.provider", as the
            // capture strategy given to Matisse in takePic.
            mediaStoreCompat.setCaptureStrategy(new CaptureStrategy(false,getActivity().getPackageName() + ".file.provider"));
        }
    }

    @Override
    protected void onSetListener(View convertView) {
        convertView.findViewById(R.id.rl_head_body).setOnClickListener(this);
        convertView.findViewById(R.id.txt_jump).setOnClickListener(this);
        mBtnNext.setOnClickListener(this);
        TopNavigationWidget normalTopBarWidget = convertView.findViewById(R.id.top_bar);
        normalTopBarWidget.leftBtn().setOnClickListener(v -> finish());

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // Uploads whatever avatarUri holds at the moment of the tap.
                uploadAvatar(avatarUri);
                break;
            case R.id.rl_head_body:{
                if (uiAlertController ==null){
                    initSelectPhotoDialog();
                }
                uiAlertController.show();
            }
                break;
            case R.id.txt_jump:{
                // The skip link goes to the same page as a successful avatar change, without
                // uploading anything.
                checkGrantedPage();
            }
                break;
            default:
                break;
        }
    }

    private void initSelectPhotoDialog(){
        uiAlertController = new SimpleDialog.Builder(getActivity()).create(R.layout.pop_select_photo);
        // The album option calls takePic, which opens the Matisse gallery, and the camera option
        // calls mackPic. Each closes the dialog even when the call stopped to ask for permission.
        uiAlertController.findViewById(R.id.txt_select_photo_album).setOnClickListener(view -> {
            takePic();
            uiAlertController.dismiss();
        });
        uiAlertController.findViewById(R.id.txt_select_photo).setOnClickListener(view -> {
            mackPic();
            uiAlertController.dismiss();
        });
        uiAlertController.findViewById(R.id.txt_close).setOnClickListener(view -> {
            uiAlertController.dismiss();
        });
    }
    /**
     * Starts the system camera through MediaStoreCompat, which keeps the output Uri; the result
     * comes back with REQUEST_CODE_PHOTO.
     */
    private void mackPic(){
        if (checkPermission()){
            return;
        }
        mediaStoreCompat.dispatchCaptureIntent(getActivity(), REQUEST_CODE_PHOTO);
    }
    /**
     * Returns true when it had to ask for permission, so the caller must stop. Below API 23 (M) it
     * always returns false. The request is made on the activity, so the answer goes to the
     * activity's onRequestPermissionsResult, and the user has to tap the option again after
     * granting.
     */
    private boolean checkPermission(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (
                getActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED )){
            getActivity().requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE},0x7b);
            return true;
        }
        return false;
    }
    /**
     * Opens the Matisse picker for a single JPEG or PNG image, with a camera entry inside the
     * picker and the screen held in portrait; the result comes back with REQUEST_CODE_CHOOSE.
     */
    private void takePic(){
        if (checkPermission()){
            return;
        }
        Matisse.from(getActivity())
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                .showSingleMediaType(true)
                .countable(false)
                .maxSelectable(1)
                .capture(true)
                .captureStrategy(new CaptureStrategy(false, getActivity().getPackageName() + ".file.provider"))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .theme(R.style.Matisse_White)
                .forResult(REQUEST_CODE_CHOOSE);
    }
    /**
     * The button animation started here is stopped on an upload code other than 1, on an upload
     * error, or by doChangeHead's onWillComplete.
     */
    @SuppressLint("CheckResult")
    private void uploadAvatar(Uri uri) {
        mBtnNext.animStart();
        // uri.getPath() gives the file path because the crop output is the Uri.fromFile
        // destination passed to UCrop. The post and its conversion run on the ThreadOffice pool,
        // and the chain switches to the main thread before any view is touched.
        Observable.just(new InternalUploadTask("10000", new File(uri.getPath())))
                .observeOn(Schedulers.from(ThreadOffice.getDefault()))
                .map(new PostActuator<>())
                .map(new InternalUploadActuator(null))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Only a code of 1 counts as success; the uploaded file's link URL goes to
                    // doChangeHead.
                    if (result.data().getCode() == 1) {
                        doChangeHead(result.data().getData().getLinkUrl());
                    } else {
                        mBtnNext.animStop();
                        TopToast.show(getContext(), getView(), "图片上传失败");
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    mBtnNext.animStop();
                    TopToast.show(getContext(), getView(), "图片上传失败");
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //相册选图后进入裁剪
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK && data!= null){
            // Only the first Uri is used, which matches maxSelectable(1) in takePic.
            List<Uri> uris = Matisse.obtainResult(data);
            if (uris != null && uris.size()>0){
                // The crop target is a new file in the external cache, named by the current time
                // in milliseconds, so each crop writes a separate file.
                File mTempFile = new File(getActivity().getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
                UCrop.of(uris.get(0), Uri.fromFile(mTempFile))
                        //裁剪为1:1的正方形
                        .withAspectRatio(1,1)
                        .start(getActivity());
            }
        }else if (requestCode == UCrop.REQUEST_CROP){
            // Only a successful result with a non-null intent is taken as the cropped image. The
            // next button is enabled and the hint hidden only once a crop output exists.
            if (resultCode == Activity.RESULT_OK && data!= null){
                avatarUri = UCrop.getOutput(data);
                simpleDraweeView.setImageURI(avatarUri);
                mBtnNext.setEnabled(true);
                mBtnNext.setSelected(true);
                mIvHeadIt.setVisibility(View.GONE);
            }
        }else if (requestCode == REQUEST_CODE_PHOTO && resultCode == Activity.RESULT_OK){
            // Null when MediaStoreCompat has no current capture, and then no crop is started.
            Uri uri = mediaStoreCompat.getCurrentPhotoUri();
            if (uri!= null){
                File mTempFile = new File(getActivity().getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
                UCrop.of(uri, Uri.fromFile(mTempFile))
                        //裁剪为1:1的正方形
                        .withAspectRatio(1,1)
                        .start(getActivity());
            }
        }
    }

    /**
     * 上传成功后更新用户头像
     */
    private void doChangeHead(String url) {
        ChangeUserDataTask task = new ChangeUserDataTask();
        task.addParams("avatar", url);
        // The request is added to the fragment's disposables, so it is tied to that collection's
        // lifetime.
        getDisposables().add(HttpTool.post(task, new Response<MemberBean>() {
            @Override
            public void onWillComplete(int code) {
                mBtnNext.animStop();
            }

            @Override
            public void onSuccess(MemberBean memberBean) {
                // A saved avatar leads on to the same page as the skip link.
                checkGrantedPage();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // On failure the page stays open with avatarUri kept, so tapping next again
                // repeats the upload.
                TopToast.show(getContext(), getView(), errorMsg);
            }
        }));
    }

    private void checkGrantedPage() {
        // Opens GuidanceCommonActivity with the argument 6; both the skip link and a successful
        // avatar change go through here.
        GuidanceCommonActivity.actionView(getActivity(), 6);
    }
}
