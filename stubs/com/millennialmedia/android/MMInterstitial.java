// Stand-in for the Millennial Media ad SDK, an ad service that no registry serves: a full-screen
// ad that asks no network, answers every fetch as completed and displays nothing.
package com.millennialmedia.android;

import android.content.Context;

public class MMInterstitial implements MMAd {

    private RequestListener listener;

    public MMInterstitial(Context context) {
    }

    /** The stand-in sends no request, so it keeps neither the request nor the ad placement id. */
    public void setMMRequest(MMRequest request) {
    }

    public void setApid(String apid) {
    }

    public void setListener(RequestListener listener) {
        this.listener = listener;
    }

    public void fetch() {
        if (listener != null) {
            listener.requestCompleted(this);
        }
    }

    /** Shows nothing: the stand-in has no ad to show. */
    public void display() {
    }
}
