/*
 * Base for Mars STN tasks. The constructor stores an action code and a body in a map under "ac"
 * and "b", and action() unboxes the code. req2buf turns the whole map into Gson JSON, encodes it
 * as UTF-8 and gzips it. buf2resp reports failure unless a subclass overrides it. compress and
 * uncompress are the gzip helpers subclasses share.
 */
package com.ixrorel.app.im.task;

import android.os.RemoteException;

import com.ixrorel.basic.gson.GsonUtil;
import com.tencent.mars.stn.StnLogic;
import com.yixia.mars.wrapper.remote.ITaskWrapper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public abstract class Task extends ITaskWrapper.Stub {

    protected static final String LOG = "RTMServer";
    protected final Map<String, Object> m = new HashMap<>();

    public Task(int ac, Object b) {
        m.put("ac", ac);
        m.put("b", b);
    }

    @Override
    public int action() throws RemoteException {
        return (int) m.get("ac");
    }

    @Override
    public boolean sendOnly() throws RemoteException {
        return false;
    }

    @Override
    public byte[] req2buf() throws RemoteException {

        return compress(GsonUtil.INSTANCE.getGson().toJson(m).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public int buf2resp(byte[] buf) throws RemoteException {
        return StnLogic.RESP_FAIL_HANDLE_NORMAL;
    }

    @Override
    public void onTaskEnd(int errType, int errCode) throws RemoteException {

    }

    protected static byte[] compress(byte[] byteData) {
        // Returns null, not an empty array, for null or empty input; req2buf never reaches this,
        // since a map holding two entries always serializes to non-empty JSON.
        if (null == byteData || byteData.length == 0) {
            return null;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        GZIPOutputStream gzip = null;
        try {
            gzip = new GZIPOutputStream(bos);

            gzip.write(byteData);
            // Closing finishes the gzip stream and writes its trailer into bos; reading bos before
            // this would yield an incomplete stream.
            gzip.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bos.toByteArray();
    }

    protected static byte[] uncompress(byte[] byteData) {
        if (null == byteData || byteData.length == 0) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayInputStream in = new ByteArrayInputStream(byteData);
        GZIPInputStream ginzip = null;
        byte[] buffer = null;
        try {
            ginzip = new GZIPInputStream(in);
            byte[] bufer = new byte[256];
            int offset = -1;
            // Copies in 256-byte chunks until read returns -1 at end of stream; after an
            // IOException the bytes copied so far are returned.
            while ((offset = ginzip.read(bufer)) >= 0) {
                out.write(bufer, 0, offset);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        buffer = out.toByteArray();
        return buffer;
    }


}
