/*
 * Builds the notification for a voice chat room and its RemoteViews content. createRemoteViews
 * fills a caller-chosen layout with the room topic, host name, a circular cover and a mic icon.
 * The mic icon reflects the mute state and the RECORD_AUDIO permission. createNotification wraps
 * those views in a silent notification that reopens IndexActivity, first registering a
 * low-importance channel on Android O and later. drawableToBitmap and getCircleBitmap turn
 * drawables and covers into bitmaps that RemoteViews can show.
 */
package com.ixrorel.app.tools;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.ixrorel.app.R;
import com.ixrorel.app.page.index.IndexActivity;
import com.ixrorel.app.room.bean.JoinRoomBean;

import java.util.Locale;

public class NotificationTool {

    public Notification createNotification(Context context, RemoteViews bigRemote, RemoteViews remote) {
        NotificationCompat.Builder builder;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On O and later the builder must carry a channel id, so the channel is created or
            // reused first and its id passed in.
            String id = createNotificationChannel(context, "player_service", "语音聊天室");
            builder = new NotificationCompat.Builder(context.getApplicationContext(), id);
        } else {
            builder = new NotificationCompat.Builder(context.getApplicationContext());
        }

        Intent intent = new Intent(Intent.ACTION_MAIN);

        intent.addCategory(Intent.CATEGORY_LAUNCHER);

        intent.setClass(context, IndexActivity.class);

        // A MAIN/LAUNCHER intent with NEW_TASK and RESET_TASK_IF_NEEDED behaves like a launcher
        // tap, resuming the app's task when one exists.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, 0);

        builder.setContentIntent(contentIntent);

        builder.setSmallIcon(R.mipmap.ic_launcher_notification);

        builder.setWhen(System.currentTimeMillis());

        Notification notification = builder.build();
        if (remote != null)
            notification.contentView = remote;

        notification.bigContentView = bigRemote;

        builder.setCustomBigContentView(bigRemote);
        // The collapsed view falls back to the big view when no small RemoteViews is given.
        builder.setCustomContentView(remote != null ? remote : bigRemote);

        //首先需要实现的，Push Notification设定其在通知栏中的展示形式.
        builder.setPriority(Notification.PRIORITY_MAX);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setVisibility(Notification.VISIBILITY_PUBLIC);
        }
        builder.setDefaults(8);
        //去除通知铃声和振动
        builder.setVibrate(null);
        builder.setSound(null);
        builder.setLights(0, 0, 0);

        return builder.build();
    }

    public RemoteViews createRemoteViews(Context context, Bitmap bitmap, JoinRoomBean joinRoomBean, String userName, int id) {

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), id);

        // The topic and host lines are hidden with GONE when empty, so the layout closes up around
        // them.
        if (TextUtils.isEmpty(joinRoomBean.getRoom().getTopic())) {
            remoteViews.setViewVisibility(R.id.tv_title, View.GONE);
        } else {
            remoteViews.setTextViewText(R.id.tv_title, joinRoomBean.getRoom().getTopic());
        }
        //主持人
        if (TextUtils.isEmpty(userName)) {
            remoteViews.setViewVisibility(R.id.tv_users, View.GONE);
        } else {
            remoteViews.setTextViewText(R.id.tv_users, String.format(Locale.CHINA, "主持人：%s", userName));
        }

        // A null source bitmap yields null here, which leaves the cover ImageView as the layout
        // defines it.
        Bitmap circleBitmap = getCircleBitmap(bitmap, 0);
        if (circleBitmap != null) {
            remoteViews.setImageViewBitmap(R.id.cover_iv, circleBitmap);
        }

        // Speakers see a closed mic when muted or when RECORD_AUDIO is not granted, and an open
        // mic otherwise. Listeners get an INVISIBLE button, which still keeps its space in the
        // layout.
        if (joinRoomBean.getSetting().getRole().isSpeak()) {
            if (joinRoomBean.getSetting().isMute() ||
                    (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED)) {
                remoteViews.setImageViewResource(R.id.btn_mike, R.drawable.icon_notification_mike_close);
            } else {
                remoteViews.setImageViewResource(R.id.btn_mike, R.drawable.icon_notification_mike_open);
            }
        } else {
            remoteViews.setViewVisibility(R.id.btn_mike, View.INVISIBLE);
        }

        return remoteViews;
    }

    /**
     * Calling this again with the same id creates no duplicate; Android keeps the existing
     * channel, so repeated notifications reuse it.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private String createNotificationChannel(Context context, String channelId, String channelName) {
        // IMPORTANCE_LOW with no sound: from O on, this importance governs how the notification
        // appears.
        NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
        channel.setLightColor(Color.BLUE);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        // A null sound on the channel keeps notifications silent on O and later, where the
        // builder's setSound is not used.
        channel.setSound(null, null);
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .createNotificationChannel(channel);
        return channelId;
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {

        // A BitmapDrawable's own bitmap is returned directly, not copied.
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }
        Bitmap bitmap;
        // Single color bitmap will be created of 1x1 pixel
        if (drawable.getIntrinsicWidth() > 0 &&
                drawable.getIntrinsicHeight() > 0) {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        // The bounds are set to the canvas size so the drawable fills the whole bitmap. For
        // example, a 48x32 intrinsic size gives bounds 0,0 to 48,32, and the 1x1 fallback gives
        // 0,0 to 1,1.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    private Bitmap getCircleBitmap(Bitmap bitmap, int pixels) {
        if (bitmap == null) {
            return null;
        }
        // The output matches the source size and starts fully transparent, so everything outside
        // the circle stays clear.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(output);

        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        // The circle is centred at half the width on both axes, with a radius of half the width; a
        // 120-pixel-wide bitmap gives centre (60, 60) and radius 60.
        canvas.drawCircle(bitmap.getWidth() >> 1, bitmap.getWidth() >> 1, bitmap.getWidth() >> 1, paint);
        // Keep only the part of the source bitmap that lies inside the circle
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

}
