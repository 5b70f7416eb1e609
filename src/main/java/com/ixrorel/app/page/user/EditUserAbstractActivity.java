package com.ixrorel.app.page.user;

import com.ixrorel.app.bean.event.UserInfoChangeEvent;
import com.ixrorel.app.databinding.ActivityEditUserAbstractLayoutBinding;
import com.ixrorel.app.library.BaseMvcActivity;
import com.ixrorel.app.library.bean.MemberBean;
import com.ixrorel.app.library.dao.CurrentData;
import com.ixrorel.app.network.ChangeUserDataTask;
import com.ixrorel.basic.http.HttpTool;
import com.ixrorel.basic.http.Response;
import com.ixrorel.basic.view.UIToast;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑个人简介
 */
public class EditUserAbstractActivity extends BaseMvcActivity {

    private ActivityEditUserAbstractLayoutBinding binding;

    @Override
    protected void onCreateView() {
        binding = ActivityEditUserAbstractLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void onFindView() {
    }

    @Override
    protected boolean onInitData() {
        return true;
    }

    @Override
    protected void onInitView() {
        MemberBean user = CurrentData.user().get();
        if (user != null && user.getSignature() != null) {
            binding.editView.setText(user.getSignature());
            binding.editView.setSelection(binding.editView.length());
        }
    }

    @Override
    protected void onRequestData() {
    }

    @Override
    protected void onSetListener() {
        binding.txtClose.setOnClickListener(v -> finish());
        binding.subBtnOver.setOnClickListener(v -> doChangeAbstract());
    }

    private void doChangeAbstract() {
        binding.subBtnOver.animStart();
        ChangeUserDataTask changeUserDataTask = new ChangeUserDataTask();
        changeUserDataTask.addParams("signature", binding.editView.getText().toString().trim());
        getDisposables().add(HttpTool.post(changeUserDataTask, new Response<MemberBean>() {
            @Override
            public void onWillComplete(int code) {
                binding.subBtnOver.animStop();
            }

            @Override
            public void onSuccess(MemberBean data) {
                EventBus.getDefault().post(new UserInfoChangeEvent());
                finish();
            }

            @Override
            public void onFailure(int code, String msg) {
                UIToast.show(getApplicationContext(), msg);
            }
        }));
    }
}
