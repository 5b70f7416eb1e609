package com.ixrorel.app.page.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.ixrorel.app.R;
import com.ixrorel.app.databinding.FragmentLoginLayoutBinding;
import com.ixrorel.app.library.BaseMvcFragment;
import com.ixrorel.app.network.SendSmsTask;
import com.ixrorel.basic.http.HttpTool;
import com.ixrorel.basic.http.Response;
import com.ixrorel.basic.view.UIToast;

/**
 * 手机号登录：发送验证码后进入验证码页，或本机号码一键登录
 */
public class LoginFragment extends BaseMvcFragment {

    private FragmentLoginLayoutBinding binding;

    @Override
    public int onCreateView() {
        return R.layout.fragment_login_layout;
    }

    @Override
    protected void onFindView(View view) {
        binding = FragmentLoginLayoutBinding.bind(view);
    }

    @Override
    protected void onInitView(View view) {
        binding.txtLoginHit.setText("手机号登录");
        binding.txtLittleHit.setText("未注册的手机号验证后自动注册");
        binding.phonePre.setText("+86");
        binding.btnYj.setText("本机号码一键登录");
        binding.policyHighlight.setText("登录即同意《中国移动认证服务条款》、用户协议和隐私政策");
        binding.btnNext.setEnabled(false);
    }

    @Override
    protected void onSetListener(View view) {
        binding.phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.btnNext.setEnabled(s.length() > 0);
            }
        });
        binding.cancelButton.setOnClickListener(v -> binding.phoneInput.setText(""));
        binding.btnNext.setOnClickListener(v -> sendSms());
        binding.btnYj.setOnClickListener(v -> ((LoginCommonActivity) requireActivity()).loginOneKey());
    }

    @Override
    protected void onRequestData() {
    }

    private void sendSms() {
        String phone = binding.phoneInput.getText().toString().trim();
        binding.btnNext.animStart();
        SendSmsTask task = new SendSmsTask();
        task.setParam(phone);
        getDisposables().add(HttpTool.post(task, new Response<Object>() {
            @Override
            public void onWillComplete(int type) {
                binding.btnNext.animStop();
            }

            @Override
            public void onSuccess(Object data) {
                ((LoginCommonActivity) requireActivity()).showPage(LoginCodeFragment.newInstance(phone));
            }

            @Override
            public void onFailure(int code, String msg) {
                UIToast.show(getContext(), msg);
            }
        }));
    }
}
