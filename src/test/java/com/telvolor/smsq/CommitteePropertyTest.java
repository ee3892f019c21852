/*
 * Drives the committee page and the property page of a community against a seeded test backend.
 * seed builds one JSON document holding a committee, a company, notices, ratings from score lists
 * and twelve suggestions per board, and each test serves it before opening a page. The helpers
 * then read text, drawable resource ids, lit stars, banner data and adapter rows from the live
 * activities. The tests cover the average score shown and its stars, the empty state of a
 * community without a committee or company, paging of suggestions in tens, the extras carried by
 * each tap, and the reload after result code 2000.
 */
package com.telvolor.smsq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.superluo.textbannerlibrary.TextBannerView;
import com.telvolor.smsq.view.activity.*;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class CommitteePropertyTest {
    /**
     * Star views of the committee page, lowest first; lit counts how many of them show the lit
     * drawable.
     */
    private static final int[] CS = {R.id.committee_one_star, R.id.committee_two_star, R.id.committee_three_star,
            R.id.committee_four_star, R.id.committee_five_star};
    /**
     * The same five stars on the property page.
     */
    private static final int[] PS = {R.id.one_star, R.id.two_star, R.id.three_star, R.id.four_star, R.id.five_star};

    // Community 1 has a committee and a company rated with the given scores, a notice and 12 suggestions
    // (ids d / 100+d, day d) each; community 2 has none of them.
    private static String seed(String committee, String property) {
        // r collects rating objects and s collects suggestion objects for both boards.
        List<String> r = new ArrayList<>(), s = new ArrayList<>();
        // Each entry holds a board name, its comma-separated scores and the base added to
        // suggestion ids: 0 for the committee and 100 for the company.
        for (String[] b : new String[][]{{"committee", committee, "0"}, {"property", property, "100"}}) {
            // "".split(",") gives one empty string, which isEmpty skips, so an empty score list
            // seeds no ratings; "3,4" seeds two ratings, of 3 and 4.
            for (String v : b[1].split(",")) if (!v.isEmpty()) r.add("{'Board':'" + b[0] + "','TargetId':1,'UserId':1,'Score':" + v + "}");
            // Suggestion d gets id base+d (committee 1..12, property 101..112) and a two-digit
            // day, so suggestion 12 is the newest on each board.
            for (int d = 1; d <= 12; d++) s.add("{'SuggestId':" + (Integer.parseInt(b[2]) + d) + ",'Board':'" + b[0]
                    + "','CommunityId':1,'UserId':1,'SuggestContent':'建议" + d + "','CreateTime':'2024-01-" + (d < 10 ? "0" : "") + d + " 08:00'}");
        }
        // The JSON is written with single quotes and converted to double quotes at the end, so no
        // seeded value may contain an apostrophe.
        return ("{'users':[{'UserId':1,'UserName':'张三'}],"
                + "'committees':[{'OwnerCommitteeId':1,'CommunityId':1,'OwnerCommitteeName':'一区业委会','OwnerCommitteePhotos':'','IsAuthen':true}],"
                + "'companies':[{'CompanyId':1,'CommunityId':1,'CompanyName':'安居物业','CompanyPhoto':'','IsAuthen':true}],"
                + "'notices':[{'CommunityId':1,'Board':'committee','CommunityNoticeName':'停水','NoticeContent':'周五停水'},"
                + "{'CommunityId':1,'Board':'property','CommunityNoticeName':'保洁','NoticeContent':'每日保洁'}],"
                + "'ratings':[" + String.join(",", r) + "],'suggestions':[" + String.join(",", s) + "]}").replace('\'', '"');
    }

    /**
     * The community id travels as the CommunityId extra; setup runs create, start and resume, and
     * settle lets the page's requests return before the caller reads the views.
     */
    private <T extends Activity> T open(Class<T> c, int community) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c).putExtra("CommunityId", community);
        T a = Robolectric.buildActivity(c, i).setup().get();
        TestSupport.settle();
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns the resource id that Robolectric records for the drawable of the ImageView, so
     * images can be compared by resource.
     */
    private static int res(Activity a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Counts the stars showing yidianping; for example, an average of 3.5 lights 3.
     */
    private static int lit(Activity a, int[] stars) {
        int n = 0;
        for (int id : stars) n += res(a, id) == R.drawable.yidianping ? 1 : 0;
        return n;
    }

    private static List<String> banner(Activity a, int id) {
        return ((TextBannerView) a.findViewById(id)).getDatas();
    }

    /**
     * Creates and binds a holder straight from the adapter, so a row can be read or tapped without
     * laying out the list; the holder is never attached to the RecyclerView.
     */
    private static RecyclerView.ViewHolder row(Activity a, int list, int pos) {
        RecyclerView r = a.findViewById(list);
        RecyclerView.ViewHolder h = r.getAdapter().createViewHolder(r, 0);
        r.getAdapter().bindViewHolder(h, pos);
        return h;
    }

    private static String content(Activity a, int list, int pos) {
        return ((TextView) row(a, list, pos).itemView.findViewById(R.id.suggestion_content)).getText().toString();
    }

    private static int count(Activity a, int list) {
        return ((RecyclerView) a.findViewById(list)).getAdapter().getItemCount();
    }

    // Butter Knife re-enables clicks through the main looper, so idle after each click.
    private static Intent click(Activity a, View v, Class<?> target) {
        v.performClick();
        shadowOf(a.getMainLooper()).idle();
        Intent i = shadowOf(a).getNextStartedActivity();
        // Fails unless the tap started exactly the expected activity; the returned intent lets the
        // caller check its extras.
        assertEquals(target.getName(), i.getComponent().getClassName());
        return i;
    }

    @After
    public void tearDown() {
        TestSupport.stop();
    }

    @Test
    public void committeePageShowsSeedScoreStateAndNotices() throws Exception {
        // Committee scores 3 and 4 average 3.5, and company scores 5 and 4 average 4.5, which
        // tests the rounding down of stars on both pages.
        TestSupport.serve(seed("3,4", "5,4"));
        CommitteeActivity a = open(CommitteeActivity.class, 1);
        assertEquals("一区业委会", text(a, R.id.committee_name));
        assertEquals("3.5", text(a, R.id.committee_pingfen));
        // 3.5 lights 3 stars, not 4, so the lit count is the whole part of the average.
        assertEquals(3, lit(a, CS));
        assertEquals("已入驻", text(a, R.id.committee_isruzhu_name));
        assertEquals(R.drawable.yiruzhu, res(a, R.id.committee_isruzhu));
        assertEquals(Arrays.asList("停水"), banner(a, R.id.committee_banner_gonggao));
        assertEquals(Arrays.asList("周五停水"), banner(a, R.id.committee_Parts));
    }

    @Test
    public void propertyPageShowsSeedScoreStateAndNotices() throws Exception {
        TestSupport.serve(seed("3,4", "5,4"));
        PropertyActivity a = open(PropertyActivity.class, 1);
        assertEquals("安居物业", text(a, R.id.property_name));
        assertEquals("4.5", text(a, R.id.porperty_pingfen));
        assertEquals(4, lit(a, PS));
        assertEquals("已入驻", text(a, R.id.isruzhu_name));
        assertEquals(R.drawable.yiruzhu, res(a, R.id.isruzhu));
        assertEquals(Arrays.asList("保洁"), banner(a, R.id.tv_banner_gonggao));
        assertEquals(Arrays.asList("每日保洁"), banner(a, R.id.propwety_Parts));
    }

    @Test
    public void noBodyShowsNotSettledAndEmptyList() throws Exception {
        // Community 2 has no committee, company, notices or suggestions, so every field should
        // fall back to its empty state even though community 1 has ratings.
        TestSupport.serve(seed("3", "5"));
        PropertyActivity p = open(PropertyActivity.class, 2);
        assertEquals("小区物业暂无入驻", text(p, R.id.property_name));
        assertEquals("0.0", text(p, R.id.porperty_pingfen));
        assertEquals(0, lit(p, PS));
        assertEquals("未入驻", text(p, R.id.isruzhu_name));
        assertEquals(R.drawable.weiruzhu, res(p, R.id.isruzhu));
        assertEquals(Arrays.asList("目前还没有物业发布公告"), banner(p, R.id.tv_banner_gonggao));
        assertEquals(View.VISIBLE, p.findViewById(R.id.wusuowei).getVisibility());
        assertEquals(View.GONE, p.findViewById(R.id.smartrefreshlayout).getVisibility());
        CommitteeActivity c = open(CommitteeActivity.class, 2);
        assertEquals("未入驻", text(c, R.id.committee_isruzhu_name));
        // A committee that is not settled shows its state text in the grey color_cccccc.
        assertEquals(c.getColor(R.color.color_cccccc), ((TextView) c.findViewById(R.id.committee_isruzhu_name)).getCurrentTextColor());
        assertEquals(Arrays.asList("暂无公告"), banner(c, R.id.committee_banner_gonggao));
        assertEquals(View.VISIBLE, c.findViewById(R.id.wusuowei).getVisibility());
        assertEquals(View.GONE, c.findViewById(R.id.committee_smartrefreshlayout).getVisibility());
    }

    @Test
    public void suggestionsListTenLoadMoreAppendsAndComingBackStartsAgain() throws Exception {
        // No ratings are seeded, so only suggestion paging is under test; both pages run the same
        // checks through the ids table.
        TestSupport.serve(seed("", ""));
        Activity[] pages = {open(CommitteeActivity.class, 1), open(PropertyActivity.class, 1)};
        int[][] ids = {{R.id.committee_recyclerview, R.id.committee_smartrefreshlayout}, {R.id.property_recyclerview, R.id.smartrefreshlayout}};
        for (int k = 0; k < 2; k++) {
            Activity a = pages[k];
            // The first page holds 10 of the 12 suggestions, newest first, so row 0 is suggestion
            // 12.
            assertEquals(10, count(a, ids[k][0]));
            assertEquals("建议12", content(a, ids[k][0], 0));
            assertEquals(View.GONE, a.findViewById(R.id.wusuowei).getVisibility());
            SmartRefreshLayout refresh = a.findViewById(ids[k][1]);
            refresh.loadMore();
            TestSupport.settle();
            // Loading more appends the remaining 2, giving 12 rows and ending with the oldest,
            // suggestion 1.
            assertEquals(12, count(a, ids[k][0]));
            assertEquals("建议1", content(a, ids[k][0], 11));
            refresh.loadMore();
            TestSupport.settle();
            // A further load finds nothing more and leaves the 12 rows as they are.
            assertEquals(12, count(a, ids[k][0]));
            InstrumentationRegistry.getInstrumentation().callActivityOnRestart(a);
            TestSupport.settle();
            // Restarting the activity reloads from page one, which brings the list back to 10
            // rows.
            assertEquals(10, count(a, ids[k][0]));
        }
    }

    @Test
    public void tapsOpenTheirScreensWithTheirValues() throws Exception {
        TestSupport.serve(seed("", ""));
        CommitteeActivity c = open(CommitteeActivity.class, 1);
        // On the committee page, row 0 is suggestion id 12, and the detail screen is opened with
        // IsJianYi 2.
        Intent i = click(c, row(c, R.id.committee_recyclerview, 0).itemView, JianYiParticularsActivity.class);
        assertEquals(12, i.getIntExtra("SuggestId", 0));
        assertEquals(2, i.getIntExtra("IsJianYi", 0));
        i = click(c, c.findViewById(R.id.committee_AddJianYi), AdviceCommitteeActivity.class);
        assertEquals(1, i.getIntExtra("CommunityId", 0));
        // The committee id is passed as a string extra, while the community id is an int.
        assertEquals("1", i.getStringExtra("OwnerCommitteeId"));
        assertEquals("1", click(c, c.findViewById(R.id.committee_potho_commitparticulars), CommitteeDetailsActivity.class).getStringExtra("OwnerCommitteeId"));
        assertEquals("1", click(c, c.findViewById(R.id.committee_updatepingfen), CommitteeSatisfactionActivity.class).getStringExtra("OwnerCommitteeId"));
        // Both the notice entry and the notice banner open the notices list, with the lowercase
        // communityId key.
        assertEquals(1, click(c, c.findViewById(R.id.committee_gonggao_start), AnnounCementsActivity.class).getIntExtra("communityId", 0));
        assertEquals(1, click(c, c.findViewById(R.id.committee_banner_gonggao), AnnounCementsActivity.class).getIntExtra("communityId", 0));

        PropertyActivity p = open(PropertyActivity.class, 1);
        i = click(p, row(p, R.id.property_recyclerview, 0).itemView, JianYiParticularsActivity.class);
        // On the property page, row 0 is suggestion 112 (100 + 12), and the detail screen gets
        // IsJianYi 1.
        assertEquals(112, i.getIntExtra("SuggestId", 0));
        assertEquals(1, i.getIntExtra("IsJianYi", 0));
        assertEquals(1, click(p, p.findViewById(R.id.property_potho_commitparticulars), DetailsParticularsActivity.class).getIntExtra("CompanyId", 0));
        assertEquals(1, click(p, p.findViewById(R.id.property_updatepingfen), PropertyGradeActivity.class).getIntExtra("CompanyId", 0));
        // The property notice text banner opens GongGaoActivity with the capitalised CommunityId
        // key, unlike the committee page.
        assertEquals(1, click(p, p.findViewById(R.id.propwety_Parts), GongGaoActivity.class).getIntExtra("CommunityId", 0));
        p.findViewById(R.id.returnButton).performClick();
        shadowOf(p.getMainLooper()).idle();
        assertTrue(p.isFinishing());
    }

    @Test
    public void result2000ReloadsTheSuggestionsFromPageOne() throws Exception {
        // The Backend handle is kept so that a suggestion can be added to its table while the page
        // is open.
        Backend b = TestSupport.serve(seed("", ""));
        PropertyActivity a = open(PropertyActivity.class, 1);
        ((SmartRefreshLayout) a.findViewById(R.id.smartrefreshlayout)).loadMore();
        TestSupport.settle();
        // The new suggestion is added straight to the backend table, so only a reload can bring it
        // onto the screen.
        b.table("suggestions").add(new Gson().fromJson(("{'SuggestId':200,'Board':'property','CommunityId':1,'UserId':1,"
                + "'SuggestContent':'新建议','CreateTime':'2024-02-01 08:00'}").replace('\'', '"'), JsonObject.class));
        Intent i = click(a, a.findViewById(R.id.AddJianYi), AdviceCommentsActivity.class);
        assertEquals(1, i.getIntExtra("CompanyId", 0));
        // Delivers result code 2000 for the suggestion screen's request, as if the user had
        // returned from writing a suggestion.
        shadowOf(a).receiveResult(i, 2000, null);
        TestSupport.settle();
        assertEquals("新建议", content(a, R.id.property_recyclerview, 0));
        // The reload starts from page one, so the 12 rows loaded earlier shrink to 10, headed by
        // the new suggestion.
        assertEquals(10, count(a, R.id.property_recyclerview));
    }

    @Test
    public void starsAtTheEdgesOfEachStep() throws Exception {
        // Each case seeds the same scores on both boards; for example, nine 2s and one 1 average
        // 19/10 = 1.9, shown as "1.9" with 1 star, and 49/10 = 4.9 shows 4 stars.
        String[] scores = {"", "1", "2,2,2,2,2,2,2,2,2,1", "2", "5,5,5,5,5,5,5,5,5,4", "5"};
        String[] shown = {"0.0", "1.0", "1.9", "2.0", "4.9", "5.0"};
        int[] stars = {0, 1, 1, 2, 4, 5};
        for (int k = 0; k < scores.length; k++) {
            TestSupport.serve(seed(scores[k], scores[k]));
            CommitteeActivity c = open(CommitteeActivity.class, 1);
            PropertyActivity p = open(PropertyActivity.class, 1);
            assertEquals(shown[k], text(c, R.id.committee_pingfen));
            assertEquals(shown[k], text(p, R.id.porperty_pingfen));
            assertEquals(shown[k], stars[k], lit(c, CS));
            assertEquals(shown[k], stars[k], lit(p, PS));
            // Each round serves a fresh seed, so the previous backend is stopped first; tearDown
            // stops again after the last round.
            TestSupport.stop();
        }
    }
}
