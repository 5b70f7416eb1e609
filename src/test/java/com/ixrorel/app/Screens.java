package com.ixrorel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixrorel.app.agora.RoomServer;
import com.ixrorel.app.library.bean.MemberBean;
import com.ixrorel.app.library.dao.CurrentData;
import com.ixrorel.app.network.FollowUserRequest;
import com.ixrorel.app.network.PhoneLoginTask;
import com.ixrorel.app.network.SendSmsTask;
import com.ixrorel.app.page.index.IndexActivity;
import com.ixrorel.app.room.bean.RoomUserBean;
import com.ixrorel.app.view.room.TopWidgetUtil;
import com.ixrorel.basic.NativeBridge;
import com.ixrorel.basic.http.HttpTool;
import com.ixrorel.basic.http.NameValuePair;
import com.ixrorel.basic.http.Response;
import com.ixrorel.basic.http.internal.InternalTask;
import com.ixrorel.basic.cache.SystemDefaults;
import com.ixrorel.basic.http.net.ConfigConstant;
import com.ixrorel.statistics.wrap.PostOffice;
import com.yixia.mars.wrapper.service.MarsService;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.zip.GZIPOutputStream;

import io.agora.rtc.RtcEngine;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

/** Test helpers: the backend stand-in, the main looper, and what a screen shows. */
final class Screens {

    static int port;
    /** the services created here as the phone would, by class name */
    private static final Map<String, ServiceController<? extends Service>> services = new LinkedHashMap<>();
    private static int startId;

    private Screens() {
    }

    /** Starts the backend stand-in once and points the app at it as the developer server screen does. */
    static void useBackend() throws IOException {
        forgetOldScreens();
        if (port == 0) {
            port = backend.Server.start(0);
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        // Weibo's host over HTTPS (backend.Weibo): its tunnel, its certificate trusted
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(backend.Weibo.port));
        System.setProperty("javax.net.ssl.trustStore", backend.Weibo.trust.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", backend.Weibo.PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        ConfigConstant.SCHEME = "http://test-";
        SystemDefaults.getInstance().setValue("app_info_server_scheme", ConfigConstant.SCHEME);
        NativeBridge.setServerMode(1);
        // RxJava's timers keep the phone's clock, the main looper's that settle() moves on: against real time the
        // room's 1 ms free-gift countdown outruns a busy looper, and a paused looper then never comes idle
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> AndroidSchedulers.mainThread());
        bindServices();
    }

    /**
     * Screens that earlier tests left open still listen on the app's event bus (a room join would reach their index
     * too); a fresh start has none.
     */
    @SuppressWarnings("unchecked")
    private static void forgetOldScreens() {
        try {
            java.lang.reflect.Field f = EventBus.class.getDeclaredField("typesBySubscriber");
            f.setAccessible(true);
            for (Object s : new ArrayList<>(((Map<Object, ?>) f.get(EventBus.getDefault())).keySet())) {
                if (s instanceof Fragment || s instanceof Activity) {
                    EventBus.getDefault().unregister(s);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The phone's part for the services the app binds (Robolectric creates none): each one is created and its own
     * binder answers bindService for its intent. Services left from before (another test, a restart) go first.
     */
    static void bindServices() {
        stopServices();
        Application app = RuntimeEnvironment.getApplication();
        for (Class<? extends Service> cls : Arrays.asList(MarsService.class, PostOffice.class)) {
            Intent intent = new Intent(app, cls);
            ServiceController<? extends Service> service = Robolectric.buildService(cls, intent).create();
            services.put(cls.getName(), service);
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), service.get().onBind(intent));
        }
    }

    /** The phone's part for startService and stopService: a started service is created once and runs onStartCommand. */
    @SuppressWarnings("unchecked")
    private static void runServices() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            String name = intent.getComponent().getClassName();
            ServiceController<? extends Service> service = services.get(name);
            if (service == null) {
                try {
                    service = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create();
                } catch (ClassNotFoundException e) {
                    throw new AssertionError(e);
                }
                services.put(name, service);
            }
            service.withIntent(intent).startCommand(0, ++startId);
        }
        while ((intent = shadowOf(app).getNextStoppedService()) != null) {
            ServiceController<? extends Service> service = services.remove(intent.getComponent().getClassName());
            if (service != null) {
                service.destroy();
            }
        }
    }

