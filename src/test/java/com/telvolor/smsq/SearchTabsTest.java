package com.telvolor.smsq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvolor.smsq.model.BigImagesBean;
import com.telvolor.smsq.view.MainActivity;
import com.telvolor.smsq.view.activity.TallyActivity;
import com.telvolor.smsq.view.fragment.DynamicStateFragment;
import com.telvolor.smsq.view.fragment.HousingFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class SearchTabsTest {
    // Posts 1..12 in community 5 (post i dated day i, tag 甲 if even, 乙 if a multiple of 3), post 13
    // in community 6 tagged 甲 and oldest; post 12 has two photos and a like by user 2. Estates 1..12.
    private static String seed() {
        StringBuilder p = new StringBuilder(), c = new StringBuilder();
        for (int i = 1; i <= 13; i++) {
            p.append(i > 1 ? "," : "").append("{\"DynamicsId\":").append(i).append(",\"UserId\":2,\"CommunityId\":")
                    .append(i < 13 ? 5 : 6).append(",\"DynamicsContent\":\"帖子").append(i)
                    .append("\",\"CreateTime\":\"").append(i < 10 ? "2020-01-0" + i : i < 13 ? "2020-01-" + i : "2019-12-31")
                    .append(" 10:00:00\",")
                    .append("\"DynamicsPhotos\":").append(i == 12 ? "[\"p1.png\",\"p2.png\"]" : "[]")
                    .append(",\"DynamicsTags\":[").append(i % 2 == 0 || i == 13 ? "\"甲\"" : "")
                    .append(i % 3 == 0 ? (i % 2 == 0 ? ",\"乙\"" : "\"乙\"") : "").append("]}");
            if (i < 13) {
                c.append(i > 1 ? "," : "").append("{\"CommunityId\":").append(i).append(",\"CommunityName\":\"小区")
                        .append(i).append("\",\"Address\":\"").append(i % 2 == 1 ? "花园路" : "湖滨路").append(i)
                        .append("号\",\"CommunityPhoto\":\"c1.png\"}");
            }
        }
        return "{\"users\":[{\"UserId\":1,\"UserName\":\"我\",\"UserPhoto\":\"u1.png\"},"
                + "{\"UserId\":2,\"UserName\":\"老王\",\"UserPhoto\":\"u1.png\"}],"
                + "\"communities\":[" + c + "],\"posts\":[" + p + "],\"likes\":[{\"UserId\":2,\"DynamicsId\":12}]}";
    }

    private Backend b;
    private Activity a;

    @Before
    public void setUp() throws Exception {
        b = TestSupport.serve(seed());
    }

    @After
    public void tearDown() {
        TestSupport.stop();
    }

    private void open(Class<? extends Activity> c, Intent i) {
        a = Robolectric.buildActivity(c, i.setClass(RuntimeEnvironment.getApplication(), c)).setup().get();
        TestSupport.settle();
    }

    private <T extends Fragment> T frag(Class<T> c) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (c.isInstance(f)) return c.cast(f);
        }
        throw new AssertionError(c);
    }

    private View view(Fragment f, int id) {
        return f.getView().findViewById(id);
    }

    private RecyclerView list(Fragment f, int id) {
        return (RecyclerView) view(f, id);
    }

    @SuppressWarnings("unchecked")
    private View row(RecyclerView r, int pos) {
        RecyclerView.Adapter ad = r.getAdapter();
        RecyclerView.ViewHolder h = ad.createViewHolder(r, 0);
        ad.bindViewHolder(h, pos);
        return h.itemView;
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private Intent next(Class<?> c) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    @Test
    public void postsTabListsPagesAndShowsEmptyView() {
        open(MainActivity.class, new Intent());
        DynamicStateFragment f = frag(DynamicStateFragment.class);
        RecyclerView r = list(f, R.id.dunamic__recy);
        assertEquals(10, r.getAdapter().getItemCount());
        View top = row(r, 0);
        assertEquals("帖子12", text(top, R.id.dynamic_content));
        assertEquals("老王", text(top, R.id.dynamic_name));
        assertEquals("#甲 #乙", text(top, R.id.dynamic_tags));
        assertEquals("1", text(top, R.id.dynamic_zan));
        assertEquals(2, ((ViewGroup) top.findViewById(R.id.dynamic_photos)).getChildCount());
        SmartRefreshLayout s = (SmartRefreshLayout) view(f, R.id.dunamic_smartrefreshlayout);
        s.loadMore();
        TestSupport.settle();
        assertEquals(13, r.getAdapter().getItemCount());
        assertEquals("帖子13", text(row(r, 12), R.id.dynamic_content));
        s.loadMore(); // past the end: code 1, no records, the list stays
        TestSupport.settle();
        assertEquals(13, r.getAdapter().getItemCount());
        s.refresh();
        TestSupport.settle();
        assertEquals(10, r.getAdapter().getItemCount());
        s.loadMore(); // a new search after load more starts again from page 1
        TestSupport.settle();
        f.getDatas(5, "帖子1");
        TestSupport.settle();
        assertEquals(4, r.getAdapter().getItemCount());
        f.getDatas(0, "没有这样的");
        TestSupport.settle();
        assertEquals(View.VISIBLE, view(f, R.id.wusuowei).getVisibility());
        assertEquals(View.GONE, s.getVisibility());
    }

    @Test
    public void hotTagOpensTallyWithThatTagInThatCommunity() {
        open(MainActivity.class, new Intent());
        DynamicStateFragment f = frag(DynamicStateFragment.class);
        ViewGroup tags = (ViewGroup) view(f, R.id.view_tags);
        assertEquals(2, tags.getChildCount());
        assertEquals("甲", ((TextView) tags.getChildAt(0)).getText().toString());
        f.getDatas(5, null);
        TestSupport.settle();
        tags.getChildAt(0).performClick();
        Intent i = next(TallyActivity.class);
        assertEquals("甲", i.getStringExtra("KeyWord"));
        assertEquals(5, i.getIntExtra("CommunityId", 0));
        open(TallyActivity.class, i);
        RecyclerView r = list(frag(DynamicStateFragment.class), R.id.dunamic__recy);
        assertEquals(6, r.getAdapter().getItemCount());
        for (int k = 0; k < 6; k++) {
            assertTrue(text(row(r, k), R.id.dynamic_tags).contains("甲"));
        }
    }

    @Test
    public void likeThenUnlikeFollowsTheAnswer() {
        open(MainActivity.class, new Intent());
        RecyclerView r = list(frag(DynamicStateFragment.class), R.id.dunamic__recy);
        row(r, 0).findViewById(R.id.dynamic_zan).performClick();
        TestSupport.settle();
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, b.rows("likes", l -> Backend.id(l, "DynamicsId") == 12).size());
        assertEquals("2", text(row(r, 0), R.id.dynamic_zan));
        row(r, 0).findViewById(R.id.dynamic_zan).performClick();
        TestSupport.settle();
        assertEquals("取消点赞", ShadowToast.getTextOfLatestToast());
        assertEquals(1, b.table("likes").size());
        ((SmartRefreshLayout) view(frag(DynamicStateFragment.class), R.id.dunamic_smartrefreshlayout)).refresh();
        TestSupport.settle();
        assertEquals("1", text(row(r, 0), R.id.dynamic_zan));
    }

    @Test
    public void authorPhotoAndRowTapsOpenTheirScreens() {
        open(MainActivity.class, new Intent());
        View top = row(list(frag(DynamicStateFragment.class), R.id.dunamic__recy), 0);
        top.findViewById(R.id.dynamic_photo).performClick();
        Intent i = next(com.telvolor.smsq.view.activity.FriendPersonalActivity.class);
        assertEquals(2, i.getIntExtra("UserId", 0));
        assertEquals("老王", i.getStringExtra("NickName"));
        assertEquals("2", i.getStringExtra("isFraAndMy"));
        ((ViewGroup) top.findViewById(R.id.dynamic_photos)).getChildAt(1).performClick();
        i = next(com.telvolor.smsq.view.activity.BigImageActivity.class);
        assertEquals(1, i.getIntExtra("pos", -1));
        @SuppressWarnings("unchecked")
        ArrayList<BigImagesBean> big = (ArrayList<BigImagesBean>) i.getSerializableExtra("BigImage");
        assertTrue(big.size() == 2 && big.get(1).image.endsWith("img/p2.png"));
        top.performClick();
        i = next(com.telvolor.smsq.view.activity.DynamicdetailsActivity.class);
        assertEquals(2, i.getIntExtra("UserId", 0));
        assertEquals(12, i.getIntExtra("DynamicId", 0));
    }

    @Test
    public void estatesTabPagesOpensAndAdds() {
        open(MainActivity.class, new Intent().putExtra("noticeIndex", 1));
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) a.findViewById(R.id.main_viewpager)).getCurrentItem());
        HousingFragment f = frag(HousingFragment.class);
        RecyclerView r = list(f, R.id.housing_recy);
        assertEquals(10, r.getAdapter().getItemCount());
        assertEquals("小区1", text(row(r, 0), R.id.housing_name));
        assertEquals("花园路1号", text(row(r, 0), R.id.housing_address));
        SmartRefreshLayout s = (SmartRefreshLayout) view(f, R.id.housing_smartrefreshlayout);
        s.loadMore();
        TestSupport.settle();
        assertEquals(12, r.getAdapter().getItemCount());
        row(r, 11).performClick();
        assertEquals(12, next(com.telvolor.smsq.view.activity.NeighborhoodActivity.class).getIntExtra("CommunityId", 0));
        f.getDatas("花园"); // after load more: from page 1 again
        TestSupport.settle();
        assertEquals(6, r.getAdapter().getItemCount());
        view(f, R.id.ll_add_housing).performClick();
        next(com.telvolor.smsq.view.activity.AddHousingActivity.class);
        f.isShowAddHousing(false);
        assertEquals(View.GONE, view(f, R.id.ll_add_housing).getVisibility());
        f.getDatas("没有这样的");
        TestSupport.settle();
        assertEquals(View.VISIBLE, view(f, R.id.wusuowei).getVisibility());
        assertEquals(View.GONE, s.getVisibility());
    }
}
