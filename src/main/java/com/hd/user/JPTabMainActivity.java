/*
 * Hosts the three-tab main screen, swapping fragments in one container as tabs are picked, and
 * starts location and update checks. initWidget listens for tab picks, registers a receiver for
 * "myBroadCastAction" and shows the home fragment, and processLogic then asks for permissions and
 * checks for an update. A granted location permission leads to a one-shot fix. Its coordinates are
 * saved, turned into a city by a server call, stored in the app model and announced with an
 * "update" broadcast. mCurrentFragment is the state addFragment reads to hide the page shown
 * before.
 */
package com.hd.user;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.hd.user.base.App;
import com.hd.user.component_base.base.mvc.BaseMvcAcitivity;
import com.hd.user.component_base.event.Event;
import com.hd.user.component_base.okgo.BaseObserver;
import com.hd.user.component_base.okgo.BaseResponse;
import com.hd.user.component_base.rx.RxBus;
import com.hd.user.component_base.util.utilcode.util.AppUtils;
import com.hd.user.component_base.util.utilcode.util.ToastUtils;
import com.hd.user.entrance.bean.UpdateBean;
import com.hd.user.entrance.mvp.model.EntranceModel;
import com.hd.user.home.bean.CityCodeBean;
import com.hd.user.home.fragment.HomeFragment;
import com.hd.user.home.mvp.model.HomeModel;
import com.hd.user.mine.frament.MineFragment;
import com.hd.user.order.fragment.OrderFragment;
import com.hd.user.util.SharePreferencesUtils;
import com.jpeng.jptabbar.BadgeDismissListener;
import com.jpeng.jptabbar.JPTabBar;
import com.jpeng.jptabbar.OnTabSelectListener;
import com.jpeng.jptabbar.anno.NorIcons;
import com.jpeng.jptabbar.anno.SeleIcons;
import com.jpeng.jptabbar.anno.Titles;
import com.umeng.socialize.UMShareAPI;
import com.solvefen.updateapp.download.AppUpdataBean;
import com.solvefen.updateapp.download.UpdateUtil;

@Route(path = "/main/JPTabMainActivity")
public class JPTabMainActivity extends BaseMvcAcitivity implements BadgeDismissListener, OnTabSelectListener, AMapLocationListener {

    @BindView(R.id.layout_pager)
    FrameLayout layoutPager;
    @BindView(R.id.tabbar)
    JPTabBar mTabBar;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;

    /**
     * The tab bar reads these three arrays through their annotations, matched by index: 0 is home,
     * 1 is order and 2 is mine, the same order setTabSelect switches on.
     */
    @Titles
    public static final int[] titles = {R.string.tab_home, R.string.tab_order, R.string.tab_mine};

    @SeleIcons
    public static final int[] selIcons = {R.mipmap.bg_tab01_true, R.mipmap.bg_tab02_true, R.mipmap.bg_tab03_true};

    @NorIcons
    public static final int[] icons = {R.mipmap.bg_tab01, R.mipmap.bg_tab02, R.mipmap.bg_tab03};

    /**
     * Fragment on screen now; addFragment hides it before showing the next one and then replaces
     * it.
     */
    private Fragment mCurrentFragment;
    /**
     * Registered in initWidget and unregistered in onDestroy.
     */
    BroadCastReceive mBroadCastReceive;

    @Override
    public int getContentId() {
        return R.layout.activity_main_jptab;
    }

