/*
 * Fills each notice row with a time, a title, co-host avatars, a description line and either an
 * edit or a follow control. onBindItemViewHolder walks the notice's co-hosts once and does three
 * things: it builds the name prefix of the description, it checks whether the signed-in user is a
 * co-host, and it checks whether any co-host has a followed relation. Those results then pick the
 * control and its icon. Clicks on the row, the edit text and the follow button go to the base
 * class's onItemClick with type codes 1, 0 and 2. isItemHeader and getGroupName give callers the
 * header flag and the date label they need to group rows.
 */
package com.ixrorel.app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixrorel.app.R;
import com.ixrorel.app.bean.NoticeBean;
import com.ixrorel.app.library.BaseAdapter;
import com.ixrorel.app.library.bean.UserBean;
import com.ixrorel.app.library.dao.CurrentData;
import com.ixrorel.app.library.util.DateUtils;
import com.ixrorel.app.library.view.Button;
import com.ixrorel.basic.recycler.LinearLayoutManager;
import com.ixrorel.basic.utils.TimeUtils;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class NoticeListNewAdapter extends BaseAdapter<NoticeBean, RecyclerView.ViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(int type, int position, int data);
    }

    /**
     * Used to build the nested layout manager and to load the follow icons during binding.
     */
    private final Context context;

    public NoticeListNewAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice_list_detail_layout, parent, false);
        return new DetailViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, int viewType, int position, @NotNull List<Object> payloads) {
        NoticeBean noticeBean = getItem(position);
        DetailViewHolder detailViewHolder = (DetailViewHolder) holder;
        // The notice time is shown as hours and minutes on a 24-hour clock, for example "14:05".
        detailViewHolder.mNoticeDetailTimeTv.setText(TimeUtils.format(noticeBean.getNoticeTime(), "HH:mm"));
        detailViewHolder.mNoticeDetailTitleTv.setText(TextUtils.isEmpty(noticeBean.getName()) ? "" : noticeBean.getName());

        List<UserBean> coHostUsers = noticeBean.getCoHostUsers();
        // Collects the co-host names, which become the prefix of the description line. For
        // co-hosts A and B with description D, the text becomes "A，B-D". With an empty description
        // it becomes "A，B".
        StringBuffer stringBuffer = new StringBuffer();
        String description = noticeBean.getDescription();
        // The co-host branch and the else branch each set the avatar list and both controls, so a
        // recycled row never keeps the state of a previous notice.
        if (coHostUsers != null && coHostUsers.size() != 0) {
            // 创建横向的LinearLayoutManager
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);

            detailViewHolder.mNoticeDetailUserList.setLayoutManager(layoutManager);
            // isHost becomes true if any co-host has relation 1 or 3. These are the codes that
            // UserHorizontalListAdapter labels as followed and mutual. isGuest becomes true if the
            // signed-in user is one of the co-hosts.
            boolean isHost = false;
            boolean isGuest = false;
            for (int i = 0; i < coHostUsers.size(); i++) {
                UserBean userBean = coHostUsers.get(i);

                // When no user is signed in, the id check is skipped and isGuest stays false for
                // that co-host.
                UserBean user = CurrentData.user().get();
                if (user != null && user.getId().equals(userBean.getId())) {
                    isGuest = true;
                }

                if (userBean.getFollowRelation().getRelation() == 1 || userBean.getFollowRelation().getRelation() == 3) {
                    isHost = true;
                }
                // Only the last name can take a "-" separator, and only when a description will
                // follow it. Every earlier name is followed by a full-width comma.
                if (i == coHostUsers.size() - 1) {
                    //最后一个字符
                    if (!TextUtils.isEmpty(description)) {
                        stringBuffer.append(userBean.getDisplayName()).append("-");
                    } else {
                        stringBuffer.append(userBean.getDisplayName());
                    }

                } else {
                    stringBuffer.append(userBean.getDisplayName()).append("，");
                }
            }
            // A co-host sees the edit control instead of the follow button. Everyone else sees the
            // follow button.
            if (isGuest) {
                detailViewHolder.mNoticeDetailFollowStatusBt.setVisibility(View.GONE);
                detailViewHolder.mNoticeDetailEditTv.setVisibility(View.VISIBLE);
            } else {
                detailViewHolder.mNoticeDetailFollowStatusBt.setVisibility(View.VISIBLE);
                detailViewHolder.mNoticeDetailEditTv.setVisibility(View.GONE);
            }
            // The active follow icon appears if the user follows any co-host or has already
            // followed the notice itself.
            if (isHost || noticeBean.isHasFollow()) {
                detailViewHolder.mNoticeDetailFollowStatusBt.setBackground(ContextCompat.getDrawable(context, R.drawable.icon_follow_notice_active));
            } else {
                detailViewHolder.mNoticeDetailFollowStatusBt.setBackground(ContextCompat.getDrawable(context, R.drawable.icon_follow_notice_default));
            }


            // A new avatar adapter is created for each bind, so the strip shows only this notice's
            // co-hosts. notifyDataSetChanged runs after addAll to draw them.
            HeadIconAdapter headIconAdapter = new HeadIconAdapter();

            detailViewHolder.mNoticeDetailUserList.setAdapter(headIconAdapter);
            headIconAdapter.addAll(coHostUsers);
            headIconAdapter.notifyDataSetChanged();

            // Tapping your own avatar opens your own info page. Tapping anyone else's avatar opens
            // their profile, with their id passed as "userId".
            headIconAdapter.setOnItemClickListener(detailViewHolder.mNoticeDetailUserList, (type, view, position1) -> {
                if (headIconAdapter.getItems().get(position1).getId().equals(CurrentData.user().get().getId())) {
                    ARouter.getInstance().build("/home/user/meinfo").navigation();
                } else {
                    ARouter.getInstance().build("/home/user/proflie").withString("userId", headIconAdapter.getItems().get(position1).getId()).navigation();
                }
            });
            // Event status 1 or room status 2 hides both controls. This check runs after the
            // guest/host visibility choice, so it overrides that choice.
            int eventStatus = noticeBean.getEventStatus();
            int roomStatus = noticeBean.getRoomStatus();
            if (eventStatus == 1 || roomStatus == 2) {
                detailViewHolder.mNoticeDetailEditTv.setVisibility(View.GONE);
                detailViewHolder.mNoticeDetailFollowStatusBt.setVisibility(View.GONE);
            }
        } else {
            // Without co-hosts, the avatar list is detached, the edit control is hidden and the
            // icon depends only on the notice's own follow flag. The same ended rule hides the
            // follow button.
            detailViewHolder.mNoticeDetailUserList.setAdapter(null);
            detailViewHolder.mNoticeDetailEditTv.setVisibility(View.GONE);
            boolean ended = noticeBean.getEventStatus() == 1 || noticeBean.getRoomStatus() == 2;
            detailViewHolder.mNoticeDetailFollowStatusBt.setVisibility(ended ? View.GONE : View.VISIBLE);
            detailViewHolder.mNoticeDetailFollowStatusBt.setBackground(ContextCompat.getDrawable(context, noticeBean.isHasFollow() ? R.drawable.icon_follow_notice_active : R.drawable.icon_follow_notice_default));
        }


        // The description is appended after the names. If the description is empty the names are
        // shown alone, and if both are empty the text view is hidden.
        if (!TextUtils.isEmpty(description)) {
            detailViewHolder.mNoticeDetailDescTv.setVisibility(View.VISIBLE);
            detailViewHolder.mNoticeDetailDescTv.setText(stringBuffer.append(description));
        } else {
            if (!TextUtils.isEmpty(stringBuffer)) {
                detailViewHolder.mNoticeDetailDescTv.setVisibility(View.VISIBLE);
                detailViewHolder.mNoticeDetailDescTv.setText(stringBuffer);
            } else {
                detailViewHolder.mNoticeDetailDescTv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Binds the row's views once and sends each tap to onItemClick with a code: 1 for the whole
     * row, 0 for edit, 2 for follow.
     */
    public class DetailViewHolder extends RecyclerView.ViewHolder {

        private final TextView mNoticeDetailTimeTv;
        private final Button mNoticeDetailFollowStatusBt;
        private final TextView mNoticeDetailEditTv;
        private final TextView mNoticeDetailTitleTv;
        private final RecyclerView mNoticeDetailUserList;
        private final TextView mNoticeDetailDescTv;
        private final LinearLayout rootLl;

        public DetailViewHolder(@NonNull View itemView) {
            super(itemView);
            mNoticeDetailTimeTv = itemView.findViewById(R.id.notice_detail_time_tv);
            mNoticeDetailFollowStatusBt = itemView.findViewById(R.id.notice_detail_follow_status_bt);
            mNoticeDetailEditTv = itemView.findViewById(R.id.notice_detail_edit_tv);
            mNoticeDetailTitleTv = itemView.findViewById(R.id.notice_detail_title_tv);
            mNoticeDetailUserList = itemView.findViewById(R.id.notice_detail_user_list);
            mNoticeDetailDescTv = itemView.findViewById(R.id.notice_detail_desc_tv);
            rootLl = itemView.findViewById(R.id.root_ll);

            rootLl.setOnClickListener(v -> onItemClick(1, this, rootLl));
            mNoticeDetailEditTv.setOnClickListener(v -> {

                onItemClick(0, this, mNoticeDetailEditTv);
            });

            mNoticeDetailFollowStatusBt.setOnClickListener(v -> {
                //修改关注状态
                onItemClick(2, this, mNoticeDetailFollowStatusBt);
            });
        }
    }

    /**
     * Returns false whenever getItem gives null for the position.
     */
    public boolean isItemHeader(int itemPosition) {
        if (getItem(itemPosition) != null) {
            return getItem(itemPosition).isHeader();
        }
        return false;
    }

    /**
     * Builds the group label from the notice time using DateUtils.descriptiveData, and returns an
     * empty string when there is no item at the position.
     */
    public String getGroupName(int position) {
        if (getItem(position) != null) {
            return DateUtils.descriptiveData(getItem(position).getNoticeTime());
        }
        return "";
    }
}
