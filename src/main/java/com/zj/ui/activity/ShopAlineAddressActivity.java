/*
 * Collects a shop address made of a province, city and district, a detail address of 5 to 40
 * characters, and map coordinates. The region tree comes from the presenter and feeds the picker.
 * A one-time Baidu location fix fills in the region and street the first time. A POI search within
 * the chosen city moves the map and reverse-geocodes the first hit. Each finished map movement
 * resets the coordinates to the map centre. Completing asks the presenter to resolve the region
 * tag into a code, and SubmitCode returns the results with result code 100.
 */
package com.zj.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.zj.model.bean.AllAlineAddressBean;
import com.zj.presenter.ShopAlineAddressPresenter;
import com.zj.presenter.contract.ShopAlineAddressContract;
import com.zj.utils.KeyboardUtil;
import com.zj.utils.PreUtil;
import com.zj.view.wheelview.PickerViewUtil;
import com.zj.youxms.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 优选店铺地址页面：同店铺地址页面，地区数据和区域编码来自优选后台
 */
public class ShopAlineAddressActivity extends BaseActivity<ShopAlineAddressPresenter> implements ShopAlineAddressContract.View, OnGetPoiSearchResultListener, OnGetGeoCoderResultListener, BaiduMap.OnMapStatusChangeListener, View.OnClickListener {

