/*
 * Holds the state that Mars callbacks need inside the service process and implements the app,
 * signal-detect and STN callback interfaces over it. MarsService registers each task wrapper by
 * STN task id through put. req2Buf encodes the request through that wrapper, buf2Resp decodes the
 * reply, and onTaskEnd removes the entry and notifies the wrapper. The access-token wrapper
 * supplies the long-link identify request and receives its response. Signal-detect reports,
 * traffic counts and task profiles travel through the same push filter as server pushes, under ids
 * 105, 102 and 104.
 */
package com.yixia.mars.wrapper.service;

import android.os.Build;
import android.os.RemoteException;

import com.ixrorel.basic.log.Log;
import com.tencent.mars.app.AppLogic;
import com.tencent.mars.sdt.SdtLogic;
import com.tencent.mars.stn.StnLogic;
import com.yixia.mars.wrapper.remote.IPushFilter;
import com.yixia.mars.wrapper.remote.ITaskWrapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

class MarsCenter {
    private static final String TAG = "MarsService";
    /**
     * Written from the binder's send and read from Mars callbacks, hence a concurrent map. An
     * entry lives from put until onTaskEnd, or until buf2Resp finds the wrapper's process gone.
     */
    private final Map<Integer, ITaskWrapper> TASK_ID_TO_WRAPPER = new ConcurrentHashMap<>();
    private final String filePath;
    private final MarsConnectCallback marsConnectCallback;
    private ITaskWrapper accessToken;
    private String[] mHosts;
    private IPushFilter mPushFilter;

    MarsCenter(String filePath, MarsConnectCallback marsConnectCallback) {
        this.filePath = filePath;
        this.marsConnectCallback = marsConnectCallback;
    }

    public AppLogic.ICallBack getAppCallBack() {
        return appCallBack;
    }

    public SdtLogic.ICallBack getSdtCallBack() {
        return sdtCallBack;
    }

    public StnLogic.ICallBack getStnCallback() {
        return stnCallback;
    }

    public void setHosts(String[] mHosts) {
        this.mHosts = mHosts;
    }

    public void put(int id, ITaskWrapper wrapper) {
        TASK_ID_TO_WRAPPER.put(id, wrapper);
    }

    public void setPushFilter(IPushFilter mPushFilter) {
        this.mPushFilter = mPushFilter;
    }

    public void setAccessToken(ITaskWrapper accessToken) {
        this.accessToken = accessToken;
    }

    private final AppLogic.ICallBack appCallBack = new AppLogic.ICallBack() {
        @Override
        public String getAppFilePath() {
            return filePath;
        }

        @Override
        public AppLogic.AccountInfo getAccountInfo() {
            // Each call yields a new random id seeded by the current time, so two calls in the
            // same millisecond get the same id; the name is always "anonymous".
            return new AppLogic.AccountInfo(new Random(System.currentTimeMillis()).nextLong(), "anonymous");
        }

        @Override
        public AppLogic.DeviceInfo getDeviceType() {
            // For example, manufacturer "A" and model "B" on SDK 30 give the name "A-B" and the
            // system "android-30".
            String deviceName = Build.MANUFACTURER + "-" + Build.MODEL;
            String systemVersion = "android-" + Build.VERSION.SDK_INT;
            return new AppLogic.DeviceInfo(deviceName, systemVersion);
        }

        @Override
        public int getClientVersion() {
            return 100;
        }
    };

    private final SdtLogic.ICallBack sdtCallBack = new SdtLogic.ICallBack() {
        @Override
        public void reportSignalDetectResults(String resultsJson) {
            // Routed through onPush so the JSON reaches the push filter as id 105; it is dropped
            // when no filter is set.
            stnCallback.onPush(105, resultsJson.getBytes(StandardCharsets.UTF_8));
        }
    };

