package com.ixrorel.app.page.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.ixrorel.app.R;
import com.ixrorel.app.databinding.FragmnetLoginCodeLayoutBinding;
import com.ixrorel.app.library.BaseMvcFragment;
import com.ixrorel.app.library.bean.MemberBean;
import com.ixrorel.app.network.PhoneLoginTask;
import com.ixrorel.app.network.SendSmsTask;
import com.ixrorel.basic.http.HttpTool;
import com.ixrorel.basic.http.Response;
import com.ixrorel.basic.view.UIToast;

/**
 * 验证码登录，输满 6 位后提交
 */
public class LoginCodeFragment extends BaseMvcFragment {

    private static final int CODE_LENGTH = 6;

    private FragmnetLoginCodeLayoutBinding binding;
    private String phone;

    public static LoginCodeFragment newInstance(String phone) {
        LoginCodeFragment fragment = new LoginCodeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int onCreateView() {
        return R.layout.fragmnet_login_code_layout;
    }

    @Override
    protected void onFindView(View view) {
        binding = FragmnetLoginCodeLayoutBinding.bind(view);
        phone = requireArguments().getString("phone");
    }

    @Override
    protected void onInitView(View view) {
        binding.loadingWidget.setVisibility(View.INVISIBLE);
        binding.txtLoginHit.setText("输入验证码");
        binding.txtPhone.setText("验证码已发送至 +86 " + phone);
        // 验证码已在上一页发送
        binding.codeBtn.start();
    }

    @Override
    protected void onSetListener(View view) {
        binding.toolbar.leftBtn().setOnClickListener(v -> getParentFragmentManager().popBackStack());
        binding.codeBtn.setListener(this::sendSms);
        binding.codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == CODE_LENGTH) {
                    login(s.toString());
                }
            }
        });
    }

    @Override
    protected void onRequestData() {
    }

    private void sendSms() {
        SendSmsTask task = new SendSmsTask();
        task.setParam(phone);
        getDisposables().add(HttpTool.post(task, new Response<Object>() {
            @Override
            public void onFailure(int code, String msg) {
                binding.codeBtn.cancelCountDown();
                UIToast.show(getContext(), msg);
            }
        }));
    }

    private void login(String code) {
        binding.loadingWidget.show();
        PhoneLoginTask task = new PhoneLoginTask();
        task.addParams("mobile", phone);
        task.addParams("code", code);
        getDisposables().add(HttpTool.post(task, new Response<MemberBean>() {
            @Override
            public void onWillComplete(int type) {
                binding.loadingWidget.dismiss();
            }

            @Override
            public void onSuccess(MemberBean data) {
                ((LoginCommonActivity) requireActivity()).onLogin(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                UIToast.show(getContext(), msg);
                binding.codeInput.setText("");
            }
        }));
    }
}
