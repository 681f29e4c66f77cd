/*
 * Drives the workout screen through a day under Robolectric. One button shows each exercise,
 * starts each rest and ends the day, and every media source reports a 10-second clip. The main
 * looper is moved on with idleFor to get past the 60-second rest without waiting. The second test
 * checks that a rest still ends in the next exercise after the screen goes to the background. The
 * third checks that each count in RetrieveVariable rises every day.
 */
package com.calrera.chestchallenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ExerciseVideoActivityTest {

    @Test
    public void pressesThroughADay() {
        // The device's part: a 10 s clip for every media source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        // For day index 4 the plan gives 18 sit-ups, 23 crunches, 9 leg raises and 32 plank
        // seconds, and the Do text must start with these numbers.
        int day = 4;
        ExerciseVideoActivity activity = Robolectric.buildActivity(ExerciseVideoActivity.class,
                new Intent().putExtra("com.calrera.chestchallenge.DAY", day)).setup().get();
        Button button = activity.findViewById(R.id.video_back_button);
        TextView title = activity.findViewById(R.id.video_layout_title);
        TextView exercise = activity.findViewById(R.id.video_exercise);
        VideoView video = activity.findViewById(R.id.video_select);
        // Read by reflection through the field name mPlayer, so renaming that field breaks this
        // test.
        MediaPlayer sound = ReflectionHelpers.getField(activity, "mPlayer");

        String[] titles = {"Sit-ups", "Crunches", "Leg raises", "Plank"};
        String[] clips = {"sit_up", "crunch", "leg_raise", "plank"};
        int[] counts = new RetrieveVariable().getExerciseCount(day);
        // Each pass presses once to show an exercise and once to start the rest after it. The
        // plank pass stops early because no rest follows the last exercise.
        for (int e = 0; e < 4; e++) {
            button.performClick();
            assertEquals(titles[e], title.getText().toString());
            assertTrue(exercise.getText().toString().startsWith("Do " + counts[e] + " "));
            String uri = shadowOf(video).getVideoURIString();
            // The URI ends in the raw resource id. It is parsed back and turned into the entry
            // name, so a name such as sit_up is compared, not a number.
            int clip = Integer.parseInt(uri.substring(uri.lastIndexOf('/') + 1));
            assertEquals(clips[e], activity.getResources().getResourceEntryName(clip));
            if (e == 3) {
                break;
            }
            button.performClick();
            assertEquals("Rest for 60 seconds", exercise.getText().toString());
            // 61 seconds is one past the 60-second rest, so the end of the countdown has run
            // before the text is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
            assertEquals("Rest is over: on to the next exercise", exercise.getText().toString());
            assertEquals("Ready", button.getText().toString());
            assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(sound).getState());
        }
        assertEquals("Finish", button.getText().toString());

        button.performClick();
        Intent finish = shadowOf(activity).getNextStartedActivity();
        assertEquals(FinishActivity.class.getName(), finish.getComponent().getClassName());
        assertEquals(day, finish.getIntExtra("com.calrera.chestchallenge.NOOFDAY", -1));
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(sound).getState());

        activity.findViewById(R.id.video_instruction).performClick();
        Intent help = shadowOf(activity).getNextStartedActivity();
        assertEquals(InstructionOverlayActivity.class.getName(), help.getComponent().getClassName());
        // 8 is the top of the 1 to 8 step range that the overlay maps to the plank help.
        assertEquals(8, help.getIntExtra("com.calrera.chestchallenge.HELP", -1));
    }

    @Test
    public void restLeftInTheBackgroundEndsWithTheNextExercise() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        ActivityController<ExerciseVideoActivity> screen =
                Robolectric.buildActivity(ExerciseVideoActivity.class).setup();
        Button button = screen.get().findViewById(R.id.video_back_button);
        // No DAY extra is given. The first press shows an exercise and the second starts the rest.
        button.performClick();
        button.performClick();
        // Sends the screen through pause, stop, restart and resume while that rest is running.
        screen.pause().stop().restart().start().resume();
        button.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        TextView exercise = screen.get().findViewById(R.id.video_exercise);
        // After a further press and 61 seconds, the screen must show an exercise again, with the
        // button labelled Next.
        assertTrue(exercise.getText().toString().startsWith("Do "));
        assertEquals("Next", button.getText().toString());
    }

    @Test
    public void countsRiseOverTheThirtyDays() {
        RetrieveVariable plan = new RetrieveVariable();
        for (int day = 1; day < 30; day++) {
            int[] before = plan.getExerciseCount(day - 1);
            int[] counts = plan.getExerciseCount(day);
            assertEquals(4, counts.length);
            for (int e = 0; e < 4; e++) {
                // A strict rise for all four counts; with the plan's formulas each day adds 2, 2,
                // 1 and 3.
                assertTrue(counts[e] > before[e]);
            }
        }
    }
}
