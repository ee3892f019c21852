/*
 * Exercises the community page against a served seed. It covers header counters and identity
 * badge, the notice banner, and the posts and activities tabs that share one paged RecyclerView.
 * It also covers the follow popup and the taps that open other screens. Each test serves a seed,
 * opens the page for a community id, and after each action runs pending work before asserting.
 * That work runs through click's main looper idle or TestSupport.settle. Rows are read from a
 * laid-out RecyclerView, and stored rows are checked through the Backend that serve returns.
 * Fields c and a hold the screen built by the last open.
 */
package com.telvolor.smsq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.panc.stickheadscrollviewlibrary.StickHeadScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.superluo.textbannerlibrary.TextBannerView;
import com.telvolor.smsq.view.MainActivity;
import com.telvolor.smsq.view.activity.ActivityParticulars;
import com.telvolor.smsq.view.activity.BigImageActivity;
import com.telvolor.smsq.view.activity.CommitteeActivity;
import com.telvolor.smsq.view.activity.DynamicdetailsActivity;
import com.telvolor.smsq.view.activity.FriendPersonalActivity;
import com.telvolor.smsq.view.activity.NearbyActivity;
import com.telvolor.smsq.view.activity.NeighborhoodActivity;
import com.telvolor.smsq.view.activity.PropertyActivity;
import com.telvolor.smsq.view.adapter.CommunityAAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class NeighborhoodTest {
    // Community 7: owner user 2, 11 posts by user 2 (d11 newest, liked by user 2), 2 activities; community 8 is empty.
    private static String seed(String follows) {
        // The follows argument is spliced into the follows array after user 2's owner row, so it
        // must be empty or start with a comma. The one passed by
        // identityBadgeFollowsTheStoredFollow becomes index 1.
        StringBuilder p = new StringBuilder();
        for (int i = 1; i <= 11; i++) {
            // Post i gets DynamicsId i, content d<i> and two photos. All three %d take i, so its
            // create time also rises with i, and d11 is expected first.
            p.append(i > 1 ? "," : "").append(String.format("{\"DynamicsId\":%d,\"UserId\":2,\"CommunityId\":7,\"DynamicsContent\":\"d%d\","
                    + "\"CreateTime\":\"2020-01-%02d 10:00:00\",\"DynamicsPhotos\":[\"p1.png\",\"p2.png\"],\"DynamicsTags\":[\"t\"]}", i, i, i));
        }
        // The tests expect neighborhood_num, neighborhood_numes and neighborhood_nums to count
        // follows of identity type 1, 2 and 3. The badge is expected to show type 1 as 业主, 2 as 租客
        // and 3 as 游客. This seed alone gives counts 1, 0, 0. Only the community board notice is
        // expected in the banner, not the property one.
        return "{\"users\":[{\"UserId\":1,\"UserName\":\"我\",\"UserPhoto\":\"\"},{\"UserId\":2,\"UserName\":\"老王\",\"UserPhoto\":\"u1.png\"}],"
                + "\"communities\":[{\"CommunityId\":7,\"CommunityName\":\"阳光小区\",\"CommunityPhoto\":\"c1.png\",\"OwnerCommitteeId\":3,\"CompanyId\":4},"
                + "{\"CommunityId\":8,\"CommunityName\":\"空小区\",\"CommunityPhoto\":\"\",\"OwnerCommitteeId\":0,\"CompanyId\":0}],"
                + "\"follows\":[{\"UserId\":2,\"CommunityId\":7,\"IdentityType\":1}" + follows + "],"
                + "\"notices\":[{\"CommunityId\":7,\"Board\":\"community\",\"CommunityNoticeName\":\"停水通知\"},"
                + "{\"CommunityId\":7,\"Board\":\"property\",\"CommunityNoticeName\":\"物业费\"}],"
                + "\"posts\":[" + p + "],\"likes\":[{\"UserId\":2,\"DynamicsId\":11}],\"activities\":["
                + "{\"ActivityId\":5,\"CommunityId\":7,\"UserId\":2,\"ActivityName\":\"春游\",\"CreateTime\":\"2020-02-01 10:00:00\",\"State\":1},"
                + "{\"ActivityId\":6,\"CommunityId\":7,\"UserId\":2,\"ActivityName\":\"冬泳\",\"CreateTime\":\"2020-01-01 10:00:00\",\"State\":2}]}";
    }

    private ActivityController<NeighborhoodActivity> c;
    private NeighborhoodActivity a;

    @After
    public void tearDown() {
        TestSupport.stop();
    }

    private void open(int id) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), NeighborhoodActivity.class).putExtra("CommunityId", id);
        // setup creates, starts and resumes the screen before the first settle.
        c = Robolectric.buildActivity(NeighborhoodActivity.class, i).setup();
        a = c.get();
        TestSupport.settle();
    }

    /** Leaves for another screen and comes back. */
    private void back() {
        // Runs the full pause-to-resume cycle. The tabs test expects the posts tab to reload from
        // page 1 afterwards, while the chosen tab is kept.
        c.pause().stop().restart().start().resume();
        TestSupport.settle();
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private int shown(int id) {
        return a.findViewById(id).getVisibility();
    }

    private RecyclerView.Adapter<?> adapter() {
        return ((RecyclerView) a.findViewById(R.id.community_vp)).getAdapter();
    }

    private View row(int pos) {
        RecyclerView r = a.findViewById(R.id.community_vp);
        // findViewHolderForAdapterPosition only finds attached holders, so the list is first
        // measured and laid out at 480 by 4000. Without that, or for a position outside the
        // laid-out rows, it returns null and itemView throws.
        r.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        r.layout(0, 0, 480, 4000);
        return r.findViewHolderForAdapterPosition(pos).itemView;
    }

    private void click(View v) {
        // A click may post work, and idling the main looper runs it. Started intents, popups and
        // toasts are then in place for the next assertion.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent started() {
        // Each call consumes the next started intent, so calls must follow the order in which the
        // screen started activities.
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Pulls the main refresh layout. Tests use it after changing seeded rows so the header and
     * list are read again.
     */
    private void refresh() {
        ((SmartRefreshLayout) a.findViewById(R.id.community_denglu)).refresh();
        TestSupport.settle();
    }

    /**
     * Tab 1 is expected to swap in the activities adapter and tab 0 the posts adapter.
     */
    private void tab(int pos) {
        ((TabLayout) a.findViewById(R.id.neighborhood_TabLayout)).getTabAt(pos).select();
        TestSupport.settle();
    }

    @Test
    public void headerNoticesOnceAndPosts() {
        TestSupport.serve(seed(""));
        open(7);
        assertEquals("阳光小区", text(R.id.neighborhood_name));
        assertEquals(Arrays.asList("1", "0", "0"), Arrays.asList(text(R.id.neighborhood_num), text(R.id.neighborhood_numes), text(R.id.neighborhood_nums)));
        assertEquals(View.VISIBLE, shown(R.id.guanzhu_commiunty));
        assertEquals(View.GONE, shown(R.id.neighborhood_identity));
        // Two refreshes check that notices are not appended again on each load: the banner must
        // still hold exactly one entry.
        refresh();
        refresh();
        assertEquals(Collections.singletonList("停水通知"), ((TextBannerView) a.findViewById(R.id.neighborhood_banner)).getDatas());
        // Eleven posts with pages of 10 show 10 first, newest first.
        assertEquals(10, adapter().getItemCount());
        assertEquals("d11", ((TextView) row(0).findViewById(R.id.dynamic_content)).getText().toString());
        StickHeadScrollView scroll = a.findViewById(R.id.stick_scrollview);
        scroll.scrollTo(0, 100);
        assertTrue(scroll.getScrollY() > 0);
        // Search bar alpha is expected to be scrollY divided by 1110, so a scroll of 100 gives
        // about 0.09. Comparing with the actual scrollY keeps the check valid if the scroll is
        // clamped.
        assertEquals(scroll.getScrollY() / 1110f, a.findViewById(R.id.Search_bgs).getAlpha(), 0.001f);
    }

    @Test
    public void tabsEachPageLoadMoreAppendsAndComingBackStartsAgain() {
        TestSupport.serve(seed(""));
        open(7);
        SmartRefreshLayout more = a.findViewById(R.id.smartrefreshlayout_huodong);
        // Page 2 of posts holds only d1, so loadMore makes 11 rows.
        more.loadMore();
        TestSupport.settle();
        assertEquals(11, adapter().getItemCount());
        // Coming back reloads the posts from page 1, dropping the 11th row.
        back();
        assertEquals(10, adapter().getItemCount());
        tab(1);
        assertTrue(adapter() instanceof CommunityAAdapter);
        assertEquals(2, adapter().getItemCount());
        // Activity 5 is expected before activity 6, newest first by create time.
        assertEquals("春游", ((TextView) row(0).findViewById(R.id.activity_title)).getText().toString());
        more.loadMore(); // page 2 is empty: the rows stay
        TestSupport.settle();
        assertEquals(2, adapter().getItemCount());
        back();
        // Coming back while on the activities tab keeps that adapter and both rows.
        assertTrue(adapter() instanceof CommunityAAdapter);
        assertEquals(2, adapter().getItemCount());
        tab(0);
        assertEquals(10, adapter().getItemCount());
    }

    @Test
    public void followAsTenantThenAgain() {
        Backend b = TestSupport.serve(seed(""));
        open(7);
        click(a.findViewById(R.id.guanzhu_commiunty));
        PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The select_zuke option is expected to store a type 2 follow for user 1 and close the
        // popup. It should also raise numes to 1, show 租客 and hide the follow button.
        click(w.getContentView().findViewById(R.id.select_zuke));
        TestSupport.settle();
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, b.rows("follows", r -> Backend.id(r, "UserId") == 1 && Backend.id(r, "IdentityType") == 2).size());
        assertFalse(w.isShowing());
        assertEquals("1", text(R.id.neighborhood_numes));
        assertEquals("租客", text(R.id.neighborhood_identity));
        assertEquals(View.GONE, shown(R.id.guanzhu_commiunty));
        // A new follow opens MainActivity with noticeIndex 1.
        Intent i = started();
        assertEquals(MainActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(1, i.getIntExtra("noticeIndex", 0));

        // A second follow, now as owner, must be refused. No row is added and MainActivity opens
        // without noticeIndex.
        click(a.findViewById(R.id.neighborhood_guanzhuxiaoqu));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.select_yezhu));
        TestSupport.settle();
        assertEquals("您已关注过该小区", ShadowToast.getTextOfLatestToast());
        i = started();
        assertEquals(MainActivity.class.getName(), i.getComponent().getClassName());
        assertFalse(i.hasExtra("noticeIndex"));
        assertEquals(1, b.rows("follows", r -> Backend.id(r, "UserId") == 1).size());
    }

    @Test
    public void buttonsOpenScreensWithTheIds() {
        TestSupport.serve(seed(""));
        open(7);
        // getIntExtra defaults to 0, so a missing extra reads as 0 and fails against the seeded
        // ids 7, 3 and 4.
        click(a.findViewById(R.id.neighborhood_committeeClick));
        Intent i = started();
        assertEquals(CommitteeActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(Arrays.asList(7, 3), Arrays.asList(i.getIntExtra("CommunityId", 0), i.getIntExtra("OwnerCommitteeId", 0)));
        click(a.findViewById(R.id.neighborhood_propertyClick));
        i = started();
        assertEquals(PropertyActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(Arrays.asList(7, 4), Arrays.asList(i.getIntExtra("CommunityId", 0), i.getIntExtra("CompanyId", 0)));
        click(a.findViewById(R.id.neighborhood_nearbyClick));
        i = started();
        assertEquals(NearbyActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(7, i.getIntExtra("CommunityId", 0));
        click(a.findViewById(R.id.back_activit_patculer));
        assertTrue(a.isFinishing());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void postAndActivityTaps() {
        Backend b = TestSupport.serve(seed(""));
        open(7);
        // Row 0 is post 11, which user 2 already likes, so the check looks only for user 1's new
        // like.
        click(row(0).findViewById(R.id.dynamic_zan));
        TestSupport.settle();
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, b.rows("likes", r -> Backend.id(r, "UserId") == 1 && Backend.id(r, "DynamicsId") == 11).size());
        click(row(0).findViewById(R.id.dynamic_name));
        Intent i = started();
        assertEquals(FriendPersonalActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(2, i.getIntExtra("UserId", 0));
        assertEquals("老王", i.getStringExtra("NickName"));
        // The second photo is child 1, so the image viewer gets pos 1 and both photo paths.
        click(((ViewGroup) row(0).findViewById(R.id.dynamic_photos)).getChildAt(1));
        i = started();
        assertEquals(BigImageActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(1, i.getIntExtra("pos", 0));
        assertEquals(2, ((ArrayList<Object>) i.getSerializableExtra("BigImage")).size());
        click(row(0));
        i = started();
        assertEquals(DynamicdetailsActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(Arrays.asList(2, 11), Arrays.asList(i.getIntExtra("UserId", 0), i.getIntExtra("DynamicId", 0)));
        tab(1);
        // On the activities tab row 1 is activity 6, whose State is 2.
        click(row(1));
        i = started();
        assertEquals(ActivityParticulars.class.getName(), i.getComponent().getClassName());
        assertEquals(Arrays.asList(2, 6, 2), Arrays.asList(i.getIntExtra("State", 0), i.getIntExtra("ActivityId", 0), i.getIntExtra("UserId", 0)));
    }

    @Test
    public void identityBadgeFollowsTheStoredFollow() {
        // With user 1 also following as owner, the type 1 count becomes 2 and the follow button
        // hides.
        Backend b = TestSupport.serve(seed(",{\"UserId\":1,\"CommunityId\":7,\"IdentityType\":1}"));
        open(7);
        assertEquals("业主", text(R.id.neighborhood_identity));
        assertEquals(View.GONE, shown(R.id.guanzhu_commiunty));
        assertEquals("2", text(R.id.neighborhood_num));
        // Index 1 is user 1's follow. Editing its JsonObject in place changes what the next
        // refresh reads, so the badge becomes 游客 and one count moves from type 1 to type 3.
        b.table("follows").get(1).getAsJsonObject().addProperty("IdentityType", 3);
        refresh();
        assertEquals("游客", text(R.id.neighborhood_identity));
        assertEquals(Arrays.asList("1", "1"), Arrays.asList(text(R.id.neighborhood_num), text(R.id.neighborhood_nums)));
        // Removing the row makes user 1 a non-follower: the badge hides and the follow button
        // returns.
        b.table("follows").remove(1);
        refresh();
        assertEquals(View.GONE, shown(R.id.neighborhood_identity));
        assertEquals(View.VISIBLE, shown(R.id.guanzhu_commiunty));
    }

    @Test
    public void emptyCommunityShowsTheEmptyViewOnBothTabs() {
        TestSupport.serve(seed(""));
        // Community 8 has no posts, activities or notices. The empty view replaces the refresh
        // layout on both tabs, and the banner stays empty.
        open(8);
        assertEquals("空小区", text(R.id.neighborhood_name));
        assertEquals(View.VISIBLE, shown(R.id.wusuowei));
        assertEquals(View.GONE, shown(R.id.smartrefreshlayout_huodong));
        tab(1);
        assertEquals(View.VISIBLE, shown(R.id.wusuowei));
        assertTrue(((TextBannerView) a.findViewById(R.id.neighborhood_banner)).getDatas().isEmpty());
    }
}
