/*
 * Shows a city picker made of four parts: a full list from the presenter, a letter side bar that
 * jumps within that list, a text filter over the same cities, and a top entry for the device's
 * current city. initWidget starts locating, and processLogic asks the presenter for cities, whose
 * answer arrives in getDataSussess. After permission, initLocation runs a single AMap fix, and
 * onLocationChanged sends its coordinates to the presenter, whose answer arrives in
 * getCityCodeSuccess or getCityCodeError. These answers can arrive in either order, so every
 * callback builds the adapters when mCityAdapter is still null. Picking a city in either list
 * returns its name and id as the result and closes the screen.
 */
package com.hd.user.home.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.hd.user.R;
import com.hd.user.component_base.base.mvp.BaseMvpAcitivity;
import com.hd.user.component_base.util.utilcode.util.ToastUtils;
import com.hd.user.home.adapter.CityListAdapter;
import com.hd.user.home.adapter.CityResultAdapter;
import com.hd.user.home.bean.CityBean;
import com.hd.user.home.bean.CityCodeBean;
import com.hd.user.home.mvp.contract.ChooseCityContract;
import com.hd.user.home.mvp.presenter.ChooseCityPresenter;
import com.hd.user.titlebar.widget.CommonTitleBar;
import com.hd.user.weight.SideLetterBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市
 */
