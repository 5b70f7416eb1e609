/*
 * Creates a new notice or edits an existing one; edit mode applies when a NoticeBean arrives in
 * the launching intent. The form collects a name, a description, a day, an hour:minute time and a
 * list of co-hosts, with the current user first. Submitting checks the form, then posts a create
 * or update request. The notice the server returns goes back to the caller through setResult. In
 * edit mode a delete path is also offered, which returns RESULT_OK with no notice. Co-hosts are
 * added through SelectAddNoticePersionActivity under request code 291 and merged in
 * onActivityResult.
 */
package com.ixrorel.app.page.notice;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrorel.app.R;
import com.ixrorel.app.adapter.notice.NowAddNoticePersionAdapter;
import com.ixrorel.app.bean.NoticeBean;
import com.ixrorel.app.bean.SelectAddNoticeBean;
import com.ixrorel.app.library.BaseMvcActivity;
import com.ixrorel.app.library.bean.UserBean;
import com.ixrorel.app.library.dao.CurrentData;
import com.ixrorel.app.library.util.SelectDataUtil;
import com.ixrorel.app.library.util.StringUtils;
import com.ixrorel.app.library.view.HourWheelView;
import com.ixrorel.app.library.view.MinuteWheelView;
import com.ixrorel.app.library.view.SubmitButton;
import com.ixrorel.app.library.view.dialog.SimpleDialog;
import com.ixrorel.app.network.CreatAddNoticeTask;
import com.ixrorel.app.network.DeleteNoticeTask;
import com.ixrorel.app.network.UpCreatAddNoticeTask;
import com.ixrorel.basic.http.HttpTool;
import com.ixrorel.basic.http.Response;
import com.ixrorel.basic.recycler.OnItemClickListener;
import com.ixrorel.basic.utils.TimeUtils;
import com.ixrorel.basic.view.UIToast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class AddNoticeActivity extends BaseMvcActivity implements View.OnClickListener {
    /**
     * Intent extra key used both to pass a notice in for editing and to return the saved notice in
     * the result.
     */
    public static final String GET_DATA = "noticeBean";
    private RecyclerView mRecyView;

    private SubmitButton mSubmitOver;
    private SubmitButton mRemoveNoticeBan;

    private EditText mEditName;
    private EditText mEditMs;

    private TextView mTxtDataDay;
    private TextView mTxtDataTime;
    private TextView mTxtEditTitle;

    /**
     * mDay holds the selected day and mHourMinute the time as hour:minute, for example "9:00". On
     * submit they are joined with a space and parsed with the pattern yyyy-MM-dd HH:mm.
     */
    private String mDay;
    private String mHourMinute;

    /**
     * Day picker, created in upUiDataStyle with the starting day; onSetListener attaches its
     * listener.
     */
    private SelectDataUtil mSelectDataUtil;

    /**
     * Holds the co-hosts; their display ids become the coHostUids parameter.
     */
    private NowAddNoticePersionAdapter mAdapter;

    /**
     * Non-null only when editing. It switches on the edit title, the prefilled fields, the delete
     * button and the update request.
     */
    private NoticeBean mNoticeBean;

    @Override
    protected void onCreateView() {
        setContentView(R.layout.activity_add_notice_layout);
    }

    //启动方法
    public static void actionView(Activity activity, int resultCode, NoticeBean noticeBean) {
        // The notice is attached only when given, so a null notice opens the page in create mode.
        // The value passed as resultCode is used as the request code.
        Intent intent = new Intent(activity, AddNoticeActivity.class);
        if (noticeBean != null) {
            intent.putExtra(GET_DATA, noticeBean);
        }
        activity.startActivityForResult(intent, resultCode);
    }

    @Override
    protected void onFindView() {
        mRecyView = findViewById(R.id.recyclerview);
        mSubmitOver = findViewById(R.id.sub_btn_over);
        mEditName = findViewById(R.id.edit_view);
        mEditMs = findViewById(R.id.edit_view_ms);
        mTxtDataDay = findViewById(R.id.txt_data_day);
        mTxtDataTime = findViewById(R.id.txt_data_time);
        mTxtEditTitle = findViewById(R.id.txt_edit_title);
        mRemoveNoticeBan = findViewById(R.id.btn_remove_notice);
        mRecyView.setNestedScrollingEnabled(true);
    }


    @Override
    protected boolean onInitData() {
        // Reads the optional notice; null means a new notice is being created.
        mNoticeBean = getIntent().getParcelableExtra(GET_DATA);
        return true;
    }

    @Override
    protected void onRequestData() {

    }


    // 获取明天上午9点的毫秒值
    private Long getMillisNextEarlyMorning() {
        // Adds one day to now, then sets 09:00:00.000, so the result is tomorrow at 9 local time
        // whatever the current hour is.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_YEAR, +1);
        cal.set(Calendar.HOUR_OF_DAY, 9);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    @Override
    protected void onInitView() {
        mRecyView.setLayoutManager(new LinearLayoutManager(context));
        mRecyView.setAdapter(mAdapter = new NowAddNoticePersionAdapter());
        // upUiDataStyle also creates mSelectDataUtil, which onSetListener needs, so it has to run
        // before the listeners are set.
        upUiDataStyle();
        if (mNoticeBean != null) {
            mRemoveNoticeBan.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("DefaultLocale")
    // 更新UI数据
    private void upUiDataStyle() {
        // 添加item
        if (mNoticeBean != null) {
            mTxtEditTitle.setText("编辑");
            //时间
            String[] strings = TimeUtils.format(mNoticeBean.getNoticeTime(), "yyyy-MM-dd HH:mm").split(" ");
            mTxtDataDay.setText(strings[0]);
            mTxtDataTime.setText(strings[1]);
            //名称
            mEditName.setText(mNoticeBean.getName());
            //描述
            mEditMs.setText(mNoticeBean.getDescription());
            //赋值
            mDay = strings[0];
            mHourMinute = strings[1];
            //取得联合主办人
            ArrayList<SelectAddNoticeBean> data = new ArrayList<>();
            // The current user is placed first. Co-hosts with the current user's id are skipped,
            // so the user is listed only once.
            data.add(creatMeAddNoticeBean());
            for (UserBean userBean : mNoticeBean.getCoHostUsers()) {
                if (!userBean.getId().equals(CurrentData.user().get().getId())) {
                    SelectAddNoticeBean bean = new SelectAddNoticeBean();
                    bean.setDisplayId(userBean.getId());
                    bean.setAvatar(userBean.getAvatar());
                    bean.setDisplayName(userBean.getDisplayName());
                    data.add(bean);
                }
            }
            mAdapter.addAll(data);
            mAdapter.notifyDataSetChanged();
            mSelectDataUtil = new SelectDataUtil(this, mDay);
        } else {
            // Create mode starts the co-host list with only the current user and sets the time to
            // tomorrow at 9:00.
            SelectAddNoticeBean meAddNotice = creatMeAddNoticeBean();
            mAdapter.add(meAddNotice);
            mAdapter.notifyDataSetChanged();
            String dayString = TimeUtils.format(getMillisNextEarlyMorning());
            mTxtDataDay.setText(dayString);
            mTxtDataTime.setText("9:00");
            mDay = dayString;
            mHourMinute = "9:00";
            mSelectDataUtil = new SelectDataUtil(this, dayString);
        }
    }

    //获取自己数据
    private SelectAddNoticeBean creatMeAddNoticeBean() {
        SelectAddNoticeBean bean = new SelectAddNoticeBean();
        bean.setDisplayId(CurrentData.user().get().getId());
        bean.setDisplayName(CurrentData.user().get().getDisplayName());
        bean.setAvatar(CurrentData.user().get().getAvatar());
        return bean;
    }

    @Override
    protected void onSetListener() {
        findViewById(R.id.txt_close).setOnClickListener(this);
        findViewById(R.id.constr_select_day).setOnClickListener(this);
        findViewById(R.id.constr_select_time).setOnClickListener(this);
        findViewById(R.id.constr_add).setOnClickListener(this);
        findViewById(R.id.sub_btn_over).setOnClickListener(this);
        mRemoveNoticeBan.setOnClickListener(this);

        // Tapping a co-host row removes it from the adapter; notifyItemRemoved updates only that
        // row.
        mAdapter.setOnItemClickListener(mRecyView, new OnItemClickListener() {
            @Override
            public void onItemClick(int type, View view, int position) {
                mAdapter.remove(position);
                mAdapter.notifyItemRemoved(position);
            }
        });

        // The date picker changes only the day; the time is set separately in creatSelectTimeShow.
        mSelectDataUtil.setOnSelectDateListener(date -> {
            mDay = date;
            mTxtDataDay.setText(date);
        });
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.txt_close) {
            finish();
        } else if (v.getId() == R.id.constr_select_day) {
            mSelectDataUtil.show();
        } else if (v.getId() == R.id.constr_select_time) {
            creatSelectTimeShow();
        } else if (v.getId() == R.id.constr_add) {
            // Passes a copy of the current co-host list to the picker page; request code 291 is
            // matched again in onActivityResult.
            ArrayList<SelectAddNoticeBean> items = new ArrayList<>(mAdapter.getItems());
            SelectAddNoticePersionActivity.actionView(context, 291, items);
        } else if (v.getId() == R.id.sub_btn_over) {// 提交数据
            // Both branches require checkCreat to pass. Edit mode sends an update for the existing
            // notice; otherwise a new notice is created.
            if (checkCreat()) {
                if (mNoticeBean != null) {
                    upChangeNotice();
                } else {
                    doRequestCreatNotice();
                }
            } else {
                UIToast.show(context, "请填写信息");
            }
        }else if (v.getId()==R.id.btn_remove_notice){
            removeNotice();
        }
    }


    //  删除预约
    private void removeNotice() {
        // The confirmation dialog reuses a generic layout: its title is replaced, its description
        // is hidden and its action button is relabelled for deleting.
        SimpleDialog uiAlertController = new SimpleDialog.Builder(context)
                .setGravity(Gravity.CENTER)
                .create(R.layout.pop_notice_follow_layout);
        TextView titleTips = uiAlertController.findViewById(R.id.txt_title);
        titleTips.setText("确定删除此预约？");
        TextView descTips = uiAlertController.findViewById(R.id.txt_content);
        descTips.setVisibility(View.GONE);
        SubmitButton removeBtn = uiAlertController.findViewById(R.id.follow_all_user_bt);
        removeBtn.setText("删除");
        uiAlertController.findViewById(R.id.cancel_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uiAlertController.cancel();
            }
        });
        uiAlertController.findViewById(R.id.follow_all_user_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//删除
                // Starts the delete request and then closes the dialog; the dialog's cancel button
                // only closes it.
                doRemoveNotice();
                uiAlertController.cancel();
            }
        });
        uiAlertController.show();
    }

    //删除预约请求
    private void doRemoveNotice() {
        // The delete button animates until the request completes; on success the page returns
        // RESULT_OK without a notice extra.
        mRemoveNoticeBan.animStart();
        DeleteNoticeTask removeNoticeTask = new DeleteNoticeTask();
        removeNoticeTask.addParams("eventId", mNoticeBean.getEventId());
        getDisposables().add(HttpTool.post(removeNoticeTask, new Response<Object>() {
            @Override
            public void onWillComplete(int code) {
                mRemoveNoticeBan.animStop();
            }

            @Override
            public void onSuccess(Object bean) {
                finshPage(null);
            }

            @Override
            public void onFailure(int code, String message) {
                UIToast.show(getApplicationContext(), message);
            }
        }));
    }

    // 检查提交内容
    private boolean checkCreat() {
        //名称
        String trimName = mEditName.getText().toString();
        //描述
        String trimMs = mEditMs.getText().toString();
        // The form is valid only when the name and description are non-empty, at least one co-host
        // id exists, and both day and time are set. getSelectAddNoticeString returns null for an
        // empty list.
        boolean nameBoolen = !StringUtils.isEmpty(trimName);
        boolean msBoolen = !StringUtils.isEmpty(trimMs);
        boolean addEditType = getSelectAddNoticeString() != null && nameBoolen && msBoolen;
        boolean dateTimeType = !StringUtils.isEmpty(mDay) && !StringUtils.isEmpty(mHourMinute);
        return addEditType && dateTimeType;
    }


    //  创建联合主办人ID。
    private String getSelectAddNoticeString() {
        // Each id is prefixed with a comma and the leading comma is then dropped. For example, ids
        // u1 and u2 give ",u1,u2" and then "u1,u2"; an empty list gives null.
        StringBuffer listAdd = new StringBuffer();
        for (SelectAddNoticeBean bean : mAdapter.getItems()) {
            listAdd.append(",").append(bean.getDisplayId());
        }
        String string = listAdd.toString();
        if (StringUtils.isEmpty(string)) {
            return null;
        }
        string = string.substring(1, string.length());
        return string;
    }

    //发布请求
    private void doRequestCreatNotice() {
        mSubmitOver.animStart();

        //名称
        String trimName = mEditName.getText().toString();
        //描述
        String trimMs = mEditMs.getText().toString();

        //联合主办人uId
        String selectString = getSelectAddNoticeString();
        //时间格式
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // If parsing fails, timeDate keeps the current time, and that value is sent as noticeTime.
        Date timeDate = new Date();
        try {
            timeDate = simpleDateFormat.parse(mDay + " " + mHourMinute);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        CreatAddNoticeTask creatAddNoticeTask = new CreatAddNoticeTask();
        creatAddNoticeTask.addParams("name", trimName);
        creatAddNoticeTask.addParams("coHostUids", selectString);
        // noticeTime is sent as epoch milliseconds in string form.
        creatAddNoticeTask.addParams("noticeTime", timeDate.getTime() + "");
        creatAddNoticeTask.addParams("detail", trimMs);
        getDisposables().add(HttpTool.post(creatAddNoticeTask, new Response<NoticeBean>() {
            @Override
            public void onWillComplete(int code) {
                // Stops the submit animation that was started at the top of this method.
                mSubmitOver.animStop();
            }

            @Override
            public void onSuccess(NoticeBean noticeBean) {
                // The notice the server creates is handed back to the caller.
                finshPage(noticeBean);
            }

            @Override
            public void onFailure(int code, String message) {
                UIToast.show(getApplicationContext(), message);
            }
        }));
    }


    private void finshPage(NoticeBean noticeBean) {
        Intent intent = new Intent();
        // Delete passes null, so in that case the result carries RESULT_OK but no notice extra.
        if (noticeBean != null) {
            intent.putExtra(GET_DATA, noticeBean);
        }
        setResult(Activity.RESULT_OK, intent);
        finish();
    }


    //修改预约信息
    private void upChangeNotice() {
        mSubmitOver.animStart();
        //名称
        String trimName = mEditName.getText().toString();
        //描述
        String trimMs = mEditMs.getText().toString();
        //联合主办人uId
        String selectString = getSelectAddNoticeString();
        //时间格式
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date timeDate = new Date();
        try {
            timeDate = simpleDateFormat.parse(mDay + " " + mHourMinute);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Sends the same fields as creation, plus eventId and roomId taken from the notice being
        // edited.
        UpCreatAddNoticeTask creatAddNoticeTask = new UpCreatAddNoticeTask();
        creatAddNoticeTask.addParams("name", trimName);
        creatAddNoticeTask.addParams("eventId", mNoticeBean.getEventId());
        creatAddNoticeTask.addParams("coHostUids", selectString);
        creatAddNoticeTask.addParams("noticeTime", timeDate.getTime() + "");
        creatAddNoticeTask.addParams("detail", trimMs);
        //房间id
        creatAddNoticeTask.addParams("roomId", mNoticeBean.getRoomId());
        //请求
        getDisposables().add(HttpTool.post(creatAddNoticeTask, new Response<NoticeBean>() {
            @Override
            public void onWillComplete(int code) {
                mSubmitOver.animStop();
            }

            @Override
            public void onSuccess(NoticeBean noticeBean) {
                // The edit flag is set on the notice that was passed in, while the notice returned
                // by the server is the one placed in the result.
                mNoticeBean.setEdit(true);
                finshPage(noticeBean);
            }

            @Override
            public void onFailure(int code, String message) {
                UIToast.show(getApplicationContext(), message);
            }
        }));
    }

    // 创建选择时间弹窗
    private void creatSelectTimeShow() {
        SimpleDialog uiAlertController = new SimpleDialog.Builder(context).create(R.layout.select_time_layout);
        HourWheelView hour = uiAlertController.findViewById(R.id.wv_hour);
        MinuteWheelView minute = uiAlertController.findViewById(R.id.wv_minute);

        //关闭
        uiAlertController.findViewById(R.id.iv_close).setOnClickListener(v -> uiAlertController.dismiss());
        //确定
        uiAlertController.findViewById(R.id.btn_suer).setOnClickListener(v -> {

            // Joins the wheel values with a colon, for example hour 14 and minute 30 give "14:30".
            // The string is later parsed with HH:mm at submit.
            mHourMinute = hour.getSelectedHour() + ":" + minute.getselectedMinute();
            mTxtDataTime.setText(mHourMinute);

            uiAlertController.dismiss();
        });

        // Preselects the wheels from the current time, for example "9:00" splits into 9 and 0. A
        // string without a colon leaves the wheels at their defaults.
        if (mHourMinute != null) {
            String[] strings = mHourMinute.split(":");
            if (strings.length >= 2) {
                hour.setSelectedHour(Integer.parseInt(strings[0]));
                minute.setselectedMinute(Integer.parseInt(strings[1]));
            }
        }

        // The wheels wrap around and are limited to 0 to 23 hours and 0 to 59 minutes.
        hour.setCyclic(true);
        hour.setMaxHour(23);
        hour.setMinHour(0);
        hour.setCurved(false);

        minute.setCyclic(true);
        minute.setMaxMinute(59);
        minute.setMinMinute(0);
        minute.setCurved(false);

        uiAlertController.show();
    }

    //返回新增对象
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the co-host picker (request 291) that carry data are merged.
        if (requestCode == 291 && resultCode == RESULT_OK && data != null) {
            // Current co-hosts are indexed by display id, so returned people already in the list
            // are not added again; new ones are appended at the end.
            HashMap<String, SelectAddNoticeBean> listData = new HashMap<>();
            for (SelectAddNoticeBean selectAddNoticeBean : mAdapter.getItems()) {
                listData.put(selectAddNoticeBean.getDisplayId(), selectAddNoticeBean);
            }
            ArrayList<SelectAddNoticeBean> parcelableArrayListExtra = data.getParcelableArrayListExtra("data");
            for (SelectAddNoticeBean addNoticeBean : parcelableArrayListExtra) {
                if (listData.get(addNoticeBean.getDisplayId()) == null) {
                    mAdapter.add(addNoticeBean);
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }
}