    /**
     * Left empty without calling super, so the activity saves no instance state, fragments
     * included.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void initWidget() {
        // Tab picks come back to this activity through onTabSelect and onInterruptSelect.
        mTabBar.setTabListener(this);
        mBroadCastReceive = new BroadCastReceive();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("myBroadCastAction");//只有持有相同的action的接受者才能接收此广播
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(mBroadCastReceive, intentFilter);
        // Home is shown first, matching tab 0; mCurrentFragment is still null, so it is only
        // added, with nothing to hide.
        addFragment(R.id.layout_pager, HomeFragment.getInstance());
    }

    //广播接收器
    public class BroadCastReceive extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // "homeTab" selects tab 0, "location" reruns the permission check and the fix, and any
            // other data value, a missing one included, selects tab 2.
            if (action.equals("myBroadCastAction")) {
                if ("homeTab".equals(intent.getStringExtra("data"))) {
                    mTabBar.setSelectTab(0);
                } else if ("location".equals(intent.getStringExtra("data"))) {
                    checkPremission();
                } else {
                    mTabBar.setSelectTab(2);
                }
            }
        }
    }


    //声明mlocationClient对象
    public AMapLocationClient mLocationClient = null;
    //声明mLocationOption对象
    public AMapLocationClientOption mOption = null;

    /**
     * Makes one battery-saving fix, and the result arrives in onLocationChanged. Every call builds
     * a new client and releases the one before.
     */
    public void initLocation() {
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        //初始化AMapLocationClientOption对象
        mOption = new AMapLocationClientOption();
        //设置定位模式为低功耗模式
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //启用定位缓存
        mOption.setLocationCacheEnable(true);
        //优先返回最新的定位结果
        mOption.setOnceLocationLatest(true);
        //只定位一次
        mOption.setOnceLocation(true);

        //给定位客户端对象设置定位参数
        mLocationClient = new AMapLocationClient(getContext());
        mLocationClient.setLocationOption(mOption);
        //设置定位监听
        mLocationClient.setLocationListener(this);
        mLocationClient.startLocation();

    }

    @Override
    public void onBackPressed() {
        exit();
    }

    /**
     * Time in ms of the back press that last showed the toast; starting at 0 makes the first press
     * always show it.
     */
    long exitTime = 0L;

    private void exit() {

        // Example: a press at 10000 shows the toast and stores 10000. A second press at 11500 is
        // 1500 ms later, not over 2000, so the exit event is posted. A second press at 12500
        // instead shows the toast again and restarts the window.
        if ((System.currentTimeMillis() - this.exitTime) > 2000) {

            showToast("再按一次退出程序");

            this.exitTime = System.currentTimeMillis();
        } else {
            //退出程序
            Event.ExitEvent exitEvent = new Event.ExitEvent();
            exitEvent.exit = true;
            // The activity does not finish here; leaving the app is up to whatever subscribes to
            // ExitEvent on the bus.
            RxBus.getInstance().post(exitEvent);
        }
    }

    @Override
    public void onTabSelect(int index) {
        setTabSelect(index);
    }

    @Override
    public boolean onInterruptSelect(int index) {
        // Returning false lets every tab pick through.
        return false;
    }

    @Override
    public void onDismiss(int index) {

    }


    /**
     * 设置指定条目事件
     */
    private void setTabSelect(int index) {
        // Order and mine build a new fragment on each pick, so every visit adds another instance
        // to the container while earlier ones stay hidden. Home goes through
        // HomeFragment.getInstance(), and an index outside 0 to 2 does nothing.
        switch (index) {
            case 0:
                addFragment(R.id.layout_pager, HomeFragment.getInstance());
                break;

            case 1:
                addFragment(R.id.layout_pager, new OrderFragment());
                break;
            case 2:
                addFragment(R.id.layout_pager, new MineFragment());
                break;
        }
    }

