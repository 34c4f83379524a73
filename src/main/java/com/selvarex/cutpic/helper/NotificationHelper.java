/*
 * Keeps one lazily created helper that owns the system NotificationManager and a single
 * NotificationCompat.Builder. The builder is preset with launcher icons, a fixed title,
 * auto-cancel and maximum priority. The constructor also registers the high-importance channel the
 * builder posts to. doNotification adds a tap intent that opens MainActivity and, when it has
 * text, posts under ID 1, replacing any earlier notification.
 */
package com.selvarex.cutpic.helper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.selvarex.cutpic.App;
import com.selvarex.cutpic.MainActivity;
import com.selvarex.cutpic.R;

public class NotificationHelper {

    /**
     * Created on the first getInstance call; the constructor needs the App instance to be
     * available by then.
     */
    private static NotificationHelper helper;

    //系统通知管理器
    private NotificationManager manager;
    private NotificationCompat.Builder builder;

    public static NotificationHelper getInstance() {
        if (helper == null) {
            helper = new NotificationHelper();
        }
        return helper;
    }

    private NotificationHelper() {
        manager = (NotificationManager) App.Companion.getInstans().getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = "FakeNotification"; // id随便填写
        builder = new NotificationCompat.Builder(App.Companion.getInstans(), channelId);
        builder.setSmallIcon(R.mipmap.ic_launcher) //设置通知图标
                .setLargeIcon(BitmapFactory.decodeResource(App.Companion.getInstans().getResources(), R.mipmap.ic_launcher)) //设置通知大图标
                .setContentTitle("新消息") //设置通知标题
                .setAutoCancel(true) //用户点击就自动消失
                .setPriority(NotificationCompat.PRIORITY_MAX) //设置最大优先级
                .setWhen(System.currentTimeMillis());

        // NotificationChannel exists only from API 26, so older versions skip it and rely on the
        // builder's priority; creating a channel whose ID already exists does not add a second
        // one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    channelId,
                    "FakeNotificationName", //随便填写
                    NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(channel);

        }
        //设置通知默认效果
        builder.setDefaults(Notification.DEFAULT_ALL);

    }


    public void doNotification() {
        // The builder is shared, so this intent and any text set below stay on it for every later
        // build.
        builder.setContentIntent(createIntent()); //设置点击事件
        //设置通知内容
        String msg = ""; //加载需要显示的消息
        if(!TextUtils.isEmpty(msg)) {
            builder.setContentText(msg); //设置显示消息内容

            final Notification notification = builder.build();
            //显示通知，id 同一个id会覆盖前面的通知
            manager.notify(1, notification);
        }
    }


    private PendingIntent createIntent() {
        //点击通知跳转界面,这里根据情况,跳转到自己的应用界面
        Intent intent = new Intent(App.Companion.getInstans(), MainActivity.class);
        // NEW_TASK is needed because the activity is started from the application context, not
        // from an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls reuse one PendingIntent,
        // updating its intent instead of creating another.
        return PendingIntent.getActivity(App.Companion.getInstans(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

}
