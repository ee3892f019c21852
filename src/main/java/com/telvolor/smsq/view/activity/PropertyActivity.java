/*
 * Shows a community's property-management screen: the company's photo, name and settled status,
 * its composite score as a row of five stars, two rotating notice banners and a paged list of
 * suggestions. Two presenter requests feed the screen. The community request carries flag 1 and
 * the suggestion-page request carries flag 2, and callBackSuccess tells their results apart by
 * that flag. The page, CommunityId and CompanyId fields are shared by the requests, the load-more
 * listener, the return from the add-suggestion screen and the click handlers that open other
 * screens. As a result, ids taken from the community response are the ones later screens receive.
 */
package com.telvolor.smsq.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.telvolor.smsq.R;
import com.telvolor.smsq.base.BaseActivity;
import com.telvolor.smsq.https.MD5Utils;
import com.telvolor.smsq.model.PropertyCommirtyBean;
import com.telvolor.smsq.model.PropertyJianYiBean;
import com.telvolor.smsq.presenter.PropertyPresenter;
import com.telvolor.smsq.view.IMvpView;
import com.telvolor.smsq.view.adapter.PropertyJianYiAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.superluo.textbannerlibrary.ITextBannerItemClickListener;
import com.superluo.textbannerlibrary.TextBannerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own view for PropertyPresenter through IMvpView, getting results in callBackSuccess
 * and errors in callBackError, which does nothing with them.
 */
