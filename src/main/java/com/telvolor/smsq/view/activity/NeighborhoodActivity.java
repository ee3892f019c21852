/*
 * Shows one community's page: a header with its photo, name, resident counts and the user's
 * identity there, a scrolling banner of notice titles, and two tabs, community dynamics and
 * community activities, that share one RecyclerView with paged loading. Every request goes through
 * NeighborhoodPresenter with a flag number, and callBackSuccess routes each reply by tag and flag:
 * 1 for the header, 2 for following, 4 for dynamics pages and 5 for activity pages. The community
 * id from the launching intent keys the header, list and follow requests, while ids from the
 * header reply feed the committee, property and publishing screens. Users with no identity see a
 * follow button that opens a bottom popup to pick owner, tenant or visitor.
 */
package com.telvolor.smsq.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.telvolor.smsq.R;
import com.telvolor.smsq.base.BaseActivity;
import com.telvolor.smsq.https.MD5Utils;
import com.telvolor.smsq.model.BigImagesBean;
import com.telvolor.smsq.model.CommentDynamicBean;
import com.telvolor.smsq.model.CommunityAcBean;
import com.telvolor.smsq.model.GuanZhuBean;
import com.telvolor.smsq.model.NeighborhoodBean;
import com.telvolor.smsq.presenter.NeighborhoodPresenter;
import com.telvolor.smsq.tools.MyLinearlayoutManager;
import com.telvolor.smsq.tools.MyRecyclerView;
import com.telvolor.smsq.tools.RoundImageView;
import com.telvolor.smsq.tools.SPUtils;
import com.telvolor.smsq.tools.ToolUtils;
import com.telvolor.smsq.view.IMvpView;
import com.telvolor.smsq.view.MainActivity;
import com.telvolor.smsq.view.adapter.CommunityAAdapter;
import com.telvolor.smsq.view.adapter.CommunityDAdapter;
import com.panc.stickheadscrollviewlibrary.StickHeadScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.superluo.textbannerlibrary.TextBannerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//小区
public class NeighborhoodActivity extends BaseActivity<NeighborhoodPresenter, Object> implements IMvpView<Object> {
    @BindView(R.id.neighborhood_back)
    RelativeLayout neighborhoodBack;//返回
    @BindView(R.id.neighborhood_banner)
    TextBannerView neighborhoodBanner;//轮播
    @BindView(R.id.neighborhood_nearbyClick)
    LinearLayout neighborhoodNearbyClick;//附近
    @BindView(R.id.neighborhood_committeeClick)
    LinearLayout neighborhoodCommitteeClick;//委员会
    @BindView(R.id.neighborhood_propertyClick)
    LinearLayout neighborhoodPropertyClick;//物业
    @BindView(R.id.neighborhood_TabLayout)
    TabLayout neighborhoodTabLayout;//TAB
    LinearLayout neighborhoodVisibleGone;//右下角选项
    @BindView(R.id.community_denglu)
    SmartRefreshLayout community_denglu;//刷新
    /**
     * The single list shared by both tabs; the adapter it holds is swapped whenever a tab loads
     * its page 1.
     */
    @BindView(R.id.community_vp)
    MyRecyclerView communityVp;
    /**
     * Wraps the list and only pages by load-more, since initData disables its refresh; it is
     * hidden in favour of wusuowei when a list reply's tag is not 1.
     */
    @BindView(R.id.smartrefreshlayout_huodong)
    SmartRefreshLayout smartrefreshlayout_huodong;

