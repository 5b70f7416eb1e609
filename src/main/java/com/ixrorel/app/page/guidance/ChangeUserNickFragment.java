package com.ixrorel.app.page.guidance;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.ixrorel.app.R;
import com.ixrorel.app.bean.event.ChangeHeadShortEvent;
import com.ixrorel.app.event.GuidanceEventBean;
import com.ixrorel.app.library.BaseMvcFragment;
import com.ixrorel.app.library.bean.MemberBean;
import com.ixrorel.app.library.dao.CurrentData;
import com.ixrorel.app.library.view.SubmitButton;
import com.ixrorel.app.library.view.pop.TopToast;
import com.ixrorel.app.library.widgets.TopNavigationWidget;
import com.ixrorel.app.network.ChangeUserDataTask;
import com.ixrorel.basic.http.HttpTool;
import com.ixrorel.basic.http.Response;

import org.greenrobot.eventbus.EventBus;

/***
 *  昵称设置
 */
public class ChangeUserNickFragment extends BaseMvcFragment {


    private EditText mEditTextBody;
    private SubmitButton mNextButton;

    private ImageView mIvCancelBtn;

    /**
     * -1 means the guidance flow. Any other value means editing the existing nickname, which is
     * prefilled and closes the page on success.
     */
    private int flag; // 开关

    //修改个人昵称
    public static ChangeUserNickFragment newInstance(int flag) {
        ChangeUserNickFragment changeUserNickFragment = new ChangeUserNickFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("flag", flag);
        changeUserNickFragment.setArguments(bundle);
        return changeUserNickFragment;
    }


    @Override
    public int onCreateView() {
        return R.layout.fragment_change_user_nick_layout;
    }

    @Override
    protected void onFindView(View view) {
        mEditTextBody = view.findViewById(R.id.edit_body);
        mNextButton = view.findViewById(R.id.btn_next);
        mIvCancelBtn = view.findViewById(R.id.cancel_button);
        if (getArguments() != null) {
            // With no arguments, flag stays 0 and counts as edit mode. Only an explicit -1 selects
            // the guidance flow.
            flag = getArguments().getInt("flag", -1);
        }
        if (flag != -1) {
            String nickname = CurrentData.user().get().getNickname();
            mEditTextBody.setText(nickname != null ? nickname : "");
            //输入完成
            mNextButton.setText("完成");
        }

    }

    @Override
    protected void onInitView(View view) {
    }

    @Override
    protected void onSetListener(View view) {
        mEditTextBody.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

                // Empty text disables the button and hides the clear button. Any text enables the
                // first and shows the second.
                if (s == null || s.length() <= 0) {
                    mNextButton.setSelected(false);
                    mNextButton.setEnabled(false);
                    mIvCancelBtn.setVisibility(View.GONE);
                } else {
                    mNextButton.setSelected(true);
                    mNextButton.setEnabled(true);
                    mIvCancelBtn.setVisibility(View.VISIBLE);
                }
            }
        });

        // 点击完成修改个人昵称
        mNextButton.setOnClickListener(v -> doChangeUserName());
        mIvCancelBtn.setOnClickListener(v -> {
            // Clearing the text runs afterTextChanged, which disables next and hides this button
            // again.
            mEditTextBody.setText("");
        });
        view.<TopNavigationWidget>findViewById(R.id.top_bar)
                .leftBtn()
                .setOnClickListener(v -> {
                    finish();
                });
    }

    @Override
    protected void onRequestData() {

    }


    private void doChangeUserName() {
        mNextButton.animStart();
        ChangeUserDataTask changeUserDataTask = new ChangeUserDataTask();
        // Leading and trailing spaces are removed before sending.
        changeUserDataTask.addParams("nickName", mEditTextBody.getText().toString().trim());
        getDisposables().add(HttpTool.post(changeUserDataTask, new Response<MemberBean>() {
            @Override
            public void onWillComplete(int code) {
                mNextButton.animStop();
            }

            @Override
            public void onSuccess(MemberBean data) {
                // In edit mode, the page closes and listeners are notified. In the guidance flow,
                // step 3 opens and GuidanceEventBean is posted.
                if(flag!=-1) {
                    finish();//回退上一个页面
                    EventBus.getDefault().post(new ChangeHeadShortEvent());
                }else {
                    GuidanceCommonActivity.actionView(getActivity(), 3);
                    EventBus.getDefault().post(new GuidanceEventBean());
                }
            }

            @Override
            public void onFailure(int code, String message) {
                TopToast.show(getContext(), getView(), message);
            }
        }));
    }
}
