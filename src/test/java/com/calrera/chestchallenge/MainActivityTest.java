/*
 * Starts the home screen under Robolectric in two ways. The first resolves the launcher entry
 * through the package manager and prints each list row. The second builds the screen directly to
 * tap a day, an exercise and the follow-us button. The day list is checked against a done flag
 * saved before the screen is built.
 */
package com.calrera.chestchallenge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The README's start: resolves the launcher entry as Android does and prints the home screen. */
    @Test
    public void startsFromLauncherEntry() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Saved with commit before the screen is built, so the onResume that setup runs already
        // sees day index 4 as done.
        context.getSharedPreferences("com.calrera.chestchallenge.PREFS", Context.MODE_PRIVATE).edit()
                .putBoolean("com.calrera.chestchallenge.CHECKED4", true).commit();
        // Resolved from the manifest's launcher entry, so the assertions below fail if another
        // activity becomes that entry.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class is loaded by name and narrowed with asSubclass, which throws if the launcher
        // names something that is not an Activity.
        Activity home = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();

        ListView days = home.findViewById(R.id.main_days);
        ListView exercises = home.findViewById(R.id.main_exercises);
        System.out.println("Home screen of " + home.getTitle() + " (" + home.getClass().getSimpleName() + ")");
        for (ListView list : new ListView[]{days, exercises}) {
            for (int p = 0; p < list.getCount(); p++) {
                System.out.println("  " + list.getItemAtPosition(p));
            }
        }
        assertEquals(MainActivity.class, home.getClass());
        assertEquals(30, days.getCount());
        assertEquals("Day 1", days.getItemAtPosition(0));
        // CHECKED4 shows on the fifth row because rows are numbered from 1 and keys from 0.
        assertEquals("Day 5: done", days.getItemAtPosition(4));
        assertEquals("Day 30", days.getItemAtPosition(29));
        assertEquals("Plank", exercises.getItemAtPosition(3));
    }

    @Test
    public void tapsStartTheirScreens() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView days = home.findViewById(R.id.main_days);
        ListView exercises = home.findViewById(R.id.main_exercises);

        // Fires the list's click listener for position 7 with no row view, which that listener
        // does not read.
        days.performItemClick(null, 7, 7);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(ExerciseVideoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(7, started.getIntExtra("com.calrera.chestchallenge.DAY", -1));

        exercises.performItemClick(null, 2, 2);
        started = shadowOf(home).getNextStartedActivity();
        assertEquals(IndividualExerciseActivity.class.getName(), started.getComponent().getClassName());
        // The exercise position is passed unchanged.
        assertEquals(2, started.getIntExtra("com.calrera.chestchallenge.VIDEO", -1));

        Button followUs = home.findViewById(R.id.main_follow_us);
        assertEquals("Follow us", followUs.getText().toString());
        followUs.performClick();
        assertEquals(FollowUsActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