    @BindView(R.id.stick_scrollview)
    StickHeadScrollView stick_scrollview;
    /**
     * Title background whose alpha follows the scroll offset set up in UpDateTab.
     */
    @BindView(R.id.Search_bgs)
    View Search_bgs;
    @BindView(R.id.neighborhood_sf)
    LinearLayout neighborhoodSf;
    @BindView(R.id.neighborhood_top)
    RelativeLayout neighborhoodTop;
    /**
     * Follow button, shown only when the header reply's identity type is not 1, 2 or 3; like
     * neighborhoodGuanzhuxiaoqu it opens AlertDialogGuanZhu.
     */
    @BindView(R.id.guanzhu_commiunty)
    TextView guanzhu_commiunty;
    @BindView(R.id.back_activit_patculer)
    ImageView back_activit_patculer;
    @BindView(R.id.neighborhood_backgroup)
    TextView neighborhoodBackgroup;
    /**
     * Shown instead of the list when a flag 4 or 5 reply arrives with a tag other than 1.
     */
    @BindView(R.id.wusuowei)
    RelativeLayout wusuowei;
    @BindView(R.id.neighborhood_image)
    RoundImageView neighborhoodImage;
    @BindView(R.id.neighborhood_name)
    TextView neighborhoodName;
    @BindView(R.id.neighborhood_num)
    TextView neighborhoodNum;
    @BindView(R.id.neighborhood_numes)
    TextView neighborhoodNumes;
    @BindView(R.id.neighborhood_nums)
    TextView neighborhoodNums;
    @BindView(R.id.neighborhood_frag)
    RelativeLayout neighborhood_frag;
    @BindView(R.id.neighborhood_guanzhuxiaoqu)
    TextView neighborhoodGuanzhuxiaoqu;
    @BindView(R.id.neighborhood_identity)
    TextView neighborhoodIdentity;
    private int SCROLL = 1110; //滑动到此距离时标题背景完全不透明
    private int sell = SCROLL - 600;
    /**
     * communityId comes from the launching intent, 0 when the extra is absent, and is sent with
     * the header, list and follow requests and to NearbyActivity; nearbyRequestCode is the request
     * code used for that screen.
     */
    private int communityId, nearbyRequestCode = 1;
    private CommunityDAdapter communityDAdapter;
    private CommunityAAdapter communityAAdapter;
    /**
     * Copied from the header reply, so these ids stay 0 until the first tag 1, flag 1 reply; the
     * committee, property, publishing and notice screens receive CommunityId rather than
     * communityId.
     */
    private int CommunityId;
    private int CompanyId;
    private int OwnerCommitteeId;
    /**
     * The last identity chosen in the follow popup: 1 owner, 2 tenant, 3 visitor.
     */
    private int IdentityType;
    private MyLinearlayoutManager myLinearlayoutManager;
    /**
     * One page counter per tab: dnyPage for dynamics at tabPosition 0, actPage for activities at
     * any other position; loadTab resets the current one to 1.
     */
    private int actPage = 1, dnyPage = 1, tabPosition = 0, anInt;
    /**
     * Holds the most recent follow popup so the flag 2 reply can dismiss it.
     */
    private PopupWindow popupWindow;
    /**
     * Photos handed to BigImageActivity; the list is only cleared in onStop.
     */
    private ArrayList<BigImagesBean> images;

