/*
 * Starts an Alipay payment for a prepared order string. pay runs the SDK's blocking payV2 call on
 * a new thread, which posts the result map as a message to MyHandler on the thread that built this
 * tool. The handler turns the result status into a PayEventBean posted on EventBus. Its first
 * argument is 1 only for one status string and 0 for every other status or message.
 */
package com.ixrorel.app.page.wallet.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alipay.sdk.app.PayTask;
import com.ixrorel.app.page.wallet.event.PayEventBean;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付宝支付
 */
public class ZfbPayTool implements Pay {
    private final String orderInfo;
    private final Activity context;
    private MyHandler mHandler;
    /**
     * Tags the result message so the handler can tell it apart from other messages.
     */
    public static final int SDK_PAY_FLAG = 0x11111;
    private Runnable payRunnable = new Runnable() {
        @Override
        public void run() {
            PayTask alipay = new PayTask(context);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            // The result goes back through the handler, so listeners are notified on the handler's
            // thread rather than on the worker thread.
            mHandler.sendMessage(msg);
        }
    };


    public ZfbPayTool(Activity context,String orderStr) {
        this.orderInfo = orderStr;
        this.context = context;
        // Built in the constructor, so the handler binds to the constructing thread's Looper; that
        // thread must have one, such as the main thread.
        mHandler = new MyHandler(context);
    }

    @Override
    public void pay() {
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public static class MyHandler extends Handler {
        /**
         * A weak reference stops a pending message from holding the activity; once the activity is
         * collected, results are dropped and no event is posted.
         */
        WeakReference<Activity> weakReference;

        public MyHandler(Activity activity) {
            this.weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (weakReference.get() != null) {
                if (msg.what == SDK_PAY_FLAG) {
                    // 支付宝返回此次支付结果
                    Map<String, String> resultInfo = (Map<String, String>) msg.obj;
                    String resultStatus = (String) resultInfo.get("resultStatus");
                    if (!TextUtils.isEmpty(resultStatus)) {
                        if (resultStatus.equals("9000")) {
                            EventBus.getDefault().post(new PayEventBean(1, 1));
                            return;
                        }
                    }
                    EventBus.getDefault().post(new PayEventBean(0, 1));

                } else {
                    EventBus.getDefault().post(new PayEventBean(0, 1));
                }
            }
        }
    }

}
