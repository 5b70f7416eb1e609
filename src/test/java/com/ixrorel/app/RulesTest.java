package com.ixrorel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;
import com.ixrorel.app.agora.MsgOffice;
import com.ixrorel.app.agora.RTMServer;
import com.ixrorel.app.bean.AdvertisingBean;
import com.ixrorel.app.im.callback.ImCallback;
import com.ixrorel.app.im.callback.MsgCallback;
import com.ixrorel.app.library.dao.TipsData;
import com.ixrorel.app.room.bean.RoomBean;
import com.ixrorel.app.room.bean.RoomUserBean;
import com.ixrorel.app.room.bean.msg.MsgTextBean;
import com.ixrorel.app.room.bean.msg.MsgUserSayBean;
import com.ixrorel.app.tools.SplashAdvertisingTool;
import com.ixrorel.basic.cache.SystemDefaults;
import com.ixrorel.basic.gson.BooleanTypeAdapter;
import com.ixrorel.basic.gson.IntTypeAdapter;
import com.ixrorel.basic.gson.LongTypeAdapter;
import com.yixia.mars.wrapper.remote.IPushFilter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Rules the jobs rest on: long-link push dispatch, splash media files, first-time tips, tolerant JSON numbers. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /** A cmdId 10000 push is un-gzipped and goes to the listener of its action; invalid invites, unknown actions and bad bodies go nowhere. */
    @Test
    public void pushReachesListenerOfItsAction() throws Exception {
        Object client = field(new RTMServer(RuntimeEnvironment.getApplication()), "mRtmClient");
        IPushFilter filter = (IPushFilter) field(field(client, "connection"), "pushFilter");
        List<String> got = new ArrayList<>();
        ImCallback im = new ImCallback() {
            @Override
            public void onBeInvitedJoinRoom(RoomBean room, RoomUserBean inviter) {
                got.add("invite " + room.getId() + " " + inviter.getId());
            }
        };
        MsgCallback msg = new MsgCallback() {
            @Override
            public void onReceiveText(MsgTextBean text) {
                got.add(text.getType() + " " + ((MsgUserSayBean) text.getContent()).getContent());
            }
        };
        MsgOffice.getInstance().register(im);
        MsgOffice.getInstance().register(msg);
        try {
            filter.onReceive(10000, gzip("{ac:10200,b:{ri:{roomId:'r1'},u:{displayId:'u1',roomUserId:5}}}"));
            filter.onReceive(10000, gzip("{ac:10200,b:{ri:{roomId:'r2'},u:{displayId:'u1',roomUserId:0}}}"));
            filter.onReceive(10000, gzip("{ac:20316,b:{content:'hi',user:{displayId:'u2'}}}"));
            filter.onReceive(10000, gzip("{ac:12345,b:{content:'no'}}"));
            filter.onReceive(10000, "{ac:20316,b:{content:'raw'}}".getBytes(StandardCharsets.UTF_8));
            filter.onReceive(102, gzip("{ac:20316,b:{content:'other cmd'}}"));
            Screens.settle(300);
            assertEquals(List.of("invite r1 u1", "20316 hi"), got);
        } finally {
            MsgOffice.getInstance().unregister(im);
            MsgOffice.getInstance().unregister(msg);
        }
    }

    /** The ad file is named by the URL's last path segment in the media dir; the cached ad is read back and removed. */
    @Test
    public void splashMediaFileAndCache() {
        Context app = RuntimeEnvironment.getApplication();
        SplashAdvertisingTool tool = new SplashAdvertisingTool();
        assertEquals(new File(tool.getMediaDir(app), "a1.mp4"), tool.getMedia(app, "https://cdn.sample.example/ad/v/a1.mp4"));
        assertNull(tool.getMedia(app, null));
        tool.cache(new Gson().fromJson("{type:1,url:'https://cdn.sample.example/b.jpg'}", AdvertisingBean.class));
        assertEquals("https://cdn.sample.example/b.jpg", tool.info().getUrl());
        assertEquals(1, tool.info().getType());
        tool.remove();
        assertNull(tool.info().getUrl());
    }

    /** Each tip answers true once, is kept across restarts, flags are independent, and a broken store starts afresh. */
    @Test
    public void tipsAreFirstOnlyOnce() throws Exception {
        TipsData tips = tips();
        assertTrue(tips.isFirstWelcome());
        assertFalse(tips.isFirstWelcome());
        assertTrue(tips.isFirstAudience());
        TipsData restarted = tips();
        assertFalse(restarted.isFirstWelcome());
        assertFalse(restarted.isFirstAudience());
        assertTrue(restarted.isFirstRaiseHand());
        assertTrue(restarted.isFirstCancelRaiseHand());
        SystemDefaults.getInstance().setValue("local/tips", "broken");
        assertTrue(tips().isFirstWelcome());
    }

    /** Server numbers that are text, null or booleans read as the value or its default instead of failing the response. */
    @Test
    public void tolerantNumbersAndFlags() throws Exception {
        IntTypeAdapter i = new IntTypeAdapter();
        assertEquals(12, (int) i.fromJson("\"12\""));
        assertEquals(0, (int) i.fromJson("\"12.5\""));
        assertEquals(0, (int) i.fromJson("null"));
        assertEquals(1, (int) i.fromJson("true"));
        LongTypeAdapter l = new LongTypeAdapter();
        assertEquals(42L, (long) l.fromJson("\"42\""));
        assertEquals(0L, (long) l.fromJson("\"x\""));
        BooleanTypeAdapter b = new BooleanTypeAdapter();
        assertTrue(b.fromJson("2"));
        assertTrue(b.fromJson("\"TRUE\""));
        assertFalse(b.fromJson("\"1\""));
        assertFalse(b.fromJson("null"));
    }

    private static TipsData tips() throws Exception {
        Constructor<TipsData> c = TipsData.class.getDeclaredConstructor();
        c.setAccessible(true);
        return c.newInstance();
    }

    private static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    private static byte[] gzip(String json) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(out)) {
            gz.write(json.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }
}