    @Override
    protected int getLayout() {
        return R.layout.activity_neighborhood;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        initTabLayout();
        images = new ArrayList<>();
        communityId = intent.getIntExtra("CommunityId", 0);
        // The outer layout only pulls to refresh the header; paging belongs to the inner layout
        // around the list.
        community_denglu.setEnableLoadMore(false);
        RequestOptions mRequestOptions = RequestOptions.circleCropTransform();
        // Default avatar, cropped to a circle, shown until the header reply supplies a photo.
        Glide.with(this).load(R.drawable.morentouxiang).apply(mRequestOptions).into(neighborhoodImage);
        // Sends the header request here; the list requests are sent from onResume through loadTab.
        initDatas();
        UpDateTab();
        isLoadRefresh();
        // Resends the header request and ends the spinner at once, without waiting for the reply.
        community_denglu.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initDatas();
                finishRefresh();
            }
        });
        myLinearlayoutManager = new MyLinearlayoutManager(this);
        smartrefreshlayout_huodong.setEnableRefresh(false);
        // With no item animator, swapping adapters or reloading a page shows no item animation.
        communityVp.setItemAnimator(null);
        communityVp.setLayoutManager(myLinearlayoutManager);
        communityDAdapter = new CommunityDAdapter(this,this);
        communityAAdapter = new CommunityAAdapter(this, getResources());
    }

    /**
     * Notice titles for the banner; the header reply clears and refills this list each time.
     */
    List<String> list = new ArrayList<>();

    public void finishRefresh() {
        community_denglu.finishRefresh();
    }

    /**
     * Registers paging on the inner layout and header reload on the outer one.
     */
    public void isLoadRefresh() {
        smartrefreshlayout_huodong.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Each load-more advances only the current tab's counter and sends that page, e.g.
                // on the dynamics tab dnyPage goes from 1 to 2 and page 2 of 10 items is
                // requested.
                if (tabPosition == 0) {
                    dnyPage++;
                    getCommunityDatas();
                } else {
                    actPage++;
                    getActivityCommunityDatas();
                }
                // Ends the load-more animation right after sending; a reply with records calls
                // finishLoadMore again.
                smartrefreshlayout_huodong.finishLoadMore();
            }
        });
        community_denglu.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initDatas();
                finishRefresh();
            }
        });
    }

    /**
     * Requests the header with flag 1, sending the user id stored in SPUtils under UserID and the
     * intent's communityId.
     */
    private void initDatas() {
        Map<String, Object> map = new HashMap<>();
        map.put("UserId", SPUtils.getInstance().getInt("UserID"));
        map.put("CommunityId", communityId);
        mPresenter.getNeighborhoodDatas(MD5Utils.getObjectMap(map), 1);
    }

    /**
     * 随着滑动改变的tab背景透明度
     */
    private void UpDateTab() {
        // The title background fades in as the page scrolls down, reaching full opacity at the
        // SCROLL distance.
        stick_scrollview.setOnScrollListener(new StickHeadScrollView.OnScrollListener() {
            @Override
            public void onScrollChanged(StickHeadScrollView scrollView, int x, int y, int oldx, int oldy) {
            }

            @Override
            public void onScroll(int y) {
                // For example y 555 gives 555 / 1110 = 0.5; from y 1110 on Math.min holds alpha at
                // 1.
                float alpha = Math.min(1, y / (SCROLL * 1.0f));
                Search_bgs.setAlpha(alpha);
            }
        });
    }

    /**
     * Requests one page of 10 activities with flag 5; at page 1 it first swaps communityAAdapter
     * into the shared list, and later pages keep it.
     */
    private void getActivityCommunityDatas() {
        if (actPage == 1) {
            communityVp.setAdapter(communityAAdapter);
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("PageSize", 10);
        hashMap.put("PageNo", actPage);
        hashMap.put("CommunityId", communityId);
        mPresenter.getHuoDong(MD5Utils.getObjectMap(hashMap), 5);
        // Every fetch registers the adapter click listeners again.
        isClick();
    }

    /**
     * Requests one page of 10 dynamics with flag 4, also sending the user id; at page 1 it first
     * swaps communityDAdapter into the shared list.
     */
    private void getCommunityDatas() {
        if (dnyPage == 1) {
            communityVp.setAdapter(communityDAdapter);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("CommunityId", communityId);
        map.put("PageSize", 10);
        map.put("PageNo", dnyPage);
        map.put("UserId", SPUtils.getInstance().getInt("UserID"));
        mPresenter.getdongtaiList(MD5Utils.getObjectMap(map), 4);
        isClick();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the tab that shows on every resume, as onTabSelected does.
        loadTab();
        // Umeng analytics session tracking, paired with the onPause call.
        MobclickAgent.onResume(this);
    }

    /**
     * Loads the tab at tabPosition from page 1. At page 1 the fetch method also swaps the matching
     * adapter into the shared RecyclerView.
     */
    private void loadTab() {
        if (tabPosition == 0) {
            dnyPage = 1;
            getCommunityDatas();
        } else {
            actPage = 1;
            getActivityCommunityDatas();
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Wires row taps from both adapters: a user opens FriendPersonalActivity, photos open
     * BigImageActivity, the like control sends a like request, a dynamic opens
     * DynamicdetailsActivity and an activity opens ActivityParticulars.
     */
    private void isClick() {
            communityDAdapter.setOnClickUserParListener(new CommunityDAdapter.OnClickUserPar() {
                @Override
                public void onClickStart(int userId,String userName) {
                    Intent intent = new Intent(NeighborhoodActivity.this,FriendPersonalActivity.class);
                    intent.putExtra("UserId",userId);
                    intent.putExtra("NickName",userName);
                    intent.putExtra("isFraAndMy","2");
                    startActivity(intent);
                }
            });
        if (communityDAdapter != null) {
            communityDAdapter.setOnClickListener(new CommunityDAdapter.setOnClickBigImage() {
                @Override
                public void setClickListener(List<String> dynamicsPhotos, int pos) {
                    // Each photo URL is wrapped in a BigImagesBean and added to images; pos is
                    // passed on unchanged as the index the viewer opens at.
                    for (int i = 0; i < dynamicsPhotos.size(); i++) {
                        BigImagesBean bigImagesBean = new BigImagesBean();
                        bigImagesBean.image = dynamicsPhotos.get(i);
                        images.add(bigImagesBean);
                    }
                    Intent intent = new Intent(NeighborhoodActivity.this, BigImageActivity.class);
                    intent.putExtra("BigImage", images);
                    intent.putExtra("pos", pos);
                    startActivity(intent);
                }
            });
            communityDAdapter.setOnClick(new CommunityDAdapter.setDianZan() {
                @Override
                public void dianZan(int isclick, int communityDid, int pos) {
                    Map<String, Object> hashMap = new HashMap<>();
                    hashMap.put("SupportState", isclick);
                    hashMap.put("DynamicsId", communityDid);
                    hashMap.put("UserId", SPUtils.getInstance().getInt("UserID"));
                    mPresenter.getDianZan(MD5Utils.getObjectMap(hashMap), 6);
                    if (isclick == 1) {
                        ToolUtils.getToast(NeighborhoodActivity.this, "点赞成功");
                    } else {
                        ToolUtils.getToast(NeighborhoodActivity.this, "取消点赞");
                    }
                }
            });

            // Same method name as the photo registration above but a different listener type, so
            // this one handles a tap on a dynamic itself.
            communityDAdapter.setOnClickListener(new CommunityDAdapter.DynamicDetails() {
                @Override
                public void setOnClick(int CommunityUserId, int DynamicId) {
                    Intent intent = new Intent(NeighborhoodActivity.this, DynamicdetailsActivity.class);
                    intent.putExtra("UserId", CommunityUserId);
                    intent.putExtra("DynamicId", DynamicId);
                    startActivity(intent);
                }
            });
            // Opens the activity's details, passing its state, activity id and user id.
            communityAAdapter.setGetActivityCategoryCode(new CommunityAAdapter.getActivityCategoryCode() {
                @Override
                public void getActivityCategoryCode(int state, int ActivityId, int UserId) {
                    Intent intent = new Intent(NeighborhoodActivity.this, ActivityParticulars.class);
                    intent.putExtra("State", state);
                    intent.putExtra("ActivityId", ActivityId);
                    intent.putExtra("UserId", UserId);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Builds the two tabs, dynamics at position 0 and activities at position 1, then ties the tab
     * strip and the list to the sticky-head scroll view.
     */
    private void initTabLayout() {
        List<String> titleNames = new ArrayList<>();
        titleNames.add("社区动态");
        titleNames.add("社区活动");
        TabLayout.Tab tab1 = neighborhoodTabLayout.newTab();
        TabLayout.Tab tab2 = neighborhoodTabLayout.newTab();
        neighborhoodTabLayout.addTab(tab1);
        neighborhoodTabLayout.addTab(tab2);
        tab1.setText(titleNames.get(0));
        tab2.setText(titleNames.get(1));
        // The listener is registered after both tabs are added, so adding them triggers no load;
        // the first list fetch comes from onResume.
        neighborhoodTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching tabs restarts that tab's paging at 1.
                tabPosition = tab.getPosition();
                loadTab();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        neighborhoodTabLayout.setFocusable(true);
        neighborhoodTabLayout.setFocusableInTouchMode(true);
        neighborhoodTabLayout.requestFocus();
        stick_scrollview.resetHeight(neighborhoodTabLayout,communityVp);
    }

    /**
     * Empties the photo list handed to BigImageActivity.
     */
    @Override
    public void onStop() {
        super.onStop();
        images.clear();
    }

    @Override
    protected void createPresenter() {
        mPresenter = new NeighborhoodPresenter();
    }

    /**
     * Routes replies by tag and flag. For header and list replies only tag 1 is handled as data;
     * for flags 4 and 5 any other tag hides the list and shows wusuowei, while a tag 1 reply with
     * no records changes nothing.
     */
    @Override
    public void callBackSuccess(Object o, int tag, int flag) {
        if (tag == 1 && flag == 1) {
            NeighborhoodBean neighborhoodBean = (NeighborhoodBean) o;
            NeighborhoodBean.DataBean data = neighborhoodBean.getData();
            // An empty photo string falls back to the bundled default avatar, cropped to a circle
            // like a real photo.
            if(!data.getCommunityPhoto().equals("")){
                RequestOptions mRequestOptions = RequestOptions.circleCropTransform();
                Glide.with(this).load(data.getCommunityPhoto()).apply(mRequestOptions).into(neighborhoodImage);
            }else{
                RequestOptions mRequestOptions = RequestOptions.circleCropTransform();
                Glide.with(this).load(R.drawable.morentouxiang).apply(mRequestOptions).into(neighborhoodImage);
            }
            // Prefixing "" turns each value into text, so setText is not given an int as a
            // resource id; a null value prints as null.
            neighborhoodName.setText(""+data.getCommunityName());
            neighborhoodNum.setText(""+data.getOwnerCount());
            neighborhoodNumes.setText(""+data.getTenantCount());
            neighborhoodNums.setText(""+data.getVisitorCount());
           // Identity 1 is shown as owner, 2 as tenant and 3 as visitor, and each hides the follow
           // button.
           if(data.getIdentityType()==1){
               neighborhoodIdentity.setVisibility(View.VISIBLE);
               neighborhoodIdentity.setText("业主");
               guanzhu_commiunty.setVisibility(View.GONE);
           }else if( data.getIdentityType()==2){
               neighborhoodIdentity.setVisibility(View.VISIBLE);
               neighborhoodIdentity.setText("租客");
               guanzhu_commiunty.setVisibility(View.GONE);
           }else if( data.getIdentityType()==3){
               neighborhoodIdentity.setVisibility(View.VISIBLE);
               neighborhoodIdentity.setText("游客");
               guanzhu_commiunty.setVisibility(View.GONE);
           }else{
               neighborhoodIdentity.setVisibility(View.GONE);
               guanzhu_commiunty.setVisibility(View.VISIBLE);
           }
           // the header is reloaded on every refresh, so drop the previous notices
           list.clear();
           // setDatas is only called when there is at least one notice.
           if(data.getCommunityNotices() !=null && data.getCommunityNotices().size()>0){
               List<NeighborhoodBean.DataBean.CommunityNoticesBean> communityNotices = data.getCommunityNotices();
               for (int i=0;i<data.getCommunityNotices().size();i++){
                   NeighborhoodBean.DataBean.CommunityNoticesBean communityNoticesBean = communityNotices.get(i);
                   // Notice titles fill the list field that feeds the text banner.
                   list.add(communityNoticesBean.getCommunityNoticeName());
               }
                neighborhoodBanner.setDatas(list);
           }
            // These ids feed the committee, property, publishing and notice screens.
            CommunityId = data.getCommunityId();
            CompanyId = data.getCompanyId();
            OwnerCommitteeId = data.getOwnerCommitteeId();
        }
        // Reply to the follow request sent from getGuanZhuXiaoQu. popupWindow is assigned in
        // AlertDialogGuanZhu, the dialog whose buttons send that request.
        if (tag == 1 && flag == 2) {
            GuanZhuBean guanZhuBean = (GuanZhuBean) o;
            ToolUtils.getToast(this, guanZhuBean.getMessage());
            initDatas();
            popupWindow.dismiss();
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("noticeIndex",1);
            startActivity(intent);
        }
        // A tag 3 reply to the follow request shows the server message and opens MainActivity
        // without the noticeIndex extra; the popup is not dismissed in this branch.
        if (tag == 3 && flag == 2) {
            GuanZhuBean guanZhuBean = (GuanZhuBean) o;
            ToolUtils.getToast(this, guanZhuBean.getMessage());
            startActivity(new Intent(this, MainActivity.class));
        }
        // A page with records is handed to the adapter with its page number, and the list replaces
        // the empty view.
        if (tag == 1 && flag == 4) {
            CommentDynamicBean commentDynamicBean = (CommentDynamicBean) o;
            List<CommentDynamicBean.DataBean.RecordsBean> records = commentDynamicBean.Data.Records;
            if (records != null && records.size() > 0) {
                smartrefreshlayout_huodong.finishLoadMore();
                communityDAdapter.setData(records,dnyPage);
                smartrefreshlayout_huodong.setVisibility(View.VISIBLE);
                wusuowei.setVisibility(View.GONE);
            }
        } else if (flag == 4) {
            smartrefreshlayout_huodong.setVisibility(View.GONE);
            wusuowei.setVisibility(View.VISIBLE);
        }
        // Same handling as the dynamics branch, for activity pages under flag 5.
        if (tag == 1 && flag == 5) {
            CommunityAcBean communityAcBean = (CommunityAcBean) o;
            List<CommunityAcBean.DataBean.RecordsBean> records = communityAcBean.getData().getRecords();
            if (records != null && records.size() > 0) {
                smartrefreshlayout_huodong.finishLoadMore();
                communityAAdapter.setData(records, actPage);
                smartrefreshlayout_huodong.setVisibility(View.VISIBLE);
                wusuowei.setVisibility(View.GONE);
            }
        } else if (flag == 5) {
            smartrefreshlayout_huodong.setVisibility(View.GONE);
            wusuowei.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Error replies are ignored, so the header, list and their visibility stay as they were.
     */
    @Override
    public void callBackError(Object o, Object t1, int tag) {

    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 667.0f;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife binds the @BindView fields and the @OnClick handler after the base class's
        // onCreate has run.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.neighborhood_nearbyClick, R.id.neighborhood_committeeClick, R.id.neighborhood_propertyClick,
            R.id.back_activit_patculer, R.id.guanzhu_commiunty, R.id.neighborhood_guanzhuxiaoqu})
    public void onViewClicked(View view) {
        // Nearby gets the intent's communityId, while the committee and property screens get ids
        // from the header reply, which are 0 before it arrives.
        switch (view.getId()) {
            case R.id.neighborhood_nearbyClick:
                Intent intent = new Intent(this, NearbyActivity.class);
                intent.putExtra("CommunityId", communityId);
                startActivityForResult(intent, nearbyRequestCode);
                break;
            case R.id.neighborhood_committeeClick:
                Intent intent1 = new Intent(this, CommitteeActivity.class);
                intent1.putExtra("CommunityId", CommunityId);
                intent1.putExtra("OwnerCommitteeId", OwnerCommitteeId);
                startActivity(intent1);
                break;
            case R.id.neighborhood_propertyClick:
                Intent intent2 = new Intent(this, PropertyActivity.class);
                intent2.putExtra("CommunityId", CommunityId);
                intent2.putExtra("CompanyId", CompanyId);
                startActivity(intent2);
                break;
            case R.id.back_activit_patculer:
                finish();
                break;
            // Both follow triggers open the same identity popup.
            case R.id.neighborhood_guanzhuxiaoqu:
                AlertDialogGuanZhu();
                break;
            case R.id.guanzhu_commiunty:
                AlertDialogGuanZhu();
                break;
            default:
                break;
        }
    }

    /**
     * Builds a bottom popup listing owner, tenant and visitor. The window is dimmed to alpha 0.7
     * while it shows and restored to 1 in the dismiss listener, whether the popup closes by the
     * close icon, an outside touch or the follow reply.
     */
    private void AlertDialogGuanZhu(){
        View inflate = LayoutInflater.from(this).inflate(R.layout.selectthe_commity,null);
        popupWindow = new PopupWindow(this);
        popupWindow.setContentView(inflate);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        // A transparent background together with outside touch lets a tap outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        RelativeLayout select_yezhu = inflate.findViewById(R.id.select_yezhu);
        RelativeLayout select_zuke = inflate.findViewById(R.id.select_zuke);
        RelativeLayout select_youke = inflate.findViewById(R.id.select_youke);
        ImageView back = inflate.findViewById(R.id.select_guanbi);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restores full alpha before dismissing; the dismiss listener sets it again.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
                popupWindow.dismiss();
            }
        });
        select_yezhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // Each choice stores its code in IdentityType and sends the follow request; the
                 // popup stays open until a tag 1 reply dismisses it.
                 IdentityType = 1;
                getGuanZhuXiaoQu(IdentityType);
            }
        });
        select_zuke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IdentityType = 2;
                getGuanZhuXiaoQu(IdentityType);
            }
        });
        select_youke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 IdentityType = 3;
                getGuanZhuXiaoQu(IdentityType);
            }
        });
        // Dims the activity window behind the popup.
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.alpha = 0.7f;
        this.getWindow().setAttributes(lp);
        popupWindow.showAtLocation(neighborhood_frag, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Sends the follow request with flag 2 through MD5Utils.postObjectMap, where the other
     * requests use getObjectMap; its reply is handled under flag 2 in callBackSuccess.
     */
    public void getGuanZhuXiaoQu(int IdentityType){
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("CommunityId", communityId);
        hashMap.put("IdentityType", IdentityType);
        hashMap.put("UserId", SPUtils.getInstance().getInt("UserID"));
        mPresenter.getGuanZhuXiaoQu(MD5Utils.postObjectMap(hashMap), 2);
    }

    /**
     * Full-screen popup with entries for publishing a dynamic and for notices. Both start their
     * screen with request code 1000 and then dismiss the popup, and a result of 3000 makes
     * onActivityResult reload the header. Its popup is a local variable, separate from the
     * popupWindow field.
     */
    private void BottomDialog() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_content_normal, null);
        final PopupWindow popupWindow = new PopupWindow();//创建PopupWindow对象
        popupWindow.setContentView(contentView);//设置视图内容
        //设置进出动画
        popupWindow.setAnimationStyle(R.style.pop_animation);
        //设置宽高，这里是全屏
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout dongtai = contentView.findViewById(R.id.dongtai);
        LinearLayout gonggao = contentView.findViewById(R.id.gonggao);
        LinearLayout guanbi = contentView.findViewById(R.id.guanbi);
        LinearLayout pop_rgb = contentView.findViewById(R.id.pop_rgb);
        // Leaves the popup's content slightly see-through.
        pop_rgb.setAlpha(0.95f);
        dongtai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NeighborhoodActivity.this, PublishingDynamics.class);
                intent.putExtra("CommunityId", CommunityId);
                startActivityForResult(intent, 1000);
                popupWindow.dismiss();
            }
        });
        guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        gonggao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NeighborhoodActivity.this, NoticActivity.class);
                intent.putExtra("CommunityId", CommunityId);
                // NoticeType is passed as the string "1", not an int.
                intent.putExtra("NoticeType", "1");
                startActivityForResult(intent, 1000);
                popupWindow.dismiss();
            }
        });
        // 低版本以下拉方式显示popupwindow，高版本按内容视图位置显示
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            popupWindow.showAsDropDown(contentView);
        } else {
            // On N and later the popup is placed at contentView's on-screen top plus its height,
            // with no gravity.
            int[] location = new int[2];
            contentView.getLocationOnScreen(location);
            int y = location[1];
            popupWindow.showAtLocation(contentView, Gravity.NO_GRAVITY, 0, y + contentView.getHeight());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1000 returning result 3000 reloads the header. Results for
        // nearbyRequestCode 1 are ignored here.
        if (requestCode == 1000) {
            // Reloading goes through initDatas, so only the header and notices are fetched again,
            // not the current tab's list.
            if (resultCode == 3000) {
                initDatas();
            }
        }
    }
}
