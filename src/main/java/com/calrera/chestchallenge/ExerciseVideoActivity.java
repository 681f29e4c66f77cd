/*
 * Runs one day's workout as a fixed sequence of steps driven by the begin button. Each press
 * advances button_count, which either loads and loops an exercise video with its repetition count
 * or starts a 60-second rest countdown, and the last press opens the finish screen. The day index
 * from the launching intent selects the counts and is passed on to FinishActivity. The rest timer
 * and the notification player are shared fields. The timer fills the progress bar and, when it
 * ends, plays the sound mPlayer holds; onResume recreates that player, and onStop and onDestroy
 * stop or release it.
 */
package com.calrera.chestchallenge;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.millennialmedia.android.MMAd;
import com.millennialmedia.android.MMInterstitial;
import com.millennialmedia.android.MMRequest;
import com.millennialmedia.android.RequestListener;

public class ExerciseVideoActivity extends Activity{

    private VideoView exercise_video;
    private Button beginButton;
    private TextView exercise_name;
    private TextView title;
    private TextView instruction;
    private RelativeLayout rlayout;
    private ProgressBar exercise_progressBar;
    private MediaPlayer mPlayer;

    private String crunch_string,legRaise_string,plank_string;
    private String next_string,ins_sitUp_string,ins_crunch_string,ins_legRaise_string,ins_plank_string;
    private String sitUp_string,do_string,rest_for_60_string,next_exercise_string,ready_string,ready_plank_string,finish_string;

    /**
     * Holds the four counts in the order sit-up, crunch, leg raise, plank, as the reads into the
     * separate count fields show.
     */
    private int[] count_values;
    private int sitUp_count;
    private int crunch_count;
    private int legRaise_count;
    private int plank_count;
    /**
     * Counts presses of the begin button. The instruction link also sends it as the HELP extra so
     * the overlay can tell which exercise is current.
     */
    private int button_count = 0;
    /**
     * Progress value the rest timer advances. restTimer restarts it at 1 for each rest.
     */
    private int i =0;

    private int day = 0;

