/*
 * Turns in-app link URIs into ARouter navigation, and builds such link strings. jumpPage first
 * requires a URI path of at least two word segments. It then either handles a known path itself
 * (room detail, schedule, own profile, home, wallet, an H5 sheet) or forwards the path with every
 * query parameter as string extras. Room detail goes through getRoomStatus, which posts a
 * JoinRoomEvent on EventBus only when the server returns 1. createSchema produces strings whose
 * path and query jumpPage reads back.
 */
package com.ixrorel.app.page;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixrorel.app.bean.event.JoinRoomEvent;
import com.ixrorel.app.library.dao.CurrentData;
import com.ixrorel.app.library.util.StringUtils;
import com.ixrorel.app.library.view.dialog.LoadingDialog;
import com.ixrorel.app.library.view.pop.TopToast;
import com.ixrorel.app.network.room.GetRoomStatusRequest;
import com.ixrorel.app.page.index.IndexActivity;
import com.ixrorel.app.page.room.backback.BackPackWebViewFragment;
import com.ixrorel.basic.http.HttpTool;
import com.ixrorel.basic.http.SimpleResponse;
import com.ixrorel.basic.view.UIToast;

import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class JumpTool {
    /**
     * Overload with no FragmentManager or anchor view, so /home/h5 links do nothing and
     * room-status messages fall back to UIToast.
     */
    public static void jumpPage(Context context, Uri uri) {
        try {
            jumpPage(context, null, uri, null);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Overload without an anchor view, so room-status messages are shown with UIToast instead of
     * TopToast.
     */
    public static void jumpPage(Context context, FragmentManager fragmentManager, Uri uri) {
        try {
            jumpPage(context, fragmentManager, uri, null);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Every failure, including a runtime error from routing, is caught and printed, so callers
     * never see an exception.
     */
    public static void jumpPage(Context context, FragmentManager fragmentManager, Uri uri, View view) {
        try {
            // A null URI or an empty path is ignored silently, while a malformed path shows a
            // toast.
            if (uri == null || TextUtils.isEmpty(uri.getPath())) {
                return;
            }
            // 路径格式不正确
            Pattern pattern = Pattern.compile("(/\\w+){2,}?", Pattern.CASE_INSENSITIVE);
            // matches() must cover the whole path: "/home/wallet" passes, while "/home" (one
            // segment) or "/home/my-room" (a hyphen is not \w) fail.
            if (!pattern.matcher(uri.getPath()).matches()) {
                UIToast.show(context, "跳转失败，请稍后再试");
                return;
            }
            String path = uri.getPath();
            // Web links keep their query, such as url, and reach the webview route through the
            // generic forwarding below.
            if ("/home/url".equals(uri.getPath())) {
                path = "/lib/webview";
            } else if ("/home/room/detail".equals(uri.getPath())) {
                String roomId = uri.getQueryParameter("roomId");
                // Without roomId this case falls through, and the path itself is routed
                // generically.
                if (roomId != null) {
                    getRoomStatus(roomId, context, view, uri.toString());
                    return;
                }
            } else if ("/home/schedule/detail".equals(uri.getPath())) {
                // Only eventId is forwarded, under the /home/schedule route.
                ARouter.getInstance().build("/home/schedule")
                        .withString("eventId", uri.getQueryParameter("eventId"))
                        .navigation();
                return;
            } else if ("/home/user/proflie".equals(uri.getPath())) {
                String userId = uri.getQueryParameter("userId");
                // Opening one's own profile goes to the self-info page; any other userId falls
                // through and is routed under /home/user/proflie with its parameters.
                if (!StringUtils.isEmpty(userId) && userId.equals(CurrentData.user().get().getId())) {
                    ARouter.getInstance().build("/home/user/meinfo").navigation();
                    return;
                }
            } else if ("/home/home".equals(uri.getPath())) {
                ARouter.getInstance().build("/home/home").navigation();
                return;
            } else if ("/home/wallet".equals(uri.getPath())) {
                ARouter.getInstance().build("/home/wallet").navigation();
                return;
            } else if ("/home/h5".equals(uri.getPath())) {
                // Without a FragmentManager the sheet cannot be shown, and the link is dropped.
                if (fragmentManager != null) {
                    BackPackWebViewFragment backPackWebViewFragment = BackPackWebViewFragment.Companion.newInstance(uri.getQueryParameter("url"), "375", "480", "1");
                    backPackWebViewFragment.show(fragmentManager, "backPack");
                }
                return;
            }
            // Generic case: each query parameter is passed as a string extra under its own name,
            // e.g. ?roomId=5&tab=2 gives extras roomId="5" and tab="2".
            Postcard postcard = ARouter.getInstance().build(path);
            Set<String> names = uri.getQueryParameterNames();
            if (names != null) {
                for (String s : names) {
                    postcard.withString(s, uri.getQueryParameter(s));
                }
            }
            postcard.navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server for the room's status while a loading dialog is shown, then acts on the
     * integer result.
     */
    private static void getRoomStatus(String roomId, Context context, View view, String url) {
        // The dialog is handed to SimpleResponse, and onWillComplete dismisses it.
        LoadingDialog loadingDialog = new LoadingDialog.Builder(context).show();
        GetRoomStatusRequest getRoomStatusRequest = new GetRoomStatusRequest();
        getRoomStatusRequest.addParams("roomId", roomId);
        HttpTool.post(getRoomStatusRequest, new SimpleResponse<Integer>(loadingDialog) {
            @Override
            public void onWillComplete(int code) {
                getDialog().dismiss();
            }

            @Override
            public void onSuccess(Integer data) {
                // A result of 1 posts the join event carrying both roomId and the full link
                // string; any other value reports that the room has ended.
                if (data == 1) {
                    EventBus.getDefault().post(new JoinRoomEvent(roomId, url));
                    // Precondition: a context that is not an IndexActivity must be an Activity,
                    // since it is cast to one and finished after the join event.
                    if (context != null && !(context instanceof IndexActivity)) {
                        ((Activity) context).finish();
                    }
                } else {
                    if (view != null) {
                        TopToast.show(view, "房间已结束");
                    } else {
                        UIToast.show(context, "房间已结束");
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
                // Failures use a TopToast on the anchor view when one was given.
                if (view != null) {
                    TopToast.show(view, message);
                } else {
                    UIToast.show(context, message);
                }
            }
        });
    }

    public static String createSchema(String path) {
        return createSchema(path, null);
    }

    public static String createSchema(String path, Map<String, String> params) {
        StringBuilder url = new StringBuilder();
        url.append("creak://app");
        url.append(path);
        if (params != null && !params.isEmpty()) {
            url.append("?");
            for (Map.Entry<String, String> entry : params.entrySet()) {
                url.append(entry.getKey());
                url.append("=");
                url.append(entry.getValue());
                url.append("&");
            }
        }
        // Removes only the & left after the last pair; with no params the string ends in the path
        // and stays unchanged.
        if ("&".equals(url.substring(url.length() - 1))) {
            url.deleteCharAt(url.length() - 1);
        }
        return url.toString();
    }
}
