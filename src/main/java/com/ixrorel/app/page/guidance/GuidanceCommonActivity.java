/*
 * Hosts one guidance step per launch. The "start" extra picks which fragment fills
 * R.id.frame_body, and some fragments also receive an optional "flag" extra or the Weibo token and
 * uid. Callers build the intent with the static actionView and actionBindWbView helpers.
 * onInitData reads the extras into fields before onInitView uses them to choose and commit the
 * fragment. The activity is registered on the EventBus while it lives, and any GuidanceEventBean
 * closes it. Activity results and permission results are passed on to the first fragment in the
 * fragment manager.
 */
package com.ixrorel.app.page.guidance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixrorel.app.R;
import com.ixrorel.app.event.GuidanceEventBean;
import com.ixrorel.app.library.BaseMvcActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @说明 引导页面
 */
public class GuidanceCommonActivity extends BaseMvcActivity {

    /**
     * Holds the step code from the "start" extra. Values that match none of the constants below
     * fall to WelcomePageFragment in onInitView.
     */
    private int start;
    /**
     * Passed to the name, nickname and tag fragments. It is -1 when the launcher did not set it,
     * as with the two-argument actionView or actionBindWbView.
     */
    private int flag;
    private String mWbToken; // 微博token
    private String mWbUdi; // 微博用户id

    public static final int ChangeName = 1; // 编辑名字
    public static final int ChangeNickName = 2; // 编辑昵称
    public static final int ChangeHead = 3; // 编辑头像
    public static final int SelectAddressBook = 4; // 添加通信录
    /**
     * Step 5 shows CheckRelationFragment.
     */
    public static final int CheckRelation = 5;
    public static final int SelectinterestTag = 6; // 选择标签
    public static final int CheckHasInvitPersion = 7; // 检测是否有邀请的人
    public static final int Perfect_WbInfo = 8; // 编辑微博注册后的信息

    /**
     * Key shared by the launch helpers and onInitData. The "start", "token" and "uid" keys are
     * literal strings repeated in both places.
     */
    public static final String FLAG = "flag";

    public static void actionView(Context context, int start) {
        Intent intent = new Intent(context, GuidanceCommonActivity.class);
        intent.putExtra("start", start);
        context.startActivity(intent);
    }

    public static void actionView(Context context, int start, int flag) {
        Intent intent = new Intent(context, GuidanceCommonActivity.class);
        intent.putExtra("start", start);
        intent.putExtra(FLAG, flag);
        context.startActivity(intent);
    }

    /**
     * Same as the flag variant, but the caller gets this activity's result in its own
     * onActivityResult under requestCode.
     */
    public static void actionView(Activity context, int start, int flag, int requestCode) {
        Intent intent = new Intent(context, GuidanceCommonActivity.class);
        intent.putExtra("start", start);
        intent.putExtra(FLAG, flag);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Always launches step 8. No flag extra is set, so flag reads as -1.
     */
    public static void actionBindWbView(Context context, String token, String uid) {
        Intent intent = new Intent(context, GuidanceCommonActivity.class);
        intent.putExtra("start", Perfect_WbInfo);
        intent.putExtra("token", token);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreateView() {
        setContentView(R.layout.activity_guidance_common_layout);
        // Registration is paired with the unregister in onDestroy. Without it, GuidanceEvent would
        // never be called.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected boolean onInitData() {
        // -1 is the default both when start is absent and when flag is absent.
        start = getIntent().getIntExtra("start", -1);
        flag = getIntent().getIntExtra(FLAG, -1);
        mWbToken = getIntent().getStringExtra("token");
        mWbUdi = getIntent().getStringExtra("uid");
        // Returns false only when no "start" extra was supplied.
        return start != -1;
    }

    @Override
    protected void onFindView() {

    }

    @Override
    protected void onInitView() {
        Fragment fragmeng = null;
        switch (start) {
            case ChangeName:
                fragmeng = ChangeUserNameFragment.newInstance(flag);
                break;
            case ChangeNickName:
                fragmeng = ChangeUserNickFragment.newInstance(flag);
                break;
            case ChangeHead:
                fragmeng = new UpUserHeadFragment();
                break;
            case SelectAddressBook:
                fragmeng = new AddressBookStartFragment();
                break;
            case CheckRelation:
                fragmeng = new CheckRelationFragment();
                break;
            case SelectinterestTag:
                fragmeng = SelectInterestTagFragment.newInstance(flag);
                break;
            case CheckHasInvitPersion:
                fragmeng = new CheckHasInvitFragment();
                break;
            case Perfect_WbInfo:
                fragmeng = PerfectWbInformationFragment.newInstance(mWbToken, mWbUdi);
                break;
            default:
                fragmeng = new WelcomePageFragment();
                break;
        }
        // replace drops any fragment already in frame_body. commitNow runs the transaction
        // synchronously, so the fragment is attached before onInitView returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_body, fragmeng).commitNow();
    }

    @Override
    protected void onSetListener() {

    }

    @Override
    protected void onRequestData() {

    }


    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the fragment at index 0 receives the result. If the list is empty, the thrown
        // exception is caught and the result goes nowhere.
        try {
            ((Fragment) getSupportFragmentManager().getFragments().get(0)).onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This forwarding is how CheckRelationFragment receives the answer to its 0x123 request.
        // An empty fragment list is handled the same way as for activity results.
        try {
            ((Fragment) getSupportFragmentManager().getFragments().get(0)).onRequestPermissionsResult(requestCode, permissions, grantResults);
        } catch (Exception e) {
        }
    }

    // 收到引导事件时关闭页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GuidanceEvent(GuidanceEventBean guidanceEventBean) {
        // Closes the activity for any posted GuidanceEventBean, whatever step is showing, and runs
        // on the main thread.
        finish();
    }
}