    CountDownTimer nCountDownTimer = null;
    CountDownTimer mCountDownTimer = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.exercisevideo_layout);
        rlayout = (RelativeLayout) findViewById(R.id.exerciseVideo_layout);

        Intent mIntent = getIntent();
        // Falls back to 0 when the extra is missing, so the counts for day 0 are used.
        day = mIntent.getIntExtra("com.calrera.chestchallenge.DAY", 0);

        title = (TextView) findViewById(R.id.video_layout_title);
        instruction = (TextView) findViewById(R.id.video_instruction);
        exercise_name = (TextView) findViewById(R.id.video_exercise);
        exercise_video = (VideoView) findViewById(R.id.video_select);
        beginButton =(Button) findViewById(R.id.video_back_button);
        exercise_progressBar = (ProgressBar) findViewById(R.id.video_progressBar);

        next_string = getResources().getString(R.string.next);
        sitUp_string = getResources().getString(R.string.sitUp);
        crunch_string = getResources().getString(R.string.crunch);
        legRaise_string = getResources().getString(R.string.legRaise);
        plank_string = getResources().getString(R.string.plank);
        do_string = getResources().getString(R.string.do_string);
        ins_sitUp_string = getResources().getString(R.string.ins_sitUp);
        ins_crunch_string = getResources().getString(R.string.ins_crunch);
        ins_legRaise_string = getResources().getString(R.string.ins_legRaise);
        ins_plank_string = getResources().getString(R.string.ins_plank);
        rest_for_60_string = getResources().getString(R.string.rest_for_60);
        next_exercise_string = getResources().getString(R.string.next_exercise);
        ready_string = getResources().getString(R.string.ready);
        ready_plank_string = getResources().getString(R.string.ready_plank);
        finish_string = getResources().getString(R.string.finish);

        //setting-up banner ads
        AdUtil.createBannerView(this);
        AdUtil.setAdSize(this);
        AdUtil.addLayout(this,rlayout);

        // The result of getExerciseCount needs at least four entries, or the reads below throw.
        RetrieveVariable valueHelper = new RetrieveVariable();
        count_values = valueHelper.getExerciseCount(day);

        sitUp_count =  count_values[0];
        crunch_count = count_values[1];
        legRaise_count = count_values[2];
        plank_count = count_values[3];

        //instruction button to set onClick listener
        instruction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The overlay pairs each exercise with the rest that follows it. For example,
                // count 4, the rest after crunches, shows the crunch instruction.
                Intent intentInstruction = new Intent(v.getContext(),InstructionOverlayActivity.class);
                intentInstruction.putExtra("com.calrera.chestchallenge.HELP",button_count);
                startActivity(intentInstruction);

                // if countDownTimer active(not null) cancel it
                if (nCountDownTimer != null) {
                    nCountDownTimer.cancel();
                }

                //setting up progress bar again to run full course when returning to the video screen
                // after checking instruction in the middle.
                exercise_progressBar.setProgress(60);
                // Dropping the reference leaves the next exercise step nothing to cancel. The rest
                // is not restarted on return, so the user moves on with the button.
                reset();
            }
        });

    }

    /**
     * Starts whatever URI exercise_video holds and calls start again on each completion, so the
     * clip replays until another is set or playback is stopped.
     */
    private void playvideo(){
        exercise_video.requestFocus();
        exercise_video.start();
        exercise_video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer arg0) {
                exercise_video.start();
            }
        });
    }

    /**
     * Advances one step per press. Counts 1, 3, 5 and 7 show sit-up, crunch, leg raise and plank,
     * counts 2, 4 and 6 start a rest, and 8 leaves the workout. Later presses fall to default and
     * do nothing.
     */
    public void changeVideoOfExercise(View view) {
        button_count = button_count +1;
        // Set before the switch so that cases 6 and 7, which need other labels, can overwrite it.
        beginButton.setText(next_string);

        switch(button_count) {
            case 1:
                exercise_progressBar.setProgress(60);
                exercise_video.setVideoURI(Uri.parse("android.resource://" +
                        getPackageName() + "/" + R.raw.sit_up));
                playvideo();
                title.setText(sitUp_string);
                exercise_name.setText(do_string+ " "+sitUp_count+ " "+ins_sitUp_string);
                break;
            case 2:
                exercise_name.setText(rest_for_60_string);
                restTimer();
                break;

            case 3:
                // Cancels a rest the user skips, so its onFinish cannot later change the label and
                // play the sound over the new exercise.
                if (nCountDownTimer != null) {
                    nCountDownTimer.cancel();
                }

                reset();
                // Once restTimer has set the maximum to 60, this value shows a full bar for the
                // whole exercise.
                exercise_progressBar.setProgress(60);
                exercise_video.setVideoURI(Uri.parse("android.resource://" +
                        getPackageName() + "/" + R.raw.crunch));
                playvideo();
                title.setText(crunch_string);
                exercise_name.setText(do_string+" "+crunch_count+" "+ins_crunch_string);

                break;
            case 4:
                exercise_name.setText(rest_for_60_string);
                restTimer();
                break;
            case 5:

                if (nCountDownTimer != null) {
                    nCountDownTimer.cancel();
                }

                reset();
                exercise_progressBar.setProgress(60);
                exercise_video.setVideoURI(Uri.parse("android.resource://" +
                        getPackageName() + "/" + R.raw.leg_raise));
                playvideo();
                title.setText(legRaise_string);
                exercise_name.setText(do_string+" "+legRaise_count+" "+ins_legRaise_string);
                break;
            case 6:
                exercise_name.setText(rest_for_60_string);
                // The last rest names the plank step on the button. If the rest runs out, onFinish
                // replaces this label with ready_string.
                beginButton.setText(ready_plank_string);
                restTimer();
                break;
            case 7:

                if (nCountDownTimer != null) {
                    nCountDownTimer.cancel();
                }

                reset();
                exercise_progressBar.setProgress(60);
                exercise_video.setVideoURI(Uri.parse("android.resource://" +
                        getPackageName() + "/" + R.raw.plank));
                playvideo();
                title.setText(plank_string);
                // Finish label, because the next press (count 8) leaves the workout.
                beginButton.setText(finish_string);
                exercise_name.setText(do_string+" "+plank_count+ " "+ins_plank_string);
                break;
            case 8:
                // Stops the looping clip and the notification sound before the finish screen
                // opens.
                exercise_video.stopPlayback();
                mPlayer.stop();
                showInterstitialAds();
                // The day travels under a different key, NOOFDAY, which FinishActivity reads.
                Intent intentFinish = new Intent(view.getContext(),FinishActivity.class);
                intentFinish.putExtra("com.calrera.chestchallenge.NOOFDAY",day);
                intentFinish.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentFinish);
                break;
            default:
                break;
        }
    }

    /**
     * Starts a 60-second countdown that ticks each second. Because i is incremented before it is
     * shown, the first tick displays 2, and the bar nears its maximum of 60 as the countdown ends.
     */
    private void restTimer(){
        i=1;
        //changing maxValue of progressbar for each exercise set
        exercise_progressBar.setMax(60);

        //taking timer of 60 sec for rest for next 1 minute..
        nCountDownTimer = new CountDownTimer(60000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                i++;
                exercise_progressBar.setProgress(i);
            }
            @Override
            public void onFinish() {
                // Invites the next exercise and plays the notification through the player that
                // onResume created.
                exercise_name.setText(next_exercise_string);
                beginButton.setText(ready_string);
                mPlayer.start();
            }
        }.start();
    }

    /**
     * Clears the timer references without cancelling them, so every shown caller cancels
     * nCountDownTimer first.
     */
    private void reset() {
        nCountDownTimer = null;
        mCountDownTimer = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Releases the player from an earlier resume before creating a new one, so at most one
        // player is held at a time.
        if (mPlayer != null) {
            mPlayer.release();
        }
        // MediaPlayer.create returns a prepared player, so onFinish can call start on it directly.
        mPlayer = MediaPlayer.create(this, R.raw.notify);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (nCountDownTimer != null) {
            nCountDownTimer.cancel();
        }
        reset();
        mPlayer.release();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A stopped player needs preparing before it can start again. The onResume that follows
        // any restart replaces it with a fresh one.
        mPlayer.stop();
    }

    /**
     * Builds an interstitial request and displays the ad only when the listener reports that the
     * fetch completed. The listener is attached before fetch, so the callback is in place.
     */
    private void showInterstitialAds(){
        final MMInterstitial interstitial = new MMInterstitial(this);
        MMRequest request = new MMRequest();
        interstitial.setMMRequest(request);
        interstitial.setApid("YOUR_APID");
        interstitial.setListener(new RequestListener.RequestListenerImpl() {
            @Override
            public void requestCompleted(MMAd mmAd) {
                interstitial.display();
            }
        });
        interstitial.fetch();
    }
}
