/*
 * Presents a horizontal row of share targets and sends the current room's share link to whichever
 * one the user taps. Construction inflates the layout and wires the adapter's click handler. It
 * then fills the adapter with five ShareFunctionBean entries numbered 1 to 5 and posts a
 * ShareRoomTask whose success stores the returned ShareRoomBean in data. The click handler
 * switches on the item view's integer tag with cases 1 to 5, the same numbers given to the
 * entries. Every tap checks data first, so a tap made before the request returns, or after it
 * fails, only shows a toast.
 */
package com.ixrorel.app.widgets;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrorel.app.R;
import com.ixrorel.app.adapter.ShareAdapter;
import com.ixrorel.app.agora.RoomServer;
import com.ixrorel.app.bean.ShareFunctionBean;
import com.ixrorel.app.bean.ShareRoomBean;
import com.ixrorel.app.library.util.SystemUtils;
import com.ixrorel.app.network.ShareRoomTask;
import com.ixrorel.basic.http.HttpTool;
import com.ixrorel.basic.http.Response;
import com.ixrorel.basic.recycler.LinearLayoutManager;
import com.ixrorel.basic.recycler.PaddingDecoration;
import com.ixrorel.basic.recycler.SpacesDecoration;
import com.ixrorel.basic.utils.UIUtils;
import com.ixrorel.basic.view.UIToast;
import com.ixrorel.module.share.ShareAppCheckUtil;
import com.ixrorel.module.share.ShareWebUtil;
import com.ixrorel.module.share.wrapper.ShareWeibo;

/**
 * 实现对话的分享
 */
public class ShareWidget extends FrameLayout {

    private ShareAdapter shareAdapter;
    /**
     * Share content from the server. It is null until onSuccess runs and stays null if the request
     * fails.
     */
    private ShareRoomBean data;

    public ShareWidget(Context context) {
        this(context, null);
    }

    public ShareWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // init must run before addData because it creates shareAdapter; the request is started
        // last, once the list is filled.
        init(context);
        addData();
        getRoomData();
    }

    /*初始化界面数据*/
    private void init(Context context) {
        inflate(context, R.layout.widget_share, this);
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        recyclerView.addItemDecoration(new SpacesDecoration(0, UIUtils.dp2px(context, 21)));
        recyclerView.addItemDecoration(new PaddingDecoration(0, UIUtils.dp2px(context, 27), UIUtils.dp2px(context, 27)));
        recyclerView.setAdapter(shareAdapter = new ShareAdapter());
        shareAdapter.setOnItemClickListener(recyclerView, (position, itemView, id) -> {
            // Covers taps made while the request is in flight and taps made after it failed.
            if (data == null) {
                UIToast.show(getContext(), "获取分享地址失败");
                return;
            }
            // Requires each item view to carry an Integer tag, which is unboxed here to choose the
            // target.
            int viewId = (int) itemView.getTag();
            switch (viewId) {
                // Cases 1 and 2 both need WeChat installed and send the same cover, URL, WeChat
                // title and description. They differ only in which ShareWebUtil method receives
                // them.
                case 1:
                    // Returning here skips the share attempt entirely; only the toast is shown.
                    if (!ShareAppCheckUtil.isInstallWeChat(context)) {
                        UIToast.show(context, "未安装微信");
                        return;
                    }
                    new ShareWebUtil().shareWebToFriendsGroup(
                            context,
                            data.getCover(),
                            data.getShareUrl(),
                            data.getWxTitle(),
                            data.getWxDesc());
                    break;
                case 2:
                    if (!ShareAppCheckUtil.isInstallWeChat(context)) {
                        UIToast.show(context, "未安装微信");
                        return;
                    }
                    new ShareWebUtil().shareWebToWeChat(
                            context,
                            data.getCover(),
                            data.getShareUrl(),
                            data.getWxTitle(),
                            data.getWxDesc());
                    break;
                // Weibo uses its own title and summary fields from data, together with the common
                // share URL.
                case 3:
                    if (!ShareAppCheckUtil.isInstallSina(context)) {
                        UIToast.show(context, "未安装微博");
                        return;
                    }
                    ShareWeibo shareWeibo = new ShareWeibo();
                    // A new ShareWeibo is created and initialised on every tap, before shareH5 is
                    // called.
                    shareWeibo.init(context);
                    shareWeibo.shareH5(context,
                            data.getWeiboTitle(),
                            data.getWeiboShareSummary(),
                            data.getShareUrl());
                    break;
                // Hands the share URL to SystemUtils.copy and confirms with a toast.
                case 4:
                    SystemUtils.copy(context, data.getShareUrl());
                    UIToast.show(context, "复制成功");
                    break;
                // Builds a plain-text ACTION_SEND intent and opens the system chooser. Any
                // exception thrown while building or starting it is printed, and the tap otherwise
                // has no effect.
                case 5:
                    try {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        int stringId = applicationInfo.labelRes;
                        String applicationName = stringId == 0 ? applicationInfo.nonLocalizedLabel.toString() : "开谈";
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, data.getShareTitle());
                        // The text is the WeChat description, a space, then the URL. For example,
                        // description D with URL U gives "D U", while a null or empty description
                        // gives just "U".
                        String shareContent = (TextUtils.isEmpty(data.getWxDesc()) ? "" : (data.getWxDesc() + " "));
                        shareContent += data.getShareUrl();
                        shareIntent.putExtra(Intent.EXTRA_TEXT, shareContent);
                        context.startActivity(Intent.createChooser(shareIntent, applicationName));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        });
    }

    /*添加分享方式的数据*/
    private void addData() {
        // The third constructor value is the number the click handler's switch matches; adding the
        // entries in this order fixes the order of the row.
        ShareFunctionBean weChatFriendGroup = new ShareFunctionBean("朋友圈", R.drawable.icon_share_circle, 1);
        ShareFunctionBean weChatImage = new ShareFunctionBean("微信好友", R.drawable.icon_share_weixin, 2);
        ShareFunctionBean weibo = new ShareFunctionBean("微博", R.drawable.icon_share_weibo, 3);
        ShareFunctionBean copyLink = new ShareFunctionBean("复制链接", R.drawable.icon_share_copy_link, 4);
        ShareFunctionBean system = new ShareFunctionBean("系统分享", R.drawable.icon_share_system, 5);
        shareAdapter.add(weChatFriendGroup);
        shareAdapter.add(weChatImage);
        shareAdapter.add(weibo);
        shareAdapter.add(copyLink);
        shareAdapter.add(system);
        // One refresh after all five adds, rather than one per add.
        shareAdapter.notifyDataSetChanged();
    }

    /*获取对话的分享链接*/
    private void getRoomData() {
        ShareRoomTask shareRoomTask = new ShareRoomTask();
        RoomServer roomServer = RoomServer.getInstance();
        // With no current room, the task is posted without a roomId parameter.
        if (roomServer != null && roomServer.getCurrent() != null) {
            shareRoomTask.addParams("roomId", roomServer.getCurrent().getRoom().getId());
        }
        HttpTool.post(shareRoomTask, new Response<ShareRoomBean>() {
            @Override
            public void onSuccess(ShareRoomBean data) {
                // Replaces data on the UI object; taps made after this point use the new content.
                ShareWidget.this.data = data;
            }

            @Override
            public void onFailure(int errorCode, String message) {
                // On failure data is left unchanged, so while it is still null every later tap
                // shows the same toast again.
                UIToast.show(ShareWidget.this.getContext(), "获取分享地址失败");
            }
        });
    }
}
