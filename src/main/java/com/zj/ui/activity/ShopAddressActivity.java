/*
 * Lets the user set a shop's province, city and district plus a detail address on a map screen,
 * and returns them with coordinates to the calling activity. On start a one-shot location request
 * runs; its first fix fills the area text and detail field, centres the map and starts a reverse
 * geocode. A city keyword search and the three-level area picker are the other two ways to set the
 * area. The area travels as a comma-joined tag in mSelectAddressTag, while the submit coordinates
 * are overwritten by whichever of reverse geocode or map pan came last. The autoLocate flag
 * decides whether a fix may overwrite fields; in re-edit mode (extra AGAIN) the fields are
 * preloaded from intent extras instead. Completing validates the text and asks the presenter for a
 * city code, and the SubmitCode callback reads the code stored under "cityCode" and finishes with
 * result code 100.
 */
package com.zj.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.guang.OptionsPickerView;
import com.zj.base.BaseActivity;
import com.zj.model.bean.AreaAllBean;
import com.zj.presenter.ShopAddressPresenter;
import com.zj.presenter.contract.ShopAddressContract;
import com.zj.utils.KeyboardUtil;
import com.zj.utils.PreUtil;
import com.zj.view.wheelview.PickerViewUtil;
import com.zj.youxms.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺地址页面
 */

public class ShopAddressActivity extends BaseActivity<ShopAddressPresenter> implements ShopAddressContract.View, OnGetPoiSearchResultListener, OnGetGeoCoderResultListener, BaiduMap.OnMapStatusChangeListener {

    /**
     * The five annotated views are filled in by the binding class when the layout is bound, and
     * are set to null again by its unbind.
     */
    @BindView(R.id.bmapView)
    MapView mBmapView;
    @BindView(R.id.et_detail_address)
    EditText mEtDetailAddress;
    @BindView(R.id.ll_select_address)
    LinearLayout mLlSelectAddress;
    @BindView(R.id.tv_select_address)
    TextView mTvSelectAddress;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    /**
     * Map controller taken from mBmapView in initBaiduMapView; every later map call goes through
     * it, so nothing may use it before that method runs.
     */
    BaiduMap baiduMap;
    /**
     * Comma-joined area tag passed in for re-editing; it becomes mSelectAddressTag when it is
     * non-empty.
     */
    private String mAgainShopAreaName;
    /**
     * 本地定位客户端
     */
    LocationClient locationClient;
    private MyLocationConfiguration.LocationMode mCurrentMode;
    /**
     * Area tree from the presenter; it stays null until AddressSuccess receives a non-empty list,
     * and both the picker and the city-code lookup read it.
     */
    private List<AreaAllBean.DataBean> mAllAddress;
    /**
     * Registered with the location client at start and unregistered in onDestroy, so the same
     * instance must serve both calls.
     */
    public MyMapLocationListenner myListener = new MyMapLocationListenner();
    private GeoCoder mGeoCoder;
    /**
     * Position of the latest fix; on the first automatic fix it is both the animation target and
     * the reverse-geocode point.
     */
    private LatLng mPoiSearchCenter;
    private PoiSearch mPoiSearch = null;
    /**
     * Coordinates sent back on submit. They are written by the re-edit extras, by reverse geocode
     * results and by the end of every map pan, so the last of these wins; in re-edit mode 0 means
     * unknown.
     */
    private double mSubmitLongitude;
    private double mSubmitLatitude;
    /**
     * Area as "province,city,district"; the search uses its second part as the city, and
     * getCityCode refuses to continue while it is empty.
     */
    private String mSelectAddressTag;
    /**
     * Picker columns, rebuilt on every picker open and indexed in parallel with the province list.
     */
    private ArrayList<ArrayList<String>> options2Items;
    private ArrayList<ArrayList<ArrayList<String>>> options3Items;
    private boolean mAgain;

