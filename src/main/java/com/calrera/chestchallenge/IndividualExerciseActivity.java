/*
 * Plays a single exercise video picked by its list position, reusing the workout screen's layout.
 * The count text and progress bar are hidden, and the button becomes a back button. Positions 0 to
 * 3 select sit-up, crunch, leg raise and plank, and the clip loops until the user leaves. The
 * instruction link opens the overlay with the same position and the EXERCISE_ACT marker, which
 * tells the overlay which extra to read.
 */
package com.calrera.chestchallenge;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

public class IndividualExerciseActivity extends Activity{

    private VideoView video;
    private RelativeLayout rlayout;

    private TextView title;
    private TextView instruction;
    private TextView exercise;

    private ProgressBar progressBar;
    private Button backButton;

    private String back_string;
    private String sitUp_string,crunch_string,legRaise_string,plank_string;
    /**
     * Taken from the VIDEO extra. It defaults to 0, which plays sit-ups.
     */
    int list_position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.exercisevideo_layout);
        rlayout = (RelativeLayout) findViewById(R.id.exerciseVideo_layout);

        title = (TextView) findViewById(R.id.video_layout_title);
        video = (VideoView) findViewById(R.id.video_select);
        instruction = (TextView) findViewById(R.id.video_instruction);
        exercise = (TextView) findViewById(R.id.video_exercise);
        progressBar = (ProgressBar) findViewById(R.id.video_progressBar);
        backButton = (Button) findViewById(R.id.video_back_button);

        // banner ads
        AdUtil.createBannerView(this);
        AdUtil.setAdSize(this);
        AdUtil.addLayout(this,rlayout);

        back_string = getResources().getString(R.string.back);


        sitUp_string = getResources().getString(R.string.sitUp);
        crunch_string = getResources().getString(R.string.crunch);
        legRaise_string = getResources().getString(R.string.legRaise);
        plank_string = getResources().getString(R.string.plank);

        Intent intentForExercisePosition = getIntent();
        list_position = intentForExercisePosition.getIntExtra("com.calrera.chestchallenge.VIDEO",0);

        //setting visibility gone for undesired views
        exercise.setVisibility(View.GONE);
        // Hides the progress bar because no rest timer runs on this screen.
        progressBar.setVisibility(View.GONE);
        backButton.setText(back_string);

        // Runs after the exercise strings are loaded, because playVideo sets the title from them.
        playVideo(list_position);

        instruction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentInstruction = new Intent(v.getContext(),InstructionOverlayActivity.class);
                // The overlay reads HELPVIDEO only when EXERCISE_ACT is 2. There each position
                // indexes its instruction directly.
                intentInstruction.putExtra("com.calrera.chestchallenge.HELPVIDEO",list_position);
                //to differentiate if instruction activity should go to this activity or exercise phase
                intentInstruction.putExtra("com.calrera.chestchallenge.EXERCISE_ACT",2);
                startActivity(intentInstruction);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes the button through the same path as system back, which finishes this
                // screen.
                onBackPressed();
            }
        });

    }

    /**
     * Calls start again from each completion, so the chosen clip replays until the screen closes.
     */
    private void playback(){
        video.requestFocus();
        video.start();
        video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer arg0) {
                video.start();
            }
        });
    }

    /**
     * A position outside 0 to 3 reaches default: nothing plays and the title keeps its layout
     * text.
     */
    public void playVideo(int pos){
        switch (pos){
            case 0:
            {
                video.setVideoURI(Uri.parse("android.resource://" +
                        getPackageName() + "/" + R.raw.sit_up));
                playback();
                title.setText(sitUp_string);
            }
            break;

            case 1:
            {
                video.setVideoURI(Uri.parse("android.resource://" +
                        getPackageName() + "/" + R.raw.crunch));
                        playback();
                        title.setText(crunch_string);
            }
            break;


            case 2:
            {
                video.setVideoURI(Uri.parse("android.resource://" +
                        getPackageName() + "/" + R.raw.leg_raise));
                playback();
                title.setText(legRaise_string);
            }
            break;

            case 3:
            {
                video.setVideoURI(Uri.parse("android.resource://" +
                        getPackageName() + "/" + R.raw.plank));
                playback();
                title.setText(plank_string);
            }
            break;
            default:
                break;
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
