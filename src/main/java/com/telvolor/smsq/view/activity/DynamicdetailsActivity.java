/*
 * Shows one community post with its author, text, image grid, tags, like count and paged comments,
 * and lets the user like or unlike it and post a comment by pressing Enter. initData reads the
 * post id from the intent and asks the presenter for the details and the first comment page. Every
 * result comes back through callBackSuccess, which branches on its flag argument; the values match
 * the ones this class passes with its requests: 1 for details, 2 for comments, 3 for a posted
 * comment, 7 for a like toggle. The details object is kept as shared state, and the like branch
 * reads its count and writes it back.
 */
package com.telvolor.smsq.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telvolor.smsq.R;
import com.telvolor.smsq.base.BaseActivity;
import com.telvolor.smsq.https.MD5Utils;
import com.telvolor.smsq.model.BigImagesBean;
import com.telvolor.smsq.model.DangTaiPIngLunBean;
import com.telvolor.smsq.model.DynamicdetailsBean;
import com.telvolor.smsq.model.ObjectBean;
import com.telvolor.smsq.presenter.DynamicdetailsPresenter;
import com.telvolor.smsq.tools.MyLinearlayoutManager;
import com.telvolor.smsq.tools.NineGridTestLayout;
import com.telvolor.smsq.tools.OnItemClick;
import com.telvolor.smsq.tools.SPUtils;
import com.telvolor.smsq.tools.SearchTipsGroupComView;
import com.telvolor.smsq.tools.ToolUtils;
import com.telvolor.smsq.view.IMvpView;
import com.telvolor.smsq.view.adapter.DynamicdetailsAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenter results reach callBackSuccess as plain Object and are cast to the bean type matching
 * each flag.
 */
public class DynamicdetailsActivity extends BaseActivity<DynamicdetailsPresenter, Object> implements IMvpView<Object> {
    @BindView(R.id.returnButton)
    ImageView returnButton;
    @BindView(R.id.titleName)
    TextView titleName;//头部布局的标题
    @BindView(R.id.wusuowei)
    RelativeLayout wusuowei;
    @BindView(R.id.weizhi)
    ImageView weizhi;
    @BindView(R.id.community_vp)
    RecyclerView dunamicRecy;
    @BindView(R.id.addpinglun)
    RelativeLayout addpinglun;
    private DynamicdetailsAdapter dynamicdetailsAdapter;
    private int userId;//用户ID
    private int dynamicId;//动态ID
    @BindView(R.id.dunamic_pohot)
    ImageView dunamicPohot;//用户头像
    @BindView(R.id.dunamic_username)
    TextView dunamicUsername;//用户昵称
    @BindView(R.id.dunamic_createtime)
    TextView dunamicCreatetime;//发布时间
    @BindView(R.id.dunamic_context)
    TextView dunamicContext;//文字内容
    @BindView(R.id.dynamis_ninegridtestLayout)
    NineGridTestLayout dynamisNinegridtestLayout;//图片九宫格
    @BindView(R.id.dunamic_dianzan)
    LinearLayout dunamicDianzan;//点赞布局
    @BindView(R.id.dunamic_zanimage)
    ImageView dunamicZanimage;//点赞图标
    @BindView(R.id.zanNum)
    TextView zanNum;//点赞个数
    @BindView(R.id.dunamic_pinglun)
    LinearLayout dunamicPinglun;//评论
    @BindView(R.id.dunamic_pinglunNum)
    TextView dunamicPinglunNum;//评论个数
    @BindView(R.id.dunamic_address)
    TextView dunamicAddress;//地址
    @BindView(R.id.dunamic_searchTipsGroupView)
    SearchTipsGroupComView dunamicSearchTipsGroupView;//标签列表
    @BindView(R.id.smartrefreshlayout_huodong)
    SmartRefreshLayout smartrefreshlayout_huodong;//刷新控件
    /**
     * PageNo counts from 1. It goes back to 1 before a fresh comment load and goes up by one on
     * each load more; each page holds PageSize records.
     */
    private int PageSize = 10;//显示条目
    private int PageNo = 1;//初始进入第一页
    private ArrayList<BigImagesBean> images;//九宫格图片地址集合
    /**
     * Direction of the last like request: 1 when a like was sent, 2 when a cancel was sent. The
     * flag 7 branch reads it to decide which way the count moves.
     */
    private int isCancelZan;//取消点赞
    /**
     * 0 while the user has not liked the post. It is set from the details response and flipped by
     * every flag 7 result.
     */
    private int isClickZan;//是否点了赞
    /**
     * Null until the details response arrives, which is why the like click checks it first.
     */
    private DynamicdetailsBean.DataBean data;//详情信息
    @BindView(R.id.publish_context)
    EditText publish_context;

