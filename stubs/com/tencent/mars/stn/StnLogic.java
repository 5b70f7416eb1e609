// Stands in for Tencent Mars's StnLogic (old callback API): one long link over TCP to the address the app sets.
// Frame, both ways, big-endian: [int headLength=20][int clientVersion][int cmdId][int seq][int bodyLength][body].
// A task goes out with seq = its taskID and its reply comes back with that seq; the identify request from
// getLongLinkIdentifyCheckBuffer goes first with seq -1 and is answered with seq -1; seq 0 from the server is a push.
package com.tencent.mars.stn;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class StnLogic {

    // reportConnectInfo statuses
    public static final int SERVER_FAILED = 2;
    public static final int CONNECTTING = 3;
    public static final int CONNECTED = 4;

    public static final int ECHECK_NOW = 0;
    public static final int ECHECK_NEXT = 1;

    public static final int RESP_FAIL_HANDLE_NORMAL = 0;
    public static final int RESP_FAIL_HANDLE_TASK_END = -14;

    // onTaskEnd error types and codes
    private static final int ectOK = 0;
    private static final int ectSocket = 4;
    private static final int ectEnDecode = 7;
    private static final int SOCKETRECVERR = -10091;

    private static final int IDENTIFY_SEQ = -1;
    private static final int PUSH_SEQ = 0;
    private static final int HEAD_LENGTH = 20;

    public static class Task {
        private static final AtomicInteger ids = new AtomicInteger();

        public int taskID;
        public int channelSelect;
        public int cmdID;
        public boolean sendOnly;
        public boolean needAuthed = true;
        public boolean limitFlow = true;
        public boolean limitFrequency = true;

        public Task(int channelSelect, int cmdId, String cgi, ArrayList<String> shortLinkHostList) {
            this.taskID = ids.incrementAndGet();
            this.channelSelect = channelSelect;
            this.cmdID = cmdId;
        }
    }

    public interface ICallBack {

        boolean makesureAuthed();

        String[] onNewDns(String host);

        void onPush(int cmdid, byte[] data);

        boolean req2Buf(int taskID, Object userContext, ByteArrayOutputStream reqBuffer, int[] errCode, int channelSelect);

        int buf2Resp(int taskID, Object userContext, byte[] respBuffer, int[] errCode, int channelSelect);

        int onTaskEnd(int taskID, Object userContext, int errType, int errCode);

        void trafficData(int send, int recv);

        void reportConnectInfo(int status, int longlinkstatus);

        int getLongLinkIdentifyCheckBuffer(ByteArrayOutputStream identifyReqBuf, ByteArrayOutputStream hashCodeBuffer, int[] reqRespCmdID);

        boolean onLongLinkIdentifyResp(byte[] buffer, byte[] hashCodeBuffer);

        void requestDoSync();

        String[] requestNetCheckShortLinkHosts();

        boolean isLogoned();

        void reportTaskProfile(String taskString);
    }

    private static final ScheduledExecutorService io = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "mars-stn");
        thread.setDaemon(true);
        return thread;
    });

    private static ICallBack callBack;
    private static String host;
    private static int[] ports = new int[0];
    private static int clientVersion;
    /**
     * Tasks not yet ended, in start order; those already written on the current link are in sent.
     */
    private static final Map<Integer, Task> tasks = new LinkedHashMap<>();
    private static final Set<Integer> sent = new HashSet<>();
    private static Socket socket;
    private static DataOutputStream out;
    /**
     * Set once the link has passed its identify check; tasks go out only then.
     */
    private static boolean ready;
    private static byte[] identifyHash;
    private static boolean connecting;
    /**
     * Bumped by reset, so a connect that was under way when it ran is dropped.
     */
    private static int generation;
    private static ScheduledFuture<?> retry;

    public static void setCallBack(ICallBack callBack) {
        StnLogic.callBack = callBack;
    }

    public static synchronized void setClientVersion(int clientVersion) {
        StnLogic.clientVersion = clientVersion;
    }

    public static synchronized void setLonglinkSvrAddr(String host, int[] ports) {
        StnLogic.host = host;
        StnLogic.ports = ports;
    }

    public static synchronized void startTask(Task task) {
        tasks.put(task.taskID, task);
        io.execute(StnLogic::pump);
    }

    public static synchronized boolean hasTask(int taskID) {
        return tasks.containsKey(taskID);
    }

    /**
     * Drops every unfinished task and the link; the next makesureLongLinkConnected dials again.
     */
    public static synchronized void reset() {
        generation++;
        tasks.clear();
        close();
        if (retry != null) {
            retry.cancel(false);
        }
    }

    public static void makesureLongLinkConnected() {
        io.execute(StnLogic::connect);
    }

    private static void report(int status) {
        callBack.reportConnectInfo(status, status);
    }

    private static void close(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }

    private static synchronized void close() {
        if (socket != null) {
            close(socket);
        }
        socket = null;
        out = null;
        ready = false;
        sent.clear();
    }

    // Runs on the io thread.
    private static void connect() {
        String name;
        int[] portList;
        int current;
        synchronized (StnLogic.class) {
            if (socket != null || connecting || host == null || ports.length == 0) {
                return;
            }
            connecting = true;
            name = host;
            portList = ports;
            current = generation;
        }
        report(CONNECTTING);
        String[] dns = callBack.onNewDns(name);
        final Socket s = dial(dns != null && dns.length > 0 ? dns : new String[]{name}, portList);
        synchronized (StnLogic.class) {
            connecting = false;
            if (s == null) {
                retry = io.schedule(StnLogic::connect, 5, TimeUnit.SECONDS);
            } else if (current != generation) {
                close(s);
                io.execute(StnLogic::connect);
                return;
            } else {
                socket = s;
                try {
                    out = new DataOutputStream(s.getOutputStream());
                } catch (IOException e) {
                    io.execute(() -> lost(s));
                    return;
                }
                new Thread(() -> read(s), "mars-longlink").start();
            }
        }
        if (s == null) {
            report(SERVER_FAILED);
            return;
        }
        ByteArrayOutputStream request = new ByteArrayOutputStream();
        ByteArrayOutputStream hash = new ByteArrayOutputStream();
        int[] cmdIds = new int[2];
        if (callBack.getLongLinkIdentifyCheckBuffer(request, hash, cmdIds) == ECHECK_NOW) {
            identifyHash = hash.toByteArray();
            write(s, cmdIds[0], IDENTIFY_SEQ, request.toByteArray());
        } else {
            ready(s);
        }
    }

    /**
     * Tries each name on each port. Only a name that can't be resolved gives way to the system
     * properties mars.longlink.host / mars.longlink.port, when they are set.
     */
    private static Socket dial(String[] names, int[] portList) {
        for (String name : names) {
            for (int port : portList) {
                String target = name;
                int targetPort = port;
                try {
                    InetAddress.getByName(name);
                } catch (UnknownHostException e) {
                    target = System.getProperty("mars.longlink.host");
                    targetPort = Integer.getInteger("mars.longlink.port", port);
                    if (target == null) {
                        continue;
                    }
                }
                Socket s = new Socket();
                try {
                    s.connect(new InetSocketAddress(target, targetPort), 10_000);
                    return s;
                } catch (IOException e) {
                    close(s);
                }
            }
        }
        return null;
    }

    private static void ready(Socket s) {
        synchronized (StnLogic.class) {
            if (s != socket) {
                return;
            }
            ready = true;
        }
        report(CONNECTED);
        pump();
    }

    // Runs on the io thread: dials if needed, then writes every task not yet sent.
    private static void pump() {
        Socket s;
        ArrayList<Task> pending = new ArrayList<>();
        synchronized (StnLogic.class) {
            if (socket == null) {
                io.execute(StnLogic::connect);
                return;
            }
            if (!ready) {
                return;
            }
            s = socket;
            for (Task task : tasks.values()) {
                if (sent.add(task.taskID)) {
                    pending.add(task);
                }
            }
        }
        for (Task task : pending) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            int[] errCode = new int[1];
            if (!callBack.req2Buf(task.taskID, null, body, errCode, task.channelSelect)) {
                end(task.taskID, ectEnDecode, errCode[0]);
            } else if (write(s, task.cmdID, task.taskID, body.toByteArray()) && task.sendOnly) {
                end(task.taskID, ectOK, 0);
            }
        }
    }

    private static void end(int taskID, int errType, int errCode) {
        synchronized (StnLogic.class) {
            sent.remove(taskID);
            if (tasks.remove(taskID) == null) {
                return;
            }
        }
        callBack.onTaskEnd(taskID, null, errType, errCode);
    }

    private static boolean write(Socket s, int cmdId, int seq, byte[] body) {
        try {
            synchronized (StnLogic.class) {
                if (s != socket) {
                    return false;
                }
                out.writeInt(HEAD_LENGTH);
                out.writeInt(clientVersion);
                out.writeInt(cmdId);
                out.writeInt(seq);
                out.writeInt(body.length);
                out.write(body);
                out.flush();
            }
            return true;
        } catch (IOException e) {
            io.execute(() -> lost(s));
            return false;
        }
    }

    // Runs on the link's own thread; each frame is handled on the io thread.
    private static void read(Socket s) {
        try {
            DataInputStream in = new DataInputStream(s.getInputStream());
            while (true) {
                int headLength = in.readInt();
                in.readInt();
                int cmdId = in.readInt();
                int seq = in.readInt();
                byte[] body = new byte[in.readInt()];
                in.skipBytes(headLength - HEAD_LENGTH);
                in.readFully(body);
                io.execute(() -> received(s, cmdId, seq, body));
            }
        } catch (IOException e) {
            io.execute(() -> lost(s));
        }
    }

    private static void received(Socket s, int cmdId, int seq, byte[] body) {
        synchronized (StnLogic.class) {
            if (s != socket) {
                return;
            }
        }
        if (seq == PUSH_SEQ) {
            callBack.onPush(cmdId, body);
        } else if (seq == IDENTIFY_SEQ) {
            if (callBack.onLongLinkIdentifyResp(body, identifyHash)) {
                ready(s);
            } else {
                lost(s);
            }
        } else {
            Task task;
            synchronized (StnLogic.class) {
                task = tasks.get(seq);
            }
            if (task != null) {
                int ret = callBack.buf2Resp(seq, null, body, new int[1], task.channelSelect);
                end(seq, ret == RESP_FAIL_HANDLE_NORMAL ? ectOK : ectEnDecode, ret);
            }
        }
    }

    /**
     * The link broke: the tasks written on it end with a socket error, and the link is dialled again in 5 s.
     */
    private static void lost(Socket s) {
        ArrayList<Integer> failed;
        synchronized (StnLogic.class) {
            if (s != socket) {
                return;
            }
            failed = new ArrayList<>(sent);
            close();
            retry = io.schedule(StnLogic::connect, 5, TimeUnit.SECONDS);
        }
        for (int taskID : failed) {
            end(taskID, ectSocket, SOCKETRECVERR);
        }
    }
}
