/*
 * Builds a bottom-anchored sheet for sharing a room to WeChat, WeChat Moments, Weibo, the
 * clipboard or the system share chooser. Builder.create inflates the layout, wires all six buttons
 * to one OnClick, and stretches the window to the full screen width. Constructing that OnClick
 * posts a ShareRoomTask for the room id and stores the returned ShareRoomBean in a field. Clicks
 * read that field, so a tap before the response arrives shows a failure toast instead of sharing.
 * Each tap ends in dismissing the dialog.
 */
package com.ixrorel.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;

import com.ixrorel.app.R;
import com.ixrorel.app.agora.RoomServer;
import com.ixrorel.app.bean.ShareRoomBean;
import com.ixrorel.app.library.util.SystemUtils;
import com.ixrorel.app.network.ShareRoomTask;
import com.ixrorel.basic.http.HttpTool;
import com.ixrorel.basic.http.Response;
import com.ixrorel.basic.utils.DeviceUtil;
import com.ixrorel.basic.view.SingleClick;
import com.ixrorel.basic.view.UIToast;
import com.ixrorel.module.share.ShareWebUtil;
import com.ixrorel.module.share.wrapper.ShareWeibo;

/**
 * A plain AppCompatDialog: all sharing behaviour is attached from outside by Builder.create, not
 * by the dialog class itself.
 */
public class ShareRoomDialog extends AppCompatDialog {

    public ShareRoomDialog(@NonNull Context context) {
        super(context);
    }

