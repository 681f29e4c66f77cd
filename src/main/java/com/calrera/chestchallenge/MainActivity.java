/*
 * Builds the home screen from two lists: the 30 days, whose rows are rebuilt in onResume from
 * saved preferences, and the four single exercises, whose rows are fixed. A tap on either list
 * starts the matching screen and passes the tapped row's zero-based position as an extra.
 */
package com.calrera.chestchallenge;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The home screen: the 30 days of the challenge, the single exercises, and the way to the
 * follow-us screen.
 */
public class MainActivity extends Activity{

    /**
     * Kept as a field because onResume replaces its adapter; onCreate assigns it, and Android runs
     * onCreate before onResume, so it is set by then.
     */
    private ListView day_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_layout);
        day_list = (ListView) findViewById(R.id.main_days);
        ListView exercise_list = (ListView) findViewById(R.id.main_exercises);

        // Same order as the positions IndividualExerciseActivity plays.
        exercise_list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                new String[]{getString(R.string.sitUp), getString(R.string.crunch),
                        getString(R.string.legRaise), getString(R.string.plank)}));

        day_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intentDay = new Intent(MainActivity.this,ExerciseVideoActivity.class);
                // The position is zero-based, so tapping the row shown as Day 8 sends 7, the same
                // index the CHECKED keys use.
                intentDay.putExtra("com.calrera.chestchallenge.DAY",position);
                startActivity(intentDay);
            }
        });

        exercise_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intentVideo = new Intent(MainActivity.this,IndividualExerciseActivity.class);
                // Positions 0 to 3 follow the adapter order above: 0 is sit-ups, 3 is plank.
                intentVideo.putExtra("com.calrera.chestchallenge.VIDEO",position);
                startActivity(intentVideo);
            }
        });
    }

    /**
     * Lists the days again on each return, so a day that FinishActivity stored shows as done.
     */
    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences settings = getSharedPreferences("com.calrera.chestchallenge.PREFS", MODE_PRIVATE);
        String[] days = new String[30];
        for (int d = 0; d < days.length; d++) {
            // The key is the prefix plus the zero-based day, so the row shown as Day 5 reads
            // CHECKED4; a missing key reads as false and the day shows as not done.
            boolean done = settings.getBoolean("com.calrera.chestchallenge.CHECKED" + d, false);
            days[d] = getString(done ? R.string.day_done : R.string.day, d + 1);
        }
        // A fresh adapter replaces all 30 rows on each resume, so no row keeps an old state.
        day_list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, days));
    }

    /**
     * Takes a View so it can serve as a click handler; the view itself is not read.
     */
    public void openFollowUs(View view) {
        startActivity(new Intent(this,FollowUsActivity.class));
    }
}
