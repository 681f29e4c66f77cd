// Stand-in for the Millennial Media ad SDK, an ad service that no registry serves: what an ad
// tells its listener.
package com.millennialmedia.android;

public interface RequestListener {

    void requestCompleted(MMAd mmAd);

    /** Does nothing on any answer; callers override what they need. */
    class RequestListenerImpl implements RequestListener {
        @Override
        public void requestCompleted(MMAd mmAd) {
        }
    }
}
