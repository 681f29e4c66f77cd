package com.calrera.chestchallenge;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * Holds the daily reminder, which opens MainActivity.
 */
public class SettingActivity extends Activity{

    /**
     * Cancels the reminder. Only the given context is used, so this works on an instance that
     * was never started.
     */
    public void cancelAlarm(Context context) {
        Intent intentReminder = new Intent(context,MainActivity.class);
        PendingIntent pendingReminder = PendingIntent.getActivity(context, 0, intentReminder,
                PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingReminder);
    }
}
