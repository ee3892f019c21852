/*
 * Shows a map centred on the device, takes one location fix, and uses that fix's area-of-interest
 * name as the keyword for a paged neighborhood search whose records fill the list under the map.
 * initData wires everything once the views exist: it creates the map view, reads the whereFrom
 * extra, styles the location dot, starts the location client, and registers the refresh and item
 * listeners. onLocationChanged stores aoiName and sends the first search. Pull-to-refresh and
 * load-more reuse that keyword with PageNo reset or advanced. The presenter answers through
 * callBackSuccess, and tapping a result posts a MessageEvent with its coordinates and name.
 */
package com.telvolor.smsq.view.activity;

import android.content.Intent;
import android.icu.text.SimpleDateFormat;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.telvolor.smsq.R;
import com.telvolor.smsq.base.BaseActivity;
import com.telvolor.smsq.https.MD5Utils;
import com.telvolor.smsq.model.MessageEvent;
import com.telvolor.smsq.model.SearchNeighborhoodBean;
import com.telvolor.smsq.presenter.SearchNeighborhoodPresenter;
import com.telvolor.smsq.tools.MapViewS;
import com.telvolor.smsq.view.IMvpView;
import com.telvolor.smsq.view.adapter.SearchHousingAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the presenter's view and as the listener for location updates; results arrive as
 * Object and are cast according to their tag.
 */
public class ComLocMapsActivity extends BaseActivity<SearchNeighborhoodPresenter,Object> implements IMvpView<Object> , AMapLocationListener {
    @BindView(R.id.returnButton)
    ImageView returnButton;
    @BindView(R.id.titleName)
    TextView titleName;
    //实例化地图
    private AMap aMap;
    @BindView(R.id.comloc_map)
    MapViewS comlocMap;
    @BindView(R.id.bianji_text)
    TextView bianjiText;
    @BindView(R.id.tv_preservation)
    TextView tvPreservation;
    @BindView(R.id.dingwei)
    ImageView dingwei;
    @BindView(R.id.Search_neighborhood)
    RelativeLayout SearchNeighborhood;
    @BindView(R.id.search_housing)
    RecyclerView searchHousing;
    private SearchHousingAdapter searchHousingAdapter;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    /**
     * Search keyword; it stays null until the first successful fix, so a refresh before then puts
     * a null KeyWord into the request map.
     */
    private  String aoiName ;
    /**
     * Page index starting at 1, shared by refresh (reset to 1), load-more (incremented) and
     * callBackSuccess, which reads the current value when a response arrives rather than the value
     * sent with the request.
     */
    private  int PageNo = 1;
    private  int PageSize = 10;
    /**
     * Read from the "whereFrom" extra with a default of 0; only 1 makes a picked address close
     * this screen, and any other value opens CommunityMallActivity instead.
     */
    private  int whereFrom;

    MyLocationStyle myLocationStyle;

    //声明mLocationOption对象
        public AMapLocationClientOption mLocationOption = null;
    //声明AMapLocationClient类对象
        public AMapLocationClient mlocationClient = null;

    @Override
    protected int getLayout() {
        return R.layout.activity_com_loc_maps;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        searchHousing.setLayoutManager(new LinearLayoutManager(this));
        searchHousingAdapter = new SearchHousingAdapter(this);
        searchHousing.setAdapter(searchHousingAdapter);
        titleName.setText("选择地址");
        comlocMap.onCreate(savedInstanceState);// 创建地图，需调用 MapView.onCreate(Bundle)
        aMap = comlocMap.getMap();
        Intent intent  = getIntent();
        whereFrom  = intent.getIntExtra("whereFrom", 0);
        // Map setup needs the aMap taken above. The search is not started here but from
        // onLocationChanged once a fix arrives.
        setUpMap();
        initDingWei();
        isLoadRefresh();
        isClick();
    }

    private void isClick() {
        searchHousingAdapter.setOnClickLatLngListener(new SearchHousingAdapter.OnClickLatLng() {
            @Override
            public void onClickListener(String Lat, String Lng,String AddressName) {
                // Coordinates arrive as strings; a value that is not numeric makes parseDouble
                // throw NumberFormatException before any event is posted.
                double lat = Double.parseDouble(Lat);
                double lng = Double.parseDouble(Lng);
                // Both branches post the same event; with 1 the screen closes, otherwise it stays
                // beneath a newly opened CommunityMallActivity.
                if (whereFrom==1){
                    EventBus.getDefault().post(new MessageEvent(lat,lng,AddressName));
                    finish();
                }else{
                    EventBus.getDefault().post(new MessageEvent(lat,lng,AddressName));
                    startActivity(new Intent(ComLocMapsActivity.this, CommunityMallActivity.class));
                }

            }
        });
    }

