/*
 * On each broadcast, reads every stored reminder from RemindDao and hands each one to
 * RemindScheduler so its alarm is set again.
 */
package com.veldatia.secret.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.veldatia.secret.model.Remind;
import com.veldatia.secret.model.dao.RemindDao;
import com.veldatia.secret.util.RemindScheduler;

import java.util.ArrayList;

/**
 * alarm 会在重启后消失，需要在开机时从新配置
 */
public class BootReceiver extends BroadcastReceiver {
    static final String TAG = BootReceiver.class.getName();

    @Override
    public void onReceive(Context context, Intent intent) {
        rescheduleAlarms(context);
    }

    private void rescheduleAlarms(Context context) {
        RemindDao dao = new RemindDao(context);

        ArrayList<Remind> alarms = dao.getAlarms();

        for (int i = 0; i < alarms.size(); i++) {
            RemindScheduler.scheduleAlarm(alarms.get(i), context);
        }

        // The DAO is opened for each broadcast and closed here once all alarms are scheduled.
        dao.closeDB();
    }
}
