/*
 * Checks under Robolectric that the help overlay picks its text from the extra it is started with.
 * It also checks that the single-exercise screen, for each of its four positions, shows the right
 * title and clip, hides the count and progress bar, opens help for that position and closes on
 * Back. helpText builds an overlay from a given intent and reads back its text.
 */
package com.calrera.chestchallenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The help overlay and the single-exercise screen. */
@RunWith(RobolectricTestRunner.class)
public class ExerciseHelpTest {

    /**
     * Read from the app's resources; index 0 to 3 is the help for sit-ups, crunches, leg raises
     * and plank, matching the titles below.
     */
    private final String[] help = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.instructions);

    private String helpText(Intent intent) {
        InstructionOverlayActivity overlay = Robolectric.buildActivity(InstructionOverlayActivity.class, intent).setup().get();
        return ((TextView) overlay.findViewById(R.id.help_text)).getText().toString();
    }

    @Test
    public void overlayShowsTheHelpForTheWorkoutStep() {
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.help_default),
                helpText(new Intent().putExtra("com.calrera.chestchallenge.HELP", 0)));
        for (int step = 1; step <= 8; step++) {
            // Workout steps 1 to 8 map two to an exercise through (step - 1) / 2: steps 5 and 6
            // both give 2, the leg-raise help, while step 0 falls to the default text.
            assertEquals(help[(step - 1) / 2], helpText(new Intent().putExtra("com.calrera.chestchallenge.HELP", step)));
        }
    }

    @Test
    public void singleExerciseScreenPlaysAndHelpsEachPosition() {
        String[] titles = {"Sit-ups", "Crunches", "Leg raises", "Plank"};
        int[] clips = {R.raw.sit_up, R.raw.crunch, R.raw.leg_raise, R.raw.plank};
        for (int p = 0; p < 4; p++) {
            IndividualExerciseActivity screen = Robolectric.buildActivity(IndividualExerciseActivity.class,
                    new Intent().putExtra("com.calrera.chestchallenge.VIDEO", p)).setup().get();
            assertEquals(titles[p], ((TextView) screen.findViewById(R.id.video_layout_title)).getText().toString());
            // The clip's URI is expected to end in the raw resource id, so the id number is
            // compared directly.
            assertTrue(shadowOf((VideoView) screen.findViewById(R.id.video_select)).getVideoURIString().endsWith("/" + clips[p]));
            assertEquals(View.GONE, screen.findViewById(R.id.video_exercise).getVisibility());
            assertEquals(View.GONE, screen.findViewById(R.id.video_progressBar).getVisibility());

            screen.findViewById(R.id.video_instruction).performClick();
            Intent intent = shadowOf(screen).getNextStartedActivity();
            assertEquals(p, intent.getIntExtra("com.calrera.chestchallenge.HELPVIDEO", -1));
            // The started intent goes to helpText unchanged, so the overlay must also read the
            // HELPVIDEO extra and map position p straight to help[p].
            assertEquals(help[p], helpText(intent));

            Button back = screen.findViewById(R.id.video_back_button);
            assertEquals("Back", back.getText().toString());
            back.performClick();
            assertTrue(screen.isFinishing());
        }
    }
}