    private MapView mBmapView;
    private EditText mEtDetailAddress;
    private LinearLayout mLlSelectAddress;
    private TextView mTvSelectAddress;
    private BaiduMap baiduMap;
    private LocationClient locationClient;
    /**
     * This same instance is registered in initBaiduMapView and unregistered in onDestroy, so it
     * must not be replaced.
     */
    private MyMapLocationListenner myListener = new MyMapLocationListenner();
    private GeoCoder mGeoCoder;
    private PoiSearch mPoiSearch;
    /**
     * Stays null until AddressSuccess receives a non-empty list; while it is null, the picker
     * refuses to open and shows an error toast.
     */
    private List<AllAlineAddressBean> mAllAddress;
    /**
     * Set by reverse geocoding, by map movement and by the re-edit extras. A value of 0 is treated
     * as "no coordinate" in initAgainDataShow.
     */
    private double mSubmitLongitude;
    private double mSubmitLatitude;
    /**
     * Holds the region as "province,city,district" joined by commas; the district part can be
     * empty, for example "P,C,". The on-screen text drops the commas.
     */
    private String mSelectAddressTag;
    //定位结果是否填入地址，再次编辑且有坐标时不填
    private boolean autoLocate = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_address;
    }

    @Override
    protected ShopAlineAddressPresenter initPresenter() {
        return new ShopAlineAddressPresenter(this);
    }

    @Override
    protected void initView() {
        setBackToolBar();
        setTitle(getString(R.string.shop_address));
        mBmapView = findViewById(R.id.bmapView);
        mEtDetailAddress = findViewById(R.id.et_detail_address);
        mLlSelectAddress = findViewById(R.id.ll_select_address);
        mTvSelectAddress = findViewById(R.id.tv_select_address);
        TextView tvNext = findViewById(R.id.tv_next);
        tvNext.setVisibility(View.VISIBLE);
        tvNext.setText(getString(R.string.complete));
        tvNext.setOnClickListener(this);
        mLlSelectAddress.setOnClickListener(this);
        findViewById(R.id.iv_search).setOnClickListener(this);

        // Must run before initAgainDataShow, because that method animates baiduMap, which is
        // assigned here.
        initBaiduMapView();
        mPresenter.getAddressCode();
        if (getIntent().getBooleanExtra("AGAIN", false)) {
            initAgainDataShow();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_select_address:
                KeyboardUtil.hindKeyBoard(mLlSelectAddress);
                if (mAllAddress != null && mAllAddress.size() > 0) {
                    showAddressDialog(mAllAddress);
                } else {
                    Toast.makeText(this, getString(R.string.http_error), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_next:
                // The length is counted in Java chars, so "abcd" (4) is rejected and 40 is the
                // largest accepted length.
                int length = mEtDetailAddress.getText().toString().length();
                if (length < 5 || length > 40) {
                    showMsg("详细地址要求5-40个字");
                    return;
                }
                if (TextUtils.isEmpty(mSelectAddressTag)) {
                    showMsg("请选择城市");
                    return;
                }
                // 编码写入后由SubmitCode返回结果
                mPresenter.getCityCode(mSelectAddressTag, mAllAddress);
                break;
            case R.id.iv_search:
                seachAddress();
                break;
        }
    }

    private void initBaiduMapView() {
        mGeoCoder = GeoCoder.newInstance();
        mGeoCoder.setOnGetGeoCodeResultListener(this);
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(this);
        baiduMap = mBmapView.getMap();
        mBmapView.showZoomControls(false);
        mBmapView.showScaleControl(false);
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setOnMapStatusChangeListener(this);

        locationClient = new LocationClient(getApplicationContext());
        locationClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        // A scan span of 0 asks for a single fix, not periodic updates, so onReceiveLocation is
        // not driven repeatedly.
        option.setScanSpan(0);
        locationClient.setLocOption(option);
        locationClient.restart();
    }

    /**
     * 再次编辑：还原地区、详细地址和坐标
     */
    private void initAgainDataShow() {
        autoLocate = false;
        String areaName = getIntent().getStringExtra("againShopAreaName");
        // Double.valueOf throws on a null or non-numeric extra. If longitude fails, both
        // coordinates stay 0; if only latitude fails, longitude is kept and latitude stays 0.
        try {
            mSubmitLongitude = Double.valueOf(getIntent().getStringExtra("shopGpsX"));
            mSubmitLatitude = Double.valueOf(getIntent().getStringExtra("shopGpsY"));
        } catch (Exception e) {
            Log.e("app", "shopGps转换异常");
        }
        if (!TextUtils.isEmpty(areaName)) {
            // The detail address is only restored together with a non-empty area name; the raw
            // comma form becomes the tag, so later splitting still works.
            mTvSelectAddress.setText(areaName.replaceAll(",", ""));
            mEtDetailAddress.setText(getIntent().getStringExtra("againShopAddress"));
            mSelectAddressTag = areaName;
        }
        // Either coordinate being 0 counts as missing, so the first location fix is allowed to
        // fill in the address again.
        if (mSubmitLatitude == 0 || mSubmitLongitude == 0) {
            autoLocate = true;
        } else {
            animateMapStatus(new LatLng(mSubmitLatitude, mSubmitLongitude));
        }
    }

    private void animateMapStatus(LatLng latLng) {
        // Zoom 18 centres closely on the point. The animation ends in onMapStatusChangeFinish,
        // which copies this target into the submitted coordinates.
        MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                .target(latLng)
                .zoom(18)
                .build());
        baiduMap.animateMapStatus(update);
    }

    /**
     * 显示省市区选择器
     */
    private void showAddressDialog(final List<AllAlineAddressBean> options1Items) {
        OptionsPickerView pickerViewR3 = PickerViewUtil.setPickerViewR3(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {
                AllAlineAddressBean.ChildBeanXX city = options1Items.get(option1).child.get(option2);
                String province = options1Items.get(option1).name;
                // A city with no districts yields an empty area, giving a tag like "P,C," with the
                // district left blank.
                String area = city.child == null || city.child.size() == 0 ? "" : city.child.get(option3).name;
                mSelectAddressTag = province + "," + city.name + "," + area;
                mTvSelectAddress.setText(province + city.name + area);
            }
        }).build();
        // Builds lists parallel to options1Items, one city list and one district list per
        // province. A province with a null child list gets empty lists so the indexes stay
        // aligned.
        ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
        for (AllAlineAddressBean province : options1Items) {
            ArrayList<String> cityNames = new ArrayList<>();
            ArrayList<ArrayList<String>> areaNames = new ArrayList<>();
            if (province.child != null) {
                for (AllAlineAddressBean.ChildBeanXX city : province.child) {
                    cityNames.add(city.name);
                    ArrayList<String> names = new ArrayList<>();
                    if (city.child == null || city.child.size() == 0) {
                        // A placeholder entry keeps option3 index 0 valid for cities without
                        // districts; the listener ignores it and uses "".
                        names.add("");
                    } else {
                        for (AllAlineAddressBean.ChildBeanXX.ChildBeanX area : city.child) {
                            names.add(area.name);
                        }
                    }
                    areaNames.add(names);
                }
            }
            options2Items.add(cityNames);
            options3Items.add(areaNames);
        }
        pickerViewR3.setPicker(options1Items, options2Items, options3Items);
        pickerViewR3.show();
    }

    @Override
    public void AddressSuccess(List<AllAlineAddressBean> bankAddrBean) {
        // A null or empty response is ignored, so an earlier region list, if any, is kept.
        if (bankAddrBean != null && bankAddrBean.size() > 0) {
            mAllAddress = bankAddrBean;
        }
    }

    /**
     * 提交地址
     */
    @Override
    public void SubmitCode() {
        // Relies on the presenter having stored "cityCodeAline" in preferences before calling
        // back; an empty value means the region could not be resolved.
        if (TextUtils.isEmpty(PreUtil.getString(this, "cityCodeAline"))) {
            showMsg("获取城市编码失败，请手动选择地区");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("address", mSelectAddressTag);
        intent.putExtra("detailaddress", mEtDetailAddress.getText().toString());
        intent.putExtra("latitude", mSubmitLatitude);
        intent.putExtra("longitude", mSubmitLongitude);
        setResult(100, intent);
        finish();
    }

    /**
     * 在所选城市中搜索详细地址
     */
    private void seachAddress() {
        String detailAddress = mEtDetailAddress.getText().toString();
        if (TextUtils.isEmpty(detailAddress) || TextUtils.isEmpty(mSelectAddressTag)) {
            showMsg(getString(R.string.input_detail_address));
            return;
        }
        // The tag "P,C," splits to ["P","C"] because trailing empty strings are dropped, so the
        // city at index 1 is still found. With fewer than two parts, no search is sent.
        String[] strings = mSelectAddressTag.split(",");
        if (strings.length >= 2) {
            mPoiSearch.searchInCity(new PoiCitySearchOption().city(strings[1]).keyword(detailAddress));
        }
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            Toast.makeText(this, "未找到结果", Toast.LENGTH_SHORT).show();
            return;
        }
        if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
            LatLng searchLatLng = null;
            // Takes the first POI that has a location; if none has one, the method returns and
            // nothing changes.
            for (int i = 0; i < poiResult.getAllPoi().size() && searchLatLng == null; i++) {
                searchLatLng = poiResult.getAllPoi().get(i).location;
            }
            if (searchLatLng == null) {
                return;
            }
            // Reverse geocoding replaces the region and coordinates with the geocoder's view of
            // the hit. Result errors other than "not found" are ignored without a message.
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
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            return;
        }
        LatLng latLng = reverseGeoCodeResult.getLocation();
        mSubmitLatitude = latLng.latitude;
        mSubmitLongitude = latLng.longitude;
        // Only the region and coordinates are replaced; the detail address the user typed is left
        // as is.
        String province = reverseGeoCodeResult.getAddressDetail().province;
        String city = reverseGeoCodeResult.getAddressDetail().city;
        String district = reverseGeoCodeResult.getAddressDetail().district;
        mTvSelectAddress.setText(province + city + district);
        mSelectAddressTag = province + "," + city + "," + district;
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {

    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    /**
     * 提交的坐标跟随地图中心
     */
    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        // This runs for user pans and for the animations started by animateMapStatus. The region
        // text is not updated here, so the region and coordinates can drift apart after panning.
        mSubmitLatitude = mapStatus.target.latitude;
        mSubmitLongitude = mapStatus.target.longitude;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBmapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBmapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping and unregistering the listener ends location delivery to this destroyed
        // activity.
        if (locationClient != null) {
            locationClient.stop();
            locationClient.unRegisterLocationListener(myListener);
        }
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
            mPoiSearch = null;
        }
        if (mBmapView != null) {
            baiduMap.clear();
            baiduMap.setOnMapStatusChangeListener(null);
            baiduMap.setMyLocationEnabled(false);
            mBmapView.onDestroy();
            // Setting this to null makes any late location callback return at its null check
            // instead of touching the destroyed map.
            mBmapView = null;
        }
    }

    public class MyMapLocationListenner extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null || mBmapView == null) {
                return;
            }
            // The map's location layer always shows the latest fix, whether or not the address is
            // filled in.
            MyLocationData locationData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(2)
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            baiduMap.setMyLocationData(locationData);
            LatLng center = new LatLng(location.getLatitude(), location.getLongitude());
            baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null));
            // 只有第一次定位填入地址
            if (autoLocate) {
                // The flag is cleared before filling anything, so a later fix cannot overwrite
                // what the user has edited.
                autoLocate = false;
                animateMapStatus(center);
                // The region comes first from the location SDK; the reverse geocode started below
                // may then replace the tag and set the coordinates.
                mSelectAddressTag = location.getProvince() + "," + location.getCity() + "," + location.getDistrict();
                mTvSelectAddress.setText(location.getProvince() + location.getCity() + location.getDistrict());
                mEtDetailAddress.setText(location.getStreet());
                mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(center));
            }
        }
    }
}