    public ShareRoomDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    protected ShareRoomDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelLis) {
        super(context, cancelable, cancelLis);
    }

    /**
     * Holds the context and room id until create; create reads roomId once, so calling setRoomId
     * afterwards has no effect on a dialog already built.
     */
    public static class Builder {

        private final Context context;
        private String roomId;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setRoomId(String roomId) {
            this.roomId = roomId;
            return this;
        }

        /**
         * Each call builds a new dialog and a new OnClick, so each call also sends its own
         * share-address request.
         */
        public ShareRoomDialog create() {
            View view = View.inflate(context, R.layout.dialog_share_room, null);
            // Uses the Dialog theme; the content view is set here, before the window placement is
            // adjusted below.
            ShareRoomDialog shareRoomDialog = new ShareRoomDialog(context, R.style.Dialog);
            shareRoomDialog.setContentView(view);

            // One OnClick serves all six buttons and tells them apart by view id in onDo; building
            // it starts the request, so the payload can still be null when the sheet first
            // appears.
            OnClick onClick = new OnClick(shareRoomDialog, roomId);
            view.findViewById(R.id.btn_weixin).setOnClickListener(onClick);
            view.findViewById(R.id.btn_weixin_circle).setOnClickListener(onClick);
            view.findViewById(R.id.btn_weibo).setOnClickListener(onClick);
            view.findViewById(R.id.btn_link).setOnClickListener(onClick);
            view.findViewById(R.id.btn_system).setOnClickListener(onClick);
            view.findViewById(R.id.btn_cancel).setOnClickListener(onClick);

            // getWindow can return null, in which case the sheet keeps the theme's default
            // placement, animation and width.
            Window window = shareRoomDialog.getWindow();
            if (window != null) {

                window.setWindowAnimations(R.style.DialogBottom);
                WindowManager.LayoutParams params = window.getAttributes();
                // With bottom gravity, y is the offset from the bottom edge, so 0 keeps the sheet
                // flush against the bottom.
                params.y = 0;
                // Full screen width in pixels, for example 1080 on a 1080-pixel-wide screen, so
                // the sheet spans edge to edge.
                params.width = DeviceUtil.getScreenSize(context).widthPixels;
                window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                // Writes the changed y and width back so the window actually picks them up.
                window.setAttributes(params);
            }
            return shareRoomDialog;
        }
    }

    /**
     * Click handler that also owns the share payload fetched for its room.
     */
    private static class OnClick extends SingleClick {

        private final Dialog dialog;
        /**
         * Null until onSuccess runs and stays null after a failure, in which case every non-cancel
         * tap shows the failure toast.
         */
        private ShareRoomBean data;

        public OnClick(Dialog dialog, String roomId) {
            this.dialog = dialog;

            ShareRoomTask shareRoomTask = new ShareRoomTask();
            shareRoomTask.addParams("roomId", roomId);

            RoomServer roomServer = RoomServer.getInstance();
            if (roomServer != null && roomServer.getCurrent() != null) {
                shareRoomTask.addParams("roomId", roomId);
            }
            // The result comes back through the callbacks rather than as a return value, so data
            // is only available once onSuccess has run.
            HttpTool.post(
                    shareRoomTask,
                    new Response<ShareRoomBean>() {

                        @Override
                        public void onSuccess(ShareRoomBean shareRoomBean) {
                            data = shareRoomBean;
                        }

                        @Override
                        public void onFailure(int code, String message) {
                            // Uses the dialog's context because no clicked view exists when the
                            // request fails.
                            UIToast.show(dialog.getContext(), "获取分享地址失败");
                        }
                    }
            );
        }

        /**
         * 执行点击事件
         *
         * @param view 当前点击的视图
         */
        @Override
        protected void onDo(View view) {
            // Cancel skips sharing entirely; every other button needs the payload and falls back
            // to a toast without it.
            if (view.getId() != R.id.btn_cancel) {
                if (data != null) {
                    share(view);
                } else {
                    UIToast.show(view.getContext(), "获取分享地址失败");
                }
            }
            // Runs after sharing or the toast, whichever button was tapped, so the sheet closes
            // once onDo completes.
            dialog.dismiss();
        }

        /**
         * Dispatches on view id, and an id matching none of the branches does nothing; the two
         * WeChat branches pass the same cover, URL, title and description and differ only in their
         * target.
         */
        private void share(View view) {
            //分享至微信
            if (view.getId() == R.id.btn_weixin) {
                ShareWebUtil shareWebUtil = new ShareWebUtil();
                shareWebUtil.shareWebToWeChat(
                        view.getContext(),
                        data.getCover(),
                        data.getShareUrl(),
                        data.getWxTitle(),
                        data.getWxDesc()
                );
                //分享至朋友圈
            } else if (view.getId() == R.id.btn_weixin_circle) {
                ShareWebUtil shareWebUtil = new ShareWebUtil();
                shareWebUtil.shareWebToFriendsGroup(
                        view.getContext(),
                        data.getCover(),
                        data.getShareUrl(),
                        data.getWxTitle(),
                        data.getWxDesc()
                );
            } else if (view.getId() == R.id.btn_weibo) {
                ShareWeibo shareWeibo = new ShareWeibo();
                // The Weibo helper is initialised with the context before sharing, and it uses the
                // Weibo-specific title and summary rather than the WeChat fields.
                shareWeibo.init(view.getContext());
                shareWeibo.shareH5(
                        view.getContext(),
                        data.getWeiboTitle(),
                        data.getWeiboShareSummary(),
                        data.getShareUrl()
                );
            } else if (view.getId() == R.id.btn_link) {
                // Only the share URL is copied, then a toast confirms the copy.
                SystemUtils.copy(view.getContext(), data.getShareUrl());
                UIToast.show(view.getContext(), "复制成功");
            } else if (view.getId() == R.id.btn_system) {
                try {
                    String applicationName;
                    // The chooser title comes from the app label: the non-localized label when
                    // labelRes is 0, otherwise a fixed string.
                    ApplicationInfo applicationInfo = view.getContext().getApplicationInfo();

                    if (applicationInfo.labelRes == 0) {
                        applicationName = applicationInfo.nonLocalizedLabel.toString();
                    } else {
                        applicationName = "开谈";
                    }
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, data.getShareTitle());
                    // The text is the WeChat description plus a space, then the URL; a description
                    // "Join us" with URL u gives "Join us u", while a null or empty description
                    // gives just u.
                    shareIntent.putExtra(Intent.EXTRA_TEXT, (TextUtils.isEmpty(data.getWxDesc()) ? "" : data.getWxDesc() + " ") + data.getShareUrl());
                    view.getContext().startActivity(Intent.createChooser(shareIntent, applicationName));
                } catch (Exception e) {
                    // Any exception while building or starting the chooser is printed and
                    // swallowed, and onDo still dismisses the dialog afterwards.
                    e.printStackTrace();
                }
            }
        }
    }
}
