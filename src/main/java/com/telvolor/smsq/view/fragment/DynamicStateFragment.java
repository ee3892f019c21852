/*
 * Shows a paged list of community dynamics that match a keyword and community, plus a row of hot
 * tags, through a CommitteeSearchPresenter. callBackSuccess tells responses apart by flag: 1 for
 * the search, 2 for tags and 6 for likes, matching the numbers the requests pass. initData reads
 * the keyword and community from the host activity's intent, starts a refresh, wires the adapter
 * and listeners, and requests the tags. Pull-to-refresh resets page to 1 and load-more increments
 * it, and initDatas then sends that page. getDatas lets the host change the search and start again
 * at page 1.
 */
package com.telvolor.smsq.view.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telvolor.smsq.R;
import com.telvolor.smsq.base.BaseFragment;
import com.telvolor.smsq.https.MD5Utils;
import com.telvolor.smsq.model.BigImagesBean;
import com.telvolor.smsq.model.CommunitySearchList;
import com.telvolor.smsq.model.TagsBean;
import com.telvolor.smsq.presenter.CommitteeSearchPresenter;
import com.telvolor.smsq.tools.GoodsViewGroup;
import com.telvolor.smsq.tools.SPUtils;
import com.telvolor.smsq.tools.ToolUtils;
import com.telvolor.smsq.view.IMvpView;
import com.telvolor.smsq.view.activity.BigImageActivity;
import com.telvolor.smsq.view.activity.DynamicdetailsActivity;
import com.telvolor.smsq.view.activity.FriendPersonalActivity;
import com.telvolor.smsq.view.activity.TallyActivity;
import com.telvolor.smsq.view.adapter.SearchJinGuoAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DynamicStateFragment extends BaseFragment<CommitteeSearchPresenter, Object> implements IMvpView<Object> {
    @BindView(R.id.dunamic_smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.dunamic__recy)
    RecyclerView dynamicStateRecycler;
    @BindView(R.id.wusuowei)
    RelativeLayout wusuowei;
    @BindView(R.id.view_tags)
    GoodsViewGroup viewTags;
    private SearchJinGuoAdapter searchJinGuoAdapter;
    /**
     * bigImagesBeans collects the photo URLs passed to BigImageActivity, and onStop clears it.
     */
    private ArrayList<BigImagesBean> images,bigImagesBeans;
    /**
     * Each tag response appends its names here, so the list keeps growing if tags arrive more than
     * once.
     */
    private ArrayList<String> tagName;
    /**
     * The keyword and community sent in requests: those of the intent, until getDatas replaces them.
     */
    private String KeyWord;
    private int CommunityId;
    /**
     * The 1-based search page, sent as PageNo by initDatas and passed to the adapter with each
     * result page.
     */
    private int page = 1;
    /**
     * PageSize and PageNo are used only by the tag request; the search sends its own size of 10
     * and the page field.
     */
    private int PageSize = 10;
    private int PageNo = 1;
    private int isRes = 0;
    /**
     * The last SupportState sent with a like request. The flag 6 response reads it to choose the
     * toast text.
     */
    private int isClick = 0;


    /**
     * When the intent extras are absent, KeyWord is null and CommunityId is 0. The adapter is set
     * on the RecyclerView before the refresh and click listeners are registered.
     */
    @Override
    protected void initData() {
        bigImagesBeans = new ArrayList<>();
        tagName = new ArrayList<>();
        Intent intent = getActivity().getIntent();
        KeyWord = intent.getStringExtra("KeyWord");
        CommunityId = intent.getIntExtra("CommunityId", 0);
        smartrefreshlayout.autoRefresh();
        searchJinGuoAdapter = new SearchJinGuoAdapter(getActivity(), getActivity());
        dynamicStateRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        dynamicStateRecycler.setAdapter(searchJinGuoAdapter);

        isLoadRefresh();
        initTags();
        isClick();

    }

    /**
     * Registers the four adapter callbacks: open a user's profile, view photos full size, like or
     * unlike a dynamic, and open a dynamic's details.
     */
    private void isClick() {
        //点击跳转
        searchJinGuoAdapter.setOnClickUserParListener(new SearchJinGuoAdapter.OnClickUserPar() {
            @Override
            public void onClickStart(int userId, String userName) {
                Intent intent = new Intent(getActivity(), FriendPersonalActivity.class);
                intent.putExtra("UserId", userId);
                intent.putExtra("NickName", userName);
                //默认进入用户
                intent.putExtra("isFraAndMy", "2");
                startActivity(intent);
            }
        });
        //动态大图点击
        searchJinGuoAdapter.setOnClickListener(new SearchJinGuoAdapter.setOnClickBigImage() {
            @Override
            public void setClickListener(List<String> dynamicsPhotos, int pos) {
                // Photos are appended to bigImagesBeans, which is cleared only in onStop, not
                // here.
                for (int i = 0; i < dynamicsPhotos.size(); i++) {
                    BigImagesBean bigImagesBean = new BigImagesBean();
                    bigImagesBean.image = dynamicsPhotos.get(i);
                    bigImagesBeans.add(bigImagesBean);
                }
                Intent intent = new Intent(getActivity(), BigImageActivity.class);
                intent.putExtra("BigImage",bigImagesBeans);
                // pos is the index of the tapped photo and is passed on with the list.
                intent.putExtra("pos",pos);
                startActivity(intent);
            }
        });
        //点赞
        searchJinGuoAdapter.setOnClick(new SearchJinGuoAdapter.setDianZan() {
            @Override
            public void dianZan(int isclick, int communityDid,int pos) {
                Map<String,Object> hashMap = new HashMap<>();
                hashMap.put("SupportState",isclick);//是否支持【0代表取消，1代表支持】
                hashMap.put("DynamicsId",communityDid);
                hashMap.put("UserId", SPUtils.getInstance().getInt("UserID"));
                // Sent with flag 6. isClick is stored so the response can show "liked" when it is
                // 1 and "unliked" otherwise.
                mPresenter.getDianZan(MD5Utils.getObjectMap(hashMap),6);//点赞
                isClick = isclick;
            }
        });
        //跳转动态详情
        searchJinGuoAdapter.setOnClickListener(new SearchJinGuoAdapter.DynamicDetails() {
            @Override
            public void setOnClick(int CommunityUserId,int DynamicId) {
                Intent intent = new Intent(getActivity(),DynamicdetailsActivity.class);
                intent.putExtra("UserId",CommunityUserId);
                intent.putExtra("DynamicId",DynamicId);
                startActivity(intent);
            }
        });


    }

    /**
     * Requests the first page of ten hot tags with flag 2. The result fills viewTags in
     * callBackSuccess.
     */
    private void initTags() {
        HashMap<String,Object> hashMap = new HashMap<>();
        hashMap.put("PageSize",PageSize);
        hashMap.put("PageNo",PageNo);
        mPresenter.getTagNames(MD5Utils.getObjectMap(hashMap),2);//热门标签
    }

    @Override
    public void onStop() {
        super.onStop();
        // Empties the photo list, so the next photo tap starts from an empty list.
        bigImagesBeans.clear();
    }

    /* 由外部传入社区和关键字后重新查询数据 */
    public void getDatas(int communityId, String keyWord) {
        // A new search starts again from the first page.
        CommunityId = communityId;
        KeyWord = keyWord;
        page = 1;

        initDatas();
    }
    /**
     * Returned as a String; the tag click sends the int field, which TallyActivity reads with getIntExtra.
     */
    public String getCommunityId(){
        return CommunityId+"";
    }

    /**
     * If mPresenter is null, a new presenter is created so the request is still sent. The page
     * size is fixed at 10 and ignores the PageSize field. The user id comes from SPUtils under
     * "UserID".
     */
    private void initDatas() {
        if (mPresenter == null) {
            mPresenter = new CommitteeSearchPresenter();
        }

        Map<String,Object> hashMap = new HashMap<>();
        hashMap.put("Keyword", KeyWord);
        hashMap.put("PageSize", 10);
        hashMap.put("PageNo", page);
        hashMap.put("CommunityId", CommunityId);
        hashMap.put("UserId", SPUtils.getInstance().getInt("UserID"));
        mPresenter.getCommitteeSearchDatas(MD5Utils.getObjectMap(hashMap),1);//用户查询
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_dynamic_state;
    }

    @Override
    protected void createPresenter() {
        mPresenter = new CommitteeSearchPresenter();
    }

    @Override
    public void callBackSuccess(Object result, int tag, int flag) {
       // A null record list, or an empty later page, leaves the current views as they are. An
       // empty first page, or any flag 1 response whose tag is not 1, shows the wusuowei view.
       if(tag == 1 && flag == 1){
           CommunitySearchList searchList = (CommunitySearchList) result;
           List<CommunitySearchList.DataBean.RecordsBean> records = searchList.getData().getRecords();
           if(records!=null){
               //有数据
               if(records.size()>0){
                   //page,和添加数据
                   searchJinGuoAdapter.setDatasOne(records, page);
                   wusuowei.setVisibility(View.GONE);
                   smartrefreshlayout.setVisibility(View.VISIBLE);
               }else if(page==1){
                   wusuowei.setVisibility(View.VISIBLE);
                   smartrefreshlayout.setVisibility(View.GONE);
               }
           }
       }else if(flag==1) {
           wusuowei.setVisibility(View.VISIBLE);
           smartrefreshlayout.setVisibility(View.GONE);
       }

       //热门标签
        if(tag == 1 && flag == 2){
            // Every tag response adds its names to tagName and to viewTags.
            TagsBean tagbean = (TagsBean) result;
            List<TagsBean.DataBean.RecordsBean> records = tagbean.getData().getRecords();
            for (int i = 0; i < records.size(); i++) {
                tagName.add(records.get(i).getTagName());
            }
            viewTags.addItemViews(tagName, "TEVMODE");
            viewTags.chooseItemStyle(0);
            viewTags.setGroupClickListener(new GoodsViewGroup.OnGroupItemClickListener() {
                @Override
                public void onGroupItemClick(int item) {
                    // item is used as an index into this response's records. That matches the tag
                    // positions while tagName was empty before this response.
                    Intent intent = new Intent(getActivity(), TallyActivity.class);
                    intent.putExtra("KeyWord",records.get(item).getTagName());
                    intent.putExtra("CommunityId",CommunityId);
                    startActivity(intent);
                }
            });
        }
        //点赞
        if (tag == 1 && flag == 6) {
            if (isClick == 1) {
                ToolUtils.getToast(getActivity(), "点赞成功");
            } else {
                ToolUtils.getToast(getActivity(), "取消点赞");
            }
        }

    }

    @Override
    public void callBackError(Object result, Object extra, int tag) {

    }

    /**
     * Both handlers finish the refresh or load-more animation as soon as the request is sent,
     * without waiting for the response.
     */
    public void isLoadRefresh() {
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                initDatas();//重复申请
                smartrefreshlayout.finishRefresh();
            }
        });
        //上啦加载
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // page is advanced before the request and is not rolled back, so a failed load
                // still leaves the next load on the page after it.
                page++;
                initDatas();//重复申请
                smartrefreshlayout.finishLoadMore();
            }
        });
    }


}
