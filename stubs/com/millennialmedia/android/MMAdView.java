// Stand-in for the Millennial Media ad SDK, an ad service that no registry serves: a plain,
// empty banner view that asks no network.
package com.millennialmedia.android;

import android.content.Context;
import android.view.View;

public class MMAdView extends View {

    public MMAdView(Context context) {
        super(context);
    }

    /** The stand-in has no ad server to ask: the banner stays empty. */
    public void getAd() {
    }
}
