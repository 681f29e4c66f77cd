/*
 * Shows the end-of-workout screen. It records the finished day in shared preferences and, once day
 * 29 is recorded, calls SettingActivity.cancelAlarm. The same day index feeds both the stored key
 * and the share message. From here the user can share or go back to MainActivity.
 */
package com.calrera.chestchallenge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

public class FinishActivity extends Activity{

    private RelativeLayout rlayout;
    private Button noButton;
    private Button shareButton;
    private Context mContext;

    private String msg1_string;
    private String msg2_string;
    private String title_string;
    private String share_via_string;

    private int day = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.finish_layout);
        rlayout = (RelativeLayout) findViewById(R.id.finish_layout);
        noButton = (Button) findViewById(R.id.finish_back);
        shareButton = (Button) findViewById(R.id.finish_share);
        mContext = getApplicationContext();

        AdUtil.createBannerView(this);
        AdUtil.setAdSize(this);
        AdUtil.addLayout(this,rlayout);

        Resources mResources = getResources();
        share_via_string = mResources.getString(R.string.share_via);
        msg1_string = mResources.getString(R.string.msg1);
        msg2_string = mResources.getString(R.string.msg2);
        title_string = mResources.getString(R.string.app_name);

        Intent mInt = getIntent();
        // The day is zero-based, as the day + 1 in shareIt shows. A missing extra marks day 0.
        day = mInt.getIntExtra("com.calrera.chestchallenge.NOOFDAY",0);

        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = mContext.getSharedPreferences("com.calrera.chestchallenge.PREFS", Context.MODE_PRIVATE);
        editor = settings.edit();

        // Each day gets its own boolean key, so day 4 writes CHECKED4. commit completes before the
        // read below, so finishing day 29 itself triggers the cancel.
        editor.putBoolean("com.calrera.chestchallenge.CHECKED"+ day, true);
        editor.commit();

        boolean dayStatus = settings.getBoolean("com.calrera.chestchallenge.CHECKED29", false);

        if (dayStatus){
            // The instance exists only to reach cancelAlarm, which receives the application
            // context.
            SettingActivity objSettingActivity = new SettingActivity();
            objSettingActivity.cancelAlarm(getApplicationContext());
        }

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(v.getContext(),MainActivity.class);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mIntent);
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareIt();
            }
        });
    }

    @Override
    public void onBackPressed(){
        // System back goes to MainActivity with CLEAR_TOP, as the no button does, instead of
        // returning to the workout screen.
        Intent mIntent = new Intent(getApplicationContext(),MainActivity.class);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mIntent);
    }

    private void shareIt() {
        Intent intentShare = new Intent(Intent.ACTION_SEND);
        intentShare.setType("text/plain");
        String shareBody;
        // Shows the day one-based, so a stored day 0 reads as 1.
        shareBody = msg1_string +" "+ (day+1) +" "+msg2_string+" "+"http://bit.ly";
        intentShare.putExtra(Intent.EXTRA_SUBJECT,title_string);
        intentShare.putExtra(Intent.EXTRA_TEXT,shareBody);

        // The chooser lets the user pick the receiving app, titled with share_via_string.
        startActivity(Intent.createChooser(intentShare,share_via_string));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
