/*
 * A foreground service that keeps a notification for the current room while one exists. It also
 * plays a raise-hand sound when someone applies to speak and the user's handTips setting is on.
 * onCreate builds the sound pool and the callback, and each onStartCommand rebuilds the
 * notification, first loading the avatar of the first speaker that has one. displayNotification
 * starts the foreground state and registers the callback with MsgOffice, while onDestroy
 * unregisters it and releases the pool. When there is no current room, the service stops itself
 * instead.
 */
package com.ixrorel.app.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.ixrorel.app.R;
import com.ixrorel.app.agora.MsgOffice;
import com.ixrorel.app.agora.RoomServer;
import com.ixrorel.app.im.callback.ImCallback;
import com.ixrorel.app.room.bean.JoinRoomBean;
import com.ixrorel.app.room.bean.RoomUserBean;
import com.ixrorel.app.tools.NotificationTool;
import com.ixrorel.basic.cache.UserDefaults;
import com.ixrorel.basic.imageloader.ImageLoaderUtil;
import com.ixrorel.basic.imageloader.ImageLoadingListener;
import com.ixrorel.basic.log.Log;

import java.lang.ref.SoftReference;
import java.util.List;

public class PlayerService extends Service {

    private static final String TAG = "PlayerService";

    private SoundPool soundpool;
    private int soundPoolSoundID;

    private ImCallback imCallback;

    @Override
    public void onCreate() {
        super.onCreate();
        // The builder path applies only above API 21, so API 21 itself uses the constructor. Both
        // paths allow one stream on the music stream type.
        if (Build.VERSION.SDK_INT > 21) {
            SoundPool.Builder builder = new SoundPool.Builder();
            builder.setMaxStreams(1);
            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            attrBuilder.setUsage(AudioAttributes.USAGE_MEDIA);
            attrBuilder.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION);
            attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
            builder.setAudioAttributes(attrBuilder.build());
            soundpool = builder.build();
        } else {
            soundpool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        }
        // SoundPool.load is asynchronous. The returned ID is kept so the callback can play it
        // later.
        soundPoolSoundID = soundpool.load(this, R.raw.raise_hand_sound, 1);
        imCallback = new ImCallback() {
            @Override
            public void onApplyToSpeaker(String communityId, long sn, RoomUserBean user) {
                // Plays at full volume on both channels, with priority 0, no loop and normal rate.
                if (UserDefaults.getInstance().getValue("handTips", false))
                    soundpool.play(soundPoolSoundID, 1, 1, 0, 0, 1);
            }
        };
        Log.d(TAG, "onCreate");
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        showNotification();
        Log.d(TAG, "onStartCommand");
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy");
        // Passing true also removes the notification.
        stopForeground(true);
        MsgOffice.Companion.getInstance().unregister(imCallback);
        soundpool.release();
        super.onDestroy();
    }

    /**
     * Uses the avatar of the first speaker with a non-null avatar and returns at once, leaving
     * display to the image callback, which falls back to null on failure. With no such speaker,
     * the default image is shown directly.
     */
    private void showNotification() {
        if (RoomServer.getInstance(this).getCurrent() == null) {
            Log.d(TAG, "RoomServer is null");
            stopForeground(true);
            stopSelf();
            return;
        }
        List<RoomUserBean> speakers = RoomServer.getInstance(this).getSpeakers();
        for (RoomUserBean speaker : speakers) {
            if (speaker.getAvatar() != null) {
                new ImageLoaderUtil().loadImage(speaker.getAvatar().getS(), null, new ImageLoadingListener() {
                    @Override
                    public void onSuccess(SoftReference<Bitmap> bitmapSoftReference) {
                        displayNotification(bitmapSoftReference.get());
                    }

                    @Override
                    public void onFailure() {
                        displayNotification(null);
                    }
                });
                return;
            }
        }
        displayNotification(null);
    }

    private void displayNotification(Bitmap bitmap) {
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_user_head_default);
        }
        RoomServer roomServer = RoomServer.getInstance(PlayerService.this);
        if (roomServer.getCurrent() == null) {
            Log.d(TAG, "RoomServer is null");
            return;
        }
        JoinRoomBean joinRoomBean = roomServer.getCurrent();
        if (joinRoomBean == null) {
            Log.d(TAG, "JoinRoomBean is null");
            return;
        }
        List<RoomUserBean> talkList = roomServer.getSpeakers();
        // Joins names with a full-width comma, and the trailing separator is cut below. For
        // example, speakers A and B give "A，B", and an empty list gives null content.
        StringBuilder stringBuilder = new StringBuilder();
        for (RoomUserBean roomUserBean : talkList) {
            stringBuilder.append(roomUserBean.getDisplayName());
            stringBuilder.append("，");
        }
        Log.d(TAG, "startForeground");

        NotificationTool notificationTool = new NotificationTool();
        String content = stringBuilder.length() > 0
                ? stringBuilder.substring(0, stringBuilder.length() - 1) : null;
        RemoteViews remoteViews = notificationTool.createRemoteViews(getApplicationContext(),
                bitmap,
                joinRoomBean,
                content,
                R.layout.layout_notification_player_controller
        );
        RemoteViews remoteSmallViews = notificationTool.createRemoteViews(getApplicationContext(),
                bitmap,
                joinRoomBean,
                content,
                R.layout.layout_small_notification_player_controller
        );
        // The fixed ID 1 << 20 (1048576) means each call replaces the same notification. The
        // callback is registered after every display, so sounds start only once a notification is
        // shown.
        startForeground(1 << 20, notificationTool.createNotification(getApplicationContext(), remoteViews, remoteSmallViews));
        MsgOffice.Companion.getInstance().register(imCallback);
    }
}
