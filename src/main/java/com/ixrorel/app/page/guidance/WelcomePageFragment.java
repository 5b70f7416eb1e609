/*
 * Shows the inviting user, taken from the current session user, and offers two ways to bind: the
 * normal bind opens guidance with argument 1, and the wb option starts a third-party login. The
 * ThirdLoginManger singleton is set up in onInitView and given its listener in onSetListener.
 * Activity results are forwarded to it, and it is released in onDestroy. A token from that login
 * opens the wb bind page with the open id and user name.
 */
package com.ixrorel.app.page.guidance;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixrorel.app.R;
import com.ixrorel.app.library.BaseMvcFragment;
import com.ixrorel.app.library.bean.InviteUser;
import com.ixrorel.app.library.dao.CurrentData;
import com.ixrorel.app.library.util.third.OnThirdLoginListener;
import com.ixrorel.app.library.util.third.ThirdLoginManger;
import com.ixrorel.app.library.view.AvatarView;
import com.ixrorel.app.library.view.pop.TopToast;

import java.util.Locale;

/**
 * 邀请绑定
 */
public class WelcomePageFragment extends BaseMvcFragment {
    private AvatarView mSimpleDrawView;
    private TextView mTxtFrindName;
    private TextView mTxtBigHit;
    /**
     * Starts empty, so both text views show an empty name when the session has no invite user.
     */
    private String gName="";
    private ThirdLoginManger mThirdLoginManager;
    @Override
    protected void onFindView(View convertView) {
        mSimpleDrawView = convertView.findViewById(R.id.simple_view);
        mTxtFrindName = convertView.findViewById(R.id.txt_frind_name);
        mTxtBigHit = convertView.findViewById(R.id.txt_big_hit);
    }

    @Override
    protected void onRequestData() {

    }

    @Override
    public int onCreateView() {
        return R.layout.fragment_welcom_page_layout;
    }

    @Override
    protected void onInitView(View convertView) {
        mThirdLoginManager = ThirdLoginManger.getInstance();
        mThirdLoginManager.initThird(getActivity());
        InviteUser inviteUser = CurrentData.user().getInviteUser();
        if(inviteUser!=null){
            gName =  inviteUser.getDisplayName() + "";
            // The avatar view gets the display name as well, turned into a string through
            // concatenation, along with the avatar.
            mSimpleDrawView.setImage(inviteUser.getAvatar(), "" + inviteUser.getDisplayName());
        }
        mTxtFrindName.setText(gName);
        // Builds the hint sentence around the inviter's name; Locale.CHINA fixes the formatting
        // locale.
        mTxtBigHit.setText(String.format(Locale.CHINA,"你是%s的朋友",gName));
    }

    @Override
    protected void onSetListener(View convertView) {
        convertView.findViewById(R.id.btn_now_bind).setOnClickListener(view -> {
            GuidanceCommonActivity.actionView(getActivity(),1);
        });
        convertView.findViewById(R.id.btn_wb_bind).setOnClickListener(v ->
            mThirdLoginManager.loginWb()
        );
        mThirdLoginManager.setOnThirdLoginListener(new OnThirdLoginListener() {
            @Override
            public void onGetToken(String token, String phone, String wbOpenId, String userName) {
                // Only wbOpenId and userName are passed to the bind page; token and phone are not
                // used here.
                GuidanceCommonActivity.actionBindWbView(getActivity(),wbOpenId,userName);
            }

            @Override
            public void onOneKeyShowFailed() {
                // Called when the login cannot fetch its result; it shows a toast on this page.
                TopToast.show(getActivity(), getView(), "获取失败");
            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the initThird call in onInitView, releasing the singleton's third-party state
        // when the fragment is destroyed.
        mThirdLoginManager.releaseThird();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed on, so the manager can finish a login that returns
        // through onActivityResult.
        mThirdLoginManager.onActivityResultData(requestCode, resultCode, data);
    }
}
