/*
 * Builds an invite screen from the phone's contacts. Contacts are read from the device in pages of
 * 100 on an IO thread, then sent to the server 20 at a time so each entry comes back with a status
 * and common count before it is added to the list. Paging state is shared between the full list
 * mContancts and the filtered list searchContactsBeans through pageSize and isSearch, and the
 * adapter's load-more callback pulls the next slice. Typing in the search box resets that state
 * and bumps mListGeneration so late replies for an older list are dropped. Tapping an entry sends
 * an invite, and other requests fill the remaining invite count, the pending-invite button and a
 * WeChat share.
 */
package com.ixrorel.app.page.invite;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrorel.app.R;
import com.ixrorel.app.adapter.invite.InviteListAdapter;
import com.ixrorel.app.bean.ContactsUserBean;
import com.ixrorel.app.bean.ShareRoomBean;
import com.ixrorel.app.bean.UserInvitationConfBean;
import com.ixrorel.app.bean.WaitInvitBean;
import com.ixrorel.app.library.BaseMvcActivity;
import com.ixrorel.app.library.bean.ContactsPerson;
import com.ixrorel.app.library.bean.Page;
import com.ixrorel.app.library.dao.CurrentData;
import com.ixrorel.app.library.util.ContactsUtils;
import com.ixrorel.app.library.util.StringUtils;
import com.ixrorel.app.library.view.Button;
import com.ixrorel.app.library.view.ImageButton;
import com.ixrorel.app.library.view.pop.TopToast;
import com.ixrorel.app.library.webview.WebViewActivity;
import com.ixrorel.app.library.widgets.LoadingWidget;
import com.ixrorel.app.library.widgets.TopNavigationWidget;
import com.ixrorel.app.network.GetMilliListTask;
import com.ixrorel.app.network.InviteFriendTask;
import com.ixrorel.app.network.InviteShareTask;
import com.ixrorel.app.network.UserInvitationTask;
import com.ixrorel.app.network.WaitInviteTask;
import com.ixrorel.app.view.AutoClearAnimationFrameLayout;
import com.ixrorel.basic.gson.GsonUtil;
import com.ixrorel.basic.http.HttpTool;
import com.ixrorel.basic.http.Response;
import com.ixrorel.basic.recycler.OnItemClickListener;
import com.ixrorel.basic.recycler.OnLoadingListener;
import com.ixrorel.basic.utils.Aes;
import com.ixrorel.basic.utils.DeviceUtil;
import com.ixrorel.basic.view.UIToast;
import com.ixrorel.module.share.ShareWebUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class InviteListActivity extends BaseMvcActivity {

    private EditText mEditText;
    private TopNavigationWidget mTopBar;
    private TextView mTxtTitle;
    private View mRootView;
    private RecyclerView mRecyView;
    private LoadingWidget mLoadingWidget;
    private View    minCludeContanct;         // 获取通讯录权限
    private InviteListAdapter mAdapter;
    private ContactsUtils mContactsUtil;
    /**
     * Contacts whose name contains the current search text, copied from mContancts by doSearch;
     * paged in place of mContancts while isSearch is true.
     */
    private ArrayList<ContactsPerson> searchContactsBeans;
    /**
     * Every contact read from the device so far; the first page replaces it and each later page is
     * appended.
     */
    private List<ContactsPerson> mContancts;
    /**
     * Keyed by mobile number and rebuilt on each successful reply, so it only holds the latest
     * slice's results.
     */
    private Map<String,ContactsUserBean> mapContactsUser; // 存放服务器请求回来的数据

    private Button           mBtnJh;                 // 未激活
    private AutoClearAnimationFrameLayout mAutoClearAnimation;

    private ImageButton      inviteBtn;         //邀请码

    /**
     * Number of entries of the active list (search or full) already sent to the server; reset to 0
     * when the search text changes and advanced by getRequestData or getSearchRequestData.
     */
    private int pageSize = 0;
    /**
     * Total page count reported by the last contacts page read from the device.
     */
    private int upPages;
    /**
     * Number of the last device contacts page requested; starts at 0 and is pre-incremented, so
     * the first read asks for page 1.
     */
    private int uppage;
    private String searchName;
    /**
     * Buffer shared by both slicing methods and cleared on each call; doGetMilliList serializes it
     * to JSON before a later call can clear it.
     */
    private ArrayList<ContactsPerson> requestContancts ;
    private boolean isSearch = false;
    /**
     * Incremented on every search text change; doGetMilliList captures it and ignores replies
     * whose captured value no longer matches.
     */
    private int mListGeneration;
    @Override
    protected void onCreateView() {
        setContentView(R.layout.activity_invite_layout);
    }

    @Override
    protected void onFindView() {
        mTopBar =  findViewById(R.id.top_bar);
        inviteBtn = findViewById(R.id.btn_invite_code);
        mTxtTitle = findViewById(R.id.txt_title);
        mRootView = findViewById(R.id.root_view);
        mRecyView = findViewById(R.id.recyclerview);
        mLoadingWidget = findViewById(R.id.load_widget);
        mEditText = findViewById(R.id.edit_input);
        minCludeContanct = findViewById(R.id.include_contanct);
        mBtnJh    = findViewById(R.id.btn_not_jh);
        mAutoClearAnimation = findViewById(R.id.autoclear_layout);
        // Both this WeChat invite area and the one inside the permission prompt go to the same
        // share case in onClick.
        findViewById(R.id.layout_wx_invite_include).setOnClickListener(this::onClick);
        minCludeContanct.findViewById(R.id.wx_invite_per_cl).setOnClickListener(this::onClick);
    }

    @Override
    protected boolean onInitData() {
        return true;
    }

    @Override
    protected void onInitView() {
        mContactsUtil = new ContactsUtils(getApplicationContext().getApplicationContext());
        mRecyView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new InviteListAdapter();
        mRecyView.setAdapter(mAdapter);
        // With no invite-code URL in the remote config the invite-code button is hidden, since its
        // click handler opens that URL.
        if(TextUtils.isEmpty(CurrentData.remoteConfig().get().getGetInvitedUrl()))inviteBtn.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 先判断是否有通讯录权限
        if (ContactsUtils.isNotHaveGrantedPermission(context)){
            minCludeContanct.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onSetListener() {
        mAdapter.setLoadingListener(new OnLoadingListener() {
            @Override
            public void onLoadMore() {
                // Loads another slice only while the active list still has entries beyond
                // pageSize.
                if (isSearch){
                    if(searchContactsBeans != null){
                        if(searchContactsBeans.size() > pageSize){
                            doGetMilliList();
                        }
                    }
                }else {
                    if(mContancts != null){
                        if(mContancts.size() > pageSize){
                            doGetMilliList();
                        }
                    }

                }

            }
        });
        mAdapter.setOnItemClickListener(mRecyView, new OnItemClickListener() {
            @Override
            public void onItemClick(int type, View view, int position) {
                // The tapped item's mobile and user name become the invite request's parameters.
                doInvite(mAdapter.getItem(position).getMobile(),mAdapter.getItem(position).getUserName());
            }
        });
        mTopBar.leftBtn().setOnClickListener(view -> finish());
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clears the list and restarts paging at 0 before any new request, so the first
                // slice of the new list is fetched; empty text returns to the full contact list.
                if (s != null){
                    mAdapter.clear();
                    mAdapter.notifyDataSetChanged();
                    searchName = mEditText.getText().toString();
                    pageSize = 0;
                    mListGeneration++;
                    if (StringUtils.isEmpty(searchName)){
                        isSearch = false;
                        doGetMilliList();
                    }else {
                        isSearch = true;
                        doSearch();
                    }

                }

            }


        });
        findViewById(R.id.include_contanct).setOnClickListener(view -> {


        });
        findViewById(R.id.btn_invite_code).setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context,WebViewActivity.class);
                intent.putExtra("title","邀请码");
                try {
                    // The config URL is URL-encoded as UTF-8 before it is put in the extra; if
                    // encoding throws, the activity still starts without a url extra.
                    intent.putExtra("url", URLEncoder.encode(CurrentData.remoteConfig().get().getGetInvitedUrl(),"UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                startActivity(intent);
            }
        });
    }

    /**
     * Returns the next slice of searchContactsBeans starting at pageSize: 20 entries when more
     * than 20 remain, otherwise the rest, advancing pageSize to match. With 45 matches, successive
     * calls return indexes 0–19, 20–39, then 40–44, leaving pageSize at 45, after which load-more
     * stops.
     */
    private ArrayList<ContactsPerson> getSearchRequestData() {
        if (searchContactsBeans == null && searchContactsBeans.size() <= 0){
            return null;
        }
        if (requestContancts == null)
            requestContancts = new ArrayList<>();
        requestContancts.clear();
        if (searchContactsBeans.size() > pageSize && searchContactsBeans.size() > pageSize + 20){
            for (int i = pageSize; i < pageSize + 20 ; i++) {
                requestContancts.add(new ContactsPerson(searchContactsBeans.get(i)));
            }
            pageSize += 20;
        }else{
            if (searchContactsBeans.size() > 20){
                for (int i = pageSize; i < pageSize + (searchContactsBeans.size() - pageSize) ; i++) {
                    requestContancts.add(new ContactsPerson(searchContactsBeans.get(i)));
                }
                pageSize += (searchContactsBeans.size() - pageSize);
            }else{
                requestContancts.addAll(searchContactsBeans);
                pageSize = searchContactsBeans.size();
            }

        }

        return requestContancts;
    }

    /**
     * Filters with a case-sensitive substring match on userName (String.contains), copies each
     * hit, then fetches the first slice of the result.
     */
    private void doSearch() {
        if (searchContactsBeans == null) searchContactsBeans = new ArrayList<>();
        searchContactsBeans.clear();
        if (mContancts != null) for (ContactsPerson pson:mContancts){
            if (pson.userName.contains(searchName)){
                searchContactsBeans.add(new ContactsPerson(pson));
            }
        }
        doGetMilliList();
    }

    @Override
    protected void onRequestData() {

        // 先判断是否有通讯录权限
        if (minCludeContanct.getVisibility() != View.VISIBLE){
            getAllContacts();
        }
        // The invitation count and pending invites are fetched whether or not contacts can be
        // read.
        doGetUserInvitation();
        getWaitInviteData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.bt_start:
                // Request code 291 is the one onRequestPermissionsResult checks for.
                ContactsUtils.requestPermission(this,291);
                break;
            case R.id.btn_not_jh:
                startActivity(new Intent(InviteListActivity.this,WaitInviteListActivity.class));
                break;
            case R.id.wx_invite_per_cl:
            case R.id.layout_wx_invite_include:
                // Fetches share data from the server and passes its cover, URL, title and
                // description to ShareWebUtil for a WeChat share; failures show the server
                // message.
                getDisposables().add(HttpTool.post(new InviteShareTask(), new Response<ShareRoomBean>() {
                    @Override
                    public void onSuccess(ShareRoomBean result) {

                        ShareWebUtil shareWebUtil = new ShareWebUtil();
                        shareWebUtil.shareWebToWeChat(context,result.getCover(), result.getShareUrl()
                                , result.getWxTitle(), result.getWxDesc());
                    }

                    @Override
                    public void onFailure(int responseCode, String msg) {
                        UIToast.show(context,msg);
                    }

                }));
                break;
        }
    }

    private void doGetUserInvitation() {
        UserInvitationTask invitationTask = new UserInvitationTask();
        getDisposables().add(HttpTool.post(invitationTask, new Response<UserInvitationConfBean>() {
            @Override
            public void onSuccess(UserInvitationConfBean userInviteConfBeans) {
                mTxtTitle.setText("你有"+userInviteConfBeans.getInvitationTimes()+"个邀请");
            }
            @Override
            public void onWillComplete(int type) {

            }

            @Override
            public void onFailure(int responseCode, String msg) {
                TopToast.show(context,mRootView,msg);
            }
        }));
    }

    /**
     * Sends the next slice of the active list to the server and appends the result to the adapter;
     * an empty active list shows the empty state and disables load-more instead. Each contact
     * becomes a ContactsUserBean before the request, and the reply only fills in commonCount and
     * status on those beans, matched by mobile number, so contacts the server does not return are
     * still listed.
     */
    private void doGetMilliList(){
        ArrayList<ContactsPerson> requestMillis = null;
        if (isSearch){
            if (searchContactsBeans.size() == 0){
                mAutoClearAnimation.showEmptyContent("空空如也");
                mAdapter.setCanLoading(false);
                return;
            }
            requestMillis = getSearchRequestData();
        }else {
            if (mContancts == null || mContancts.size() == 0){
                mAutoClearAnimation.showEmptyContent("空空如也");
                mAdapter.setCanLoading(false);
                return;
            }
            requestMillis = getRequestData();
        }
        // Nothing left to page, so no request is sent.
        if (requestMillis.size() == 0){
            return;
        }
        // Removes the empty-state view now that entries are about to be shown.
        mAutoClearAnimation.removeAllViews();
        ArrayList<ContactsUserBean> finalContactsBeans = new ArrayList<>();
        for (ContactsPerson person:requestMillis){
            ContactsUserBean userBean = new ContactsUserBean(person);
            finalContactsBeans.add(userBean);
        }
        GetMilliListTask task  =new GetMilliListTask();
        final int generation = mListGeneration;
        // The slice is serialized to JSON and encrypted with Aes, using the first 16 characters of
        // the device id as key, then sent as the mailList parameter.
        task.addParams("mailList", Aes.encode(DeviceUtil.getDid(context).substring(0,16), GsonUtil.INSTANCE.getGson().toJson(requestMillis)));
        getDisposables().add(HttpTool.post(task, new Response<ArrayList<ContactsUserBean>>() {
            @Override
            public void onSuccess(ArrayList<ContactsUserBean> contactsBean) {
                // A newer search started after this request, so these results belong to a list
                // that is no longer shown.
                if (generation != mListGeneration) return;
                if (contactsBean != null && contactsBean.size() > 0 ){
                    if (mapContactsUser == null) mapContactsUser = new HashMap<>();
                    mapContactsUser.clear();
                    for (ContactsUserBean bean :contactsBean){
                        mapContactsUser.put(bean.getMobile(),bean);
                    }
                    for (ContactsUserBean contactBean :finalContactsBeans){
                        ContactsUserBean user = mapContactsUser.get(contactBean.getMobile());
                        if (user != null){
                            contactBean.setCommonCount(user.getCommonCount());
                            contactBean.setStatus(user.getStatus());
                        }
                    }

                }

                // Load-more stays enabled only while the active list has entries beyond pageSize,
                // which was already advanced when the slice was taken.
                if (isSearch){
                    if (searchContactsBeans.size() > pageSize){
                        mAdapter.setCanLoading(true);
                    }else {
                        mAdapter.setCanLoading(false);
                    }
                }else {
                    if (mContancts.size() > pageSize){
                        mAdapter.setCanLoading(true);
                    }else {
                        mAdapter.setCanLoading(false);
                    }
                }

                mAdapter.addAll(finalContactsBeans);
                mAdapter.notifyDataSetChanged();
            }
            @Override
            public void onWillComplete(int type) {
                mLoadingWidget.dismiss();
            }

            @Override
            public void onFailure(int responseCode, String msg) {
                // A 404 leaves the screen as it is; other failures show the message and re-enable
                // load-more so scrolling can trigger another request.
                if (responseCode != 404){
                    mAutoClearAnimation.showEmptyContent(msg);
                    UIToast.show(getApplicationContext(),msg);
                    mAdapter.setCanLoading(true);
                }
            }
        }));
    }

    /**
     * Same slicing as getSearchRequestData, but over mContancts.
     */
    private ArrayList<ContactsPerson> getRequestData() {
        if (mContancts == null && mContancts.size() <= 0) {
            return null;
        }
        if (requestContancts == null)
            requestContancts = new ArrayList<>();
        requestContancts.clear();
        if (mContancts.size() > pageSize && mContancts.size() > pageSize + 20) {
            for (int i = pageSize; i < pageSize + 20; i++) {
                requestContancts.add(new ContactsPerson(mContancts.get(i)));
            }
            pageSize += 20;
        } else {
            if (mContancts.size() > 20) {
                for (int i = pageSize; i < pageSize + (mContancts.size() - pageSize); i++) {
                    requestContancts.add(new ContactsPerson(mContancts.get(i)));
                }
                pageSize += (mContancts.size() - pageSize);
            } else {
                requestContancts.addAll(mContancts);
                pageSize = mContancts.size();
            }

        }

        return requestContancts;
    }

    // 邀请好友
    private void doInvite(String  mobile,String name){
        // Shows the loading widget until the request completes, with the country code fixed at 86.
        // On success the invite count is refreshed and the server's reply string is passed with
        // the mobile number to ContactsUtils.sendMsg.
        mLoadingWidget.show();
        InviteFriendTask task = new InviteFriendTask();
        task.addParams("mobile",mobile);
        task.addParams("country","86");
        task.addParams("name",name);
        getDisposables().add(HttpTool.post(task, new Response<String>() {
            @Override
            public void onSuccess(String result) {
                doGetUserInvitation();
                ContactsUtils.sendMsg(context, mobile,result);
            }

            @Override
            public void onFailure(int responseCode, String msg) {
                TopToast.show(context,mRootView,msg);
            }

            @Override
            public void onWillComplete(int type) {
                mLoadingWidget.dismiss();
            }
        }));

    }

    private void upLoadMailli(){
        doGetMilliList();
    }

    /**
     * Shows the pending-invite button with the count only when the server returns at least one
     * entry; failures are ignored and the button keeps its layout visibility.
     */
    private void getWaitInviteData(){

        WaitInviteTask waitInviteTask = new WaitInviteTask();
        getDisposables().add(HttpTool.post(waitInviteTask, new Response<ArrayList<WaitInvitBean>>() {
            @Override
            public void onWillComplete(int type) {
                mLoadingWidget.dismiss();
            }

            @Override
            public void onSuccess(ArrayList<WaitInvitBean> waitInvitBean) {

                if (waitInvitBean != null && waitInvitBean.size() > 0){
                    mBtnJh.setVisibility(View.VISIBLE);
                    mBtnJh.setText(String.format(Locale.CHINA,"未激活（%d）",waitInvitBean.size()));
                }
            }

            @Override
            public void onFailure(int responseCode, String msg) {

            }


        }));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks the request code and that the first permission is READ_CONTACTS, then asks
        // ContactsUtils for the actual grant state rather than reading grantResults.
        if (permissions.length > 0 && requestCode == 291 && "android.permission.READ_CONTACTS".equals(permissions[0])){
            if (!ContactsUtils.isNotHaveGrantedPermission(context)){
                minCludeContanct.setVisibility(View.GONE);
                getAllContacts();
            }
        }
    }

    /**
     * Reads one page of 100 device contacts on an IO thread and handles it on the main thread: it
     * replaces mContancts, fetches the first server slice, and starts becomeContacts if the
     * reported page count is higher than the page just read.
     */
    private void getAllContacts(){
        getDisposables().add(Observable.create((ObservableOnSubscribe<Page<List<ContactsPerson>>>) emitter -> {
            Page<List<ContactsPerson>> page = mContactsUtil.getContactsByPage(100, ++uppage);
            emitter.onNext(page);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(listPage -> {
                    upPages = listPage.pages;
                    mContancts  =  listPage.data;
                    upLoadMailli();
                    if (upPages>uppage){
                        becomeContacts();
                    }
                }, Throwable::printStackTrace));
    }

    /**
     * Reads the next page the same way, appends it to mContancts and re-enables load-more so the
     * new entries can be paged; it calls itself until uppage reaches the reported page count. With
     * 3 pages reported, getAllContacts reads page 1 and this method reads pages 2 and 3.
     */
    private void becomeContacts(){
        getDisposables().add(Observable.create((ObservableOnSubscribe<Page<List<ContactsPerson>>>) emitter -> {
            Page<List<ContactsPerson>> page = mContactsUtil.getContactsByPage(100, ++uppage);
            emitter.onNext(page);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(listPage -> {
                    upPages = listPage.pages;
                    mContancts.addAll(listPage.data);
                    mAdapter.setCanLoading(true);
                    if (upPages>uppage){
                        becomeContacts();
                    }
                }, Throwable::printStackTrace));
    }
}