    /** Destroys every service created here, as a restart of the app does. */
    static void stopServices() {
        for (ServiceController<? extends Service> service : services.values()) {
            service.destroy();
        }
        services.clear();
    }

    /** Runs the main looper until the condition holds or the time is up (answers come from other threads). */
    static boolean settle(long ms, BooleanSupplier until) {
        long end = System.currentTimeMillis() + ms;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            runServices();
            if (until.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            sleep(20);
        }
    }

    static void settle(long ms) {
        settle(ms, () -> false);
    }

    /** A finger pulls the list down from its top and lets go. */
    static void pull(RecyclerView list) {
        list.scrollToPosition(0);
        Screens.settle(300);
        float x = list.getWidth() / 2f;
        float y = 20;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y + i * 20, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x, y + 400, 0));
    }

    /** The activity that the given one started last, created and resumed; null if none. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(from.getApplication()).getNextStartedActivity();
        }
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The launcher after the privacy consent, signed in as the login screen does, then the index it opens. */
    static ActivityController<IndexActivity> home(String mobile) throws IOException {
        return home(mobile, () -> { });
    }

    /** What a test does once the user is signed in, before the index opens (a friend's room that the feed shows). */
    interface SignedIn {
        void run() throws IOException;
    }

    /** As home(mobile), with the step run between the sign-in and the index. */
    static ActivityController<IndexActivity> home(String mobile, SignedIn signedIn) throws IOException {
        useBackend();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity launcher = Robolectric.buildActivity(LaunchActivity.class, launch).setup().get();
        settle(500);
        View agree = top(launcher).findViewById(R.id.btn_agree);
        if (agree != null) {
            agree.performClick();
        }
        CurrentData.user().login(signIn(mobile));
        signedIn.run();
        settle(2500, () -> shadowOf(launcher).peekNextStartedActivity() != null);
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        assertEquals(IndexActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<IndexActivity> index = Robolectric.buildActivity(IndexActivity.class, intent).setup();
        settle(500);
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the index opened by itself
        }
        return index;
    }

    /** Runs the activity the page started for a result (a picker, a crop) and hands its result back to the page. */
    static void result(Activity page) {
        Intent intent = shadowOf(page).getNextStartedActivityForResult().intent;
        try {
            Activity picker = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            shadowOf(page).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The list's item that shows the text, scrolled to (items that earlier tests made may come first); null if none. */
    static View card(RecyclerView list, String text) {
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            int at = p;
            list.scrollToPosition(at);
            settle(500, () -> list.findViewHolderForAdapterPosition(at) != null);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(at);
            if (holder != null && texts(holder.itemView).contains(text)) {
                return holder.itemView;
            }
        }
        return null;
    }

    /** The texts a view tree shows, one per line. */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The view on top: the activity's latest showing dialog, else its room top popup, else its window. */
    static View top(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && owner(dialog.getContext()) == activity) {
            return dialog.getWindow().getDecorView();
        }
        if (TopWidgetUtil.window != null && TopWidgetUtil.window.isShowing()
                && owner(TopWidgetUtil.window.getContentView().getContext()) == activity) {
            return TopWidgetUtil.window.getContentView();
        }
        return activity.getWindow().getDecorView();
    }

    private static Context owner(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    /** Prints what the screen shows and saves it as target/screens/NAME.png. */
    static String show(Activity activity, String name) throws IOException {
        String texts = texts(top(activity));
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + ")\n" + texts);
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        draw(root, canvas);
        View top = top(activity);
        if (top != root) {
            canvas.drawARGB(0x66, 0, 0, 0);
            canvas.translate(60, 320);
            top.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.AT_MOST));
            top.layout(0, 0, top.getMeasuredWidth(), top.getMeasuredHeight());
            top.draw(canvas);
        }
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return texts;
    }

    private static void draw(View root, Canvas canvas) {
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        root.draw(canvas);
    }

    /** SMS code, then the phone login, as LoginFragment and LoginCodeFragment send them. */
    static MemberBean signIn(String mobile) {
        SendSmsTask sms = new SendSmsTask();
        sms.setParam(mobile);
        call(sms);
        PhoneLoginTask login = new PhoneLoginTask();
        login.addParams("mobile", mobile);
        login.addParams("code", backend.Server.sms(mobile));
        return call(login);
    }

    /** The request's data, sent on this thread. */
    @SuppressWarnings("unchecked")
    static <T> T call(InternalTask<T> task) {
        Object[] out = new Object[1];
        HttpTool.post(Schedulers.trampoline(), task, Schedulers.trampoline(), new Response<T>() {
            @Override
            public void onSuccess(T data) {
                out[0] = data;
            }
        });
        return (T) out[0];
    }

    /** A second user signs in over plain HTTP (README's curl lines): the member's data. */
    static JsonObject login(String mobile) throws IOException {
        call(null, "/user/secure/sendSms", "mobile", mobile);
        return call(null, "/salon/user/mobileLogin", "mobile", mobile, "code", backend.Server.sms(mobile));
    }

    /** A second user's request over plain HTTP with its token (null: none): the answer's data, code 1 asserted. */
    static JsonObject call(String token, String path, String... form) throws IOException {
        List<NameValuePair> headers = new ArrayList<>();
        if (token != null) {
            headers.add(new NameValuePair("token", token));
        }
        JsonObject answer = post(headers, path, form);
        assertEquals(answer.toString(), 1, answer.get("code").getAsInt());
        return answer.get("data").isJsonObject() ? answer.getAsJsonObject("data") : new JsonObject();
    }

    /**
     * A second user over HTTP who is the app user's friend (each follows the other), online on the long link, and
     * with a topic also in a room of their own they opened: the member's data.
     */
    static JsonObject friend(String mobile, String name, String topic) throws IOException {
        JsonObject member = login(mobile);
        String token = member.get("accessToken").getAsString();
        call(token, "/salon/user/modify", "displayName", name);
        call(token, "/user/relation/follow", "displayFollowId", CurrentData.user().get().getId());
        FollowUserRequest follow = new FollowUserRequest();
        follow.addParams("displayFollowId", member.get("displayId").getAsString());
        call(follow);
        link(token);
        if (topic != null) {
            String card = "{\"state\":\"1\",\"name\":\"" + name + "\",\"idCard\":\"11010119900101123X\"}";
            call(token, "/user/profile/getRealNameVerifyToken", "name", name, "idCard", "11010119900101123X");
            call(token, "/user/profile/realNameVerify", "content", card);
            call(token, "/salon/room/create", "topic", topic, "type", "1", "color", "#FF9500");
        }
        return member;
    }

    /** A second user holds the long link as the app's Mars client does (signed in with the server's sid): online while open. */
    private static void link(String token) throws IOException {
        JsonObject conf = call(token, "/im/config/getServerConfig");
        JsonObject server = conf.getAsJsonArray("servers").get(0).getAsJsonObject();
        Socket socket = new Socket(server.get("host").getAsString(), server.get("port").getAsInt());
        JsonObject login = new JsonObject();
        login.addProperty("token", token);
        login.add("sid", conf.get("sid"));
        JsonObject task = new JsonObject();
        task.add("b", login);
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(zipped)) {
            gzip.write(task.toString().getBytes(StandardCharsets.UTF_8));
        }
        DataOutputStream out = new DataOutputStream(socket.getOutputStream());
        for (int head : new int[]{20, 100, 10100, 1, zipped.size()}) {
            out.writeInt(head);
        }
        zipped.writeTo(out);
        out.flush();
        // the answer to the sign-in: the link is bound once it comes; the pushes after it are read and dropped
        new DataInputStream(socket.getInputStream()).skipNBytes(20);
        Thread reader = new Thread(() -> {
            try {
                socket.getInputStream().transferTo(OutputStream.nullOutputStream());
            } catch (IOException e) {
                // link closed
            }
        }, "second-user-link");
        reader.setDaemon(true);
        reader.start();
    }

    /** Whether the user's long link is signed in, as a second user (the token's) sees it on their profile. */
    static boolean online(String token, String id) {
        try {
            return call(token, "/user/profile/getUser", "displayId", id).getAsJsonObject("userStatus").get("online").getAsBoolean();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A plain HTTP request through the proxy: the whole answer. */
    static JsonObject post(List<NameValuePair> headers, String path, String... form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://api.service.example" + path)
                .openConnection(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", port)));
        c.setDoOutput(true);
        for (NameValuePair h : headers) {
            c.setRequestProperty(h.getName(), h.getValue());
        }
        StringBuilder body = new StringBuilder();
        for (int i = 0; i + 1 < form.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        }
        c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Puts a picture of one colour into the device's Pictures folder, where the image picker takes it from. */
    static void picture(String name, int color) throws IOException {
        File pictures = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, name))) {
            Bitmap picture = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
            picture.eraseColor(color);
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * The room walks' helpers: the app's user in rooms with second users over HTTP. A test class
     * of room jobs extends it; the activities it opened are closed after each test.
     */
    abstract static class RoomWalk {

        final List<ActivityController<?>> opened = new ArrayList<>();
        /** The app's index and the room of the walk, as listenIn and hostRoom leave them. */
        FragmentActivity index;
        String room;

        @After
        public void close() {
            for (ActivityController<?> c : opened) {
                c.pause().stop().destroy();
            }
            opened.clear();
            RtcEngine.microphoneLevel = 0;
            if (RoomServer.getInstance() != null) {
                RoomServer.getInstance().leaveChannel(false);
            }
            Screens.stopServices();
            CurrentData.user().logout();
        }

        /** A user acting over plain HTTP. */
        static final class Guest {
            final String token, id;

            Guest(JsonObject member) {
                token = member.get("accessToken").getAsString();
                id = member.get("displayId").getAsString();
            }
        }

        /** Signs a user in over HTTP, real-name verified first when asked (open rooms need it). */
        static Guest user(String mobile, boolean verified) throws IOException {
            Guest g = new Guest(Screens.login(mobile));
            if (verified) {
                Screens.call(g.token, "/user/profile/getRealNameVerifyToken", "name", "张三", "idCard", "110101199001011234");
                JsonObject content = new JsonObject();
                content.addProperty("state", "1");
                content.addProperty("name", "张三");
                content.addProperty("idCard", "110101199001011234");
                Screens.call(g.token, "/user/profile/realNameVerify", "content", content.toString());
            }
            return g;
        }

        /** The guest opens a room over HTTP: its id. */
        static String openRoom(Guest g, String type, String topic, String... more) throws IOException {
            String[] form = new String[4 + more.length];
            form[0] = "type";
            form[1] = type;
            form[2] = "topic";
            form[3] = topic;
            System.arraycopy(more, 0, form, 4, more.length);
            return Screens.call(g.token, "/salon/room/create", form).getAsJsonObject("room").get("roomId").getAsString();
        }

        /**
         * The app from its start: the launcher, the privacy consent, the user signed in as the login screen does,
         * RECORD_AUDIO granted; the index it opens.
         */
        FragmentActivity home(String mobile) throws Exception {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
            ActivityController<IndexActivity> c = Screens.home(mobile);
            opened.add(c);
            Screens.settle(2500);
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
                // what the index opened by itself
            }
            return c.get();
        }

        /** A host opens a room over HTTP and the app's user joins it from the home feed as a listener: the host. */
        Guest listenIn(String hostMobile, String mobile, String topic) throws Exception {
            Screens.useBackend();
            Guest host = user(hostMobile, true);
            room = openRoom(host, "1", topic);
            index = home(mobile);
            tap(feed(index), topic);
            assertTrue(Screens.settle(8000, () -> room(index) != null && isSpeaker(host.id)));
            return host;
        }

        /** The user, real-name verified, creates an open room (or of the kind tapped) from the home screen: its id, once the room shows. */
        String hostRoom(String mobile, String topic, String... kind) throws Exception {
            Screens.useBackend();
            user(mobile, true);
            index = home(mobile);
            index.findViewById(R.id.btn_create_room).performClick();
            Activity create = next(index);
            Screens.settle(1000);
            ((TextView) create.findViewById(R.id.etTopic)).setText(topic);
            for (String k : kind) {
                tap(create, k);
            }
            Screens.show(create, "room-01-create");
            create.findViewById(R.id.btn_create_room).performClick();
            assertTrue(Screens.settle(8000, () -> room(index) != null && room(index).getView() != null));
            assertTrue(create.isFinishing());
            Screens.settle(1000);
            room = RoomServer.getInstance().getCurrent().getRoom().getId();
            return room;
        }

        /** The room shown in the index, or null. */
        static Fragment room(FragmentActivity index) {
            Fragment f = index.getSupportFragmentManager().findFragmentById(R.id.layout_container);
            return f == null || !f.isAdded() ? null : f.getChildFragmentManager().findFragmentByTag("room");
        }

        /** Whether the room's grid shows the user among the speakers. */
        static boolean isSpeaker(String id) {
            return RoomServer.getInstance() != null && RoomServer.getInstance().getSpeakers().contains(new RoomUserBean(id));
        }

        /** The home feed's list. */
        static RecyclerView feed(FragmentActivity index) {
            Fragment parent = index.getSupportFragmentManager().findFragmentById(R.id.layout_container);
            for (Fragment f : parent.getChildFragmentManager().getFragments()) {
                if (f instanceof com.ixrorel.app.page.index.HomeFragment) {
                    return f.getView().findViewById(R.id.list_view);
                }
            }
            throw new AssertionError("no home feed");
        }

        static List<com.ixrorel.basic.http.NameValuePair> headers(Guest g) {
            List<com.ixrorel.basic.http.NameValuePair> h = new ArrayList<>();
            h.add(new com.ixrorel.basic.http.NameValuePair("token", g.token));
            return h;
        }

        /** The member card of a speaker, opened from the grid. */
        Activity card(FragmentActivity index, String id) throws Exception {
            tap((RecyclerView) room(index).getView().findViewById(R.id.list_view), id);
            Activity card = next(index);
            Screens.settle(1000);
            return card;
        }

        /** The window (dialog or popup) that shows the text. */
        static View window(String text) throws Exception {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object windows = global.getMethod("getInstance").invoke(null);
            for (String name : (String[]) global.getMethod("getViewRootNames").invoke(windows)) {
                View root = (View) global.getMethod("getRootView", String.class).invoke(windows, name);
                if (Screens.texts(root).contains(text)) {
                    return root;
                }
            }
            throw new AssertionError("no window shows " + text);
        }

        /** Taps the view that shows the text. */
        static void tap(Activity activity, String text) {
            tapIn(activity.getWindow().getDecorView(), text);
        }

        /** Taps the view under the root (a dialog's) that shows the text. */
        static void tapIn(View root, String text) {
            View v = find(root, text);
            assertNotNull(text, v);
            v.performClick();
            Screens.settle(300);
        }

        private static View find(View view, String text) {
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
                return view;
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    View v = find(((ViewGroup) view).getChildAt(i), text);
                    if (v != null) {
                        return v;
                    }
                }
            }
            return null;
        }

        /** Taps the first item of the list that shows the text (or the item's view of the id). */
        static void tap(RecyclerView list, String text, int... id) {
            View item = Screens.card(list, text);
            assertNotNull("no item shows " + text + ": " + Screens.texts(list), item);
            (id.length == 0 ? item : item.findViewById(id[0])).performClick();
            Screens.settle(300);
        }

        /** As Screens.next, keeping the controller for the end of the test. */
        Activity next(Activity from) throws Exception {
            Screens.settle(8000, () -> shadowOf(from).peekNextStartedActivity() != null
                    || shadowOf(from.getApplication()).peekNextStartedActivity() != null);
            Intent intent = shadowOf(from).getNextStartedActivity();
            if (intent == null) {
                intent = shadowOf(from.getApplication()).getNextStartedActivity();
            }
            assertNotNull(intent);
            ActivityController<? extends Activity> c = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            opened.add(c);
            return c.get();
        }
    }
}
