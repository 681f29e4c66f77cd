package com.calrera.chestchallenge;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.millennialmedia.android.MMAdView;

/**
 * Banner ads for the screens. Each screen calls createBannerView, setAdSize and addLayout in turn.
 */
public class AdUtil {

    private static final int BANNER_WIDTH = 320;
    private static final int BANNER_HEIGHT = 50;

    private static MMAdView adView;

    public static void createBannerView(Activity activity) {
        adView = new MMAdView(activity);
    }

    /**
     * Gives the banner the standard banner size in pixels for the screen's density.
     */
    public static void setAdSize(Activity activity) {
        float density = activity.getResources().getDisplayMetrics().density;
        adView.setLayoutParams(new RelativeLayout.LayoutParams((int) (BANNER_WIDTH * density),
                (int) (BANNER_HEIGHT * density)));
    }

    /**
     * Puts the banner at the bottom of the screen's layout and asks for an ad.
     */
    public static void addLayout(Activity activity, RelativeLayout rlayout) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) adView.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rlayout.addView(adView);
        adView.getAd();
    }
}
