package com.ixrorel.app.page.user;

import android.view.View;

import com.ixrorel.app.R;
import com.ixrorel.app.databinding.FrgmentLoginHitLayoutBinding;
import com.ixrorel.app.library.BaseMvcFragment;

/**
 * 登录提示页
 */
public class LoginHitFragment extends BaseMvcFragment {

    private FrgmentLoginHitLayoutBinding binding;

    @Override
    public int onCreateView() {
        return R.layout.frgment_login_hit_layout;
    }

    @Override
    protected void onFindView(View view) {
        binding = FrgmentLoginHitLayoutBinding.bind(view);
    }

    @Override
    protected void onInitView(View view) {
        binding.txtTitle.setText("欢迎");
        binding.txtHitContent.setText("登录后即可和朋友一起语音聊天");
    }

    @Override
    protected void onSetListener(View view) {
        binding.btnToLogin.setOnClickListener(v -> ((LoginCommonActivity) requireActivity()).showPage(new LoginFragment()));
    }

    @Override
    protected void onRequestData() {
    }
}
