package com.ixrorel.app.page.guidance;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrorel.app.R;
import com.ixrorel.app.adapter.guidance.AddressBookAdapter;
import com.ixrorel.app.library.BaseMvcFragment;
import com.ixrorel.app.library.bean.CheckUserBean;
import com.ixrorel.app.library.bean.ContactsPerson;
import com.ixrorel.app.library.bean.Page;
import com.ixrorel.app.library.bean.ResponseDataListBean;
import com.ixrorel.app.library.util.ContactsUtils;
import com.ixrorel.app.library.view.SubmitButton;
import com.ixrorel.app.library.view.pop.TopToast;
import com.ixrorel.app.library.widgets.LoadingWidget;
import com.ixrorel.app.network.RecommendUsersTask;
import com.ixrorel.app.network.RelationFollowsTask;
import com.ixrorel.app.network.UpLoadMaillistTask;
import com.ixrorel.basic.gson.GsonUtil;
import com.ixrorel.basic.http.HttpTool;
import com.ixrorel.basic.http.Response;
import com.ixrorel.basic.recycler.OnItemClickListener;
import com.ixrorel.basic.recycler.OnLoadingListener;
import com.ixrorel.basic.recycler.PaddingDecoration;
import com.ixrorel.basic.utils.Aes;
import com.ixrorel.basic.utils.DeviceUtil;
import com.ixrorel.basic.utils.UIUtils;
import com.ixrorel.basic.view.UIToast;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

/***
 *  连通你的通讯录
 */
public class AddressBookStartFragment extends BaseMvcFragment implements View.OnClickListener {

    private RecyclerView mRecyView;
    private AddressBookAdapter mRecyAdapter;

    private SubmitButton mSubmitButton; // 提交结果

    private LoadingWidget mLoadWidget;  // 请求控件


    private ContactsUtils mContacts;

    /**
     * Both page counters are incremented before each request, so the first request asks for page
     * 1.
     */
    private int page = 0;
    private int upPage = 0;
    private int mTotalPage;

    /**
     * Total contact pages as reported by the most recently read page. It decides whether another
     * page is uploaded.
     */
    private int mUpPages;//上传通讯录总页数

    @Override
    public int onCreateView() {

        return R.layout.fragment_address_book_layout;
    }

    @Override
    protected void onFindView(View view) {
        mRecyView = view.findViewById(R.id.recyclerview);
        mSubmitButton = view.findViewById(R.id.btn_next);
        mLoadWidget = view.findViewById(R.id.load_widget);
    }

    @Override
    protected void onInitView(View view) {
        mContacts = new ContactsUtils(getActivity().getApplicationContext());
        mRecyView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mRecyView.addItemDecoration(new PaddingDecoration(1,0, UIUtils.dp2px(getContext(),80)));
        mRecyView.setAdapter(mRecyAdapter = new AddressBookAdapter());
        mRecyAdapter.setLoadingListener(new OnLoadingListener() {
            @Override
            public void onLoadMore() {
                // Loads more only while pages remain. With mTotalPage = 3, pages 2 and 3 are
                // fetched and then loading stops.
                if(page<mTotalPage)
                    doRecommendUsers();
            }
        });
    }

    @Override
    protected void onSetListener(View view) {
        view.findViewById(R.id.txt_jump).setOnClickListener(this);    // 点击跳转
        mSubmitButton.setOnClickListener(this);    // 点击关注

        mRecyAdapter.setOnItemClickListener(mRecyView, new OnItemClickListener() {
            @Override
            public void onItemClick(int viewType, View view, int position) {
                // Toggles the tapped user, then rechecks the whole list so the button reflects the
                // new selection.
                mRecyAdapter.getItem(position).setCheck(!mRecyAdapter.getItem(position).isCheck());
                mRecyAdapter.notifyItemChanged(position);
                checkSelectIds();
            }
        });

    }

    // 根据选中状态更新提交按钮
    private void checkSelectIds() {
        // The submit button stays enabled while at least one user is checked.
        boolean isCheckOne = false;
        for (CheckUserBean checkUserBean : mRecyAdapter.getItems()) {
            if (checkUserBean.isCheck()) {
                isCheckOne = true;
            }
        }
        mSubmitButton.setEnabled(isCheckOne);
        mSubmitButton.setSelected(isCheckOne);
    }

