/*
 * Shows two image buttons that each open a fixed https page through an ACTION_VIEW intent in the
 * browsable category, with the shared banner ad added to the layout.
 */
package com.calrera.chestchallenge;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

public class FollowUsActivity extends Activity{

    private RelativeLayout rlayout;
    private ImageButton facebookLike,twitterFollow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.follow_layout);
        rlayout = (RelativeLayout) findViewById(R.id.followus_layout);
        facebookLike = (ImageButton) findViewById(R.id.facebook_like_button);
        twitterFollow = (ImageButton) findViewById(R.id.twitter_button);

        AdUtil.createBannerView(this);
        AdUtil.setAdSize(this);
        AdUtil.addLayout(this,rlayout);


        //-----------------------------------------------------------------------
        //intent for sending user to facebook page
        facebookLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent();
                mIntent.setAction(Intent.ACTION_VIEW);
                // CATEGORY_BROWSABLE restricts the handlers to activities that accept being opened
                // from a link.
                mIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                mIntent.setData(Uri.parse("https://www.facebook.com"));
                startActivity(mIntent);
            }
        });

        //-----------------------------------------------------------------------
        //Intent for redirecting to TwitterPage
        twitterFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIn = new Intent();
                mIn.setAction(Intent.ACTION_VIEW);
                mIn.addCategory(Intent.CATEGORY_BROWSABLE);
                mIn.setData(Uri.parse("https://twitter.com"));
                startActivity(mIn);
            }
        });
    }

}
