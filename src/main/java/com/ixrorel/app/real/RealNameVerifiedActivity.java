/*
 * Verifies a user's real name against an 18-character ID number in three steps. It asks the server
 * for a token, hands that token to the RPVerify SDK page, and on an SDK pass reports the name and
 * ID back to the server. Once that report succeeds, it marks the cached current user verified and
 * returns the name and ID to the calling screen. A failure at any step shows a message and leaves
 * the screen open.
 */
package com.ixrorel.app.real;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;
import com.ixrorel.app.library.BaseMvcActivity;
import com.ixrorel.app.library.bean.VoidBean;
import com.ixrorel.app.library.dao.CurrentData;
import com.ixrorel.app.library.view.SubmitButton;
import com.ixrorel.app.library.view.dialog.LoadingDialog;
import com.ixrorel.app.library.view.pop.TopToast;
import com.ixrorel.basic.gson.GsonUtil;
import com.ixrorel.basic.http.HttpTool;
import com.ixrorel.basic.http.Response;
import com.ixrorel.basic.http.SimpleResponse;
import com.ixrorel.basic.view.UIToast;

import java.util.HashMap;
import java.util.Map;

public class RealNameVerifiedActivity extends BaseMvcActivity {

    private SubmitButton okBtn;
    private EditText nameEt, codeEt;
    /**
     * Opened in start and left open across all three steps; it is closed by whichever callback
     * ends the flow, and each one checks null and isShowing first.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreateView() {
        setContentView(R.layout.activity_real_name_verified);
    }

    @Override
    protected void onFindView() {
        okBtn = findViewById(R.id.btn_ok);
        nameEt = findViewById(R.id.edit_query);
        codeEt = findViewById(R.id.edit_code);
    }

    @Override
    protected void onInitView() {

    }

    @Override
    protected void onRequestData() {

    }

    @Override
    protected void onSetListener() {

    }

    @Override
    protected boolean onInitData() {
        RPVerify.init(getApplicationContext());
        return true;
    }

    /**
     * Only the back and confirm buttons are handled; any other click does nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back)
            finish();
        else if (v.getId() == R.id.btn_ok)
            start();
    }

    private void start() {
        // Validation uses the raw field lengths, so surrounding spaces count toward the eighteen
        // characters even though the values sent are trimmed.
        if (nameEt.getText().length() == 0) {
            UIToast.show(context, "请输入姓名");
            return;
        }
        if (codeEt.getText().length() != 18) {
            UIToast.show(context, "身份证号码不正确");
            return;
        }
        // The button animation stops in the token request's onWillComplete, but the dialog is
        // deliberately left open for the SDK step.
        okBtn.animStart();
        loadingDialog = new LoadingDialog.Builder(this)
                .show();

        GetTokenRequest getTokenRequest = new GetTokenRequest();
        getTokenRequest.addParams("name", nameEt.getText().toString().trim());
        getTokenRequest.addParams("idCard", codeEt.getText().toString().trim());
        getDisposables().add(
                HttpTool.post(getTokenRequest, new Response<String>() {
                    @Override
                    public void onWillComplete(int requestType) {
                        okBtn.animStop();
                    }

                    @Override
                    public void onSuccess(String data) {
                        // Any Throwable from launching the SDK page closes the dialog and shows a
                        // failure toast instead of escaping the callback.
                        try {
                            verify(data);
                        } catch (Throwable e) {
                            e.printStackTrace();
                            if (loadingDialog != null && loadingDialog.isShowing())
                                loadingDialog.dismiss();
                            UIToast.show(getApplication(), "认证失败");
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        TopToast.show(context, okBtn, errorMessage);
                        if (loadingDialog != null && loadingDialog.isShowing())
                            loadingDialog.dismiss();
                    }
                })
        );
    }

    private void verify(String verifyToken) {
        //第二步：拉起认证页面，开始认证流程
        RPVerify.startByNative(this, verifyToken, new RPEventListener() {
            @Override
            public void onFinish(RPResult auditResult, String s, String s1) {
                // Only AUDIT_PASS goes on to report to the server; any other result ends the flow
                // here with the SDK's own message.
                if (auditResult == RPResult.AUDIT_PASS) {
                    tellServer();
                } else {
                    if (loadingDialog != null && loadingDialog.isShowing())
                        loadingDialog.dismiss();
                    UIToast.show(getApplicationContext(), auditResult.message);
                }
            }
        });

    }

    private void tellServer() {
        // The name and ID are read again from the fields and packed with state 1 into one JSON
        // object, sent as the single content parameter.
        Map<String, String> verifyInfo = new HashMap<>();
        verifyInfo.put("state", "1");
        verifyInfo.put("name", nameEt.getText().toString().trim());
        verifyInfo.put("idCard", codeEt.getText().toString().trim());
        RealNameVerifyRequest request = new RealNameVerifyRequest();
        request.addParams("content", GsonUtil.INSTANCE.getGson().toJson(verifyInfo));
        HttpTool.post(request, new SimpleResponse<VoidBean>() {
            @Override
            public void onWillComplete(int requestType) {
                // This request closes the dialog in onWillComplete, since neither onSuccess nor
                // onFailure below does.
                if (loadingDialog != null && loadingDialog.isShowing())
                    loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(VoidBean data) {
                // Flags the cached current user and saves it before returning RESULT_OK with the
                // name and ID extras to the caller.
                CurrentData.user().get().setRealNameVerify(true);
                CurrentData.user().save();

                Intent intent = new Intent();
                intent.putExtra("name", nameEt.getText().toString().trim());
                intent.putExtra("idCard", codeEt.getText().toString().trim());

                setResult(RESULT_OK, intent);

                finish();
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                // No finish here, so the user stays on the screen and can retry with the confirm
                // button.
                UIToast.show(getApplicationContext(), errorMessage);
            }
        });
    }

}
