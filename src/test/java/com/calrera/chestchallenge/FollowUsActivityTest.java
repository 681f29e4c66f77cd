/*
 * Checks that the follow-us screen ends its layout with a bottom-aligned banner, as
 * AdUtil.addLayout adds one. It also checks that each of the two buttons opens its web page
 * through a browsable VIEW intent.
 */
package com.calrera.chestchallenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.millennialmedia.android.MMAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FollowUsActivityTest {

    @Test
    public void buttonsOpenTheirPagesUnderTheBanner() {
        FollowUsActivity activity = Robolectric.buildActivity(FollowUsActivity.class).setup().get();
        RelativeLayout layout = activity.findViewById(R.id.followus_layout);
        // addView appends, so the banner that AdUtil.addLayout adds is expected as the last child.
        View banner = layout.getChildAt(layout.getChildCount() - 1);
        assertTrue(banner instanceof MMAdView);
        // addRule with one argument stores RelativeLayout.TRUE in that rule's slot.
        assertEquals(RelativeLayout.TRUE,
                ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);

        int[] buttons = {R.id.facebook_like_button, R.id.twitter_button};
        String[] pages = {"https://www.facebook.com", "https://twitter.com"};
        // Buttons and pages are paired by index.
        for (int b = 0; b < 2; b++) {
            activity.findViewById(buttons[b]).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertTrue(intent.hasCategory(Intent.CATEGORY_BROWSABLE));
            assertEquals(pages[b], intent.getDataString());
        }
    }
}