    private final StnLogic.ICallBack stnCallback = new StnLogic.ICallBack() {
        @Override
        public String[] onNewDns(String host) {
            // Any host name resolves to the whole configured list; before setHosts runs, it
            // resolves to an empty array.
            return mHosts != null ? mHosts : new String[0];
        }

        @Override
        public void onPush(int cmdid, byte[] data) {
            // Pushes are discarded without a filter, and the filter's boolean result is not used.
            if (mPushFilter != null) {
                try {
                    mPushFilter.onReceive(cmdid, data);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public boolean req2Buf(int taskID,
                               Object userContext,
                               ByteArrayOutputStream reqBuffer,
                               int[] errCode,
                               int channelSelect) {
            // Returning false, for an unknown task id or a failed encode, reports that no request
            // buffer was built.
            final ITaskWrapper wrapper = TASK_ID_TO_WRAPPER.get(taskID);
            if (wrapper == null) {
                Log.e(TAG, "invalid req2Buf for task, taskID=%d", taskID);
                return false;
            }
            try {
                reqBuffer.write(wrapper.req2buf());
                return true;
            } catch (IOException | RemoteException e) {
                Log.e(TAG, "task wrapper req2buf failed for short, check your encode process");
                return false;
            }
        }

        @Override
        public int buf2Resp(int taskID, Object userContext, byte[] respBuffer, int[] errCode, int channelSelect) {
            final ITaskWrapper wrapper = TASK_ID_TO_WRAPPER.get(taskID);
            if (wrapper == null) {
                Log.e(TAG, "buf2Resp: wrapper not found for stn task, taskID=%d", taskID);
                // An unknown task id is answered with RESP_FAIL_HANDLE_TASK_END rather than a
                // decode result.
                return StnLogic.RESP_FAIL_HANDLE_TASK_END;
            }
            try {
                int ret = wrapper.buf2resp(respBuffer);
                return ret;
            } catch (RemoteException e) {
                Log.e(TAG, "remote wrapper disconnected, clean this context, taskID=%d", taskID);
                // A RemoteException means the wrapper's process is gone, so the entry is dropped
                // here and a later onTaskEnd for this id only logs a warning.
                TASK_ID_TO_WRAPPER.remove(taskID);
                return StnLogic.RESP_FAIL_HANDLE_TASK_END;
            }
        }

        @Override
        public int onTaskEnd(int taskID, Object userContext, int errType, int errCode) {
            // The entry is removed before the wrapper is called, so it is released even when
            // onTaskEnd throws.
            final ITaskWrapper wrapper = TASK_ID_TO_WRAPPER.remove(taskID);
            if (wrapper == null) {
                Log.w(TAG, "stn task onTaskEnd callback may fail, null wrapper, taskID=%d", taskID);
                return 0;
            }
            try {
                wrapper.onTaskEnd(errType, errCode);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            return 0;
        }

        @Override
        public void trafficData(final int send, final int recv) {
            // For example, send 120 and recv 340 become the bytes of "120,340", pushed as id 102.
            onPush(102, String.format(Locale.CHINA, "%d,%d", send, recv).getBytes(StandardCharsets.UTF_8));
        }

        @Override
        public void reportConnectInfo(int status, int longlinkstatus) {
            if (marsConnectCallback != null) {
                marsConnectCallback.onStatusChanged(status, longlinkstatus);
            }
        }

        @Override
        public int getLongLinkIdentifyCheckBuffer(ByteArrayOutputStream identifyReqBuf, ByteArrayOutputStream hashCodeBuffer, int[] reqRespCmdID) {
            if (accessToken != null) {
                try {
                    // The token's action serves as both the request and the response command id;
                    // any failure, or having no token, falls through to ECHECK_NEXT.
                    reqRespCmdID[0] = accessToken.action();
                    reqRespCmdID[1] = accessToken.action();
                    identifyReqBuf.write(accessToken.req2buf());
                    return StnLogic.ECHECK_NOW;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return StnLogic.ECHECK_NEXT;
        }

        @Override
        public boolean onLongLinkIdentifyResp(byte[] buffer, byte[] hashCodeBuffer) {
            if (accessToken != null) {
                try {
                    accessToken.buf2resp(buffer);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            // Returns true whether or not a token exists and whatever the response contains.
            return true;
        }

        @Override
        public void reportTaskProfile(String taskString) {
            onPush(104, taskString.getBytes(StandardCharsets.UTF_8));
        }

        @Override
        public boolean isLogoned() {
            return true;
        }

        @Override
        public boolean makesureAuthed() {
            return true;
        }

        @Override
        public void requestDoSync() {

        }

        @Override
        public String[] requestNetCheckShortLinkHosts() {
            return new String[0];
        }
    };
}
