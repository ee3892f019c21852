/*
 * Tests the estate search entry screen with its keyword history, and the results screen it opens.
 * setUp serves the same three-community seed for every test and tearDown stops it; only 阳光花园 and
 * 阳光小区 contain 阳光. Keywords are submitted through enter, which sends an Enter key-up to the
 * focused box. Outcomes are read from the next started intent, the latest toast and the history
 * rows built from the list's adapter. History outlasts a screen: a second entry screen in the same
 * test shows what the first stored.
 */
package com.telvolor.smsq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvolor.smsq.view.activity.NeighborhoodActivity;
import com.telvolor.smsq.view.activity.SouSuoXiaoQuActivity;
import com.telvolor.smsq.view.activity.WeiGuanZhuSearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Search entry with its history, and the estate results screen. */
@RunWith(RobolectricTestRunner.class)
public class SearchEntryTest {
    /**
     * Three communities in seed order. Only the first two names contain 阳光, and only the third
     * contains 翠湖.
     */
    private static final String SEED = "{\"communities\":["
            + "{\"CommunityId\":1,\"CommunityName\":\"阳光花园\",\"Address\":\"东路1号\",\"CommunityPhoto\":\"\"},"
            + "{\"CommunityId\":2,\"CommunityName\":\"阳光小区\",\"Address\":\"西路2号\",\"CommunityPhoto\":\"\"},"
            + "{\"CommunityId\":3,\"CommunityName\":\"翠湖苑\",\"Address\":\"南路3号\",\"CommunityPhoto\":\"\"}]}";

    @Before
    public void setUp() {
        TestSupport.serve(SEED);
    }

    @After
    public void tearDown() {
        TestSupport.stop();
    }

    private static WeiGuanZhuSearchActivity entry() {
        return Robolectric.buildActivity(WeiGuanZhuSearchActivity.class).setup().get();
    }

    private static void enter(Activity a, String text) {
        // Both screens read the box with id ac_edittext, so enter works on the entry and the
        // results screen alike.
        EditText box = a.findViewById(R.id.ac_edittext);
        box.setText(text);
        shadowOf(a).setCurrentFocus(box);
        // The key-up goes to the box with the activity's current focus set to it. The tests expect
        // the text to be trimmed before use.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    private static Intent next(Activity a) {
        // Consumes the intent. Tests also call it just to clear earlier starts.
        return shadowOf(a).getNextStartedActivity();
    }