    @SuppressLint("CheckResult")
    public void checkPremission() {
        // Location starts when location is granted, whatever storage gets. On denial a toast points
        // the user to the app settings.
        rxPermissions.request("android.permission.ACCESS_COARSE_LOCATION"
                , "android.permission.ACCESS_FINE_LOCATION"
                , "android.permission.WRITE_EXTERNAL_STORAGE"
                , "android.permission.READ_EXTERNAL_STORAGE")
                .subscribe(granted -> {
                    // granted is true only when all four permissions were given; coarse location
                    // by itself also passes this check.
                    if (granted || rxPermissions.isGranted("android.permission.ACCESS_COARSE_LOCATION")) {
                        initLocation();
                    } else {
                        ToastUtils.showShort("拒绝权限，不再弹出询问框，请前往APP应用设置中打开此权限");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mBroadCastReceive);
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    @Override
    protected void processLogic() {
        // The permission request and the update check start one after the other, and neither waits
        // for the other's result.
        checkPremission();
        checkUpdata();
    }

    /**
     * 在容器中显示指定的fragment，并隐藏当前显示的fragment
     */
    private void addFragment(int containerId, Fragment fragment) {
        // A null fragment leaves the screen and mCurrentFragment unchanged.
        if (fragment == null) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // An already added fragment is only shown again, so its view and state survive; a new one
        // is added to containerId.
        if (fragment.isAdded()) {
            if (mCurrentFragment != null)
                transaction.hide(mCurrentFragment).show(fragment);
            else
                transaction.show(fragment);
        } else {
            if (mCurrentFragment != null)
                transaction.hide(mCurrentFragment).add(containerId, fragment);
            else
                transaction.add(containerId, fragment);
        }
        // Set before commit so the next call hides this fragment.
        mCurrentFragment = fragment;
        // Unlike commit, this does not throw when state has already been saved; the switch goes
        // through and the state may be lost.
        transaction.commitAllowingStateLoss();
    }

    //异步获取定位结果
    @Override
    public void onLocationChanged(AMapLocation location) {
        // A failed fix leaves the stored coordinates and the city unchanged.
        if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            // Saved as strings before the city lookup, so they stay stored even if that lookup
            // fails.
            SharePreferencesUtils.put("latitude", String.valueOf(location.getLatitude()));
            SharePreferencesUtils.put("longitude", String.valueOf(location.getLongitude()));
            // Longitude goes first, matching the getCityCode(lng, lat) order.
            getCityCode(String.valueOf(location.getLongitude()), String.valueOf(location.getLatitude()));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the share SDK so its flows can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 根据经纬度获取城市码
     */
    private void getCityCode(String lng, String lat) {
        HomeModel.getInstance().cityCode(lng, lat, new BaseObserver<BaseResponse, CityCodeBean>(this, CityCodeBean.class, false) {
            @Override
            protected void onSuccess(CityCodeBean cityCodeBean) {
                // Unlike the preferences, the app model gets the coordinates only after the city
                // lookup succeeds.
                App.getModel().setLongitude(lng);
                App.getModel().setLatitude(lat);
                App.getModel().setCity(cityCodeBean.getCity());
                App.getModel().setCity_id(cityCodeBean.getCity_id());
                Intent intent = new Intent();
                intent.setAction("update");
                intent.putExtra("data", "city");
                // Action "update" with data "city" tells listeners the city changed; this
                // activity's own receiver listens only for "myBroadCastAction".
                sendBroadcast(intent);
            }
        });
    }

    private void checkUpdata() {
        // Sends the installed version name, and the server's status decides whether a dialog
        // appears.
        EntranceModel.getInstance().appUpdate(AppUtils.getAppVersionName()
                , new BaseObserver<BaseResponse, UpdateBean>(this, UpdateBean.class, false) {
                    @Override
                    protected void onSuccess(UpdateBean updateBean) {
                        // Only status 1 shows the update dialog; any other status does nothing.
                        if (updateBean.getStatus() == 1) {
                            AppUpdataBean appUpdataBean = new AppUpdataBean();
                            // The code arrives as text and is parsed here, so non-numeric text
                            // throws NumberFormatException.
                            appUpdataBean.setCode(Integer.parseInt(updateBean.getCode()));
                            appUpdataBean.setDesc(updateBean.getDesc());
                            appUpdataBean.setVersion(updateBean.getVersion());
                            appUpdataBean.setUrl(updateBean.getUrl());
                            UpdateUtil.INSTANCE.showUpdateDioalog(mActivity, appUpdataBean);
                        }
                    }
                });
    }
}
