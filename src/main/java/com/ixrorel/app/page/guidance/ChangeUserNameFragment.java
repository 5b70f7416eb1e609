package com.ixrorel.app.page.guidance;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.ixrorel.app.R;
import com.ixrorel.app.bean.event.ChangeHeadShortEvent;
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
 *  名字设置
 */
public class ChangeUserNameFragment extends BaseMvcFragment {


    private EditText mEditTextBody;
    private SubmitButton mNextButton;

    /**
     * -1 means the guidance flow. Any other value means editing an existing profile: the current
     * value is prefilled and the page closes on success.
     */
    private int flag; // 开关

    public static ChangeUserNameFragment newInstance(int flag) {
        ChangeUserNameFragment changeUserNickFragment = new ChangeUserNameFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("flag", flag);
        changeUserNickFragment.setArguments(bundle);
        return changeUserNickFragment;
    }

    @Override
    public int onCreateView() {
        return R.layout.fragment_user_name_layout;
    }

    @Override
    protected void onFindView(View view) {
        mEditTextBody = view.findViewById(R.id.edit_body);
        mNextButton = view.findViewById(R.id.btn_next);

        if (getArguments() != null) {
            // With no arguments, flag keeps its default of 0, which counts as edit mode. Only an
            // explicit -1 selects the guidance flow.
            flag = getArguments().getInt("flag", -1);
        }

        if (flag != -1) {
            String name = CurrentData.user().get().getDisplayName();
            mEditTextBody.setText(name != null ? name : "");
            //输入完成
            mNextButton.setText("完成");
        }

    }

    @Override
    protected void onInitView(View view) {
        TopNavigationWidget topBar = view.findViewById(R.id.top_bar);
        topBar.leftBtn().setVisibility(flag != -1 ? View.VISIBLE : View.GONE);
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
                // The button is enabled whenever the field holds at least one character.
                if (s == null || s.length() <= 0) {
                    mNextButton.setEnabled(false);
                    mNextButton.setSelected(false);
                } else {
                    mNextButton.setSelected(true);
                    mNextButton.setEnabled(true);
                }
            }
        });

        // 点击完成修改
        mNextButton.setOnClickListener(v -> doChangeUserNick());

        view.<TopNavigationWidget>findViewById(R.id.top_bar)
                .leftBtn()
                .setOnClickListener(v -> {
                    finish();
                });
    }

    @Override
    protected void onRequestData() {

    }


    private void doChangeUserNick() {
        mNextButton.animStart();
        ChangeUserDataTask changeUserDataTask = new ChangeUserDataTask();
        // Leading and trailing spaces are removed before sending.
        changeUserDataTask.addParams("displayName", mEditTextBody.getText().toString().trim());
        getDisposables().add(HttpTool.post(changeUserDataTask, new Response<MemberBean>() {
            @Override
            public void onWillComplete(int code) {
                mNextButton.animStop();
            }

            @Override
            public void onSuccess(MemberBean data) {
                // In edit mode, listeners are notified and the page closes. In the guidance flow,
                // the next step is 3.
                if(flag!=-1){
                    EventBus.getDefault().post(new ChangeHeadShortEvent());
                    finish();//回退上一个页面
                }else {
                    GuidanceCommonActivity.actionView(getActivity(), 3);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                TopToast.show(getContext(), getView(), message);
            }
        }));
    }
}