    @Override
    protected void onRequestData() {
        //提交通讯录到后台
        upLoadMailli();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_jump: // 跳过
                // Skip jumps to guidance step 6 and closes this page.
                GuidanceCommonActivity.actionView(getActivity(), 6);
                finish();
                break;
            case R.id.btn_next:
                doRelationFollows();
                break;
        }
    }

    //上传通讯录数据(分页)
    private void upLoadMailli(){
        Observable.create((ObservableOnSubscribe<Page<List<ContactsPerson>>>) emitter -> {
            // Incremented before reading, so each call reads the next block of 50 contacts,
            // starting at page 1.
            upPage++;
            emitter.onNext(mContacts.getContactsByPage(50, upPage));
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(page -> {
                    // Stored before upload so the success callback can compare it with upPage.
                    mUpPages = page.pages;
                    doHttpUp(page);
                }, Throwable::printStackTrace);
    }

    //分页上传
    private void doHttpUp(Page<List<ContactsPerson>> page){
        // With no contacts on this page, the upload is skipped and the flow moves straight to step
        // 6.
        if(page!=null&&page.data.size()>0){
            UpLoadMaillistTask upLoadMaillistTask = new UpLoadMaillistTask();
            // The first 16 characters of the device id are the key, so the id must be at least 16
            // characters long. The payload is this page's contacts as JSON.
            String ecrypt =  Aes.encode( DeviceUtil.getDid(getContext()).substring(0,16),GsonUtil.INSTANCE.getGson().toJson(page.data));
            upLoadMaillistTask.addParams("mailList",ecrypt);
            getDisposables().add(HttpTool.post(upLoadMaillistTask, new Response<Object>() {
                @Override
                public void onSuccess(Object data) {
                    // Uploads one page at a time. With pages = 3, pages 1, 2 and 3 are sent, then
                    // recommendations are fetched.
                    if(mUpPages>upPage)
                        upLoadMailli();
                    else
                        doRecommendUsers(); //获取推荐用户
                }

                @Override
                public void onFailure(int code, String message) {
                    // Any failed page stops the remaining uploads and moves on to step 6.
                    GuidanceCommonActivity.actionView(getActivity(), 6);
                    UIToast.show(getContext(),message);
                    finish();
                }
            }));
        }else {
            //跳过当前页面
            GuidanceCommonActivity.actionView(getActivity(), 6);
            finish();
        }
    }

    // note : 先查询推荐数据
    private void doRecommendUsers() {
        page++;
        RecommendUsersTask recommendUsersTask = new RecommendUsersTask();
        recommendUsersTask.addParams("page", page + "");
        recommendUsersTask.addParams("limit", "50");
        getDisposables().add(HttpTool.post(recommendUsersTask, new Response<ResponseDataListBean<CheckUserBean>>() {
            @Override
            public void onWillComplete(int code) {
                mLoadWidget.dismiss();
            }


            @Override
            public void onSuccess(ResponseDataListBean<CheckUserBean> data) {
                // An empty list on any page, not only the first, leaves this screen for step 6.
                if(data!=null&&data.getList().size()>0){
                    mTotalPage = data.getTotalPage();
                    mRecyAdapter.addAll(data.getList());
                    mRecyAdapter.notifyDataSetChanged();
                    // Enables further loading only while more recommendation pages remain.
                    if(page<mTotalPage)
                        mRecyAdapter.setCanLoading(true);
                } else {
                    // 跳过当前页面
                    GuidanceCommonActivity.actionView(getActivity(), 6);
                    finish();
                }

            }

            @Override
            public void onFailure(int code, String message) {
                // 跳过当前页面
                GuidanceCommonActivity.actionView(getActivity(), 6);
                UIToast.show(getContext(),message);
                finish();
            }
        }));
    }

    // note : 选择关注
    private void doRelationFollows() {
        mSubmitButton.animStart();
        // Each id is prefixed with a comma. For ids 7 and 9 this builds ",7,9", and substring(1)
        // sends "7,9".
        StringBuffer stringBuffer = new StringBuffer();
        for (CheckUserBean checkUserBean : mRecyAdapter.getItems()) {
            if (checkUserBean.isCheck()) {
                stringBuffer.append(",").append(checkUserBean.getId());
            }
        }
        String ids = stringBuffer.toString();
        RelationFollowsTask relationFollowsTask = new RelationFollowsTask();
        relationFollowsTask.addParams("displayFollowIds", ids.substring(1, ids.length()));
        getDisposables().add(HttpTool.post(relationFollowsTask, new Response<Object>() {
            @Override
            public void onWillComplete(int code) {
                mSubmitButton.animStop();
            }

            @Override
            public void onSuccess(Object data) {
                GuidanceCommonActivity.actionView(getActivity(), 6);
                finish();
            }

            @Override
            public void onFailure(int code, String message) {
                // On failure the page stays open so the user can submit again.
                TopToast.show(getContext(), getView(), message);
            }
        }));

    }

}