    public void isLoadRefresh() {
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                PageNo = 1 ;
                initDatas();
                // finishRefresh runs right after the request is sent, not when the response
                // arrives, so the spinner stops before the new page is shown.
                smartrefreshlayout.finishRefresh();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page advances before the request; for example, after the first page this
                // sends PageNo 2 with PageSize 10.
                PageNo ++;
                initDatas();
                smartrefreshlayout.finishLoadMore();

            }
        });
    }

    @Override
    protected void createPresenter() {
        mPresenter = new SearchNeighborhoodPresenter();
    }
    /**
     * Configures one client with address lookup on, so the fix carries an AOI name, and in
     * high-accuracy mode. This activity is the listener, and onLocationChanged stops the client
     * after the first good fix.
     */
    private void initDingWei() {
        //初始化定位
        mlocationClient = new AMapLocationClient(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //获取地址
        mLocationOption.setNeedAddress(true);
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    private void setUpMap() {
        aMap.moveCamera(CameraUpdateFactory.zoomTo(20));
        myLocationStyle = new MyLocationStyle();
        //设置定位蓝点精度圆形的填充颜色
        myLocationStyle.radiusFillColor(ContextCompat.getColor(this, R.color.colorWhite));
        myLocationStyle.myLocationType(2);
        myLocationStyle.interval(2000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        //设置定位蓝点的Style
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(true); //控制是否显示定位的按钮
        //显示定位蓝点
        aMap.setMyLocationEnabled(true);

    }

    /**
     * 方法必须重写  MapView 对象，需在 activity 的 onDestroy() 方法中调用 MapView.onDestroy()
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        comlocMap.onDestroy();
        // The location client is released here too; it is still held until destroy even after
        // stopLocation has run.
        mlocationClient.onDestroy();
    }
    /**
     * 方法必须重写  MapView 对象，需在 activity 的 onResume() 方法中调用 MapView.onResume()
     */
    @Override
    protected void onResume() {
        super.onResume();
        comlocMap.onResume();
    }
    /**
     * 方法必须重写  MapView 对象，需在 activity 的 onPause() 方法中调用 MapView.onPause()
     */
    @Override
    protected void onPause() {
        super.onPause();
        comlocMap.onPause();
    }

    /**
     * 方法必须重写  MapView 对象，需在 activity 的 onSaveInstanceState(Bundle)
     * 方法中 调用MapView.onSaveInstanceState(Bundle)
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        comlocMap.onSaveInstanceState(outState);
    }

    @Override
    public void callBackSuccess(Object o, int tag, int flag) {
        // Only tag 1 with flag 1 is handled; tag 1 is the one initDatas passes to the presenter.
        // The result is cast to SearchNeighborhoodBean, and its records go to the adapter together
        // with the current PageNo.
        if (tag==1&&flag==1){
            SearchNeighborhoodBean searchBean = (SearchNeighborhoodBean) o;
            List<SearchNeighborhoodBean.DataBean.RecordsBean> records = searchBean.getData().getRecords();
            searchHousingAdapter.setData(records,PageNo);
        }
    }

    @Override
    public void callBackError(Object o, Object t1, int tag) {

    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onLocationChanged(AMapLocation aMapLocation) {
        if(null != aMapLocation){
            //解析定位结果
            if (aMapLocation.getErrorCode() == 0) {
                // Stopping after the first good fix makes this a one-shot locate, so the list is
                // searched once per screen open rather than on every update.
                mlocationClient.stopLocation();
                aMapLocation.getLocationType();// 获取当前定位结果来源，如网络定位结果，详见定位类型表
                aMapLocation.getAccuracy();// 获取精度信息
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(aMapLocation.getTime());
                df.format(date);// 定位时间
                // The AOI name becomes the keyword, and the request uses whatever PageNo holds,
                // which is 1 unless the user has already loaded more.
                aoiName = aMapLocation.getAoiName();
                initDatas();
            } else {
                // A nonzero error code is only logged; aoiName stays unset and no search is sent.
                Log.e("AmapError","location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:"  + aMapLocation.getErrorInfo());
            }
        }
    }

    private void initDatas() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("KeyWord",aoiName);
        hashMap.put("PageSize",PageSize);
        hashMap.put("PageNo",PageNo);
        // The parameter map passes through MD5Utils.getObjectMap before reaching the presenter;
        // the trailing 1 is the tag callBackSuccess checks.
        mPresenter.getSearchNeighborhood(MD5Utils.getObjectMap(hashMap),1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the @BindView fields and the @OnClick handler, and any code that touches
        // those views needs it to have run.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.returnButton,R.id.Search_neighborhood})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.returnButton:
                finish();
                break;
            // Opens the search screen without finishing, so back returns to this map.
            case R.id.Search_neighborhood:
                Intent intent = new Intent(this, SearchNeighborhoodActivity.class);
                startActivity(intent);
                break;
        }
    }
}