public class PropertyActivity extends BaseActivity<PropertyPresenter, Object> implements IMvpView<Object> {
    @BindView(R.id.titleName)
    TextView titleName;
    @BindView(R.id.shape_line_merenxian)
    View shapeLineMerenxian;
    @BindView(R.id.property_potho_images)
    ImageView propertyPothoImages;
    @BindView(R.id.property_name)
    TextView propertyName;
    @BindView(R.id.isruzhu)
    ImageView isruzhu;
    @BindView(R.id.isruzhu_name)
    TextView isruzhuName;
    @BindView(R.id.tv_banner_gonggao)
    TextBannerView tvBannerGonggao;
    @BindView(R.id.propwety_Parts)
    TextBannerView propwetyParts;
    @BindView(R.id.returnButton)
    ImageView returnButton;
    @BindView(R.id.porperty_pingfen)
    TextView porpertyPingfen;
    @BindView(R.id.one_star)
    ImageView oneStar;
    @BindView(R.id.two_star)
    ImageView twoStar;
    @BindView(R.id.three_star)
    ImageView threeStar;
    @BindView(R.id.four_star)
    ImageView fourStar;
    @BindView(R.id.five_star)
    ImageView fiveStar;
    @BindView(R.id.property_updatepingfen)
    LinearLayout propertyUpdatepingfen;
    @BindView(R.id.property_recyclerview)
    RecyclerView propertyRecyclerview;
    @BindView(R.id.gonggao_start)
    RelativeLayout gonggaoStart;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout propertySmartrefreshlayout;
    @BindView(R.id.property_potho_commitparticulars)
    RelativeLayout propertyPothoCommitparticulars;
    @BindView(R.id.AddJianYi)
    ImageView AddJianYi;
    @BindView(R.id.wusuowei)
    RelativeLayout wusuowei;
    /**
     * Community and company ids are first read from the launching intent, with 0 when the extra is
     * absent. They are replaced by the community response whenever it carries a nonzero value, and
     * every later request and screen switch uses the current values.
     */
    private int CommunityId;
    private int CompanyId;
    /**
     * Score in tenths from the last community response; for example, 4.5 becomes 45.
     */
    private int pingjiastar;
    /**
     * Read from the intent and passed unchanged to the grading screen.
     */
    private int identityType;
    private PropertyJianYiAdapter propertyJianYiAdapter;
    /**
     * Suggestion page sent as PageNo. It is reset to 1 by onRestart, the refresh listener and a
     * returned new suggestion, and raised by load more.
     */
    private int page = 1;
    /**
     * Notice titles and contents for the two banners. Both lists are filled in step, so index i in
     * each belongs to the same notice.
     */
    private List<String> list = new ArrayList<>();
    private List<String> ContentList = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_property;
    }

    /**
     * Sets up the suggestion list, turns pull-to-refresh off while leaving load more on, reads the
     * ids from the intent, then sends both requests and attaches the listeners.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        propertyRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        propertyJianYiAdapter = new PropertyJianYiAdapter(this);
        propertyRecyclerview.setAdapter(propertyJianYiAdapter);
        propertySmartrefreshlayout.setEnableRefresh(false);
        titleName.setText("小区物业");
        Intent intent = getIntent();
        // A missing extra falls back to 0, and that 0 CommunityId is still sent in both requests.
        CommunityId = intent.getIntExtra("CommunityId", 0);
        CompanyId = intent.getIntExtra("CompanyId", 0);
        identityType = intent.getIntExtra("IdentityType", 0);
        RestartinitViews();
        initDatas();
        isLoadRefresh();
        isClick();
    }

    /**
     * Either banner opens the notice screen for the current CommunityId. The tapped item's text
     * and position are ignored.
     */
    private void isClick() {
        tvBannerGonggao.setItemOnClickListener(new ITextBannerItemClickListener() {
            @Override
            public void onItemClick(String data, int position) {
                Intent intents = new Intent(PropertyActivity.this, GongGaoActivity.class);
                intents.putExtra("CommunityId", CommunityId);
                startActivity(intents);
            }
        });
        propwetyParts.setItemOnClickListener(new ITextBannerItemClickListener() {
            @Override
            public void onItemClick(String data, int position) {
                Intent intents = new Intent(PropertyActivity.this, GongGaoActivity.class);
                intents.putExtra("CommunityId", CommunityId);
                startActivity(intents);
            }
        });
    }

    /**
     * Requests the community's property data with flag 1. Here CommunityId is sent as a string
     * through getPostMap, while initDatas sends it as an int through getObjectMap.
     */
    public void RestartinitViews() {
        Map<String, String> map = new HashMap<>();
        map.put("CommunityId", CommunityId + "");
        Map<String, String> postMap = MD5Utils.getPostMap(map);
        // Any "Key" entry in the map returned by getPostMap is removed before the request is sent.
        postMap.remove("Key");
        mPresenter.getPropertyDatas(postMap, 1);

    }

    /**
     * Requests one page of ten suggestions with flag 2. The page value is read when the map is
     * built, so callers must set page before calling this.
     */
    private void initDatas() {
        Map<String, Object> map1 = new HashMap<>();
        map1.put("CommunityId", CommunityId);
        map1.put("PageSize", 10);
        map1.put("PageNo", page);
        mPresenter.getPropertyJianYiDatas(MD5Utils.getObjectMap(map1), 2);
    }

    @Override
    protected void createPresenter() {
        mPresenter = new PropertyPresenter();
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 667;
    }

    /**
     * Reloads both parts when coming back to this screen. The suggestions start again at page 1.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        RestartinitViews();
        // Resetting page before initDatas is what makes the reload start from the first page.
        page = 1;
        initDatas();
    }

    @Override
    public void callBackSuccess(Object o, int tag, int flag) {
        // Community data branch: score, photo, name, settled status, notices and ids.
        if (tag == 1 && flag == 1) {
            PropertyCommirtyBean propertyCommirtyBean = (PropertyCommirtyBean) o;
            PropertyCommirtyBean.DataBean datas = propertyCommirtyBean.getData();
            porpertyPingfen.setText(datas.getCompositeScore());
            // The score string shown above is parsed again and scaled to tenths for the stars. For
            // example, "2.5" gives 25, which isStar draws as two filled stars. A string that is
            // not a number makes parseFloat throw here.
            float score = Float.parseFloat(datas.getCompositeScore());
            int pingjia = (int) (score * 10);
            pingjiastar = pingjia;
            isStar(pingjia);
            // An empty photo URL leaves the current image in place. An empty company name shows a
            // placeholder text instead.
            if (!datas.getCompanyPhoto().equals("")) {
                Glide.with(this).load(datas.getCompanyPhoto()).into(propertyPothoImages);
            }
            if (!datas.getCompanyName().equals("")) {
                propertyName.setText(datas.getCompanyName());
            } else {
                propertyName.setText("小区物业暂无入驻");
            }

            boolean isAuthen = datas.isIsAuthen();
            // A nonzero community id in the response marks the company as settled. With a zero id,
            // the not-settled icon and text are applied only when isAuthen is false. When it is
            // true, both keep whatever they showed before.
            if (datas.getCommunityId() != 0) {
                isruzhu.setImageResource(R.drawable.yiruzhu);
                isruzhuName.setText("已入驻");
                isruzhuName.setTextColor(getResources().getColor(R.color.colorGrassGreen));
            } else {

                if (!isAuthen) {
                    isruzhu.setImageResource(R.drawable.weiruzhu);
                    isruzhuName.setText("未入驻");
                    isruzhuName.setTextColor(getResources().getColor(R.color.color_cccccc));

                }
            }
            // the data is reloaded on every restart, so drop the previous notices
            list.clear();
            ContentList.clear();
            // Titles go to the headline banner and contents to the second banner, and both
            // animations start. With no notices, only the headline banner gets a single
            // placeholder line. Neither animation is started in that case, and the second banner
            // gets no new data.
            if (datas.getCommunityNotices() != null && datas.getCommunityNotices().size() > 0) {
                for (int i = 0; i < datas.getCommunityNotices().size(); i++) {
                    list.add(datas.getCommunityNotices().get(i).getCommunityNoticeName());
                    ContentList.add(datas.getCommunityNotices().get(i).getNoticeContent());
                }
                tvBannerGonggao.setDatas(list);
                tvBannerGonggao.startViewAnimator();
                propwetyParts.setDatas(ContentList);
                propwetyParts.startViewAnimator();
            } else {
                list.add("目前还没有物业发布公告");
                tvBannerGonggao.setDatas(list);
            }
            // Ids are replaced only by nonzero values, so a zero in the response keeps the id from
            // the intent or from an earlier response.
            if (datas.getCommunityId() != 0) {
                CommunityId = datas.getCommunityId();
            }
            if (datas.getCompanyId() != 0) {
                CompanyId = datas.getCompanyId();
            }
        }
        // Suggestion-page branch. A non-empty page goes to the adapter together with the current
        // page number, while an empty one just ends the load-more spinner. The item listener is
        // set again on every such result and opens the suggestion detail with IsJianYi 1.
        if (tag == 1 && flag == 2) {
            PropertyJianYiBean propertyJianYiBean = (PropertyJianYiBean) o;
            List<PropertyJianYiBean.DataBean.RecordsBean> records = propertyJianYiBean.getData().getRecords();
            if (records != null && records.size() > 0) {
                propertyJianYiAdapter.setData(records, page);
            } else {
                propertySmartrefreshlayout.finishLoadMore();
            }
            propertyJianYiAdapter.setPropertyJianYiStartListener(new PropertyJianYiAdapter.PropertyJianYiStart() {
                @Override
                public void setSuggestId(int SuggestId) {
                    Intent intent = new Intent(PropertyActivity.this, JianYiParticularsActivity.class);
                    intent.putExtra("SuggestId", SuggestId);
                    intent.putExtra("IsJianYi", 1);
                    startActivity(intent);
                }
            });
            // A tag-1, flag-2 result always shows the list and hides wusuowei, even when the page
            // came back empty.
            wusuowei.setVisibility(View.GONE);
            propertySmartrefreshlayout.setVisibility(View.VISIBLE);
        } else {
            if (flag == 2) {
                wusuowei.setVisibility(View.VISIBLE);
                propertySmartrefreshlayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void callBackError(Object o, Object t1, int tag) {

    }

    /**
     * Refresh restarts from page 1, and load more asks for the next page. Both listeners end their
     * spinner right after sending the request rather than when the result arrives. initData turns
     * pull-to-refresh off.
     */
    public void isLoadRefresh() {
        propertySmartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                initDatas();
                propertySmartrefreshlayout.finishRefresh();
            }
        });
        propertySmartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page is raised before the request, so from page 1 the request asks for PageNo 2.
                // It is not lowered again if that page comes back empty.
                page++;
                initDatas();
                propertySmartrefreshlayout.finishLoadMore();
            }
        });


    }


    /**
     * Page start and session resume go to the Umeng agent under the same page name that onPause
     * ends.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("PropertyActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("PropertyActivity");
        MobclickAgent.onPause(this);
    }

    /**
     * Fills stars from a score in tenths: 10 to 19 gives one star, 20 to 29 two, 30 to 39 three,
     * 40 to 49 four, and exactly 50 five. Anything below 10 or above 50 shows all five empty; for
     * example, a score of 0.9 becomes 9 and draws no filled star.
     */
    private void isStar(int pingjia) {
        if (pingjia >= 10 && pingjia < 20) {
            oneStar.setImageResource(R.drawable.yidianping);
            twoStar.setImageResource(R.drawable.weidianping);
            threeStar.setImageResource(R.drawable.weidianping);
            fourStar.setImageResource(R.drawable.weidianping);
            fiveStar.setImageResource(R.drawable.weidianping);
        } else if (pingjia >= 20 && pingjia < 30) {
            oneStar.setImageResource(R.drawable.yidianping);
            twoStar.setImageResource(R.drawable.yidianping);
            threeStar.setImageResource(R.drawable.weidianping);
            fourStar.setImageResource(R.drawable.weidianping);
            fiveStar.setImageResource(R.drawable.weidianping);
        } else if (pingjia >= 30 && pingjia < 40) {
            oneStar.setImageResource(R.drawable.yidianping);
            twoStar.setImageResource(R.drawable.yidianping);
            threeStar.setImageResource(R.drawable.yidianping);
            fourStar.setImageResource(R.drawable.weidianping);
            fiveStar.setImageResource(R.drawable.weidianping);

        } else if (pingjia >= 40 && pingjia < 50) {
            oneStar.setImageResource(R.drawable.yidianping);
            twoStar.setImageResource(R.drawable.yidianping);
            threeStar.setImageResource(R.drawable.yidianping);
            fourStar.setImageResource(R.drawable.yidianping);
            fiveStar.setImageResource(R.drawable.weidianping);
        } else if (pingjia == 50) {
            oneStar.setImageResource(R.drawable.yidianping);
            twoStar.setImageResource(R.drawable.yidianping);
            threeStar.setImageResource(R.drawable.yidianping);
            fourStar.setImageResource(R.drawable.yidianping);
            fiveStar.setImageResource(R.drawable.yidianping);

        } else {
            oneStar.setImageResource(R.drawable.weidianping);
            twoStar.setImageResource(R.drawable.weidianping);
            threeStar.setImageResource(R.drawable.weidianping);
            fourStar.setImageResource(R.drawable.weidianping);
            fiveStar.setImageResource(R.drawable.weidianping);

        }

    }

    /**
     * Binds the annotated fields and click handlers after super.onCreate. The returned unbinder is
     * not kept, so the bindings last for the activity's lifetime.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * One handler for the five clickable views, chosen by view id.
     */
    @OnClick({R.id.property_updatepingfen, R.id.property_potho_commitparticulars, R.id.returnButton, R.id.gonggao_start,R.id.AddJianYi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.property_potho_commitparticulars:
                Intent intent1 = new Intent(this, DetailsParticularsActivity.class);
                intent1.putExtra("CompanyId", CompanyId);
                startActivity(intent1);
                //点击小区物业的头像进入商家详情
                break;
            case R.id.property_updatepingfen:
                //点击小区物业就会进入我要评分点击之后跳入到小区评分界面
                Intent intent = new Intent(this, PropertyGradeActivity.class);
                intent.putExtra("CommunityId", CommunityId);
                intent.putExtra("CompanyId", CompanyId);
                intent.putExtra("IdentityType", identityType);
                startActivity(intent);
                break;
            case R.id.returnButton:
                finish();
                break;
            case R.id.gonggao_start:
                Intent intents = new Intent(this, GongGaoActivity.class);
                intents.putExtra("CommunityId", CommunityId);
                startActivity(intents);
                break;
            // Opens the add-suggestion screen with request code 1000, which onActivityResult
            // checks before reloading.
            case R.id.AddJianYi:
                Intent intent2 = new Intent(this, AdviceCommentsActivity.class);
                intent2.putExtra("CommunityId", CommunityId);
                intent2.putExtra("CompanyId", CompanyId);
                startActivityForResult(intent2,1000);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2000 reloads the suggestions, from page 1.
        if (requestCode == 1000 && resultCode == 2000) {
            page = 1;
            initDatas();
        }
    }
}
