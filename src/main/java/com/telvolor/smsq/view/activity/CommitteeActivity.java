/*
 * Shows one community's committee: score and star row, photo, name, settled state, notices in two
 * rotating text banners, and a paged list of suggestions. initData reads the community id and
 * identity type from the launching intent. It then asks CommitteePresenter for the details (flag
 * 1) and for page 1 of suggestions (flag 2). callBackSuccess tells the replies apart by tag and
 * flag. The page counter and the OwnerCommitteeId string taken from the details reply are shared
 * by the reload paths and by the screens opened from clicks. Going back to page 1 happens on
 * restart, on refresh, and on result 2000 for request 1000.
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
import com.telvolor.smsq.model.CommitteeListBean;
import com.telvolor.smsq.model.CommitteeMessageBean;
import com.telvolor.smsq.presenter.CommitteePresenter;
import com.telvolor.smsq.view.IMvpView;
import com.telvolor.smsq.view.adapter.CommitteeAdapter;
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

public class CommitteeActivity extends BaseActivity<CommitteePresenter, Object> implements IMvpView<Object> {


    @BindView(R.id.returnButton)
    ImageView returnButton;
    @BindView(R.id.titleName)
    TextView titleName;
    @BindView(R.id.committee_one_star)
    ImageView committeeOneStar;
    @BindView(R.id.committee_two_star)
    ImageView committeeTwoStar;
    @BindView(R.id.committee_three_star)
    ImageView committeeThreeStar;
    @BindView(R.id.committee_four_star)
    ImageView committeeFourStar;
    @BindView(R.id.committee_five_star)
    ImageView committeeFiveStar;
    @BindView(R.id.committee_pingfen)
    TextView committeePingfen;
    @BindView(R.id.committee_updatepingfen)
    LinearLayout committeeUpdatepingfen;
    @BindView(R.id.committee_potho_images)
    ImageView committeePothoImages;
    @BindView(R.id.committee_name)
    TextView committeeName;
    @BindView(R.id.committee_isruzhu)
    ImageView committeeIsruzhu;
    @BindView(R.id.committee_isruzhu_name)
    TextView committeeIsruzhuName;
    @BindView(R.id.committee_potho_commitparticulars)
    RelativeLayout committeePothoCommitparticulars;
    @BindView(R.id.committee_banner_gonggao)
    TextBannerView committeeBannerGonggao;
    @BindView(R.id.committee_gonggao_start)
    RelativeLayout committeeGonggaoStart;
    @BindView(R.id.committee_AddJianYi)
    ImageView committeeAddJianYi;
    @BindView(R.id.committee_recyclerview)
    RecyclerView committeeRecyclerview;
    @BindView(R.id.committee_smartrefreshlayout)
    SmartRefreshLayout committeeSmartrefreshlayout;
    @BindView(R.id.wusuowei)
    RelativeLayout wusuowei;
    @BindView(R.id.committee_Parts)
    TextBannerView committeeParts;
    /**
     * Current suggestion page, starting at 1. It is sent as PageNo and also handed to the adapter
     * with each non-empty page.
     */
    private int page = 1;


    private CommitteeAdapter committeeAdapter;
    /**
     * String form of the committee id from the details reply. It stays null until that reply
     * arrives, and the click handlers pass it on as a String extra.
     */
    private String OwnerCommitteeId;
    private int communityId;
    private int pingjiastar;

    private int ownerCommitteeId;
    private int commonType;
    private int identityType;
    /**
     * Notice titles for the top banner. Index i of list and of ContentText come from the same
     * notice.
     */
    private ArrayList<String> list = new ArrayList<>();
    /**
     * Notice contents for the second banner, appended in step with list.
     */
    private ArrayList<String> ContentText = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_committee;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The list uses a vertical LinearLayoutManager, and row taps come back through the
        // interface set below.
        committeeAdapter = new CommitteeAdapter(this);
        committeeRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        committeeRecyclerview.setAdapter(committeeAdapter);

        // Pull-to-refresh is off. page is advanced only by the load-more listener set in
        // isLoadRefresh, and a reload starts it again at 1.
        committeeSmartrefreshlayout.setEnableRefresh(false);
        titleName.setText("业主委员会");

        // A tapped suggestion opens its detail screen with its id and an IsJianYi value of 2.
        committeeAdapter.setOnClicListener(new CommitteeAdapter.CommitteeInterface() {
            @Override
            public void onClickListener(int suggestId) {
                Intent intent = new Intent(CommitteeActivity.this, JianYiParticularsActivity.class);
                intent.putExtra("SuggestId", suggestId);
                intent.putExtra("IsJianYi", 2);
                startActivity(intent);
            }
        });
        Intent intent = getIntent();
        // Missing extras fall back to 0 for all three ids.
        communityId = intent.getIntExtra("CommunityId", 0);
        ownerCommitteeId = intent.getIntExtra("OwnerCommitteeId", 0);
        identityType = intent.getIntExtra("IdentityType", 0);
        // Details load first, then the suggestion list. The trailing 1 and 2 passed to the
        // presenter match the flag values callBackSuccess checks.
        RestartinitViews();
        initDatas();
        isLoadRefresh();
        isClick();

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPause call below, so the analytics library records when this screen is
        // shown and left.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void isClick() {

        // Both banners open the same announcements screen for the community, whichever item was
        // tapped.
        committeeBannerGonggao.setItemOnClickListener(new ITextBannerItemClickListener() {
            @Override
            public void onItemClick(String data, int position) {
                Intent intent = new Intent(CommitteeActivity.this, AnnounCementsActivity.class);
                intent.putExtra("communityId", communityId);
                startActivity(intent);
            }
        });

        committeeParts.setItemOnClickListener(new ITextBannerItemClickListener() {
            @Override
            public void onItemClick(String data, int position) {
                Intent intent = new Intent(CommitteeActivity.this, AnnounCementsActivity.class);
                intent.putExtra("communityId", communityId);
                startActivity(intent);
            }
        });
    }

    public void RestartinitViews() {
        // The details request carries only the community id, and the map is passed through
        // MD5Utils.getObjectMap before it reaches the presenter.
        Map<String, Object> map = new HashMap<>();
        map.put("CommunityId", communityId);
        mPresenter.getCommitteeDatas(MD5Utils.getObjectMap(map), 1);
    }


    /**
     * Coming back to this screen reloads only the suggestion list from page 1. Score, photo and
     * notices are not fetched again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        page = 1;
        initDatas();
    }

    private void initDatas() {
        // Each list request asks for 10 records at the current page. Callers therefore set page
        // first: reset to 1, or increment it for load-more.
        Map<String, Object> maps = new HashMap<>();
        maps.put("CommunityId", communityId);
        maps.put("PageSize", 10);
        maps.put("PageNo", page);
        mPresenter.getCommitteeJianYiDatas(MD5Utils.getObjectMap(maps), 2);
    }

    @Override
    protected void createPresenter() {
        mPresenter = new CommitteePresenter();
    }

    @Override
    public void callBackSuccess(Object data, int tag, int flag) {
        // Details reply. It fills the score, stars, photo, name, settled state and notices.
        if (tag == 1 && flag == 1) {
            CommitteeMessageBean committeeMessageBean = (CommitteeMessageBean) data;
            CommitteeMessageBean.DataBean datas = committeeMessageBean.getData();


            committeePingfen.setText(datas.getCompositeScore());
            // The score text is parsed and scaled by ten for isStar. For example, "4.5" gives 45,
            // which draws four lit stars. Text that is not a number makes parseFloat throw.
            float score = Float.parseFloat(datas.getCompositeScore());
            int pingjia = (int) (score * 10);
            pingjiastar = pingjia;

            isStar(pingjia);

            // An empty photo string falls back to the bundled default avatar.
            if (datas.getOwnerCommitteePhotos().length() > 0) {
                Glide.with(this).load(datas.getOwnerCommitteePhotos()).into(committeePothoImages);
            } else {
                Glide.with(this).load(R.drawable.morentouxiang).into(committeePothoImages);
            }
            committeeName.setText(datas.getOwnerCommitteeName());
            OwnerCommitteeId = String.valueOf(datas.getOwnerCommitteeId());
            // The settled state picks both the icon and the label colour: green for settled, grey
            // for not settled.
            if (datas.isIsAuthen()) {
                committeeIsruzhu.setImageResource(R.drawable.yiruzhu);
                committeeIsruzhuName.setText("已入驻");
                committeeIsruzhuName.setTextColor(getResources().getColor(R.color.colorGrassGreen));
            } else {
                committeeIsruzhu.setImageResource(R.drawable.weiruzhu);
                committeeIsruzhuName.setText("未入驻");
                committeeIsruzhuName.setTextColor(getResources().getColor(R.color.color_cccccc));
            }


            // Each notice adds its title to list and its content to ContentText, and both banners
            // start rotating. With no notices, the top banner shows a placeholder and the second
            // banner gets no data and is not started.
            if (datas.getCommunityNotices() != null && datas.getCommunityNotices().size() > 0) {
                for (int i = 0; i < datas.getCommunityNotices().size(); i++) {
                    list.add(datas.getCommunityNotices().get(i).getCommunityNoticeName());
                    ContentText.add(datas.getCommunityNotices().get(i).getNoticeContent());
                }
                committeeBannerGonggao.setDatas(list);
                committeeBannerGonggao.startViewAnimator();

                committeeParts.setDatas(ContentText);
                committeeParts.startViewAnimator();
            } else {
                list.add("暂无公告");
                committeeBannerGonggao.setDatas(list);
            }
        }

        if (tag == 1 && flag == 2) {
            CommitteeListBean committeebean = (CommitteeListBean) data;
            CommitteeListBean.DataBean committeebeanData = committeebean.getData();
            List<CommitteeListBean.DataBean.RecordsBean> records = committeebeanData.getRecords();
            // A non-empty page goes to the adapter with its page number, while an empty page ends
            // the load-more state. In both cases the empty-state view is hidden and the list shown.
            if (records != null && records.size() > 0) {
                committeeAdapter.setData(records, page);
            } else {
                committeeSmartrefreshlayout.finishLoadMore();
            }
            wusuowei.setVisibility(View.GONE);
            committeeSmartrefreshlayout.setVisibility(View.VISIBLE);
        } else {
            // A list response with any other tag shows the empty-state view and hides the list.
            if (flag == 2) {
                wusuowei.setVisibility(View.VISIBLE);
                committeeSmartrefreshlayout.setVisibility(View.GONE);
            }
        }
    }

    public void isLoadRefresh() {
        committeeSmartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                initDatas();
                committeeSmartrefreshlayout.finishRefresh();
            }
        });

        committeeSmartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page is incremented before the request, so the next PageNo is one higher.
                // finishLoadMore stops the footer immediately, whatever the reply turns out to be.
                page++;
                initDatas();
                committeeSmartrefreshlayout.finishLoadMore();
            }
        });
    }

    @Override
    public void callBackError(Object data, Object data2, int tag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Maps the score times ten onto five star icons. Values 10–19 light one star, 20–29 two, 30–39
     * three, and 40–49 four. Only exactly 50 lights all five. Anything below 10 or above 50 leaves
     * every star unlit. For example, 3.7 becomes 37 and lights three stars.
     */
    private void isStar(int pingjia) {
        if (pingjia >= 10 && pingjia < 20) {
            committeeOneStar.setImageResource(R.drawable.yidianping);
            committeeTwoStar.setImageResource(R.drawable.weidianping);
            committeeThreeStar.setImageResource(R.drawable.weidianping);
            committeeFourStar.setImageResource(R.drawable.weidianping);
            committeeFiveStar.setImageResource(R.drawable.weidianping);
        } else if (pingjia >= 20 && pingjia < 30) {
            committeeOneStar.setImageResource(R.drawable.yidianping);
            committeeTwoStar.setImageResource(R.drawable.yidianping);
            committeeThreeStar.setImageResource(R.drawable.weidianping);
            committeeFourStar.setImageResource(R.drawable.weidianping);
            committeeFiveStar.setImageResource(R.drawable.weidianping);
        } else if (pingjia >= 30 && pingjia < 40) {
            committeeOneStar.setImageResource(R.drawable.yidianping);
            committeeTwoStar.setImageResource(R.drawable.yidianping);
            committeeThreeStar.setImageResource(R.drawable.yidianping);
            committeeFourStar.setImageResource(R.drawable.weidianping);
            committeeFiveStar.setImageResource(R.drawable.weidianping);
        } else if (pingjia >= 40 && pingjia < 50) {
            committeeOneStar.setImageResource(R.drawable.yidianping);
            committeeTwoStar.setImageResource(R.drawable.yidianping);
            committeeThreeStar.setImageResource(R.drawable.yidianping);
            committeeFourStar.setImageResource(R.drawable.yidianping);
            committeeFiveStar.setImageResource(R.drawable.weidianping);
        } else if (pingjia == 50) {
            committeeOneStar.setImageResource(R.drawable.yidianping);
            committeeTwoStar.setImageResource(R.drawable.yidianping);
            committeeThreeStar.setImageResource(R.drawable.yidianping);
            committeeFourStar.setImageResource(R.drawable.yidianping);
            committeeFiveStar.setImageResource(R.drawable.yidianping);
        } else {
            committeeOneStar.setImageResource(R.drawable.weidianping);
            committeeTwoStar.setImageResource(R.drawable.weidianping);
            committeeThreeStar.setImageResource(R.drawable.weidianping);
            committeeFourStar.setImageResource(R.drawable.weidianping);
            committeeFiveStar.setImageResource(R.drawable.weidianping);
        }
    }

    /**
     * Routes taps on the back button, the notice row, the add-suggestion button, the committee
     * photo area and the score row.
     */
    @OnClick({R.id.returnButton, R.id.committee_gonggao_start, R.id.committee_AddJianYi, R.id.committee_potho_commitparticulars, R.id.committee_updatepingfen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.returnButton:
                finish();
                break;
            case R.id.committee_gonggao_start:
                Intent intent = new Intent(this, AnnounCementsActivity.class);
                intent.putExtra("communityId", communityId);
                startActivity(intent);
                break;
            case R.id.committee_AddJianYi:
                Intent intents = new Intent(this, AdviceCommitteeActivity.class);
                intents.putExtra("CommunityId", communityId);
                // OwnerCommitteeId goes out as a String, so the receiving screens must read it
                // with getStringExtra, while CommunityId is an int.
                intents.putExtra("OwnerCommitteeId", OwnerCommitteeId);
                startActivity(intents);
                break;
            case R.id.committee_potho_commitparticulars:
                Intent intent3 = new Intent(this, CommitteeDetailsActivity.class);
                intent3.putExtra("OwnerCommitteeId", OwnerCommitteeId);
                startActivity(intent3);

                break;
            case R.id.committee_updatepingfen:
                Intent intent1 = new Intent(this, CommitteeSatisfactionActivity.class);
                intent1.putExtra("OwnerCommitteeId", OwnerCommitteeId);
                intent1.putExtra("CommunityId", communityId);
                intent1.putExtra("IdentityType", identityType);
                startActivity(intent1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 2000 for request 1000 reloads the suggestion list from page 1. Other results
        // change nothing.
        if (requestCode == 1000 && resultCode == 2000) {
            page = 1;
            initDatas();

        }
    }

    /**
     * Answers the base class's sizing hook: sizing is not based on width.
     */
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    /**
     * The design size reported to the base class is 667 dp.
     */
    @Override
    public float getSizeInDp() {
        return 667;
    }
}
