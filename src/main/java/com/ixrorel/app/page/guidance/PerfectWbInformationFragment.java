/*
 * Lets a user finish their profile after a third-party sign-in, using the token and uid passed to
 * newInstance. The remote profile is fetched over OkHttp and used to prefill the avatar and the
 * display name. The user can replace the avatar from the gallery or the camera, followed by a
 * square crop. On submit, a chain of requests runs. First the avatar is uploaded: either the
 * locally cropped file, or the remote HD/large image after it is downloaded to a cache file. The
 * returned link URL and the display name then go to ChangeUserDataTask, and after that BindWbTask
 * binds the account and GuidanceCommonActivity opens step 6. wbUserBean and avatarUri are the
 * shared state onClick reads to pick the avatar source.
 */
package com.ixrorel.app.page.guidance;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.ixrorel.app.R;
import com.ixrorel.app.bean.WbUserBean;
import com.ixrorel.app.bean.WxRequestBean;
import com.ixrorel.app.library.BaseMvcFragment;
import com.ixrorel.app.library.bean.MemberBean;
import com.ixrorel.app.library.bean.WbBindInfoBean;
import com.ixrorel.app.library.dao.CurrentData;
import com.ixrorel.app.library.network.oss.InternalUploadActuator;
import com.ixrorel.app.library.network.oss.InternalUploadTask;
import com.ixrorel.app.library.network.oss.OssBean;
import com.ixrorel.app.library.util.FileDirUtil;
import com.ixrorel.app.library.util.StringUtils;
import com.ixrorel.app.library.view.SubmitButton;
import com.ixrorel.app.library.view.dialog.SimpleDialog;
import com.ixrorel.app.library.view.pop.TopToast;
import com.ixrorel.app.library.widgets.LoadingWidget;
import com.ixrorel.app.network.BindWbTask;
import com.ixrorel.app.network.ChangeUserDataTask;
import com.ixrorel.basic.bean.ResponseBean;
import com.ixrorel.basic.gson.GsonUtil;
import com.ixrorel.basic.http.HttpTool;
import com.ixrorel.basic.http.OssDownloadTask;
import com.ixrorel.basic.http.Result;
import com.ixrorel.basic.http.internal.PostActuator;
import com.ixrorel.basic.utils.ThreadOffice;
import com.ixrorel.basic.view.UIToast;
import com.ixrorel.module.share.Constants;
import com.facebook.drawee.view.SimpleDraweeView;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.utils.MediaStoreCompat;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PerfectWbInformationFragment extends BaseMvcFragment implements View.OnClickListener {
    /**
     * Argument keys written by newInstance and read back in onFindView.
     */
    private static final String TOKEN = "token";
    private static final String UDI = "udi";
    /**
     * Request codes that let onActivityResult tell a gallery pick from a camera capture; the crop
     * result arrives under UCrop's own REQUEST_CROP.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;
    private static final int REQUEST_CODE_PHOTO = 24;

    private LoadingWidget mLoadingWidget;
    private SubmitButton mSubButton;
    private SimpleDraweeView mSimpleView;
    private EditText mEditName, mEditNick;
    /**
     * Built lazily on the first avatar tap and reused for later taps.
     */
    private SimpleDialog uiAlertController;
    /**
     * URI of the cropped avatar; while non-null, submit uploads this file instead of downloading
     * the remote avatar.
     */
    private Uri avatarUri;
    /**
     * Created only when the fragment has an activity; mackPic starts the capture through it and
     * onActivityResult reads the photo URI back from the same instance.
     */
    private MediaStoreCompat mediaStoreCompat;

    /**
     * Assigned on the OkHttp callback thread; stays null until a profile has been parsed.
     */
    private WbUserBean wbUserBean;
    private String mToken, mWbUdi;
    private ImageView mIvNickCancel, mIvNameCancel;

    public static PerfectWbInformationFragment newInstance(String token, String udi) {
        PerfectWbInformationFragment fragment = new PerfectWbInformationFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TOKEN, token);
        bundle.putString(UDI, udi);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onFindView(View view) {
        mLoadingWidget = view.findViewById(R.id.load_widget);
        mSimpleView = view.findViewById(R.id.simple_view);
        mEditName = view.findViewById(R.id.edit_name);
        mEditNick = view.findViewById(R.id.edit_nick);
        mSubButton = view.findViewById(R.id.btn_next);
        mIvNameCancel = view.findViewById(R.id.iv_name_cancel_button);
        mIvNickCancel = view.findViewById(R.id.iv_nick_cancel_button);

        // Without arguments, token and uid stay null.
        if (getArguments() != null) {
            mToken = getArguments().getString(TOKEN);
            mWbUdi = getArguments().getString(UDI);
        }
    }

    @Override
    protected void onInitView(View view) {
        if (getActivity() != null) {
            mediaStoreCompat = new MediaStoreCompat(getActivity());
            // takePic builds the same provider authority string, so both capture paths share one
            // file provider.
            mediaStoreCompat.setCaptureStrategy(new CaptureStrategy(false, getActivity().getPackageName() + ".file.provider"));
        }
    }

    @Override
    protected void onSetListener(View view) {
        mSubButton.setOnClickListener(this);
        view.findViewById(R.id.rl_head_body).setOnClickListener(this);
        view.findViewById(R.id.btn_back).setOnClickListener(this);

        // The clear icon is visible only while the field has text; the nick watcher below applies
        // the same rule.
        mEditName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null && editable.length() > 0) {
                    mIvNameCancel.setVisibility(View.VISIBLE);
                } else {
                    mIvNameCancel.setVisibility(View.GONE);
                }
            }
        });

        mEditNick.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null && editable.length() > 0) {
                    mIvNickCancel.setVisibility(View.VISIBLE);
                } else {
                    mIvNickCancel.setVisibility(View.GONE);
                }
            }
        });
        // Clearing the text fires the watcher, which then hides the icon.
        mIvNickCancel.setOnClickListener(v -> mEditNick.setText(""));
        mIvNameCancel.setOnClickListener(v -> mEditName.setText(""));
    }


    /**
     * Only the display name is required; the nick field is not checked.
     */
    private boolean checkUp() {
        if (StringUtils.isEmpty(mEditName.getText().toString())) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void onRequestData() {
        // The loading widget is dismissed both by upData and by the request's failure path.
        doGetWbRequest(mToken, mWbUdi);
    }

    /**
     * Sends a GET to users/show.json with the app key, token and uid as query parameters; OkHttp
     * calls back on a background thread, so every view change is posted with runOnUiThread.
     */
    private void doGetWbRequest(String token, String udi) {
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder().url("https://api.weibo.com/2/users/show.json?source=" + Constants.WE_BO_APP_KEY + "&access_token=" + token
                + "&uid=" + udi).get().build();
        // 创建一个Call
        final Call call = okHttpClient.newCall(request);
        // 执行请求
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // The fragment may have been detached before the callback ran; in that case
                // nothing is shown.
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    UIToast.show(activity, "用户信息获取失败");
                    mLoadingWidget.dismiss();
                });
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // Non-2xx replies take the failure path, e.g. a 401 becomes IOException "HTTP 401"
                // and shows the toast; the response is closed first to release the connection.
                if (!response.isSuccessful()) {
                    response.close();
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                final String responseData = response.body().string();
                // The bean is stored before upData runs so that onClick can later pick the remote
                // avatar and onBindWb can read id, name and gender from it.
                wbUserBean = GsonUtil.INSTANCE.getGson().fromJson(responseData, WbUserBean.class);
                upData(wbUserBean);
            }
        });
    }

    /**
     * On the UI thread, fills the preview from the large avatar URL and the name from screen_name,
     * then moves both cursors to the end; the loader is dismissed even when bean is null.
     */
    private void upData(WbUserBean bean) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            if (bean != null) {
                mSimpleView.setImageURI(bean.getAvatar_large());
                mEditName.setText(bean.getScreen_name());
                mEditName.setSelection(mEditName.getText().length());
                mEditNick.setSelection(mEditNick.getText().length());
            }
            mLoadingWidget.dismiss();
        });
    }

    /**
     * 下载微博图片
     */
    private void downLoadImg(String url) {
        // Downloads on the io scheduler into a fixed cache file "wbimg.jpg", so each attempt
        // overwrites the last; a result code of 1 means success, and the saved path is then
        // uploaded.
        Scheduler sheduler = Schedulers.io();
        File file = FileDirUtil.creatFile(getContext(), "wbimg.jpg");
        OssDownloadTask task = new OssDownloadTask(url, file);
        getDisposables().add(HttpTool.just(sheduler, task, null)
                .subscribe(result -> {
                    if (result.data().getCode() == 1) {
                        upImageToAli(result.data().getData().getPath());
                    } else {
                        onDownloadFailed();
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    onDownloadFailed();
                }));
    }

    private void onDownloadFailed() {
        // Posting to the button runs the stop and the toast on the main thread, whichever thread
        // the result arrived on.
        mSubButton.post(() -> {
            mSubButton.animStop();
            UIToast.show(getContext(), "图片下载失败");
        });
    }

    /**
     * 上传图片到阿里云
     */
    private void upImageToAli(String path) {
        // Wraps the file in an upload task, runs the blocking post and the upload mapping on the
        // ThreadOffice executor, then returns to the main thread; code 1 passes the returned link
        // URL to doChangeUserInfo.
        getDisposables().add(
                Observable.just(new InternalUploadTask("10000", new File(path)))
                .observeOn(Schedulers.from(ThreadOffice.getDefault()))
                .map(new PostActuator<>())
                .map(new InternalUploadActuator(null))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Result<ResponseBean<OssBean>>>() {
                    @Override
                    public void accept(Result<ResponseBean<OssBean>> result) throws Throwable {
                        if (result.data().getCode() == 1) {
                            doChangeUserInfo(result.data().getData().getLinkUrl());
                        } else {
                            mLoadingWidget.dismiss();
                            mSubButton.animStop();
                            UIToast.show(getContext(), "图片上传失败");
                        }
                    }
                }, Throwable::printStackTrace));
    }

    /**
     * 绑定微博
     */
    private void onBindWb(String headface) {
        // Needs wbUserBean to be non-null: it sends the profile id, screen name and gender (turned
        // into a string) with type "9" and the uploaded avatar link.
        BindWbTask task = new BindWbTask();
        task.addParams("openId", wbUserBean.getId());
        task.addParams("nick", wbUserBean.getScreen_name());
        task.addParams("type", "9");
        task.addParams("gender", wbUserBean.getGender() + "");
        task.addParams("headface", headface);

        getDisposables().add(HttpTool.post(task, new com.ixrorel.basic.http.Response<WxRequestBean>() {
            @Override
            public void onWillComplete(int request) {
                // Bind is the last step of the submit chain, so the button animation is stopped
                // here.
                mSubButton.animStop();
            }

            @Override
            public void onSuccess(WxRequestBean wxRequestBean) {
                // Copies the server's bind result into a WbBindInfoBean with app id "40000" and
                // stores it on the current user before moving to the next guidance page.
                WbBindInfoBean bean = new WbBindInfoBean();
                bean.setAppId("40000");
                bean.setName(wxRequestBean.getName());
                bean.setNick(wxRequestBean.getNick());
                bean.setOpenId(wxRequestBean.getOpenId());
                bean.setStatus(wxRequestBean.getStatus());
                bean.setUid(wxRequestBean.getUid());
                bean.setUserId(wxRequestBean.getUserId());
                CurrentData.user().upUserOnBindWb(bean);
                checkGrantedPage();
            }

            @Override
            public void onFailure(int request, String message) {
                UIToast.show(getContext(), message);
            }
        }));
    }

    private void mackPic() {
        // If permissions had to be requested, nothing is captured now; the camera opens only on a
        // later tap once access is granted.
        if (checkPermission()) {
            return;
        }
        mediaStoreCompat.dispatchCaptureIntent(getActivity(), REQUEST_CODE_PHOTO);
    }

    private boolean checkPermission() {
        // Returns true only when it had to ask. Below API 23 there are no runtime permissions, so
        // it returns false. Camera and read-storage access are always requested together under
        // code 123, even if only one is missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                    getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                getActivity().requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, 123);
                return true;
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * 系统相册
     */
    private void takePic() {
        // The same permission gate as mackPic, then a Matisse picker limited to one JPEG/PNG
        // image, with in-picker capture and a portrait lock.
        if (checkPermission()) {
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Gallery picks and camera shots are both sent to a 1:1 UCrop into a cache file named by
        // the current time in milliseconds; the crop result becomes avatarUri and the preview.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                List<Uri> mSelected = Matisse.obtainResult(data);
                // An empty selection is ignored and no crop is started.
                if (mSelected == null || mSelected.size() < 1) {
                    return;
                }
                File file = new File(getActivity().getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
                UCrop.of(mSelected.get(0), Uri.fromFile(file))
                        .withAspectRatio(1, 1)
                        .start(getActivity());
            }
        } else if (requestCode == UCrop.REQUEST_CROP) {
            if (data != null) {
                // From here on, submit uploads this cropped file rather than the remote avatar.
                avatarUri = UCrop.getOutput(data);
                mSimpleView.setImageURI(avatarUri);
            }
        } else if (requestCode == REQUEST_CODE_PHOTO) {
            if (resultCode == Activity.RESULT_OK) {
                // The URI that mediaStoreCompat remembered when mackPic dispatched the capture.
                Uri contentUri = mediaStoreCompat.getCurrentPhotoUri();
                if (null != contentUri) {
                    File file = new File(getActivity().getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
                    UCrop.of(contentUri, Uri.fromFile(file))
                            .withAspectRatio(1, 1)
                            .start(getActivity());
                }
            }
        }
    }

    /**
     * The same upload pipeline as upImageToAli. The URI comes from Uri.fromFile, so getPath gives
     * the filesystem path. Both a non-1 code and an error stop the button and show a top toast.
     */
    private void uploadAvatar(Uri data) {
        getDisposables().add(Observable.just(new InternalUploadTask("10000", new File(data.getPath())))
                .observeOn(Schedulers.from(ThreadOffice.getDefault()))
                .map(new PostActuator<>())
                .map(new InternalUploadActuator(null))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Result<ResponseBean<OssBean>>>() {
                    @Override
                    public void accept(Result<ResponseBean<OssBean>> result) throws Throwable {
                        if (result.data().getCode() == 1) {
                            doChangeUserInfo(result.data().getData().getLinkUrl());
                        } else {
                            mSubButton.animStop();
                            TopToast.show(getContext(), getView(), "图片上传失败");
                        }
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    mSubButton.animStop();
                    TopToast.show(getContext(), getView(), "图片上传失败");
                }));
    }

    /**
     * Sends the avatar link and the current display name. On success, the same link is passed to
     * onBindWb as the bound account's headface.
     */
    private void doChangeUserInfo(String avatar) {
        ChangeUserDataTask task = new ChangeUserDataTask();
        task.addParams("avatar", avatar);
        task.addParams("displayName", mEditName.getText().toString());
        getDisposables().add(HttpTool.post(task, new com.ixrorel.basic.http.Response<MemberBean>() {
            @Override
            public void onWillComplete(int request) {
            }

            @Override
            public void onSuccess(MemberBean data) {
                onBindWb(avatar);
            }

            @Override
            public void onFailure(int code, String message) {
                mSubButton.animStop();
                TopToast.show(getContext(), getView(), message);
            }
        }));
    }

    private void checkGrantedPage(){
        // Opens guidance step 6 once binding succeeds.
        GuidanceCommonActivity.actionView(getActivity(), 6);
    }

    @Override
    public void onClick(View view) {
        // Submit checks the name, starts the animation, then picks the avatar source. A cropped
        // local file comes first. Otherwise the remote HD URL is used, falling back to the large
        // one. With no profile at all, the animation stops at once.
        if (view.getId() == mSubButton.getId()) {
            if (!checkUp()) {
                UIToast.show(getContext(), "请输入完整信息");
            } else {
                mSubButton.animStart();
                if (avatarUri != null) {
                    uploadAvatar(avatarUri);
                } else if (wbUserBean != null) {
                    downLoadImg(wbUserBean.getAvatar_hd() != null ? wbUserBean.getAvatar_hd() : wbUserBean.getAvatar_large());
                } else {
                    mSubButton.animStop();
                    UIToast.show(getContext(), "用户信息获取失败");
                }
            }
        } else if (view.getId() == R.id.rl_head_body) {
            // Created on first use only, so the click listeners are attached once.
            if (uiAlertController == null) {
                initSelectPhotoDialog();
            }
            uiAlertController.show();
        } else if (view.getId() == R.id.btn_back) {
            getActivity().finish();
        }
    }

    /**
     * Each dialog entry dismisses the dialog after starting its action: album runs takePic, photo
     * runs mackPic, close only dismisses.
     */
    private void initSelectPhotoDialog() {
        SimpleDialog.Builder builder = new SimpleDialog.Builder(getActivity());
        uiAlertController = builder.create(R.layout.pop_select_photo);
        uiAlertController.findViewById(R.id.txt_select_photo_album).setOnClickListener(view -> {
            takePic();
            uiAlertController.dismiss();
        });
        uiAlertController.findViewById(R.id.txt_select_photo).setOnClickListener(view -> {
            mackPic();
            uiAlertController.dismiss();
        });
        uiAlertController.findViewById(R.id.txt_close).setOnClickListener(view -> uiAlertController.dismiss());
    }

    @Override
    public int onCreateView() {
        return R.layout.fragment_perfect_wb_layout;
    }
}
