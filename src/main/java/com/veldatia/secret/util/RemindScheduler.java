/*
 * Turns stored reminders into system alarms. scheduleAlarm sets one wake-up alarm for an open
 * reminder at its next hour and minute, or cancels the alarm when the reminder is closed.
 * scheduleAll reads every reminder from RemindDao and applies scheduleAlarm to each. Each alarm
 * fires a broadcast to RemindReceiver carrying the reminder type.
 */
package com.veldatia.secret.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.veldatia.secret.model.Remind;
import com.veldatia.secret.model.dao.RemindDao;
import com.veldatia.secret.receiver.RemindReceiver;

import java.util.ArrayList;
import java.util.Calendar;

public class RemindScheduler {
    static final String TAG = RemindScheduler.class.getName();

    public static void scheduleAlarm(Remind remind, Context context) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent it = new Intent(context, RemindReceiver.class);
        it.putExtra("exrta_notice_type", remind.type);

        // The reminder id is the request code, so each reminder has its own PendingIntent;
        // scheduling the same id again replaces its extras and its alarm, and cancel finds the
        // same intent.
        PendingIntent pi = PendingIntent.getBroadcast(context, remind.id,
                it, PendingIntent.FLAG_UPDATE_CURRENT);
        if (remind.is_open()) {
            DebugLog.logInfo(TAG, "开启闹钟 " + remind.id + "-" +
                    remind.code + "-" + remind.formatTime());

            // cal is the current moment; calendar becomes today at the reminder's hour and minute,
            // with seconds and milliseconds zeroed.
            Calendar cal = Calendar.getInstance();
            Calendar calendar = (Calendar) cal.clone();
            calendar.setTimeInMillis(System.currentTimeMillis());
            calendar.set(Calendar.HOUR_OF_DAY, remind.hour);
            calendar.set(Calendar.MINUTE, remind.minute);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);

            // A time at or before now moves to tomorrow: at 09:30, an 08:00 reminder fires
            // tomorrow at 08:00 and a 10:00 one fires today.
            if (calendar.compareTo(cal) <= 0) {
                calendar.add(Calendar.DATE, 1);
            }

            // set fires once; a repeat on the next day needs another call to this method.
            am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pi);
        } else {
            // A closed reminder cancels any alarm set earlier for the same id.
            am.cancel(pi);
        }
    }

    public static void scheduleAll(Context context) {
        RemindDao remindHelper = new RemindDao(context);
        ArrayList<Remind> remindes = remindHelper.getAlarms();

        for (int i = 0; i < remindes.size(); i++) {
            Remind remind = remindes.get(i);
            scheduleAlarm(remind, context);
        }

        // The DAO is closed only after every reminder has been scheduled.
        remindHelper.closeDB();
    }
}