    @Override
    protected int getLayout() {
        return R.layout.activity_dynamicdetails;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        titleName.setText("详情");
        images = new ArrayList<>();
        MyLinearlayoutManager myLinearlayoutManager = new MyLinearlayoutManager(this);
        myLinearlayoutManager.setScrollEnabled(false);
        dunamicRecy.setLayoutManager(myLinearlayoutManager);
        dynamicdetailsAdapter = new DynamicdetailsAdapter(this);
        dunamicRecy.setAdapter(dynamicdetailsAdapter);
        // Both ids are read before the requests below, because those requests put dynamicId into
        // their maps; a missing extra gives 0.
        userId = getIntent().getIntExtra("UserId", 0);
        dynamicId = getIntent().getIntExtra("DynamicId", 0);
        // Details and the first comment page are requested one after the other, and each result
        // has its own flag branch in callBackSuccess.
        initDatas();
        initPinglunDatas();
        publishContext();
        isLoadRefresh();
    }

    /**
     * 发布评论
     */
    private void publishContext() {
        publish_context.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of Enter triggers a send, so one press sends once instead of on
                // both key-down and key-up.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    //回车执行
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Whitespace-only input counts as empty: "   " trims to "" and shows a toast
                    // instead of sending a request.
                    if (TextUtils.isEmpty(publish_context.getText().toString().trim())) {
                        ToolUtils.getToast(DynamicdetailsActivity.this, "输入的内容不能为空");
                        return false;
                    } else {//调用接口发布
                        Map<String, Object> hashMap = new HashMap<>();
                        // Every request takes the user id stored under "UserID" in SPUtils, not
                        // the UserId extra read in initData.
                        hashMap.put("UserId", SPUtils.getInstance().getInt("UserID"));
                        hashMap.put("DynamicsId", dynamicId);
                        hashMap.put("CommentContent", publish_context.getText().toString().trim());
                        mPresenter.getPublishDynamicDatas(MD5Utils.postObjectMap(hashMap), 3);
                        // The text field is cleared as soon as the request is sent, without
                        // waiting for the reply.
                        publish_context.setText("");
                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText still gets to
                // handle it.
                return false;
            }
        });
    }

    /**
     * 评论数据
     */
    private void initPinglunDatas() {
        // Sends whatever PageNo holds at call time, so callers set the page before calling this.
        Map<String, Object> map = new HashMap<>();
        map.put("UserId", SPUtils.getInstance().getInt("UserID"));
        map.put("DynamicsId", dynamicId);
        map.put("PageSize", PageSize);
        map.put("PageNo", PageNo);
        mPresenter.getCommunityPingLun(MD5Utils.getObjectMap(map), 2);
    }

    /**
     * 详情数据
     */
    private void initDatas() {
        Map<String, Object> map = new HashMap<>();
        map.put("UserId", SPUtils.getInstance().getInt("UserID"));
        map.put("DynamicsId", dynamicId);
        mPresenter.getDynamicdetailsDatas(MD5Utils.getObjectMap(map), 1);
    }

    @Override
    protected void createPresenter() {
        mPresenter = new DynamicdetailsPresenter();
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 667;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the page so the next comment load starts from page 1; this method itself does not
        // reload.
        PageNo = 1;
        // Starts the analytics session for this screen; onPause ends it.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void callBackSuccess(Object o, int tag, int flag) {//详情数据
        // Fills the header views from the details and keeps the data for the like branch.
        if (tag == 1 && flag == 1) {
            DynamicdetailsBean detailsBean = (DynamicdetailsBean) o;

            data = detailsBean.getData();
            RequestOptions mRequestOptions = RequestOptions.circleCropTransform();
            Glide.with(this).load(data.getUserPhoto()).apply(mRequestOptions).into(dunamicPohot);
            dunamicUsername.setText(data.getUserName());
            dunamicCreatetime.setText(data.getCreateTime());
            dunamicContext.setText(data.getDynamicsContent());
            isClickZan = data.getIsClick();
            // An isClick value of 0 shows the unliked drawable; any other value shows the liked
            // one.
            if (data.getIsClick() == 0) {
                Glide.with(this).load(R.drawable.zanao).into(dunamicZanimage);
            } else {
                Glide.with(this).load(R.drawable.zana).into(dunamicZanimage);
            }
            dynamisNinegridtestLayout.setIsShowAll(true);
            dynamisNinegridtestLayout.setUrlList(data.getDynamicsPhotos());
            int supportTotal;
            // A negative total from the server is shown as 0, so -1 is displayed as "0".
            if (data.getSupportTotal() < 0) {
                supportTotal = 0;
            } else {
                supportTotal = data.getSupportTotal();
            }
            zanNum.setText("" + supportTotal);
            dunamicPinglunNum.setText("" + data.getCommentTotal());
            dunamicAddress.setText(data.getCommunityName());
            // On tap, the tapped URLs are copied into BigImagesBean objects and passed to
            // BigImageActivity with the tapped index. The list is cleared first, so a second tap
            // does not add to the first tap's images.
            dynamisNinegridtestLayout.setOnClickListener(new NineGridTestLayout.setOnClickImageUrls() {
                @Override
                public void setOnClickListener(List<String> url, int pos) {
                    //加入地址
                    images.clear();
                    for (int i = 0; i < url.size(); i++) {
                        BigImagesBean bigImagesBean = new BigImagesBean();
                        bigImagesBean.image = url.get(i);
                        images.add(bigImagesBean);
                    }
                    Intent intent = new Intent(DynamicdetailsActivity.this, BigImageActivity.class);
                    intent.putExtra("BigImage", images);
                    intent.putExtra("pos", pos);
                    startActivity(intent);
                }
            });
            // A null or empty tag list leaves the tag view untouched. Tag names are copied into an
            // array, and the view is filled only when there are at most three, so a post with four
            // tags shows none.
            if (data.getDynamicsTags() != null && data.getDynamicsTags().size() > 0) {
                String[] arr = new String[data.getDynamicsTags().size()];
                //添加标签数据
                for (int i = 0; i < data.getDynamicsTags().size(); i++) {
                    arr[i] = data.getDynamicsTags().get(i).TagName;
                }
                //不能超过三个标签
                if (arr.length <= 3) {
                    // The click handler is empty, so tapping a tag does nothing.
                    dunamicSearchTipsGroupView.initViews(arr, 2, new OnItemClick() {
                        @Override
                        public void onClick(String str, int pos) {
                        }
                    });
                }
            }
        }
        // Starts from the stored total, clamped at 0, and moves it by one in the direction of the
        // request that was sent. With a total of 4, a like shows 5 and an unlike shows 3; an
        // unlike at 0 stays at 0. The new total is written back into data so the next toggle
        // starts from it.
        if (tag == 1 && flag == 7) {//点赞和取消点赞
            int clickNum;
            if (data.getSupportTotal() < 0) {
                clickNum = 0;
            } else {
                clickNum = data.getSupportTotal();
            }
            if (isCancelZan == 1) {//点赞
                Glide.with(this).load(R.drawable.zana).into(dunamicZanimage);
                ToolUtils.getToast(this, "点赞成功");
                clickNum += 1;
                isClickZan = 1;//点过赞
            } else {//取消点赞
                Glide.with(this).load(R.drawable.zanao).into(dunamicZanimage);
                ToolUtils.getToast(this, "取消点赞");
                isClickZan = 0;//未点赞
                if (clickNum > 0) {
                    clickNum -= 1;
                } else {
                    clickNum = 0;
                }
            }
            zanNum.setText("" + clickNum);
            data.setSupportTotal(clickNum);
        }
        // A flag 2 result with tag 1 passes the records and the current PageNo to the adapter and
        // shows the list. A flag 2 result with any other tag hides the list and shows wusuowei
        // instead.
        if (tag == 1 && flag == 2) {//评论
            DangTaiPIngLunBean pinglunbean = (DangTaiPIngLunBean) o;
            List<DangTaiPIngLunBean.DataBean.RecordsBean> records = pinglunbean.getData().getRecords();
            dynamicdetailsAdapter.setDatas(records, PageNo);
            smartrefreshlayout_huodong.setVisibility(View.VISIBLE);
            wusuowei.setVisibility(View.GONE);
        } else if (flag == 2) {
            wusuowei.setVisibility(View.VISIBLE);
            smartrefreshlayout_huodong.setVisibility(View.GONE);
        }
        if (tag == 1 && flag == 3) {//发表评论
            ObjectBean objbean = (ObjectBean) o;
            // Shows the message text carried in the server's reply.
            ToolUtils.getToast(this, objbean.getMessage());
            // Reloads the comments from page 1, as onResume sets it.
            PageNo = 1;
            initPinglunDatas();
        }
    }

    /**
     * 评论加载更多
     */
    public void isLoadRefresh() {
        // initData calls this, so load more pages the comments. The spinner is stopped right
        // after the request is sent, not when the page arrives.
        smartrefreshlayout_huodong.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Each load more moves forward one page: after page 1, the first pull requests
                // page 2 with 10 records.
                PageNo += 1;
                initPinglunDatas();
                smartrefreshlayout_huodong.finishLoadMore();
            }
        });
    }

    @Override
    public void callBackError(Object o, Object o2, int i) {

    }

    @OnClick({R.id.returnButton, R.id.dunamic_dianzan, R.id.dunamic_pinglun, R.id.addpinglun})
    public void onViewClicked(View view) {
        // Return finishes the activity, and the like layout starts a like or cancel request.
        switch (view.getId()) {
            case R.id.returnButton:
                finish();
                break;
            case R.id.dunamic_dianzan://点赞
                // A current state of 0 sends 1 (like); any other state sends 2 (cancel). Before the
                // details have arrived there is no post to like yet.
                if (data == null) break;
                // With isClickZan at 0 this sends 1; otherwise it sends 2, for example after an
                // earlier like in this screen set isClickZan to 1.
                isCancelZan = isClickZan == 0 ? 1 : 2;
                dianZan(isCancelZan, data.getDynamicsId());
                break;
        }
    }

    /**
     * 点赞/取消点赞
     */
    public void dianZan(int isclick, int dynamicId) {
        // Sends SupportState (1 to like, 2 to cancel) with the given post id and the stored user
        // id. The reply comes back to callBackSuccess under flag 7.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("SupportState", isclick);
        hashMap.put("DynamicsId", dynamicId);
        hashMap.put("UserId", SPUtils.getInstance().getInt("UserID"));
        mPresenter.getDianZan(MD5Utils.getObjectMap(hashMap), 7);
    }
}
