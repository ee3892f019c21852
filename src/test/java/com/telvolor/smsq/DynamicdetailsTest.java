/*
 * Opens the post detail screen against a seeded backend and checks the post header, paged
 * comments, writing a comment, liking and unliking, photo taps and the empty states. seed builds
 * post 1 with twelve comments and two photos and post 2 with nothing, and the likes are passed in
 * per test. open starts the activity for a DynamicId and settles, and it stores the activity in
 * the field a that every helper reads, so helpers always act on the most recently opened screen.
 * Backend tables are checked directly to confirm what was stored.
 */
package com.telvolor.smsq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvolor.smsq.model.BigImagesBean;
import com.telvolor.smsq.view.activity.BigImageActivity;
import com.telvolor.smsq.view.activity.DynamicdetailsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class DynamicdetailsTest {
    // Post 1 (by user 2, liked by users 2 and 3, 12 comments c1..c12), post 2 without comments.
    private static String seed(String likes) {
        // Comments 1..12 are all by user 3 on post 1, and comment i carries day i, so c12 is the
        // newest.
        StringBuilder c = new StringBuilder();
        for (int i = 1; i <= 12; i++) {
            c.append(i > 1 ? "," : "").append("{\"CommentId\":").append(i).append(",\"DynamicsId\":1,\"UserId\":3,")
                    .append("\"CommentContent\":\"c").append(i).append("\",\"CreateTime\":\"2020-01-")
                    .append(i < 10 ? "0" : "").append(i).append(" 10:00:00\"}");
        }
        return "{\"users\":[{\"UserId\":1,\"UserName\":\"我\",\"UserPhoto\":\"u1.png\"},"
                + "{\"UserId\":2,\"UserName\":\"老王\",\"UserPhoto\":\"u1.png\"},{\"UserId\":3,\"UserName\":\"小李\",\"UserPhoto\":\"\"}],"
                + "\"communities\":[{\"CommunityId\":5,\"CommunityName\":\"阳光小区\"}],"
                + "\"posts\":[{\"DynamicsId\":1,\"UserId\":2,\"CommunityId\":5,\"DynamicsContent\":\"晚上好\","
                + "\"CreateTime\":\"2020-01-01 09:00:00\",\"DynamicsPhotos\":[\"p1.png\",\"p2.png\"],\"DynamicsTags\":[\"散步\",\"花园\"]},"
                + "{\"DynamicsId\":2,\"UserId\":2,\"CommunityId\":5,\"DynamicsContent\":\"无评论\",\"CreateTime\":\"2020-01-02 09:00:00\","
                + "\"DynamicsPhotos\":[],\"DynamicsTags\":[]}],"
                + "\"likes\":[" + likes + "],\"comments\":[" + c + "]}";
    }

    /**
     * The served backend, kept so that tests can inspect its tables or override its routes.
     */
    private Backend b;
    private DynamicdetailsActivity a;

    private DynamicdetailsActivity open(int id) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), DynamicdetailsActivity.class).putExtra("DynamicId", id);
        a = Robolectric.buildActivity(DynamicdetailsActivity.class, i).setup().get();
        TestSupport.settle();
        return a;
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private int rows() {
        return ((RecyclerView) a.findViewById(R.id.community_vp)).getAdapter().getItemCount();
    }

    private String row(int pos) {
        RecyclerView r = a.findViewById(R.id.community_vp);
        // Measuring with a fixed width and an unspecified height lays out every row, so
        // findViewHolderForAdapterPosition returns a holder even for position 11.
        r.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        r.layout(0, 0, 480, r.getMeasuredHeight());
        return ((TextView) r.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.dunamic_context_item)).getText().toString();
    }

    // The drawable the like mark was last asked to show (the model of its Glide request).
    private Object mark() throws Exception {
        // The Glide request is read back from the ImageView target, and its private model field is
        // read by reflection to find the resource last requested.
        Object req = new DrawableImageViewTarget((ImageView) a.findViewById(R.id.dunamic_zanimage)).getRequest();
        Field model = req.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(req);
    }

    private void enter(String s) {
        EditText e = a.findViewById(R.id.publish_context);
        e.setText(s);
        e.requestFocus();
        // Focus is set on the view and also in the shadow activity, so the activity's current
        // focus is the comment box when the key arrives.
        shadowOf(a).setCurrentFocus(e);
        // Enter is sent as a press followed by a release, as a real keyboard would send it.
        e.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        e.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    @After
    public void tearDown() {
        TestSupport.stop();
    }

    @Test
    public void showsPostAndPagesComments() {
        // Two likes, by users 2 and 3, so the total shown is 2.
        b = TestSupport.serve(seed("{\"UserId\":2,\"DynamicsId\":1},{\"UserId\":3,\"DynamicsId\":1}"));
        open(1);
        assertEquals("老王", text(R.id.dunamic_username));
        assertEquals("晚上好", text(R.id.dunamic_context));
        assertEquals("阳光小区", text(R.id.dunamic_address));
        assertEquals("2", text(R.id.zanNum));
        assertEquals("12", text(R.id.dunamic_pinglunNum));
        ViewGroup tags = a.findViewById(R.id.dunamic_searchTipsGroupView);
        assertEquals(2, tags.getChildCount());
        assertEquals(10, rows());
        // Comments are listed newest first, so the first page shows c12 through c3.
        assertEquals("c12", row(0));
        ((SmartRefreshLayout) a.findViewById(R.id.smartrefreshlayout_huodong)).loadMore();
        // Loading more is asynchronous, so the test waits for the last two rows and checks that
        // the oldest, c1, ends the list.
        TestSupport.await(() -> rows() == 12);
        assertEquals("c1", row(11));
    }

    @Test
    public void writtenCommentIsStoredAndShownFirstFromPageOne() {
        b = TestSupport.serve(seed(""));
        open(1);
        ((SmartRefreshLayout) a.findViewById(R.id.smartrefreshlayout_huodong)).loadMore();
        TestSupport.await(() -> rows() == 12);
        // The padded input expects to be trimmed to the text that is stored and shown.
        enter("  新评论 ");
        // The box empties at once, before the backend answers.
        assertEquals("", text(R.id.publish_context));
        TestSupport.settle();
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertEquals("新评论", row(0));
        // After a comment is posted, the list reloads from page one, so the 12 loaded rows become
        // 10 headed by the new comment.
        assertEquals(10, rows());
        assertEquals(13, b.table("comments").size());
        open(1);
        // Reopening shows the stored total of 13, which confirms that the count comes from the
        // backend.
        assertEquals("13", text(R.id.dunamic_pinglunNum));
    }

    @Test
    public void likeThenUnlikeMovesTotalAndMark() throws Exception {
        b = TestSupport.serve(seed("{\"UserId\":2,\"DynamicsId\":1}"));
        // Post 9 does not exist, so a tap on like must leave the single seeded like untouched.
        open(9); // no such post: without details a tap on like sends nothing
        a.findViewById(R.id.dunamic_dianzan).performClick();
        TestSupport.settle();
        assertEquals(1, b.table("likes").size());
        open(1);
        // The seeded like belongs to user 2, so the app's user starts unliked and the mark shows
        // zanao.
        assertEquals(R.drawable.zanao, mark());
        View like = a.findViewById(R.id.dunamic_dianzan);
        like.performClick();
        TestSupport.settle();
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2", text(R.id.zanNum));
        // A like raises the total from 1 to 2, switches the mark to zana and adds a row to likes.
        assertEquals(R.drawable.zana, mark());
        assertEquals(2, b.table("likes").size());
        like.performClick();
        TestSupport.settle();
        assertEquals("取消点赞", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(R.id.zanNum));
        assertEquals(R.drawable.zanao, mark());
        // An unlike reverses all three: total 1, mark zanao and one stored like.
        assertEquals(1, b.table("likes").size());
    }

    @Test
    public void photoTapOpensBigImages() {
        b = TestSupport.serve(seed(""));
        open(1);
        ViewGroup grid = a.findViewById(R.id.dynamis_ninegridtestLayout);
        // One grid child for each of the post's two photos.
        assertEquals(2, grid.getChildCount());
        grid.getChildAt(1).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(BigImageActivity.class.getName(), next.getComponent().getClassName());
        // Tapping the second photo passes its index, 1, along with the whole photo list.
        assertEquals(1, next.getIntExtra("pos", -1));
        ArrayList<BigImagesBean> big = (ArrayList<BigImagesBean>) next.getSerializableExtra("BigImage");
        assertEquals(2, big.size());
        // The app builds the full image path, so only its ending is checked.
        assertTrue(big.get(1).image.endsWith("img/p2.png"));
    }

    @Test
    public void likeCountNeverShowsBelowZero() throws Exception {
        b = TestSupport.serve(seed("{\"UserId\":1,\"DynamicsId\":1}"));
        // an answer out of step with the likes: liked, with a negative total
        b.route("Dynamics/Details", p -> Backend.ok("", JsonParser.parseString(
                "{\"DynamicsId\":1,\"UserName\":\"老王\",\"IsClick\":1,\"SupportTotal\":-3,\"DynamicsPhotos\":[]}")));
        open(1);
        // The negative total is shown as 0, while the mark still follows IsClick.
        assertEquals("0", text(R.id.zanNum));
        assertEquals(R.drawable.zana, mark());
        a.findViewById(R.id.dunamic_dianzan).performClick();
        TestSupport.settle();
        assertEquals("取消点赞", ShadowToast.getTextOfLatestToast());
        assertEquals("0", text(R.id.zanNum));
        // The unlike still deletes user 1's stored like, and the total stays at 0 instead of
        // dropping further.
        assertEquals(0, b.table("likes").size());
    }

    @Test
    public void emptyCommentIsNotSentAndNoCommentsShowsEmptyView() {
        b = TestSupport.serve(seed(""));
        // Post 2 has no comments, so the empty view shows and the refresh layout is hidden.
        open(2);
        assertEquals(View.VISIBLE, a.findViewById(R.id.wusuowei).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.smartrefreshlayout_huodong).getVisibility());
        enter("   ");
        TestSupport.settle();
        assertEquals("输入的内容不能为空", ShadowToast.getTextOfLatestToast());
        // A blank comment is refused with a toast, and the stored comments stay at the seeded 12.
        assertEquals(12, b.table("comments").size());
    }
}
