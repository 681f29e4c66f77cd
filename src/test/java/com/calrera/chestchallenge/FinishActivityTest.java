/*
 * Checks under Robolectric that the finish screen records the day as done and keeps the daily
 * reminder for an earlier day but cancels it on the last. It also checks that the screen shares
 * the one-based day number and returns home with CLEAR_TOP, both from its button and from the back
 * key. The finish helper starts the screen with the zero-based day under NOOFDAY.
 */
package com.calrera.chestchallenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FinishActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

    private FinishActivity finish(int day) {
        return Robolectric.buildActivity(FinishActivity.class,
                new Intent().putExtra("com.calrera.chestchallenge.NOOFDAY", day)).setup().get();
    }

    @Test
    public void finishingTheLastDayCancelsTheReminder() {
        // Set with the same request code 0, MainActivity intent and flag that
        // SettingActivity.cancelAlarm builds, so a cancel from that method matches it. The time
        // 1000 only needs to exist.
        alarms.set(AlarmManager.RTC_WAKEUP, 1000, PendingIntent.getActivity(context, 0,
                new Intent(context, MainActivity.class), PendingIntent.FLAG_IMMUTABLE));

        // Day index 12 is stored as CHECKED12 and leaves the alarm in place.
        finish(12);
        assertTrue(context.getSharedPreferences("com.calrera.chestchallenge.PREFS", Context.MODE_PRIVATE)
                .getBoolean("com.calrera.chestchallenge.CHECKED12", false));
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());

        // 29 is the last index of the 30 days, and finishing it is expected to remove the alarm.
        finish(29);
        assertEquals(0, shadowOf(alarms).getScheduledAlarms().size());
    }

    @Test
    public void sharesTheDayAndGoesHome() {
        FinishActivity activity = finish(6);
        activity.findViewById(R.id.finish_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Index 6 is shared as day 7.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(" 7 "));

        activity.findViewById(R.id.finish_back).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        activity.onBackPressed();
        for (Intent intent : new Intent[]{home, shadowOf(activity).getNextStartedActivity()}) {
            assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
            // Masks out the other flags so that only CLEAR_TOP is compared.
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
    }
}
