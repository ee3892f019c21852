/*
 * Drives two screens under Robolectric: the neighbourhood picker map and the rich text
 * introduction editor. Each picker test serves a generated seed, builds the screen and passes a
 * hand-built AMapLocation straight to onLocationChanged. The list then depends only on that
 * location's area name and error code. Rows are bound outside layout and clicked, and the posted
 * EventBus event, the finishing state and the next started activity are checked. The editor tests
 * add a picture through the screen's own pick-for-result flow and read back the list it returns.
 * tearDown stops the served backend after every test.
 */
package com.telvolor.smsq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvolor.smsq.model.ActivityIntroduceBean;
import com.telvolor.smsq.model.MessageEvent;
import com.telvolor.smsq.tools.PictureAndTextEditorView;
import com.telvolor.smsq.view.activity.ActivityIntroduce;
import com.telvolor.smsq.view.activity.ComLocMapsActivity;
import com.telvolor.smsq.view.activity.CommunityMallActivity;
import com.telvolor.smsq.view.activity.SearchNeighborhoodActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MapsIntroduceTest {
    /**
     * Base64 text that the editor test decodes and writes to a temporary .png file, so the picked
     * picture exists on disk.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEUlEQVR4nGP4z8AARAxg8j8AG/ID/fPnS7EAAAAASUVORK5CYII=";

    /**
     * Registered on the default EventBus only while choose clicks a row. It keeps the last
     * MessageEvent received, or null if none is posted.
     */
    public static class Subscriber {
        MessageEvent got;

        @Subscribe
        public void onEvent(MessageEvent event) {
            got = event;
        }
    }

    @After
    public void tearDown() {
        TestSupport.stop();
    }

    // 11 neighbourhoods named 阳光花园, a 12th whose address holds it, one that does not match.
    private static String seed() {
        // Lat and Lng are strings built by concatenation. Community 2 gets "23.2" and "113.2",
        // which the whereFrom 1 test reads back as the doubles 23.2 and 113.2.
        StringBuilder s = new StringBuilder("{\"communities\":[");
        for (int i = 1; i <= 11; i++) {
            s.append("{\"CommunityId\":").append(i).append(",\"CommunityName\":\"阳光花园").append(i)
                    .append("期\",\"Address\":\"北京路").append(i).append("号\",\"Lat\":\"23.").append(i)
                    .append("\",\"Lng\":\"113.").append(i).append("\"},");
        }
        // Community 12 matches only through its address, so the counts prove addresses are
        // searched too. Community 13 matches neither field and never shows up.
        return s + "{\"CommunityId\":12,\"CommunityName\":\"翠苑\",\"Address\":\"阳光花园东门\",\"Lat\":\"23.5\",\"Lng\":\"113.5\"},"
                + "{\"CommunityId\":13,\"CommunityName\":\"绿地\",\"Address\":\"南京路\",\"Lat\":\"22\",\"Lng\":\"112\"}]}";
    }

    /**
     * Static so a test can drive the lifecycle of the picker built last. Each picker call
     * overwrites it.
     */
    private static ActivityController<ComLocMapsActivity> controller;

    /**
     * Serves the seed before building the screen, then delivers one location reading. The tests
     * expect error code 0 to search for the area name and code 12 to list nothing.
     */
    private static ComLocMapsActivity picker(int whereFrom, int errorCode) {
        TestSupport.serve(seed());
        controller = Robolectric.buildActivity(ComLocMapsActivity.class,
                new Intent().putExtra("whereFrom", whereFrom)).setup();
        ComLocMapsActivity a = controller.get();
        AMapLocation fix = new AMapLocation("gps");
        fix.setAoiName("阳光花园");
        fix.setErrorCode(errorCode);
        a.onLocationChanged(fix);
        return a;
    }

    /**
     * Counts adapter items rather than laid-out rows, so no measure or layout is needed.
     */
    private static int count(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.search_housing)).getAdapter().getItemCount();
    }

    @SuppressWarnings("unchecked")
    private static View row(Activity a, int position) {
        RecyclerView rv = a.findViewById(R.id.search_housing);
        RecyclerView.Adapter adapter = rv.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Unregisters in finally so a click that throws does not leave the subscriber on the shared
     * default bus for later tests. Returns null if the click posted nothing.
     */
    private static MessageEvent choose(Activity a, int position) {
        Subscriber subscriber = new Subscriber();
        EventBus.getDefault().register(subscriber);
        try {
            row(a, position).performClick();
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }
        return subscriber.got;
    }

    @Test
    public void fixListsMatchingNeighbourhoodsPaged() {
        final ComLocMapsActivity a = picker(1, 0);
        // The first page holds communities 1 to 10 in seed order.
        TestSupport.await(() -> count(a) == 10);
        assertEquals("阳光花园1期", text(row(a, 0), R.id.search_housing_name));
        assertEquals("北京路1号", text(row(a, 0), R.id.search_housing_address));
        SmartRefreshLayout refresh = a.findViewById(R.id.smartrefreshlayout);
        // The second page adds 11 and 12, giving 12 rows.
        refresh.loadMore();
        TestSupport.await(() -> count(a) == 12);
        assertEquals("阳光花园东门", text(row(a, 11), R.id.search_housing_address));
        // A third page is empty because 13 does not match, so the count stays 12.
        refresh.loadMore();
        TestSupport.settle();
        assertEquals(12, count(a));
        // Refresh drops back to the first page of 10.
        refresh.refresh();
        TestSupport.await(() -> count(a) == 10);
    }

    @Test
    public void locationErrorSearchesNothingAndClosingStopsLocating() {
        // Error code 12 must prevent the search, so after settle the list has zero rows.
        ComLocMapsActivity a = picker(1, 12);
        TestSupport.settle();
        assertEquals(0, count(a));
        // The location client binds and unbinds its service from its own thread.
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        TestSupport.await(() -> app.getBoundServiceConnections().size() == 1);
        // Destroying must release the location service binding. The await is needed because the
        // client unbinds on its own thread.
        controller.pause().stop().destroy();
        TestSupport.await(() -> app.getBoundServiceConnections().isEmpty());
    }

    @Test
    public void choosingFromWhereFrom1PostsEventAndFinishes() {
        final ComLocMapsActivity a = picker(1, 0);
        TestSupport.await(() -> count(a) == 10);
        // Position 1 is community 2, so its strings arrive as the doubles 23.2 and 113.2. With
        // whereFrom 1 the picker must finish and start nothing.
        MessageEvent event = choose(a, 1);
        assertEquals(23.2, event.getLat(), 1e-9);
        assertEquals(113.2, event.getLng(), 1e-9);
        assertEquals("北京路2号", event.getAddressName());
        assertTrue(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void choosingOtherwiseOpensMall() {
        final ComLocMapsActivity a = picker(0, 0);
        TestSupport.await(() -> count(a) == 10);
        // With whereFrom 0 the event is still posted; position 2 gives community 3's address. The
        // picker stays open and starts the mall screen instead.
        assertEquals("北京路3号", choose(a, 2).getAddressName());
        assertFalse(a.isFinishing());
        assertEquals(CommunityMallActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchBarOpensNeighbourhoodSearch() {
        // Error code 12 leaves the list empty, so the search bar can be clicked without waiting
        // for data.
        ComLocMapsActivity a = picker(0, 12);
        a.findViewById(R.id.Search_neighborhood).performClick();
        assertEquals(SearchNeighborhoodActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void editorReturnsTextPictureTextInOrder() throws Exception {
        File png = File.createTempFile("pic", ".png");
        Files.write(png.toPath(), Base64.getDecoder().decode(PNG));
        ActivityIntroduce a = Robolectric.buildActivity(ActivityIntroduce.class).setup().get();
        PictureAndTextEditorView editor = a.findViewById(R.id.edit_text);
        // The cursor at 2 sits between the two halves, so the picture is inserted there and splits
        // the text. The later append lands after the picture.
        editor.setText("开头结尾");
        editor.setSelection(2);
        a.findViewById(R.id.addimage).performClick();
        ShadowActivity shadow = shadowOf(a);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(188, pick.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        editor.append("！");

        // Saving must set result code 1000 with an ArrayList of ActivityIntroduceBean under
        // ActInd. There is one bean per text run or picture, in order, and the picture is stored
        // as its absolute path.
        a.findViewById(R.id.tv_preservation).performClick();
        assertEquals(1000, shadow.getResultCode());
        List<String> got = new ArrayList<>();
        for (ActivityIntroduceBean bean : (ArrayList<ActivityIntroduceBean>) shadow.getResultIntent().getSerializableExtra("ActInd")) {
            got.add(bean.intName);
        }
        assertEquals(Arrays.asList("开头", png.getAbsolutePath(), "结尾！"), got);
        assertTrue(a.isFinishing());
    }

    @Test
    public void emptyEditorStays() {
        // Saving an empty editor must neither set a result nor finish.
        ActivityIntroduce a = Robolectric.buildActivity(ActivityIntroduce.class).setup().get();
        a.findViewById(R.id.tv_preservation).performClick();
        assertFalse(a.isFinishing());
        assertNull(shadowOf(a).getResultIntent());
    }
}
