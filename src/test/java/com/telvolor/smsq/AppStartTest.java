/*
 * Starts the main screen against a test backend seeded with one user, two communities and one
 * post. It checks that the post list and the estate list fill from that data. Loading happens
 * asynchronously, so the test waits for both counts before asserting. The backend is stopped after
 * each test.
 */
package com.telvolor.smsq;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.telvolor.smsq.view.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * One post, in community 1, and two communities, so the expected counts are one post row and
     * two estate rows.
     */
    private static final String SEED = "{\"users\":[{\"UserId\":2,\"UserName\":\"李华\",\"UserPhoto\":\"\"}],"
            + "\"communities\":[{\"CommunityId\":1,\"CommunityName\":\"阳光花园\",\"Address\":\"和平路18号\",\"CommunityPhoto\":\"\"},"
            + "{\"CommunityId\":2,\"CommunityName\":\"翠湖小区\",\"Address\":\"湖滨路6号\",\"CommunityPhoto\":\"\"}],"
            + "\"posts\":[{\"DynamicsId\":1,\"UserId\":2,\"CommunityId\":1,\"DynamicsContent\":\"樱花开了\",\"CreateTime\":\"2026-12-10 09:30:00\",\"DynamicsPhotos\":[],\"DynamicsTags\":[\"春天\"]}]}";

    @After
    public void tearDown() {
        TestSupport.stop();
    }

    @Test
    public void mainActivityShowsTheSeedsPostsAndEstates() throws Exception {
        // The backend is served before the activity is built, so the screen's first requests
        // already reach the seed.
        TestSupport.serve(SEED);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView posts = activity.findViewById(R.id.dunamic__recy);
        RecyclerView estates = activity.findViewById(R.id.housing_recy);
        // Waits until both adapters report their counts, and then settles so that any later
        // callbacks run before the counts are asserted again.
        TestSupport.await(() -> posts.getAdapter().getItemCount() == 1 && estates.getAdapter().getItemCount() == 2);
        TestSupport.settle();
        assertEquals(1, posts.getAdapter().getItemCount());
        assertEquals(2, estates.getAdapter().getItemCount());
    }
}