    @OnClick({R.id.ll_select_address, R.id.tv_next, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_address:
                //选择地址
                KeyboardUtil.hindKeyBoard(mLlSelectAddress);
                // The picker opens only after AddressSuccess has stored a non-empty area list;
                // before that the network-error message is shown.
                if (mAllAddress != null && mAllAddress.size() > 0) {
                    showAddressDialog(mAllAddress);
                } else {
                    //地址数据尚未加载
                    Toast.makeText(this, getString(R.string.http_error), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_next:
                //下一步
                int length = mEtDetailAddress.getText().toString().length();
                // Counts characters of the raw text, spaces included, so a 4-character entry is
                // rejected while 5 to 40 characters pass.
                if (length < 5 || length > 40) {
                    showMsg("详细地址要求5-40个字");
                    return;
                }

                getCityCode();

                break;
            case R.id.iv_search:
                //点击搜索
                seachAddress();
                break;
        }
    }



    /**
     * While true, the next location fix overwrites the area text, tag and detail field and
     * recentres the map. The listener clears it after one use, re-edit mode clears it, and a
     * successful POI search sets it again.
     */
    boolean autoLocate = true;

    /**
     * Creates the geocoder and POI search before the location request, so the first fix can
     * already start a reverse geocode; mCurrentMode must also be set before the listener builds
     * its configuration.
     */
    private void initBaiduMapView() {
        //初始化地址逆编码
        initialGeo();
        //地址搜索
        intialPOI();
        //普通方式
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        baiduMap = mBmapView.getMap();
        //去掉百度地图的放大缩小按钮
        mBmapView.showZoomControls(false);
        //去掉百度地图的放大缩小标尺
        mBmapView.showScaleControl(false);
        // Hides the map view's second child when it is an ImageView or ZoomControls; a child of
        // any other type stays visible.
        View child = mBmapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }

        // The location layer must be on for setMyLocationData in the listener to draw the fix, and
        // the status listener feeds map pans back into the submit coordinates.
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setOnMapStatusChangeListener(this);
        //初始化定位
        locationClient = new LocationClient(getApplicationContext());
        locationClient.registerLocationListener(myListener);

        LocationClientOption option = new LocationClientOption();
        //可选，是否需要地址信息，默认为不需要，即参数为false
        option.setIsNeedAddress(true);
        //可选，设置是否使用gps，默认false
        option.setOpenGps(true);
        //可选，默认gcj02，设置返回的定位结果坐标系，如果配合百度地图使用，建议设置为bd09ll;
        option.setCoorType("bd09ll");
        //可选，默认0，即仅定位一次，设置发起连续定位请求的间隔需要大于等于1000ms才是有效的
        option.setScanSpan(0);
        //设置locationClientOption
        locationClient.setLocOption(option);
        //重启定位
        locationClient.restart();
    }

    private void initialGeo() {
        // The null check keeps a single geocoder across repeated calls; its results arrive in
        // onGetReverseGeoCodeResult.
        if (mGeoCoder == null) {
            //初始化反向地址编码器
            mGeoCoder = GeoCoder.newInstance();
            mGeoCoder.setOnGetGeoCodeResultListener(this);
        }
    }


    private void intialPOI() {
        // Same lazy pattern as initialGeo; search results come back through onGetPoiResult.
        if (mPoiSearch == null) {
            //初始化POI搜索
            mPoiSearch = PoiSearch.newInstance();
            mPoiSearch.setOnGetPoiSearchResultListener(this);
        }
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        LatLng searchLatLng;
        // A null or not-found result shows a toast; any other error code besides NO_ERROR is
        // ignored without a message.
        if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            Toast.makeText(this, "未找到结果", Toast.LENGTH_SHORT).show();
            return;
        }
        if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
            // Re-arms automatic filling so that a later location fix may overwrite the fields
            // again.
            autoLocate = true;
            searchLatLng = null;
            // Takes the first POI that has a location; if the first result has none and the second
            // has one, the second is used, and if none has one the search ends quietly.
            for (int i = 0; i < poiResult.getAllPoi().size() && searchLatLng == null; i++) {
                searchLatLng = poiResult.getAllPoi().get(i).location;
            }
            if (searchLatLng == null) {
                return;
            }
            // Reverse geocoding the hit rewrites the area text, tag and coordinates, and the map
            // moves there; the detail text keeps what the user typed.
            mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(searchLatLng));
            animateMapStatus(searchLatLng);
        }

    }


    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus,int reason) {

    }


    /**
     * 地图发生变化前回调
     *
     * @param status 新的地图状态
     */
    @Override
    public void onMapStatusChangeStart(MapStatus status) {

    }

    /**
     * 地图状态改变结束
     *
     * @param mapStatus 反映地图当前状态
     */
    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        // Every pan or zoom ends here, including the animations this class starts, so the map
        // centre becomes the submit coordinates; the area text is not updated.
        LatLng target = mapStatus.target;
        mSubmitLatitude = target.latitude;
        mSubmitLongitude = target.longitude;
    }

    /**
     * 地图发生变化时回调
     *
     * @param mapStatus 反映地图当前状态
     */
    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }


    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

        // A failed lookup changes nothing, so the previous area and coordinates stay.
        if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            return;
        }
        LatLng latLng = reverseGeoCodeResult.getLocation();
        mSubmitLatitude = latLng.latitude;
        mSubmitLongitude = latLng.longitude;
        String province = reverseGeoCodeResult.getAddressDetail().province;
        String city = reverseGeoCodeResult.getAddressDetail().city;
        String district = reverseGeoCodeResult.getAddressDetail().district;

        // The displayed text joins the parts directly, while the tag keeps commas so it can be
        // split later: parts P, C, D show as "PCD" and are stored as "P,C,D".
        mTvSelectAddress.setText(province + city + district);
        mSelectAddressTag = province + "," + city + "," + district;
    }

    /**
     * 显示地址选择器
     */
    private void showAddressDialog(final List<AreaAllBean.DataBean> options1Items) {
        OptionsPickerView pickerViewR3 = PickerViewUtil.setPickerViewR3(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {
                String province = options1Items.get(option1).getName();
                String city = options1Items.get(option1).getItems().get(option2).getName();
                String area = options1Items.get(option1).getItems().get(option2).getItems().size() > option3 ? options1Items.get(option1).getItems().get(option2).getItems().get(option3).getName() : "";
                mSelectAddressTag = province + "," + city + "," + area;
                mTvSelectAddress.setText(province + city + area);

                options1Items.get(option1).getCode();
                Integer cityCode = options1Items.get(option1).getItems().get(option2).getCode();
                Integer areaCode = options1Items.get(option1).getItems().get(option2).getItems().size() > option3 ? options1Items.get(option1).getItems().get(option2).getItems().get(option3).getCode() : null;
                // Stores the district code when there is a non-zero one, else the city code; a
                // city with no districts therefore stores the city's code under "cityCode", which
                // SubmitCode reads.
                if (areaCode == null || areaCode == 0) {
                    PreUtil.putInt(ShopAddressActivity.this, "cityCode", cityCode);
                } else {
                    PreUtil.putInt(ShopAddressActivity.this, "cityCode", areaCode);
                }
            }
        }).build();
        /*连接三级数据  对应关系类似于 地区列表[1]  city_list[1](省[1])[1]（市[1]）*/
        options2Items = new ArrayList<>();
        options3Items = new ArrayList<>();
        // Builds the second and third columns in the same order as options1Items, so the picker's
        // indices map straight back into the tree.
        for (int i = 0; i < options1Items.size(); i++) {//遍历省份
            ArrayList<String> options2Items_01 = new ArrayList<>();
            ArrayList<ArrayList<String>> options3Items_01 = new ArrayList<>();
            for (int j = 0; j < options1Items.get(i).getItems().size(); j++) {//遍历该省份的所有城市
                String cityName = options1Items.get(i).getItems().get(j).getName();
                options2Items_01.add(cityName);
                ArrayList<String> options3Items_01_01 = new ArrayList<>();
                // A city with a null name or no districts gets one blank entry, so the third
                // column is never empty for that city.
                if (options1Items.get(i).getItems().get(j).getName() == null || options1Items.get(i).getItems().get(j).getItems().size() == 0) {
                    options3Items_01_01.add("");
                } else {
                    for (int k = 0; k < options1Items.get(i).getItems().get(j).getItems().size(); k++) {//遍历该城市的所有地区
                        String areaName = options1Items.get(i).getItems().get(j).getItems().get(k).getName();
                        options3Items_01_01.add(areaName);//添加该城市所有地区数据
                    }
                }
                options3Items_01.add(options3Items_01_01);//添加该省所有地区数据
            }

            options2Items.add(options2Items_01);
            options3Items.add(options3Items_01);
        }
        pickerViewR3.setPicker(options1Items, options2Items, options3Items);
        pickerViewR3.show();
    }

    @Override
    protected void initView() {
        setBackToolBar();
        setTitle(getString(R.string.shop_address));
        mTvNext.setVisibility(View.VISIBLE);
        // The map and location request are started before initAgainDataShow, and clearing
        // autoLocate there keeps a later fix from overwriting the preloaded fields.
        mTvNext.setText(getString(R.string.complete));
        //初始化地图
        initBaiduMapView();
        //请求地址数据
        mPresenter.getAddressCode();


        //初始化再次编辑
        mAgain = getIntent().getBooleanExtra("AGAIN", false);
        initAgainDataShow(mAgain);

    }

    /**
     * 初始化再次编辑
     */
    private void initAgainDataShow(boolean again) {
        if (again) {
            autoLocate = false;
            String address = getIntent().getStringExtra("againShopAddress");
            mAgainShopAreaName = getIntent().getStringExtra("againShopAreaName");
            String shopGpsX = getIntent().getStringExtra("shopGpsX");
            String shopGpsY = getIntent().getStringExtra("shopGpsY");
            // Missing or malformed coordinates leave the value at 0.0; for example, a null
            // shopGpsX makes Double.valueOf throw, the error is logged and the longitude stays 0.
            try {
                mSubmitLongitude = Double.valueOf(shopGpsX);
            } catch (Exception e) {
                Log.e("app", "shopGpsX转换异常");
            }

            try {
                mSubmitLatitude = Double.valueOf(shopGpsY);
            } catch (Exception e) {
                Log.e("app", "shopGpsY转换异常");
            }


            // With no stored area the picker row is enabled and the fields are left for the fix or
            // the user; a non-empty area fills the text, detail address and tag.
            if (mAgainShopAreaName == null || TextUtils.isEmpty(mAgainShopAreaName)) {

                mLlSelectAddress.setEnabled(true);
            } else {
                if (mAgainShopAreaName.contains(",")) {
                    // Stored tags are comma-joined, so the commas are dropped for display: "P,C,D"
                    // shows as "PCD" while the tag keeps its commas.
                    String substring = mAgainShopAreaName.replaceAll(",", "");

                    mTvSelectAddress.setText(substring);
                } else {
                    mTvSelectAddress.setText(mAgainShopAreaName);
                }
                mEtDetailAddress.setText(address);
                mSelectAddressTag = mAgainShopAreaName;
            }

            // If either coordinate is 0, automatic locating is turned back on, so the first fix
            // fills the area fields and centres the map; otherwise the map moves to the stored
            // point.
            if (mSubmitLatitude == 0 || mSubmitLongitude == 0) {
                autoLocate = true;
            } else {
                LatLng latLng = new LatLng(mSubmitLatitude, mSubmitLongitude);
                animateMapStatus(latLng);
            }
        }
    }


    /**
     * @param latLng 地图移动到一个点
     */
    private void animateMapStatus(LatLng latLng) {
        // Zoom is fixed at 18; the end of the animation triggers onMapStatusChangeFinish, which
        // copies the centre into the submit coordinates.
        MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                .target(latLng)
                .zoom(18)
                .build());

        baiduMap.animateMapStatus(update);
    }

    /**
     * 地址查询选择器数据
     */
    @Override
    public void AddressSuccess(List<AreaAllBean.DataBean> areaBeans) {

        // A null or empty list is ignored, and any earlier list stays in place.
        if (areaBeans != null && areaBeans.size() > 0) {
            mAllAddress = areaBeans;
        }
    }

    /**
     * 提交地址
     */
    @Override
    public void SubmitCode() {
        Integer shopCode = PreUtil.getInt(this, "cityCode");
        // Reads the code last stored by the picker; 0 is treated as no code, and the user is asked
        // to pick an area by hand.
        if (shopCode == 0) {
            showMsg("获取城市编码失败，请手动选择地区");
            return;
        }
        String detailAddress = mEtDetailAddress.getText().toString();
        Intent intent = new Intent();
        intent.putExtra("address", mSelectAddressTag);
        intent.putExtra("detailaddress", detailAddress);
        intent.putExtra("latitude", mSubmitLatitude);
        intent.putExtra("longitude", mSubmitLongitude);
        // The caller receives result code 100 with the comma tag, the detail text and both
        // coordinates as doubles.
        setResult(100, intent);
        finish();
    }

    public void getCityCode() {
        // Checks the detail text and the area tag, then hands the tag and the area list to the
        // presenter; mAllAddress may still be null at this point.
        String detailAddress = mEtDetailAddress.getText().toString();
        if (detailAddress == null || TextUtils.isEmpty(detailAddress)) {
            showMsg(getString(R.string.input_detail_address));
            return;
        }
        if (mSelectAddressTag == null || TextUtils.isEmpty(mSelectAddressTag)) {
            showMsg("请选择城市");
            return;
        }


        mPresenter.getCityCode(mSelectAddressTag, mAllAddress);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_address;
    }

    @Override
    protected ShopAddressPresenter initPresenter() {
        return new ShopAddressPresenter(this);
    }

    @Override
    protected void onDestroy() {
        // Stops location and unregisters the listener, destroys the search, then clears the map.
        // mBmapView is set to null so that a late fix is dropped by the listener's null check.
        super.onDestroy();
        if (locationClient != null) {
            //退出时销毁定位
            locationClient.stop();
            locationClient.unRegisterLocationListener(myListener);
        }

        if (mPoiSearch != null) {
            //退出时销毁搜索
            mPoiSearch.destroy();
            mPoiSearch = null;
        }
        if (mBmapView != null) {
            //退出时销毁地图
            baiduMap.clear();
            baiduMap.setOnMapStatusChangeListener(null);
            baiduMap.setMyLocationEnabled(false);
            mBmapView.onDestroy();
            mBmapView = null;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause()  ，暂停地图的绘制
        mBmapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 在activity执行onResume时执行mMapView.onResume()    ，重新绘制加载地图
        mBmapView.onResume();
    }

    /**
     * Handles each fix. It always updates the location layer and mPoiSearchCenter; only while
     * autoLocate is set does it fill the fields once and start a reverse geocode.
     */
    public class MyMapLocationListenner extends BDAbstractLocationListener {
        @Override
        /**
         * 定位请求回调函数
         * @param location 定位结果
         */
        public void onReceiveLocation(BDLocation location) {
            if (location == null || mBmapView == null) {
                return;
            }

            String province;
            String city;
            String district;
            String street;
            // The floor text is written only for GPS fixes while autoLocate is set, and the street
            // value below then replaces it.
            if (autoLocate && location.getLocType() == BDLocation.TypeGpsLocation) {
                location.getAddrStr();
                //获取楼层
                String state = location.getFloor();
                mEtDetailAddress.setText(state);
            }

            //自定义图层
            MyLocationData locationData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(2)
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            baiduMap.setMyLocationData(locationData);
            mPoiSearchCenter = new LatLng(location.getLatitude(), location.getLongitude());
            // Uses the mCurrentMode set in initBaiduMapView, with direction enabled and no custom
            // marker.
            MyLocationConfiguration configuration = new MyLocationConfiguration(mCurrentMode, true, null);
            baiduMap.setMyLocationConfigeration(configuration);


            if (autoLocate) {
                // The flag is cleared first, so this branch runs once per arming; the reverse
                // geocode started here later overwrites the area and coordinates with its own
                // result.
                autoLocate = false;
                //动画方式移动
                animateMapStatus(mPoiSearchCenter);
                location.getAddrStr();
                //省份名称
                province = location.getProvince();
                //城市名称
                city = location.getCity();
                //区县名称
                district = location.getDistrict();
                //街道名称
                street = location.getStreet();
                location.getStreetNumber();

                mSelectAddressTag = province + "," + city + "," + district;
                mTvSelectAddress.setText(province + city + district);

                mEtDetailAddress.setText(street);

                if (mGeoCoder != null) {
                    //发起反地理编码请求
                    mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(mPoiSearchCenter));
                }

            }
        }

        public void onReceivePoi(BDLocation poiLocation) {
        }
    }

    /**
     * 地址搜索
     */
    private void seachAddress() {
        // Needs both a detail keyword and an area tag. The tag's second part is the city, so
        // "P,C,D" searches the keyword in "C"; a tag with fewer than two parts does nothing.
        String detailAddress = mEtDetailAddress.getText().toString();
        if (detailAddress == null || TextUtils.isEmpty(detailAddress)) {
            showMsg(getString(R.string.input_detail_address));
            return;
        }
        if (mSelectAddressTag == null || TextUtils.isEmpty(mSelectAddressTag)) {
            showMsg(getString(R.string.input_detail_address));
            return;
        }
        //截取城市名称
        String[] strings = mSelectAddressTag.split(",");
        if (strings.length >= 2) {
            mPoiSearch.searchInCity(new PoiCitySearchOption().city(strings[1]).keyword(detailAddress));
        }
    }


}
