/*
 * Lets the user pick a loading or unloading address on an AMap map and returns it with door number
 * and contact to the caller. When the camera stops, the map centre is reverse-geocoded, its
 * formatted address is run as a POI keyword search, and the first POI becomes the selection
 * (address, details, coordinates); typed keywords feed the same POI search. The fields address,
 * addressInfo, dLatitude, dLongitude and cityName are shared by these callbacks, the intent
 * extras, the "my address" result and the confirm button. Location fixes arrive through the map's
 * LocationSource calls or the locate button, and contacts can be filled from the phone book.
 */
package com.hd.user.home.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.bumptech.glide.Glide;
import com.hd.user.R;
import com.hd.user.component_base.base.mvp.BaseMvpAcitivity;
import com.hd.user.component_base.util.utilcode.util.ToastUtils;
import com.hd.user.home.mvp.contract.ChooseAddressContract;
import com.hd.user.home.mvp.presenter.ChooseAddressPresenter;

import java.util.ArrayList;

@Route(path = "/home/ChooseAddressActivity")
public class ChooseAddressActivity extends BaseMvpAcitivity<ChooseAddressContract.View, ChooseAddressContract.Presenter>
        implements ChooseAddressContract.View, LocationSource, com.amap.api.location.AMapLocationListener, PoiSearch.OnPoiSearchListener {

    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_address_info)
    TextView tvAddressInfo;
    @BindView(R.id.tv_my_address)
    TextView tvMyAddress;
    @BindView(R.id.ll_close)
    LinearLayout llClose;
    @BindView(R.id.et_door)
    EditText etDoor;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_address_book)
    TextView tvAddressBook;
    @BindView(R.id.cb_box)
    CheckBox cbBox;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.iv_mark)
    ImageView ivMark;

    /**
     * Callback the map hands over in activate; onLocationChanged forwards each successful fix to
     * it, and deactivate clears it.
     */
    private LocationSource.OnLocationChangedListener mListener;
    /**
     * One client shared by location() and fixLocation(): whichever runs first creates it with its
     * own options, and the other only restarts it.
     */
    private com.amap.api.location.AMapLocationClient mlocationClient;
    private com.amap.api.location.AMapLocationClientOption mLocationOption;
    private AMap aMap;

    /**
     * The current selection, overwritten by intent extras, POI results and the "my address"
     * result; the confirm button returns whatever these hold.
     */
    private String address;                             //地址
    private String addressInfo;                         //地址详细信息
    /**
     * Stays null until the first successful reverse geocode and is passed as the city of every POI
     * query.
     */
    private String cityName;                            //城市名称
    /**
     * Stays 0 if no coordinates are passed and no POI result arrives, so confirm would then return
     * "0.0".
     */
    double dLatitude = 0;                               //纬度
    double dLongitude = 0;                              //经度
    /**
     * Set by typing and consumed by the next POI result, so only keyword searches move the camera
     * to the hit; camera-driven searches leave the map where it stopped.
     */
    private boolean isSearch = false;                   //是否开始关键字搜索
    /**
     * While these hold coordinates, a location fix does not move the camera; the locate button
     * empties them.
     */
    private String intentLat,intentLon;                 //传进来的经纬度

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view receives each lifecycle call the activity gets, here and in onResume,
        // onPause, onSaveInstanceState and onDestroy.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_choose_address;
    }

    @Override
    protected void initWidget() {
        // Runs before the extras are read so that aMap exists when cameraMove is called below.
        initMapView();
        //1：发货  其他：卸货
        String type = getIntent().getStringExtra("type");
        address = getIntent().getStringExtra("local");
        addressInfo = getIntent().getStringExtra("address");
        String floor = getIntent().getStringExtra("floor");
        intentLon = getIntent().getStringExtra("longitude");
        intentLat = getIntent().getStringExtra("latitude");
        String contactMan = getIntent().getStringExtra("contact_man");
        String contactMobile = getIntent().getStringExtra("contact_mobile");
        // Only the button text and marker image differ between the two modes; the returned extras
        // are the same.
        if ("1".equals(type)) {
            tvConfirm.setText("确认发货地址");
            Glide.with(this).load(R.drawable.bg_mark_zhuang).into(ivMark);
        } else {
            tvConfirm.setText("确认卸货地址");
            Glide.with(this).load(R.drawable.bg_mark_xie).into(ivMark);
        }

        if (!TextUtils.isEmpty(address)) {
            tvAddress.setText(address);
        }
        if (!TextUtils.isEmpty(addressInfo)) {
            tvAddressInfo.setText(addressInfo);
        }
        if (!TextUtils.isEmpty(floor)) {
            etDoor.setText(floor);
        }
        if (!TextUtils.isEmpty(contactMan)) {
            etName.setText(contactMan);
        }
        if (!TextUtils.isEmpty(contactMobile)) {
            etPhone.setText(contactMobile);
        }
        // Both coordinates are needed; a non-numeric value makes parseDouble throw. The marker is
        // shown at once instead of waiting for a location fix.
        if(!TextUtils.isEmpty(intentLon) && !TextUtils.isEmpty(intentLat)){
            dLongitude = Double.parseDouble(intentLon);
            dLatitude = Double.parseDouble(intentLat);
            cameraMove(dLatitude,dLongitude);
            ivMark.setVisibility(View.VISIBLE);
        }
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box recentres on the stored coordinates and searches the stored
                // address again, without setting isSearch.
                if (TextUtils.isEmpty(etInput.getText().toString())) {
                    cameraMove(dLatitude, dLongitude);
                    doSearchQuery(address);
                    ivClear.setVisibility(View.INVISIBLE);
                }else {
                    // Every edit starts a new POI search for the whole text.
                    isSearch = true;
                    ivClear.setVisibility(View.VISIBLE);
                    doSearchQuery(etInput.getText().toString());
                }
            }
        });
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key only hides the keyboard, because the text watcher has already
                // started the search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((InputMethodManager) ChooseAddressActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE)).
                            hideSoftInputFromWindow(ChooseAddressActivity.this.getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public ChooseAddressContract.Presenter createPresenter() {
        return new ChooseAddressPresenter();
    }

    @Override
    public ChooseAddressContract.View createView() {
        return this;
    }

    /**
     * 初始化地图
     */
    public void initMapView() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // Transparent circle and hidden dot: only the ivMark overlay marks the chosen point.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        myLocationStyle.showMyLocation(false);
        aMap.setMyLocationStyle(myLocationStyle);
        // With this activity as location source, enabling my-location below makes the map call
        // activate, which starts a high-accuracy fix.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.setMyLocationEnabled(true);
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Every camera stop starts the chain reverse geocode, then POI search, then
                // selection update, for the new centre within a radius of 2000.
                poiSearch(cameraPosition.target.longitude, cameraPosition.target.latitude,2000);
            }
        });
        UiSettings settings = aMap.getUiSettings();
        settings.setZoomControlsEnabled(false); // 去掉缩放按钮
        settings.setMyLocationButtonEnabled(false);
    }


    /**
     * 地址逆解析
     *
     * @param longitude 经度
     * @param latitude  纬度
     */

    private void poiSearch(double longitude, double latitude,int radius) {
        LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
        GeocodeSearch geocodeSearch = new GeocodeSearch(this);
        // The map centre is wrapped latitude first, the reverse order of this method's parameters.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, radius , GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {

            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                // Only rCode 1000 is treated as success; any other code drops the result silently,
                // leaving cityName and the selection unchanged.
                if (1000 == rCode) {
                    RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
                    cityName = regeocodeAddress.getCity();   //获取城市名
                    // The formatted address becomes a POI keyword, so the final coordinates snap
                    // to the first matching POI rather than the exact map centre.
                    doSearchQuery(regeocodeAddress.getFormatAddress());
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {

            }
        });
    }

    /**
     * 开始进行poi搜索
     */
    private void doSearchQuery(String keyWord) {
        // No POI type filter; only the first page of at most 30 items is requested, and
        // onPoiSearched uses just the first item.
        PoiSearch.Query query = new PoiSearch.Query(keyWord, "", cityName);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型
        query.setPageSize(30);// 设置每页最多返回多少条poiItem
        query.setPageNum(0);//设置查询页码
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @OnClick({R.id.tv_address_book, R.id.tv_my_address,R.id.ll_close, R.id.iv_location,R.id.iv_clear, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_close:
                finish();
                break;
            case R.id.iv_clear:
                etInput.setText("");
                break;
            case R.id.iv_location:
                // Emptying the passed-in coordinates lets the next successful fix move the camera.
                intentLat = "";
                intentLon = "";
                location();
                break;
            case R.id.tv_address_book:
                toAddressBook();
                break;
            case R.id.tv_my_address:
                ARouter.getInstance().build("/mine/MyAddressActivity")
                    .withString("type","1")
                        .navigation(ChooseAddressActivity.this,1004);
                break;
            case R.id.tv_confirm:
                // Only the door number is required; name and phone may be empty.
                String door = etDoor.getText().toString();
                String name = etName.getText().toString();
                String phone = etPhone.getText().toString();
                if(TextUtils.isEmpty(door)){
                    ToastUtils.showShort("请输入具体楼层和门牌号");
                    return;
                }
                // The save runs only when the box is ticked; the result is returned and the screen
                // closes either way, and addSuccess does nothing with the save's outcome.
                if(cbBox.isChecked()){
                    mPresenter.addAddress(address,addressInfo,String.valueOf(dLongitude),String.valueOf(dLatitude),
                            door,name,phone);
                }
                // These keys match the extras initWidget reads, so passing this result back into
                // the screen restores its fields.
                Intent intent = new Intent();
                intent.putExtra("local",address);
                intent.putExtra("address",addressInfo);
                intent.putExtra("floor",door);
                intent.putExtra("longitude",String.valueOf(dLongitude));
                intent.putExtra("latitude",String.valueOf(dLatitude));
                intent.putExtra("contact_man",name);
                intent.putExtra("contact_mobile",phone);
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }

    /**
     * 跳转至通讯录选择联系人
     */
    @SuppressLint("CheckResult")
    private void toAddressBook() {
        // The subscriber receives true only when both permissions are granted; a denial shows a
        // toast and opens no picker.
        rxPermissions.request(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        // The pick result comes back in onActivityResult under request code 0.
                        Uri uri = Uri.parse("content://contacts/people");
                        Intent intent = new Intent(Intent.ACTION_PICK, uri);
                        startActivityForResult(intent, 0);
                    } else {
                        ToastUtils.showShort("拒绝权限，不再弹出询问框，请前往APP应用设置中打开此权限");
                    }
                });

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only a successful fix is handled. A failed fix leaves the marker as it was.
        if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            ivMark.setVisibility(View.VISIBLE);
            // 将定位结果通知地图
            mListener.onLocationChanged(aMapLocation);
            // The camera follows a fix only when no coordinates were passed in or the locate
            // button cleared them.
            if (TextUtils.isEmpty(intentLat) && TextUtils.isEmpty(intentLon)) {
                cameraMove(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            }

        }
    }

    /**
     * 地图移动
     */
    private void cameraMove(double latitude, double longitude) {
        LatLng latLng = new LatLng(latitude,longitude);
        // Every move uses zoom 15, tilt 0 and bearing 30.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(
                new CameraPosition(latLng, 15f, 0, 30));
        // The move is immediate; the camera listener set in initMapView then starts the reverse
        // geocode for the new centre.
        aMap.moveCamera(cameraUpdate);
    }

    /**
     * 定位
     */
    private void location() {

        // First tap with no client yet: a battery-saving, cached, single-fix client is created; if
        // activate already made one, that high-accuracy client is reused with its options.
        if (mlocationClient == null) {
            //初始化定位参数
            mLocationOption = new com.amap.api.location.AMapLocationClientOption();
            //设置定位模式为低功耗模式
            mLocationOption.setLocationMode(com.amap.api.location.AMapLocationClientOption.AMapLocationMode.Battery_Saving);
            mLocationOption.setLocationCacheEnable(true);
            mLocationOption.setOnceLocationLatest(true);
            mLocationOption.setOnceLocation(true);
            //初始化定位
            mlocationClient = new com.amap.api.location.AMapLocationClient(getContext());
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            //设置定位回调监听
            mlocationClient.setLocationListener(this);
            //启动定位
            mlocationClient.startLocation();
        }
        // Each tap asks for a new single fix, delivered to onLocationChanged.
        mlocationClient.startLocation();//启动定位

    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        //定位初始化
        fixLocation(onLocationChangedListener);
    }

    @Override
    public void deactivate() {
        // Tearing the client down here means the next activate or locate tap builds a new one.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
        mLocationOption = null;
    }

    private void fixLocation(LocationSource.OnLocationChangedListener mListener) {
        // The callback is stored before starting, so onLocationChanged can forward the fix.
        this.mListener = mListener;
        if (mlocationClient == null) {
            mlocationClient = new com.amap.api.location.AMapLocationClient(this);
            mLocationOption = new com.amap.api.location.AMapLocationClientOption();
            mlocationClient.setLocationListener(this);
            // A single high-accuracy fix; the map's own activation does not keep tracking.
            mLocationOption.setOnceLocation(true);
            mLocationOption.setLocationMode(com.amap.api.location.AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mlocationClient.setLocationOption(mLocationOption);
        }
        mlocationClient.startLocation();
    }

    /**
     * 处理页面返回的值
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Contact picker result; a cancelled pick gives null data and changes nothing.
            case 0:
                if (data == null)
                    return;
                String[] contacts = getPhoneContacts(data.getData());
                etName.setText(contacts[0]);
                etPhone.setText(contacts[1]);
                break;
            case 1004:                     //获取我的地址返回的值
                if (data == null) {
                    return;
                }
                // The "my address" screen uses the keys "address" and "addressInfo", unlike the
                // "local" and "address" keys this screen reads and returns.
                address = data.getStringExtra("address");
                addressInfo = data.getStringExtra("addressInfo");
                String longitude = data.getStringExtra("longitude");
                String latitude = data.getStringExtra("latitude");
                String floor = data.getStringExtra("floor");
                String name = data.getStringExtra("contact_man");
                String phone = data.getStringExtra("contact_mobile");
                etDoor.setText(floor);
                etName.setText(name);
                etPhone.setText(phone);
                tvAddress.setText(address);
                tvAddressInfo.setText(addressInfo);
                // Unticking stops confirm from saving the picked address again unless the user
                // ticks the box.
                cbBox.setChecked(false);
                // Coordinates change only when both are present; the camera move then restarts the
                // reverse-geocode chain, whose POI result can replace address and coordinates
                // again.
                if (longitude != null && latitude != null) {
                    dLongitude = Double.parseDouble(longitude);
                    dLatitude = Double.parseDouble(latitude);
                    cameraMove(dLatitude, dLongitude);
                }
                break;
        }
    }

    /**
     * 得到手机通讯录联系人信息
     */
    private String[] getPhoneContacts(Uri uri) {
        // Index 0 holds the display name, index 1 the number; index 1 stays null when the contact
        // has no phone row.
        String[] contact = new String[2];
        ContentResolver cr = getContentResolver();
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            contact[0] = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
            // This id selects the contact's phone rows in the query below.
            String Id = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));
            // The picked contacts/people row's _ID is a raw contact id.
            Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID + "=" + Id, null, null);
            if (phone != null) {
                // 联系人可能没有电话号码
                if (phone.moveToFirst()) {
                    contact[1] = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
                phone.close();
            }
            cursor.close();
        } else {
            return null;
        }
        return contact;
    }

    @Override
    public void onPoiSearched(PoiResult result, int i) {
        // Only rCode 1000 counts as success, and only the first POI of the list is used.
        if (i == 1000) {
            ArrayList<PoiItem> poiItems = result.getPois();
            if(poiItems.size()>0){
                PoiItem poiItem = poiItems.get(0);
                dLongitude = poiItem.getLatLonPoint().getLongitude();
                dLatitude = poiItem.getLatLonPoint().getLatitude();
                // address takes the POI's toString; addressInfo takes its snippet, or its title
                // when the snippet is empty.
                address = poiItem.toString();
                addressInfo = poiItem.getSnippet();
                if(TextUtils.isEmpty(addressInfo)){
                    addressInfo = poiItem.getTitle();
                }
                tvAddress.setText(address);
                tvAddressInfo.setText(addressInfo);
                // The flag is consumed so that only the keyword search that set it moves the
                // camera.
                if(isSearch){
                    isSearch = false;
                    cameraMove(dLatitude,dLongitude);
                }

            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
        // The location client is destroyed here too, in case deactivate never ran.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
    }

    @Override
    public void addSuccess() {

    }
}