    /** The history rows as the list shows them. */
    private static List<String> history(Activity a) {
        // Builds each row with getView and no recycled view, and assumes rows are TextViews. A
        // list with no adapter yet gives an empty result.
        ListView list = a.findViewById(R.id.ac_listView);
        List<String> out = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            out.add(((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
        }
        return out;
    }

    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView results(Activity a) {
        return a.findViewById(R.id.sousuojieguo);
    }

    /** The names shown in the laid out result rows. */
    private static List<String> names(Activity a) {
        // Only children attached by this 480 by 2000 layout are read, so the names are the rows
        // that fit, in display order.
        RecyclerView r = results(a);
        r.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        r.layout(0, 0, 480, 2000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < r.getChildCount(); i++) {
            out.add(((TextView) r.getChildAt(i).findViewById(R.id.housing_name)).getText().toString());
        }
        return out;
    }

    @Test
    public void enterOpensResultsForKeyword() {
        WeiGuanZhuSearchActivity a = entry();
        // The spaces are trimmed, so the Keyword extra is 阳光.
        enter(a, " 阳光 ");
        Intent i = next(a);
        assertEquals(SouSuoXiaoQuActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("阳光", i.getStringExtra("Keyword"));
    }

    @Test
    public void emptyOrBlankBoxToastsAndOpensNothing() {
        WeiGuanZhuSearchActivity a = entry();
        // Empty text and blank text give different toasts. Neither starts a search nor enters the
        // history.
        enter(a, "");
        assertEquals("输入的内容不能为空", ShadowToast.getTextOfLatestToast());
        enter(a, "   ");
        assertEquals("请输入您要搜索的内容", ShadowToast.getTextOfLatestToast());
        assertNull(next(a));
        assertEquals(0, history(a).size());
    }

    @Test
    public void historyListsKeywordsTapSearchesDeleteEmpties() {
        WeiGuanZhuSearchActivity a = entry();
        enter(a, "阳光");
        enter(a, "翠湖");
        // Consuming both search intents leaves the tapped row's intent as the next one.
        next(a);
        next(a);
        ListView list = a.findViewById(R.id.ac_listView);
        // The history list hides while the box has text and shows again once it is cleared.
        assertEquals(View.GONE, list.getVisibility());
        ((EditText) a.findViewById(R.id.ac_edittext)).setText("");
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(Arrays.asList("阳光", "翠湖"), history(a));

        // Tapping row 1 searches its keyword and clears the box but does not reorder the history.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertEquals("翠湖", next(a).getStringExtra("Keyword"));
        assertEquals("", ((EditText) a.findViewById(R.id.ac_edittext)).getText().toString());
        assertEquals(Arrays.asList("阳光", "翠湖"), history(a));

        click(a.findViewById(R.id.delete));
        assertEquals(0, history(a).size());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void resultsListSearchAgainAndOpenCommunity() {
        SouSuoXiaoQuActivity a = Robolectric.buildActivity(SouSuoXiaoQuActivity.class,
                new Intent().putExtra("Keyword", "阳光")).setup().get();
        // Only the two names containing 阳光 match, in seed order.
        TestSupport.await(() -> results(a).getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("阳光花园", "阳光小区"), names(a));

        // The results screen re-searches on Enter and replaces the list. Blank input only toasts.
        enter(a, "翠湖");
        TestSupport.await(() -> results(a).getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("翠湖苑"), names(a));
        enter(a, "   ");
        assertEquals("请输入您要搜索的内容", ShadowToast.getTextOfLatestToast());

        // The only row left is 翠湖苑, so the community page opens with CommunityId 3.
        results(a).getChildAt(0).performClick();
        Intent i = next(a);
        assertEquals(NeighborhoodActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(3, i.getIntExtra("CommunityId", 0));
    }

    @Test
    public void resultsClearAndCancel() {
        SouSuoXiaoQuActivity a = Robolectric.buildActivity(SouSuoXiaoQuActivity.class,
                new Intent().putExtra("Keyword", "阳光")).setup().get();
        click(a.findViewById(R.id.ac_delete));
        assertEquals("", ((EditText) a.findViewById(R.id.ac_edittext)).getText().toString());
        click(a.findViewById(R.id.search_cancel));
        assertTrue(a.isFinishing());
    }

    @Test
    public void resultsWithNoMatchListNothing() {
        SouSuoXiaoQuActivity a = Robolectric.buildActivity(SouSuoXiaoQuActivity.class,
                new Intent().putExtra("Keyword", "无此小区")).setup().get();
        TestSupport.settle();
        // No match yields an adapter with zero items, not a missing adapter.
        assertEquals(0, results(a).getAdapter().getItemCount());
    }

    @Test
    public void historyKeepsOneRowPerKeyword() {
        WeiGuanZhuSearchActivity a = entry();
        // " 阳光" trims to a stored keyword and blank input is rejected, so one row remains. Tapping
        // that row adds no copy either.
        enter(a, "阳光");
        enter(a, " 阳光");
        enter(a, "   ");
        ((EditText) a.findViewById(R.id.ac_edittext)).setText("");
        ListView list = a.findViewById(R.id.ac_listView);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals(Arrays.asList("阳光"), history(a));
        // The history is stored: a new entry screen shows it too.
        assertEquals(Arrays.asList("阳光"), history(entry()));
    }

    @Test
    public void clearedHistoryStaysEmpty() {
        WeiGuanZhuSearchActivity a = entry();
        enter(a, "阳光");
        // Deleting must also clear the stored history, so a new entry screen starts empty and a
        // later keyword starts a fresh list.
        click(a.findViewById(R.id.delete));
        ((EditText) a.findViewById(R.id.ac_edittext)).setText("");
        assertEquals(0, history(a).size());
        assertFalse(a.findViewById(R.id.ac_listView).getVisibility() == View.VISIBLE);
        assertEquals(0, history(entry()).size());
        enter(a, "翠湖");
        ((EditText) a.findViewById(R.id.ac_edittext)).setText("");
        assertEquals(Arrays.asList("翠湖"), history(a));
    }
}
