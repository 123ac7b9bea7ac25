/*
 * Shows a reminder notification each time its broadcast arrives. onReceive first sets the context,
 * NotificationManager and builder fields. handleIntent then reads the notice type, picks a random
 * tip and stores it through NoticeDao, and showNotification posts it. showNotification reads those
 * fields, so it only works after onReceive has set them, and nothing is shown when no tip is
 * returned.
 */
package com.veldatia.secret.receiver;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import com.veldatia.secret.App;
import com.veldatia.secret.MainActivity;
import com.veldatia.secret.R;
import com.veldatia.secret.model.RemindTip;
import com.veldatia.secret.model.dao.NoticeDao;
import com.veldatia.secret.model.dao.RemindTipDao;
import com.veldatia.secret.util.DebugLog;

public class RemindReceiver extends BroadcastReceiver {
    public static final String EXTRA_NOTICE_TYPE = "exrta_notice_type";
    private static final String TAG = RemindReceiver.class.getName();
    private NotificationManager notificationManager;
    private NotificationCompat.Builder builder;
    private Context            context;
    private RemindTip tip;

    private int noticeType;

    /**
     * Intent 中需要包含 noticeType 信息
     *
     * @param context 上下文
     * @param intent  Intent 中需要包含 noticeType 信息
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        this.notificationManager = (NotificationManager) this.context.getSystemService(Context
                .NOTIFICATION_SERVICE);
        this.builder = new android.support.v7.app.NotificationCompat.Builder(context);

        handleIntent(intent);

        if (tip != null) {
            showNotification(tip, buildMainIntent());
        }
    }

    private void handleIntent(Intent intent) {
        // A missing extra defaults to 2. The value is used as the notification id, so a new
        // reminder of the same type replaces the one already shown.
        noticeType = intent.getIntExtra(EXTRA_NOTICE_TYPE, 2);

        RemindTipDao remindTipDao = new RemindTipDao(context);
        tip = remindTipDao.getRandomTip();
        remindTipDao.closeDB();

        if (tip != null) {
            // The tip is recorded as a notice before any notification is posted.
            saveNotice(tip);
        }
    }

    private void saveNotice(RemindTip tip) {
        NoticeDao dao = new NoticeDao(context);
        dao.add(tip);
        dao.closeDB();
    }

    public void showNotification(RemindTip tip, Intent mainIntent) {
        builder.setSmallIcon(R.drawable.icon);
        builder.setContentTitle("超模提醒");
        builder.setContentText(tip.message);
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
        taskStackBuilder.addParentStack(MainActivity.class);
        // mainIntent is null when the app is in the background; the notification then opens
        // nothing.
        if (mainIntent != null) taskStackBuilder.addNextIntent(mainIntent);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across reminders and
        // replaces its extras each time.
        PendingIntent resultPendingIntent = mainIntent == null ? null : taskStackBuilder.getPendingIntent(0, PendingIntent
                .FLAG_UPDATE_CURRENT);
        builder.setContentIntent(resultPendingIntent);
        builder.setAutoCancel(true);
        builder.setNumber(1);
        // The pattern is in milliseconds: wait 300, vibrate 100, wait 300, vibrate 100.
        builder.setVibrate(new long[]{300, 100, 300, 100});
        notificationManager.notify(noticeType, builder.build());

        DebugLog.logDebug("收到超模提醒--" + tip.id + "-" + tip.code + "-" + tip.name + "-" + tip.message);
    }

    /**
     * 应用已处于后台返回空
     *
     * @return intent
     */
    private Intent buildMainIntent() {
        Intent mainIntent = null;

        if (!((App) context.getApplicationContext()).isInBackground()) {
            mainIntent = new Intent(context, MainActivity.class);
            // SINGLE_TOP together with CLEAR_TOP brings an existing MainActivity to the top and
            // removes the activities above it, instead of starting a second instance.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        return mainIntent;
    }
}