@Route(path = "/home/ChooseCityActivity")
public class ChooseCityActivity extends BaseMvpAcitivity<ChooseCityContract.View, ChooseCityContract.Presenter> implements ChooseCityContract.View, AMapLocationListener {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.listview_all_city)
    ListView mListView;
    @BindView(R.id.tv_letter_overlay)
    TextView tvLetterOverlay;
    @BindView(R.id.side_letter_bar)
    SideLetterBar sideLetterBar;
    @BindView(R.id.listview_search_result)
    ListView mResultListView;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;

    /**
     * Cities from the last getDataSussess. It stays null until then, and searchCity returns null
     * in that case.
     */
    private List<CityBean.DataBean> mAllCities;
    /**
     * Built by initAdapter on whichever answer arrives first; each user of it checks for null or
     * builds it first.
     */
    private CityListAdapter mCityAdapter;
    private CityResultAdapter resultAdapter;

    /**
     * A new client is made for each granted locate request and released in onDestroy.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mOption = null;

    @Override
    protected void initWidget() {
        titleBar.setListener((view, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });

        // Locating starts with the screen, alongside the city request made in processLogic, so
        // either answer may come back first.
        initLocation();

        //右侧边栏导航区域绑定悬浮框
        sideLetterBar.setOverlay(tvLetterOverlay);
        sideLetterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                // Nothing is listed before the city list or a locate answer arrives.
                if (mCityAdapter == null) return;
                int position = mCityAdapter.getLetterPosition(letter);
                mListView.setSelection(position);
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String key = editable.toString();
                // An empty query hides both the results list and the empty hint.
                if (TextUtils.isEmpty(key)) {
                    emptyView.setVisibility(View.GONE);
                    mResultListView.setVisibility(View.GONE);
                } else {
                    mResultListView.setVisibility(View.VISIBLE);
                    // searchCity returns null before the city list has loaded, which the check
                    // below treats the same as no match.
                    List<CityBean.DataBean> results = searchCity(key);
                    if (results == null || results.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        resultAdapter.changeData(results);
                    }
                }
            }
        });
    }

    @Override
    protected void processLogic() {
        // The answer comes back through getDataSussess.
        mPresenter.getData();
    }

    /**
     * Plain, case-sensitive substring match on each title that keeps list order. For example, with
     * titles "Guangzhou" and "Hangzhou", the key "zhou" returns both in that order, while "Guang"
     * returns only the first.
     */
    private List<CityBean.DataBean> searchCity(String keyword) {
        List<CityBean.DataBean> result = new ArrayList<>();
        if (mAllCities == null) {
            return null;
        }
        for (int i = 0; i < mAllCities.size(); i++) {
            if (mAllCities.get(i).getTitle().contains(keyword)) {
                result.add(mAllCities.get(i));
            }
        }
        return result;
    }

    private void initAdapter() {
        // The adapter gets mAllCities as it is now. That is null when a locate answer builds the
        // adapter first, and getDataSussess then hands over the list through setCities.
        mCityAdapter = new CityListAdapter(this, mAllCities);
        mListView.setAdapter(mCityAdapter);
        mCityAdapter.setOnCityClickListener(new CityListAdapter.OnCityClickListener() {
            @Override
            public void onCityClick(String name, String cityId) {
                setResult(name, cityId);
            }

            @Override
            public void onLocateClick() {
                //重新定位
                initLocation();
                // 111: locating
                mCityAdapter.updateLocateState(111, null, null);
            }
        });

        // The search adapter starts with no data and is filled by the text watcher.
        resultAdapter = new CityResultAdapter(this, null);
        mResultListView.setAdapter(resultAdapter);
        mResultListView.setOnItemClickListener((parent, view, position, id) -> {
            // position indexes the filtered results currently shown, not mAllCities.
            CityBean.DataBean datasBean = resultAdapter.getItem(position);
            setResult(datasBean.getTitle(), datasBean.getId());
        });
    }

    /**
     * The chosen name goes in the "city" extra and its id in the "code" extra.
     */
    private void setResult(String city, String code) {
        Intent intent = new Intent();
        intent.putExtra("city", city);
        intent.putExtra("code", code);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public ChooseCityContract.Presenter createPresenter() {
        return new ChooseCityPresenter();
    }

    @SuppressLint("CheckResult")
    public void initLocation() {
        String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        // RxPermissions emits one boolean for the batch, true only when every listed permission is
        // granted.
        rxPermissions.request(permissions).subscribe(aBoolean -> {
            if (aBoolean) {
                // A client from an earlier locate is released first.
                if (mLocationClient != null) {
                    mLocationClient.onDestroy();
                }
                //初始化AMapLocationClientOption对象
                mOption = new AMapLocationClientOption();
                //设置定位模式为AMapLocationMode.Battery_Saving，低功耗模式。
                mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
                //启用定位缓存
                mOption.setLocationCacheEnable(true);
                mOption.setOnceLocationLatest(true);
                //获取一次定位结果
                mOption.setOnceLocation(true);
                //初始化AMapLocationClient
                mLocationClient = new AMapLocationClient(getContext());
                //设置定位参数
                mLocationClient.setLocationOption(mOption);
                // 设置定位监听
                mLocationClient.setLocationListener(ChooseCityActivity.this);
                //启动定位
                mLocationClient.startLocation();
            } else {
                // A denial still builds the list, so the locate entry can show the failed state.
                if (mCityAdapter == null) {
                    initAdapter();
                }
                // 666: locate failed
                mCityAdapter.updateLocateState(666, "0", "0");
                ToastUtils.showShort("拒绝权限，不再弹出询问框，请前往APP应用设置中打开此权限");
            }
        });
    }

    @Override
    public void getDataSussess(CityBean bean) {
        // Replaces any earlier list.
        mAllCities = bean.getData();
        // A locate answer that came first has built the adapter already and keeps its state.
        if (mCityAdapter == null) {
            initAdapter();
        } else {
            mCityAdapter.setCities(mAllCities);
        }
    }

    @Override
    public void getCityCodeSuccess(CityCodeBean bean) {
        // A locate answer can come before the city list, so the adapter may be built here with no
        // cities yet.
        if (mCityAdapter == null) {
            initAdapter();
        }
        // 888: locate success
        mCityAdapter.updateLocateState(888, bean.getCity(), bean.getCity_id());
    }

    @Override
    public void getCityCodeError() {
        if (mCityAdapter == null) {
            initAdapter();
        }
        // A failure passes "0" as both name and id, the same pair used for a permission denial and
        // for a failed fix.
        mCityAdapter.updateLocateState(666, "0", "0");
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Longitude is passed before latitude.
        if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            // A fix is not shown as is. The presenter first turns the coordinates into a city name
            // and id.
            mPresenter.getCityCode(String.valueOf(aMapLocation.getLongitude()),
                    String.valueOf(aMapLocation.getLatitude()));
        } else {
            if (mCityAdapter == null) {
                initAdapter();
            }
            mCityAdapter.updateLocateState(666, "0", "0");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 销毁定位客户端。
        if (null != mLocationClient) {
            // The client is stopped and released so no fix is delivered after destruction. It is
            // then set to null so initLocation's null check does not release it again.
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    @Override
    public ChooseCityContract.View createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_choose_city;
    }
}
