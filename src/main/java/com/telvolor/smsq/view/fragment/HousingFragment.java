/*
 * Shows a paged, searchable list of SearchXiaoQuBean records from a CommitteeSearchPresenter.
 * Pull-to-refresh sets page to 1, load-more increments it, and getDatas sets a new keyword and
 * restarts at page 1. initDatas then sends the request, and the response returns through
 * callBackSuccess with flag 1. Tapping a row opens NeighborhoodActivity with that row's
 * CommunityId. The add button opens AddHousingActivity, and the host can show or hide it through
 * isShowAddHousing.
 */
package com.telvolor.smsq.view.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvolor.smsq.R;
import com.telvolor.smsq.base.BaseFragment;
import com.telvolor.smsq.https.MD5Utils;
import com.telvolor.smsq.model.SearchXiaoQuBean;
import com.telvolor.smsq.presenter.CommitteeSearchPresenter;
import com.telvolor.smsq.view.IMvpView;
import com.telvolor.smsq.view.activity.AddHousingActivity;
import com.telvolor.smsq.view.activity.NeighborhoodActivity;
import com.telvolor.smsq.view.adapter.HousingAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HousingFragment extends BaseFragment<CommitteeSearchPresenter, Object> implements IMvpView<Object> {
    @BindView(R.id.housing_smartrefreshlayout)
    SmartRefreshLayout housingSmartrefreshlayout;
    @BindView(R.id.housing_recy)
    RecyclerView housingRecy;
    @BindView(R.id.wusuowei)
    RelativeLayout wusuowei;
    @BindView(R.id.ll_add_housing)
    LinearLayout llAddHousing;
    private HousingAdapter housingAdapter;
    /**
     * The 1-based page sent as PageNo. It is public, so the host can read or set it.
     */
    public int page = 1;
    public String KeyWord;

    /**
     * A new search starts again from the first page.
     */
    public void getDatas(String keyWord) {
        KeyWord = keyWord;
        page = 1;
        initDatas();
    }

    /**
     * Sends the keyword under the key "KeyWord", a page size of 10 and the current page, with flag
     * 1 so that callBackSuccess handles the result. Unlike DynamicStateFragment, it has no
     * fallback if mPresenter is null.
     */
    private void initDatas() {

        Map<String,Object> hashMap = new HashMap<>();
        hashMap.put("KeyWord", KeyWord);
        hashMap.put("PageSize", 10);
        hashMap.put("PageNo", page);
        mPresenter.getCommitteeSearchXiaoQu(MD5Utils.getObjectMap(hashMap),1);
    }

    /**
     * The adapter's row click opens NeighborhoodActivity with the CommunityId the adapter reports.
     */
    @Override
    protected void initData() {
        housingSmartrefreshlayout.autoRefresh();
        housingAdapter = new HousingAdapter(getActivity());
        housingRecy.setLayoutManager(new LinearLayoutManager(getActivity()));
        housingRecy.setAdapter(housingAdapter);
        isLoadRefresh();
        //跳转到论坛zhu页
        housingAdapter.setClickListener(new HousingAdapter.setHousingAdapter() {
            @Override
            public void setClickListener(int CommunityId) {
                Intent intent = new Intent(getActivity(),NeighborhoodActivity.class);
                intent.putExtra("CommunityId",CommunityId);
                startActivity(intent);
            }
        });

    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_housing;
    }

    @Override
    protected void createPresenter() {
        // A new presenter is created only when none exists, so an existing one is kept.
        if (mPresenter == null) {
            mPresenter = new CommitteeSearchPresenter();
        }

    }

    @Override
    public void callBackSuccess(Object result, int tag, int flag) {
        // Null records, or an empty later page, change nothing. An empty first page, or a flag 1
        // response whose tag is not 1, shows the wusuowei view and hides the list.
        if (tag == 1 && flag == 1) {
            SearchXiaoQuBean searchbean = (SearchXiaoQuBean) result;
            List<SearchXiaoQuBean.DataBean.RecordsBean> records = searchbean.getData().getRecords();
            if (records != null) {
                //有数据
                if (records.size() > 0) {
                    //page,和添加数据
                    housingAdapter.setDatas(records, page);
                    wusuowei.setVisibility(View.GONE);
                    housingSmartrefreshlayout.setVisibility(View.VISIBLE);
                } else if (page == 1) {
                    wusuowei.setVisibility(View.VISIBLE);
                    housingSmartrefreshlayout.setVisibility(View.GONE);
                }
            }
        } else if (flag == 1) {
            wusuowei.setVisibility(View.VISIBLE);
            housingSmartrefreshlayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void callBackError(Object result, Object extra, int tag) {

    }

    /**
     * Both handlers finish the refresh or load-more animation right after sending, before any
     * response arrives. load-more advances page first, and a failed request does not undo that.
     */
    public void isLoadRefresh() {
        housingSmartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                initDatas();//重复申请
                housingSmartrefreshlayout.finishRefresh();
            }
        });
        //上啦加载
        housingSmartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                page++;
                initDatas();//重复申请
                housingSmartrefreshlayout.finishLoadMore();
            }
        });

    }


    /**
     * ll_add_housing is the only id handled. The binding class sends clicks here only from that
     * view.
     */
    @OnClick(R.id.ll_add_housing)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_add_housing://添加小区
                Intent intent = new Intent(getActivity(),AddHousingActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 编辑界面显示隐藏添加 小区按钮
     * @param isShow
     */
    public void isShowAddHousing(boolean isShow) {
        // GONE takes the button out of the layout, not just out of sight.
        llAddHousing.setVisibility(isShow?View.VISIBLE:View.GONE);
    }
}
