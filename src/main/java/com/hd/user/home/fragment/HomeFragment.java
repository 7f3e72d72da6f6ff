/*
 * Drives the home screen where a user picks a vehicle category, a vehicle model, its compartment
 * specs, pickup and drop-off addresses and a start time, then asks the presenter to create an
 * order. The tab strip, the paged vehicle list, the all-vehicles popup and the spec row all share
 * one index, curPosition, into carListData, and each selection path re-marks the tabs and calls
 * changeSpecVis. Addresses come back through onActivityResult into startBean and endBean, and a
 * driving distance is requested once both have coordinates. The three order buttons check both
 * addresses first, and each path ends in mPresenter.use, whose success opens the confirm page with
 * timeStr and timeLong.
 */
package com.hd.user.home.fragment;

import android.animation.Animator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DistanceItem;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hd.user.R;
import com.hd.user.base.App;
import com.hd.user.component_base.base.mvp.BaseMvpFragment;
import com.hd.user.component_base.util.utilcode.util.ToastUtils;
import com.hd.user.home.adapter.AllCarAdapter;
import com.hd.user.home.adapter.CarInfoAdapter;
import com.hd.user.home.adapter.CarInfoItemAdapter;
import com.hd.user.home.adapter.CarTypeAdapter;
import com.hd.user.home.bean.CarTypeBean;
import com.hd.user.home.bean.EndBean;
import com.hd.user.home.bean.HomeCarTypeBean;
import com.hd.user.home.bean.HomeInfoBean;
import com.hd.user.home.bean.SpecChooseBean;
import com.hd.user.home.bean.StartBean;
import com.hd.user.home.bean.UseBean;
import com.hd.user.home.mvp.contract.HomeFragmentContract;
import com.hd.user.home.mvp.presenter.HomeFragmentPresenter;
import com.hd.user.util.CenterLayoutManager;
import com.hd.user.util.ClickUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Objects;

import per.goweii.anylayer.Align;
import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * Serves as its own presenter view (createView returns this), so the presenter's results arrive
 * through getInfoSussess, getCarTypeSuccess, useSuccess and packSuccess below.
 */
public class HomeFragment extends BaseMvpFragment<HomeFragmentContract.View, HomeFragmentContract.Presenter> implements HomeFragmentContract.View {
    @BindView(R.id.rv_tab)
    RecyclerView rvTab;
    @BindView(R.id.rv_car_type)
    RecyclerView rvCarItem;
    @BindView(R.id.rv_car)
    RecyclerView rvCar;
    @BindView(R.id.tv_01)
    TextView tv01;
    @BindView(R.id.tv_02)
    TextView tv02;
    @BindView(R.id.tv_03)
    TextView tv03;
    @BindView(R.id.tv_use)
    TextView tvUse;
    @BindView(R.id.ll_car_type)
    LinearLayout llCarItem;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.ll_end)
    LinearLayout llEnd;
    @BindView(R.id.iv_address)
    ImageView ivAddress;
    @BindView(R.id.ll_send_root)
    LinearLayout llSendRoot;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.ll_send_address)
    LinearLayout llSendAddress;
    @BindView(R.id.tv_send_name)
    TextView tvSendName;
    @BindView(R.id.tv_send_address)
    TextView tvSendAddress;
    @BindView(R.id.ll_receive_root)
    LinearLayout llReceiveRoot;
    @BindView(R.id.tv_receive)
    TextView tvReceive;
    @BindView(R.id.ll_receive_address)
    LinearLayout llReceiveAddress;
    @BindView(R.id.tv_receive_name)
    TextView tvReceiveName;
    @BindView(R.id.tv_receive_address)
    TextView tvReceiveAddress;
    @BindView(R.id.iv_ke_fu)
    ImageView ivKeFu;
    @BindView(R.id.tv_appoint)
    TextView tvAppoint;
    @BindView(R.id.iv_change)
    ImageView ivChange;
    /**
     * Used only as the anchor view for the all-vehicles popup, which opens directly below it.
     */
    @BindView(R.id.line)
    View line;
    @BindView(R.id.iv_unit)
    ImageView ivUnit;

    //type 1 货车，//type 2 挂车， // type = 3 叉车
    private int type = 1;
    /**
     * Index into carListData and carTypeData for the selected vehicle, kept the same across tabs,
     * pager and popup; getCarTypeSuccess sets it to -1 when the category has no vehicles, and the
     * order buttons return early in that case.
     */
    private int curPosition = 0;
    /**
     * Adapter for the horizontal paged list of vehicles; its item click opens the vehicle detail
     * page.
     */
    private CarInfoAdapter infoAdapter;
    private CarInfoItemAdapter itemAdapter;
    /**
     * Adapter for the tab strip; each CarTypeBean holds a title and the check flag that marks the
     * selected tab.
     */
    private CarTypeAdapter typeAdapter;
    /**
     * Tab rows built from carListData, one per vehicle and in the same order, so a tab index is
     * also a vehicle index.
     */
    private List<CarTypeBean> carTypeData;
    /**
     * Spec ids and titles sent with every mPresenter.use call; changeSpecVis fills it from the
     * current vehicle and the spec row's clicks rebuild it from the checked items.
     */
    private List<SpecChooseBean> specChooseList;
    /**
     * Pickup address; stays null until the first address result, and is then reused and cleared
     * rather than replaced.
     */
    private StartBean startBean;
    private EndBean endBean;
    private HomeInfoBean.ActivityBean activityBean;
    private Layer packLayer;
    /**
     * Driving distance as text, written by the asynchronous search callback in searchDistance and
     * cleared by the "clear" broadcast; it holds whatever the last completed search set.
     */
    private String distance;
    /**
     * Value of getUnit from the home info; "0" sends the unit-charge button to the add page
     * instead of the existing-charge page.
     */
    private String unit = "";
    /**
     * Phone number dialled by the customer-service button, taken from the home info response.
     */
    private String keFuTel;

    /**
     * Kept as a field because the tab, pager and popup handlers all call its
     * smoothScrollToPosition to bring the selected tab into view.
     */
    private CenterLayoutManager tabManager;
    //轮播car数据
    private List<HomeCarTypeBean.DataBean> carListData;
    /**
     * True when the current vehicle has at least one spec and the spec row is shown; set only in
     * changeSpecVis.
     */
    private boolean haveSpec = false;
    /**
     * Id returned by the unit-charge pages under request codes 1015 and 1016 and passed to
     * mPresenter.use; reset to "" on the "clear" broadcast.
     */
    private String unit_id = "";
    /**
     * Three-column picker for day, hour and minute, built once in initPickerView and refilled
     * before each showing.
     */
    private OptionsPickerView pvTime;
    /**
     * Label forwarded to the confirm page: the appointment text from onOptionsSelect, or the "now"
     * text set by the immediate-order buttons.
     */
    private String timeStr = "";
    /**
     * Appointment time in epoch seconds as a string, or "" for an immediate order.
     */
    private String timeLong = "";
    /**
     * Backing field for getInstance; it is static, so the one fragment it points to is shared
     * across callers.
     */
    private static HomeFragment homeFragment;

    /**
     * Creates the fragment on the first call and hands back that same object on every later call.
     */
    public static HomeFragment getInstance() {
        if (homeFragment == null){
            homeFragment = new HomeFragment();
        }
        return homeFragment;
    }

    /**
     * Receiver for the "update" action; registered in initWidget and unregistered in
     * onDestroyView, so the two must stay paired.
     */
    BroadCastReceive mBroadCastReceive;

    @Override
    protected void initWidget() {
        mBroadCastReceive = new BroadCastReceive();
        IntentFilter filter = new IntentFilter();
        filter.addAction("update");
        // Registers on the host activity rather than the fragment, so onDestroyView must
        // unregister from the same activity.
        Objects.requireNonNull(getActivity()).registerReceiver(mBroadCastReceive,filter);

        // With no stored city, a "myBroadCastAction" broadcast with data "location" is sent; the
        // label is later refreshed when an "update" broadcast with data "city" reaches
        // BroadCastReceive.
        if (TextUtils.isEmpty(App.getModel().getCity())){
            Intent intent = new Intent();
            intent.setAction("myBroadCastAction");
            intent.putExtra("data","location");
            mContext.sendBroadcast(intent);
        }else {
            tvLocation.setText(App.getModel().getCity());
        }

        // Order matters: initPack must run before mPresenter.getInfo, because getInfoSussess may
        // call packLayer.show(), and initCarItemAdapter must run before any changeSpecVis call,
        // because it creates specChooseList.
        initPickerView();
        initTabAdapter();
        initCarAdapter();
        initCarItemAdapter();
        initPack();
        mPresenter.getInfo();
    }

    /**
     * Called again from getCarTypeSuccess, so each load swaps in a fresh tab list, adapter and
     * layout manager, and re-sets the pager's scroll listener in place of the previous one.
     */
    private void initTabAdapter(){
        carTypeData = new ArrayList<>();
        typeAdapter = new CarTypeAdapter(carTypeData);
        tabManager = new CenterLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false);
        rvTab.setLayoutManager(tabManager);
        rvTab.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Checks only the tapped tab. For example, tapping index 2 of five tabs leaves
                // flags false, false, true, false, false.
                curPosition = i;
                for (int k = 0; k < carTypeData.size();k++){
                    if (k == curPosition){
                        carTypeData.get(k).setCheck(true);
                    }else {
                        carTypeData.get(k).setCheck(false);
                    }
                }
                // setNewData is handed the list the adapter already holds, so the
                // notifyDataSetChanged call after it is what redraws the changed check flags.
                typeAdapter.setNewData(carTypeData);
                typeAdapter.notifyDataSetChanged();
                // Centres the chosen tab in the strip, then pages the vehicle list to the same
                // index, so both views show the same selection before the spec row is refreshed.
                tabManager.smoothScrollToPosition(rvCar,new RecyclerView.State(),curPosition);
                rvCar.smoothScrollToPosition(curPosition);
                changeSpecVis();
            }
        });

        // Keeps the tabs in step when the user swipes the vehicle pager instead of tapping a tab.
        rvCar.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Handles only the settled state, so the tab selection changes once per completed
                // swipe and not on every scroll frame.
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    // PagerSnapHelper snaps each page to fill the list, so once the list is idle
                    // the first visible item is the page on screen; the cast holds because
                    // initCarAdapter installs a LinearLayoutManager.
                    curPosition = layoutManager.findFirstVisibleItemPosition();
                    for (int k = 0; k < carTypeData.size();k++){
                        if (k == curPosition){
                            carTypeData.get(k).setCheck(true);
                        }else {
                            carTypeData.get(k).setCheck(false);
                        }
                    }
                    typeAdapter.setNewData(carTypeData);
                    typeAdapter.notifyDataSetChanged();
                    tabManager.smoothScrollToPosition(rvCar,new RecyclerView.State(),curPosition );
                    changeSpecVis();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    /**
     * Sets up the vehicle list as a horizontal pager; getCarTypeSuccess later fills it with the
     * same list that feeds the tabs.
     */
    private void initCarAdapter() {
        infoAdapter = new CarInfoAdapter(new ArrayList<>());
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCar.setLayoutManager(manager);
        rvCar.setAdapter(infoAdapter);
        // Makes each fling stop on exactly one vehicle, which the idle handler in initTabAdapter
        // relies on to read the current index.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rvCar);
        // Opens the detail page through ARouter, passing the vehicle id under the key "carId".
        infoAdapter.setOnCarClickListener(new CarInfoAdapter.OnCarClickListener() {
            @Override
            public void onInfoClick(String info_id) {
                ARouter.getInstance().build("/home/CarInfoActivity")
                        .withString("carId",info_id)
                        .navigation();
            }
        });
    }

    /**
     * Sets up the horizontal row of compartment specs for the current vehicle; changeSpecVis gives
     * it the vehicle's spec list.
     */
    private void initCarItemAdapter() {
        specChooseList = new ArrayList<>();
        itemAdapter = new CarInfoItemAdapter(new ArrayList<>());
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCarItem.setLayoutManager(manager);
        rvCarItem.setAdapter(itemAdapter);
        itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's data is the vehicle's own car_spec list, so changing check flags
                // here changes the beans held in carListData.
                List<HomeCarTypeBean.DataBean.CarSpecBean> data = adapter.getData();
                boolean ischeck = data.get(position).isCheck();
                // Checking an unchecked spec is always allowed, and specChooseList is then rebuilt
                // from every checked item in list order.
                if (!ischeck){
                    data.get(position).setCheck(!ischeck);
                    specChooseList.clear();
                    for (int i = 0;i < data.size();i ++){
                        if (data.get(i).isCheck()){
                            SpecChooseBean specChooseBean = new SpecChooseBean();
                            specChooseBean.setCar_spec_id(data.get(i).getCar_spec_id());
                            specChooseBean.setCar_spec_title(data.get(i).getCar_spec_title());
                            specChooseList.add(specChooseBean);
                        }
                    }
                    itemAdapter.notifyDataSetChanged();
                }else {
                    // Unchecking is refused while specChooseList holds one entry or none. For
                    // example, with two specs checked, unchecking one leaves one; trying to
                    // uncheck that last one only shows the toast.
                    if (specChooseList.size() <= 1){
                        ToastUtils.showShort("至少选中一个车厢类型");
                    }else {
                        // Flips the flag to false and rebuilds the chosen list from the remaining
                        // checked items, so it always mirrors the flags after this branch.
                        data.get(position).setCheck(!ischeck);
                        specChooseList.clear();
                        for (int i = 0;i < data.size();i ++){
                            if (data.get(i).isCheck()){
                                SpecChooseBean specChooseBean = new SpecChooseBean();
                                specChooseBean.setCar_spec_id(data.get(i).getCar_spec_id());
                                specChooseBean.setCar_spec_title(data.get(i).getCar_spec_title());
                                specChooseList.add(specChooseBean);
                            }
                        }
                        itemAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * 车厢类型显示隐藏
     */
    private void changeSpecVis(){
        // Shows the spec row for the vehicle at curPosition and preloads specChooseList with all
        // of that vehicle's specs; when the category is empty or the vehicle has no specs, it
        // hides the row and empties the list.
        if (carListData.size() > 0 ) {
            // The outer size check keeps this lookup from running when getCarTypeSuccess has set
            // curPosition to -1 for an empty category.
            if (carListData.get(curPosition).getCar_spec().size() > 0){
                llCarItem.setVisibility(View.VISIBLE);
                List<HomeCarTypeBean.DataBean.CarSpecBean> car_spec = carListData.get(curPosition).getCar_spec();
                itemAdapter.setNewData(car_spec);
                haveSpec = true;
                // The chosen list is rebuilt from every spec of the vehicle, whatever the check
                // flags the row shows.
                specChooseList.clear();
                for (int i = 0; i < car_spec.size(); i ++){
                    SpecChooseBean specChooseBean = new SpecChooseBean();
                    specChooseBean.setCar_spec_id(car_spec.get(i).getCar_spec_id());
                    specChooseBean.setCar_spec_title(car_spec.get(i).getCar_spec_title());
                    specChooseList.add(specChooseBean);
                }
            }else {
                haveSpec = false;
                specChooseList.clear();
                llCarItem.setVisibility(View.GONE);
            }
        }else {
            haveSpec = false;
            specChooseList.clear();
            llCarItem.setVisibility(View.GONE);
        }
    }

    /**
     * Option lists for the picker's day, hour and minute columns; the picker is given these same
     * list objects, which changeMinute and the change listener clear and refill in place.
     */
    List<String> timeLeft = new ArrayList<>();
    List<String> timeCenter = new ArrayList<>();
    List<String> timeRight = new ArrayList<>();

    /**
     * Builds the appointment picker: the first column is today, tomorrow or the day after, and the
     * hour and minute columns depend on which day and hour are selected.
     */
    private void initPickerView(){
        Time t = new Time();
        t.setToNow();
        int hour = t.hour;
        int min = t.minute;

        // Fixed day labels; the list index is the day offset that onOptionsSelect uses (0 today, 1
        // tomorrow, 2 the day after).
        timeLeft.add("今");
        timeLeft.add("明");
        timeLeft.add("后");

        // Seeds the hour and minute columns for today before the picker is built, so its first
        // display already starts after the current time.
        changeMinute(min,hour);

        // Fired by pvTime.returnData() from the confirm button; turns the three selected indices
        // into the text label and the epoch-seconds string sent on.
        pvTime = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Only the date comes from the calendar; the hour and minute are the strings at
                // the selected indices, for example "03" and "20", joined into "yyyy-MM-dd HH:mm".
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

                //获取当前时间
                Date nowDate = new Date(System.currentTimeMillis());

                //明天时间
                Date tomorrow = new Date();
                Calendar cal = new GregorianCalendar();
                cal.setTime(tomorrow);
                cal.add(Calendar.DATE, 1);
                String tomorrowStr = sdf.format(cal.getTime());

                //后天时间
                Date afterTomorrow = new Date();
                Calendar cal1 = new GregorianCalendar();
                cal1.setTime(afterTomorrow);
                cal1.add(Calendar.DATE, 2);
                String afterTomorrowStr = sdf.format(cal1.getTime());

                String date;

                // Each branch prefixes the date for the chosen day, parses the text in the default
                // time zone and divides by 1000, so timeLong holds whole seconds as text.
                if (options1 == 0){
                    //今天
                    date = sdf.format(nowDate) + " " +timeCenter.get(options2)+":"+timeRight.get(options3);
                    date = getStringToDate(date,"yyyy-MM-dd HH:mm")/1000 +"";

                }else if (options1 == 1){
                    date = tomorrowStr + " " +timeCenter.get(options2)+":"+timeRight.get(options3);
                    date = getStringToDate(date,"yyyy-MM-dd HH:mm")/1000 +"";
                }else {
                    date = afterTomorrowStr + " " +timeCenter.get(options2)+":"+timeRight.get(options3);
                    date = getStringToDate(date,"yyyy-MM-dd HH:mm")/1000 +"";
                }
                // The label joins the day name, the character for "day" and HH:mm; for example,
                // index 1 with "03" and "20" gives tomorrow's name, then that character, then "
                // 03:20".
                timeStr = timeLeft.get(options1)+"天"+" "+timeCenter.get(options2) +":"+ timeRight.get(options3);
                timeLong = date;
            }
        }).setLayoutRes(R.layout.pop_appoint, new CustomListener()  {
            @Override
            public void customLayout(View v) {
                // These ids must exist in pop_appoint, the custom layout that replaces the
                // picker's default title bar.
                TextView tvConfirm = v.findViewById(R.id.tv_confirm);
                ImageView ivClose = v.findViewById(R.id.iv_close);

                tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData() must run first. It fires onOptionsSelect, which sets
                        // timeStr and timeLong before mPresenter.use, and useSuccess later
                        // forwards both to the confirm page. Late in the evening today has no
                        // hour left to pick.
                        if (timeCenter.isEmpty()) return;
                        pvTime.returnData();
                        pvTime.dismiss();
                        mPresenter.use(type,carListData.get(curPosition).getCar_id(),specChooseList,startBean,endBean,distance,unit_id);
                    }
                });

                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes without calling returnData(), so timeStr and timeLong keep their
                        // earlier values.
                        pvTime.dismiss();
                    }
                });
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                // The current time is read again on each change, so today's lists follow the clock
                // while the picker stays open.
                Time t = new Time();
                t.setToNow();
                int hour = t.hour;
                int min = t.minute;

                // Today gets the trimmed lists from changeMinute; any other day gets all 24 hours
                // and the six ten-minute steps.
                if (options1 == 0){ //今天
                    changeMinute(min,hour);
                }else {
                    // Full minute list for days other than today: 00 to 50 in steps of 10.
                    timeRight.clear();
                    timeRight.add("00");
                    timeRight.add("10");
                    timeRight.add("20");
                    timeRight.add("30");
                    timeRight.add("40");
                    timeRight.add("50");

                    timeCenter.clear();
                    // Zero-pads single digits so the hour text parses with the HH pattern; for
                    // example, 7 becomes "07".
                    for (int i = 0 ;i < 24;i++){
                        if (i < 10){
                            timeCenter.add("0"+i);
                        }else {
                            timeCenter.add(i+"");
                        }
                    }
                }

                //如果是今天移动，时分会后台的显示不同
                if (options2 == 0 &&options1 == 0) { //时
                    // Runs after the day branch and overrides its minute list, so only today's
                    // first hour keeps trimmed minutes. For example, at 14:25 today's first hour
                    // shows 40 and 50, while today's later hours show all six steps.
                    changeMinute(min,hour);
                }else {
                    timeRight.clear();
                    timeRight.add("00");
                    timeRight.add("10");
                    timeRight.add("20");
                    timeRight.add("30");
                    timeRight.add("40");
                    timeRight.add("50");
                }

                // Pushes the refilled lists and restores the user's indices; without this the
                // wheels would still show the old lists.
                pvTime.setNPicker(timeLeft,timeCenter,timeRight);
                pvTime.setSelectOptions(options1,options2,options3);
            }
        }).setContentTextSize(18).setDividerColor(ContextCompat.getColor(mContext,R.color.color_f2))
                .setLineSpacingMultiplier(3)
                .setLabels("天", "点","分").build();
        // Loads today's lists and starts on the first day, hour and minute; the appointment button
        // does this again before each show.
        pvTime.setNPicker(timeLeft,timeCenter,timeRight);
        pvTime.setSelectOptions(0,0,0);
    }

    /**
     * Fills the hour and minute columns for today so that the earliest slot is at least 10 minutes
     * after now. For example, at 14:05 start is 2 and the minutes run 20 to 50, while at 14:45 the
     * hour moves to 15 and start is 1, giving 10 to 50.
     */
    private void changeMinute(int min,int hour){
        timeRight.clear();
        timeCenter.clear();
        int start = 0;
        // Each band picks the first ten-minute step at least 10 minutes ahead: up to :10 starts at
        // 20, up to :20 at 30, up to :30 at 40, up to :35 at 50.
        if (min <= 10){
            start = 2;
        }
        if (10 < min && min <= 20){
            start = 3;
        }
        if (20< min && min <= 30){
            start = 4;
        }
        if (30< min && min <= 35){
            start = 5;
        }
        // From :36 to :40 there is no step left this hour, so the hour moves on and start stays 0,
        // giving 00 to 50.
        if (35< min && min <= 40){
            hour += 1;
        }
        // Past :40 the next hour's 00 slot would come less than 20 minutes ahead, so the list
        // starts at its 10 slot.
        if (40< min){
            hour += 1;
            start = 1;
        }
        // Builds the minute text by appending "0" to the step digit; for example, start 3 gives
        // "30", "40" and "50".
        for (int i = start; i < 6;i ++){
            timeRight.add(i + "0");
        }

        // Hours run from the possibly increased hour through 23; when the hour reaches 24 the list
        // stays empty, which is the case the confirm button checks.
        for (int i = hour ;i < 24;i++){
            if (i < 10){
                timeCenter.add("0"+i);
            }else {
                timeCenter.add(i+"");
            }
        }
    }

    @Override
    protected void initEventAndData() {
    }

    /**
     * Undoes the registration made in initWidget; it uses the same activity, so it must run while
     * the fragment is still attached.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Objects.requireNonNull(getActivity()).unregisterReceiver(mBroadCastReceive);
    }

    /**
     * Loads the vehicles of the current category once the base fragment's setup has run.
     */
    @Override
    protected void processLogic() {
        getCarData();
    }

    @Override
    protected void setImmersionBar() {
        mImmersionBar.statusBarColor(R.color.color_fc5f11).init();
    }

    @Override
    public int getContentId() {
        return R.layout.fragment_home;
    }

    @Override
    public HomeFragmentContract.Presenter createPresenter() {
        return new HomeFragmentPresenter();
    }

    @Override
    public HomeFragmentContract.View createView() {
        return this;
    }

    /**
     * Requests the vehicles for the current type; the result arrives in getCarTypeSuccess.
     */
    private void getCarData() {
        mPresenter.getCarType(type);
    }

    /**
     * 将字符串转为时间戳
     */
    public static long getStringToDate(String time, String format) {
        // Returns epoch milliseconds for time read with the given pattern; when parsing fails, it
        // returns the time of the call, because date keeps its initial value.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date date = new Date();
        try{
            date = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    /**
     * Builds the promotion dialog once; it can only be closed by its close button or by tapping
     * the image, not by an outside tap or the back key.
     */
    private void initPack(){
        packLayer = AnyLayer.dialog(getActivity())
                .contentView(R.layout.pop_home_pack)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(@NonNull Layer layer) {
                        // Marks the promotion as shown, so getInfoSussess, which only shows it
                        // while the stored flag is "0", does not show it again.
                        App.getModel().setPack("1");
                        ImageView ivImg = layer.getView(R.id.iv_img);
                        if (ivImg != null){
                            // Loads the image URL from the activity bean received in
                            // getInfoSussess, which always runs before show().
                            Glide.with(mContext).load(activityBean.getImg()).into(ivImg);
                        }
                    }
                    @Override
                    public void onDismiss(@NonNull Layer layer) {

                    }
                })
                .onClick(new Layer.OnClickListener() {
                    @Override
                    public void onClick(@NonNull Layer layer, @NonNull View view) {
                        // Tapping the image asks the presenter to claim the promotion with its id
                        // and closes the dialog; success shows a toast in packSuccess.
                        mPresenter.pack(activityBean.getId());
                        layer.dismiss();
                    }
                },R.id.iv_img)
                .onClickToDismiss(new int[]{R.id.iv_close});
    }

    @Override
    public void getInfoSussess(HomeInfoBean homeInfoBean) {
        // Stores the promotion, the service phone number and the unit flag for later clicks; the
        // promotion is offered only when getAlert is 1 and the stored pack flag is still "0".
        activityBean = homeInfoBean.getActivity();
        keFuTel = homeInfoBean.getTel();
        unit = homeInfoBean.getUnit();
        if (homeInfoBean.getActivity().getAlert() == 1 && "0".equals(App.getModel().getPack())){
            packLayer.show();
        }
    }

    @Override
    public void getCarTypeSuccess(HomeCarTypeBean homeCarTypeBean) {
        // Replaces the vehicle list for the current type; the tabs are rebuilt from it so their
        // indices match it one to one.
        carListData = homeCarTypeBean.getData();
        carTypeData.clear();
        // Removes the pager's old child views before new data is set.
        rvCar.removeAllViews();
        // Gives a fresh tab list and adapter; the clear of carTypeData just before it acts on the
        // list that is being replaced.
        initTabAdapter();
        if (carListData.size() > 0){
            for (int i = 0;i < carListData.size();i ++){
                CarTypeBean carTypeBean = new CarTypeBean();
                carTypeBean.setTitle(carListData.get(i).getTitle());
                if (i == 0){
                    carTypeBean.setCheck(true);
                }else {
                    carTypeBean.setCheck(false);
                }
                carTypeData.add(carTypeBean);
            }
            // Each new load starts on the first vehicle, whose tab is the one checked in the loop.
            curPosition = 0;
        }else {
            llEnd.setVisibility(View.GONE);
            // Marks the empty category so the order buttons, which check for a negative index, do
            // nothing.
            curPosition = -1;
        }

        // The button that opens the all-vehicles popup appears only when there are more than six
        // tabs; for example, seven vehicles show it and six hide it.
        if (carTypeData.size() > 6) {
            llEnd.setVisibility(View.VISIBLE);
        }else {
            llEnd.setVisibility(View.GONE);
        }
        typeAdapter.setNewData(carTypeData);
        infoAdapter.setNewData(carListData);
        // Refreshes the spec row for the new current vehicle; with an empty list it hides the row.
        changeSpecVis();
    }

    @Override
    public void useSuccess(UseBean useBean) {
        // Opens the confirm page with the id returned by the presenter plus the time label, the
        // epoch-seconds string ("" for now) and the vehicle category.
        ARouter.getInstance().build("/home/ConfirmOrderActivity")
                .withString("temporary_id", useBean.getTemporary_id())
                .withString("timeStr",timeStr)
                .withString("timeLong",timeLong)
                .withInt("type",type)
                .navigation();
    }

    @Override
    public void packSuccess() {
        ToastUtils.showShort("领取成功");
    }

    @OnClick({R.id.tv_use, R.id.iv_ke_fu, R.id.ll_location,R.id.tv_01, R.id.tv_02,
            R.id.tv_03,R.id.ll_end, R.id.ll_send_root,R.id.ll_receive_root,
            R.id.tv_appoint, R.id.ll_route,R.id.iv_change,R.id.iv_unit})
    public void onViewClicked(View view) {
        // Immediate order, appointment and per-unit order share the same checks in the same order:
        // pickup present and complete, drop-off present and complete, and a vehicle selected.
        switch (view.getId()) {
            case R.id.tv_use: //现在用车
                // The action runs only when ClickUtils.isFastClick() returns true, which filters
                // out repeated taps on this button.
                if (ClickUtils.isFastClick()){
                    if (startBean == null){
                        ToastUtils.showShort("请输入发货地址");
                        return;
                    }
                    // isNotEmpty returns "all" for a complete address; any other return is treated
                    // as the message to show.
                    if (!"all".equals(startBean.isNotEmpty())){
                        ToastUtils.showShort(startBean.isNotEmpty());
                        return;
                    }

                    if (endBean == null){
                        ToastUtils.showShort("请输入卸货地址");
                        return;
                    }
                    if (!"all".equals(endBean.isNotEmpty())){
                        ToastUtils.showShort(endBean.isNotEmpty());
                        return;
                    }
                    // No vehicle to order while the category has none (curPosition -1).
                    if (curPosition < 0) return;
                    // Marks the order as immediate, overriding any time picked earlier, so
                    // useSuccess forwards the "now" label and an empty timeLong.
                    timeStr = "现在用车";
                    timeLong = "";
                    mPresenter.use(type,carListData.get(curPosition).getCar_id(),specChooseList,startBean,endBean,distance,unit_id);
                }
                break;
            case R.id.iv_ke_fu: //客服
                // ACTION_DIAL only fills in the dialer with the number; the user still places the
                // call.
                Intent phoneIntent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + keFuTel));
                startActivity(phoneIntent);
                break;
            case R.id.ll_location:
                //选择城市
                Postcard postcard = ARouter.getInstance().build("/home/ChooseCityActivity");
                // LogisticsCenter.completion resolves the route to its activity class, so the
                // fragment can start it with startActivityForResult and receive the city under
                // request 1006.
                LogisticsCenter.completion(postcard);
                Intent intent = new Intent(getActivity(), postcard.getDestination());
                intent.putExtras(postcard.getExtras());
                startActivityForResult(intent,1006);
                break;
            case R.id.tv_01: //货车
                // Each category button sets type, highlights itself, makes the other two
                // transparent with white text, and reloads the vehicles for that category.
                type = 1;
                tv01.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_white));
                tv01.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff6503));
                tv02.setBackgroundColor(Color.argb(0, 0, 0, 0));
                tv02.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tv03.setBackgroundColor(Color.argb(0, 0, 0, 0));
                tv03.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                getCarData();
                break;
            case R.id.tv_02: //挂车
                type = 2;
                tv02.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_white));
                tv02.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff6503));
                tv01.setBackgroundColor(Color.argb(0, 0, 0, 0));
                tv01.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tv03.setBackgroundColor(Color.argb(0, 0, 0, 0));
                tv03.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                getCarData();
                break;
            case R.id.tv_03: //叉车
                type = 3;
                tv03.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_white));
                tv03.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff6503));
                tv02.setBackgroundColor(Color.argb(0, 0, 0, 0));
                tv02.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tv01.setBackgroundColor(Color.argb(0, 0, 0, 0));
                tv01.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                getCarData();
                break;
            case R.id.ll_end: //所有车辆打开
                // Opens the grid of every vehicle in the category, reached from the button shown
                // when there are more than six.
                if (ClickUtils.isFastClick()){
                    showAllCar();
                }
                break;
            case R.id.ll_send_root: //发货地址
                if (ClickUtils.isFastClick()){
                    Postcard postcard1 = ARouter.getInstance().build("/home/ChooseAddressActivity");
                    LogisticsCenter.completion(postcard1);
                    // Type "1" opens the address page for pickup; the current pickup values, if
                    // any, are passed so the page starts from them.
                    postcard1.withString("type","1");
                    if (startBean != null){
                        postcard1.withString("local",startBean.getLocal());
                        postcard1.withString("address",startBean.getAddress());
                        postcard1.withString("floor",startBean.getFloor());
                        postcard1.withString("longitude",startBean.getLongitude());
                        postcard1.withString("latitude",startBean.getLatitude());
                        postcard1.withString("contact_man",startBean.getContact_man());
                        postcard1.withString("contact_mobile",startBean.getContact_mobile());
                    }
                    Intent intent1 = new Intent(getActivity(), postcard1.getDestination());
                    intent1.putExtras(postcard1.getExtras());
                    // The chosen pickup comes back under request code 1002 in onActivityResult.
                    startActivityForResult(intent1,1002);
                }
                break;
            case R.id.ll_receive_root: //卸货地址
                if (ClickUtils.isFastClick()){
                    Postcard postcard2 = ARouter.getInstance().build("/home/ChooseAddressActivity");
                    LogisticsCenter.completion(postcard2);
                    // Same page with type "2" for drop-off; the result comes back under request
                    // code 1003.
                    postcard2.withString("type","2");
                    if (endBean != null){
                        postcard2.withString("local",endBean.getLocal());
                        postcard2.withString("address",endBean.getAddress());
                        postcard2.withString("floor",endBean.getFloor());
                        postcard2.withString("longitude",endBean.getLongitude());
                        postcard2.withString("latitude",endBean.getLatitude());
                        postcard2.withString("contact_man",endBean.getContact_man());
                        postcard2.withString("contact_mobile",endBean.getContact_mobile());
                    }
                    Intent intent2 = new Intent(getActivity(), postcard2.getDestination());
                    intent2.putExtras(postcard2.getExtras());
                    startActivityForResult(intent2,1003);
                }
                break;
            case R.id.tv_appoint: //预约用车
                if (ClickUtils.isFastClick()){
                    if (startBean == null){
                        ToastUtils.showShort("请输入发货地址");
                        return;
                    }
                    if (!"all".equals(startBean.isNotEmpty())){
                        ToastUtils.showShort(startBean.isNotEmpty());
                        return;
                    }

                    if (endBean == null){
                        ToastUtils.showShort("请输入卸货地址");
                        return;
                    }
                    if (!"all".equals(endBean.isNotEmpty())){
                        ToastUtils.showShort(endBean.isNotEmpty());
                        return;
                    }
                    // Passing the checks shows the picker; the order itself is sent from the
                    // picker's confirm button.
                    if (curPosition < 0) return;
                    // Today's hours and minutes are worked out again from now.
                    Time t = new Time();
                    t.setToNow();
                    changeMinute(t.minute, t.hour);
                    // The lists were refilled in place, so they are pushed to the picker again
                    // before showing.
                    pvTime.setNPicker(timeLeft,timeCenter,timeRight);
                    // Each opening starts on today with the earliest hour and minute, whatever was
                    // picked before.
                    pvTime.setSelectOptions(0,0,0);
                    pvTime.show();
                }
                break;
            case R.id.ll_route: //常用路线
                if (ClickUtils.isFastClick()){
                    Postcard postcard1 = ARouter.getInstance().build("/mine/CommonRouteActivity");
                    LogisticsCenter.completion(postcard1);
                    Intent intent1 = new Intent(getActivity(), postcard1.getDestination());
                    intent1.putExtras(postcard1.getExtras());
                    // The chosen route returns both addresses together under request code 1005.
                    startActivityForResult(intent1,1005);
                }
                break;
            case R.id.iv_change: //地址切换
                // Swaps pickup and drop-off. Both beans are copied into locals and cleared before
                // either is written, so the second copy does not read values the first one just
                // wrote.
                String local = "";
                String address = "";
                String floor = "";
                String latitude = "";
                String longitude = "";
                String contact_man = "";
                String contact_mobile = "";

                String local1 = "";
                String address1 = "";
                String floor1 = "";
                String latitude1 = "";
                String longitude1 = "";
                String contact_man1 = "";
                String contact_mobile1 = "";

                //发货地址
                if (startBean != null && !startBean.isEmpty()){
                    local = startBean.getLocal();
                    address = startBean.getAddress();
                    floor = startBean.getFloor();
                    latitude = startBean.getLatitude();
                    longitude = startBean.getLongitude();
                    contact_man = startBean.getContact_man();
                    contact_mobile = startBean.getContact_mobile();
                    // The bean object is kept and only emptied; the view goes back to its
                    // placeholder until the swapped values are written below.
                    startBean.clear();

                    tvSend.setVisibility(View.VISIBLE);
                    llSendAddress.setVisibility(View.GONE);
                    tvSendName.setText("");
                    tvSendAddress.setText("");
                }

                //收货地址
                if (endBean != null && !endBean.isEmpty()){
                    local1 = endBean.getLocal();
                    address1 = endBean.getAddress();
                    floor1 = endBean.getFloor();
                    latitude1 = endBean.getLatitude();
                    longitude1 = endBean.getLongitude();
                    contact_man1 = endBean.getContact_man();
                    contact_mobile1 = endBean.getContact_mobile();
                    endBean.clear();

                    tvReceive.setVisibility(View.VISIBLE);
                    llReceiveAddress.setVisibility(View.GONE);
                    tvReceiveName.setText("");
                    tvReceiveAddress.setText("");
                }


                // The old pickup becomes the drop-off only if it had both a place name and a
                // latitude; otherwise the drop-off stays cleared.
                if (!TextUtils.isEmpty(local) && !TextUtils.isEmpty(latitude)){ //发货地址赋值收货地址
                    if (endBean == null){
                        endBean = new EndBean();
                    }
                    // Empties the bean before filling it, so a newly created EndBean and a reused
                    // one start in the same state.
                    endBean.clear();

                    endBean.setLocal(local);
                    endBean.setAddress(address);
                    endBean.setFloor(floor);
                    endBean.setLatitude(latitude);
                    endBean.setLongitude(longitude);
                    endBean.setContact_man(contact_man);
                    endBean.setContact_mobile(contact_mobile);

                    tvReceive.setVisibility(View.GONE);
                    llReceiveAddress.setVisibility(View.VISIBLE);
                    tvReceiveAddress.setText(local);
                    // With no contact name or phone, the placeholder label is shown instead of a
                    // blank.
                    if (TextUtils.isEmpty(contact_man) && TextUtils.isEmpty(contact_mobile)){
                        tvReceiveName.setText("请选择联系人");
                    }else {
                        tvReceiveName.setText(contact_man + " " +contact_mobile);
                    }
                }

                // The old drop-off becomes the pickup under the same rule; if only one side was
                // set, after the swap it sits on the other side and the first side is empty.
                if (!TextUtils.isEmpty(local1) && !TextUtils.isEmpty(latitude1)){ //收货地址赋值发货地址
                    if (startBean == null){
                        startBean = new StartBean();
                    }
                    startBean.clear();

                    startBean.setLocal(local1);
                    startBean.setAddress(address1);
                    startBean.setFloor(floor1);
                    startBean.setLatitude(latitude1);
                    startBean.setLongitude(longitude1);
                    startBean.setContact_man(contact_man1);
                    startBean.setContact_mobile(contact_mobile1);

                    tvSend.setVisibility(View.GONE);
                    llSendAddress.setVisibility(View.VISIBLE);
                    tvSendAddress.setText(local1);
                    if (TextUtils.isEmpty(contact_man1) && TextUtils.isEmpty(contact_mobile1)){
                        tvSendName.setText("请选择联系人");
                    }else {
                        tvSendName.setText(contact_man1 + " " +contact_mobile1);
                    }
                }
                break;
            case R.id.iv_unit: //计件

                // Per-unit order: same address checks as the other buttons, then a unit-charge
                // page whose result reaches onActivityResult, which calls mPresenter.use.
                if (ClickUtils.isFastClick()){
                    if (startBean == null){
                        ToastUtils.showShort("请输入发货地址");
                        return;
                    }
                    if (!"all".equals(startBean.isNotEmpty())){
                        ToastUtils.showShort(startBean.isNotEmpty());
                        return;
                    }

                    if (endBean == null){
                        ToastUtils.showShort("请输入卸货地址");
                        return;
                    }
                    if (!"all".equals(endBean.isNotEmpty())){
                        ToastUtils.showShort(endBean.isNotEmpty());
                        return;
                    }
                    if (curPosition < 0) return;
                    // A per-unit order is always immediate, so the time fields are reset before
                    // the charge page opens.
                    timeStr = "现在用车";
                    timeLong = "";

                    // With unit "0" the add page opens under request 1015; any other value opens
                    // the existing charges page under 1016. Both are handled alike on return.
                    if ("0".equals(unit)){
                        Postcard postcard3 = ARouter.getInstance().build("/home/AddUnitChargeActivity");
                        LogisticsCenter.completion(postcard3);
                        postcard3.withString("type","1");
                        Intent intent3 = new Intent(getActivity(), postcard3.getDestination());
                        intent3.putExtras(postcard3.getExtras());
                        startActivityForResult(intent3,1015);
                    }else {
                        Postcard postcard3 = ARouter.getInstance().build("/home/UnitChargeActivity");
                        LogisticsCenter.completion(postcard3);
                        postcard3.withString("type","1");
                        Intent intent3 = new Intent(getActivity(), postcard3.getDestination());
                        intent3.putExtras(postcard3.getExtras());
                        startActivityForResult(intent3,1016);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 测量两点间距离
     */
    private void searchDistance(String slatitude,String slongitude,String elatitude,String elongitude){
        // Requests the driving distance between two points from the AMap route service and stores
        // it in distance when the asynchronous result arrives.
        DistanceSearch mDistanceSearch = new DistanceSearch(getContext());
        //初始化监听器
        mDistanceSearch.setDistanceSearchListener(new DistanceSearch.OnDistanceSearchListener() {
            @Override
            public void onDistanceSearched(DistanceResult distanceResult, int i) {
                // Only the first result is used, since the query has a single origin.
                List<DistanceItem> distanceResults = distanceResult.getDistanceResults();
                if (distanceResults == null) return;
                distance = String.valueOf(distanceResults.get(0).getDistance());
            }
        });
        // The coordinates arrive as text; Double.parseDouble throws for null or non-numeric input,
        // so callers run this only after havaLatLon is true on both beans.
        LatLonPoint start = new LatLonPoint(Double.parseDouble(slatitude),Double.parseDouble(slongitude));//第一个起点的坐标
        LatLonPoint end = new LatLonPoint(Double.parseDouble(elatitude),Double.parseDouble(elongitude));//第一个终点坐标
        List<LatLonPoint> latLonPoints = new ArrayList<>();
        latLonPoints.add(start);
        //创建查询对象
        DistanceSearch.DistanceQuery distanceQuery = new DistanceSearch.DistanceQuery();
        distanceQuery.setOrigins(latLonPoints);//设置起点的集合
        distanceQuery.setDestination(end);//设置终点
        // Asks for a driving route distance rather than a straight-line one.
        distanceQuery.setType(DistanceSearch.TYPE_DRIVING_DISTANCE);//设置测量距离的模式
        //开始算路
        mDistanceSearch.calculateRouteDistanceAsyn(distanceQuery);
    }

    /**
     * Shows every vehicle of the category in a three-column grid that slides in from the top below
     * the anchor line; choosing one selects it exactly as a tab tap does, then closes the popup.
     */
    private void showAllCar(){
        //动态弹窗
        AnyLayer.popup(line)
                .align(Align.Direction.VERTICAL,Align.Horizontal.CENTER, Align.Vertical.BELOW, true)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .backgroundDimDefault()
                .contentView(R.layout.pop_all_car)
                .contentAnimator(
                        new Layer.AnimatorCreator() {
                            @Override
                            public Animator createInAnimator(@NonNull View target) {
                                return AnimatorHelper.createTopInAnim(target);
                            }

                            @Override
                            public Animator createOutAnimator(@NonNull View target) {
                                return AnimatorHelper.createTopOutAnim(target);
                            }
                        }
                )
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(@NonNull Layer layer) {
                        RecyclerView rvList = layer.getView(R.id.rv_list);
                        // The grid is given carListData directly, so its positions match the tab
                        // and pager indices.
                        rvList.setLayoutManager(new GridLayoutManager(mContext,3));
                        AllCarAdapter allCarAdapter = new AllCarAdapter(carListData);
                        rvList.setAdapter(allCarAdapter);
                        allCarAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Same selection steps as a tab tap: mark the tab, centre it, page
                                // the vehicle list, refresh the spec row.
                                curPosition = position;
                                for (int k = 0; k < carTypeData.size();k++){
                                    if (k == curPosition){
                                        carTypeData.get(k).setCheck(true);
                                    }else {
                                        carTypeData.get(k).setCheck(false);
                                    }
                                }
                                typeAdapter.setNewData(carTypeData);
                                typeAdapter.notifyDataSetChanged();
                                tabManager.smoothScrollToPosition(rvCar,new RecyclerView.State(),curPosition );
                                rvCar.smoothScrollToPosition(curPosition);
                                changeSpecVis();
                                layer.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onDismiss(@NonNull Layer layer) {

                    }
                })
                .onClickToDismiss(new int[]{R.id.ll_close})
                .show();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result without data, such as from a page closed without choosing, changes nothing.
        if (data == null){
            return;
        }

        switch (requestCode){
            case 1002: //发货地址
                if (startBean == null){
                    startBean = new StartBean();
                }
                // Reuses and empties the pickup bean so that fields missing from this result do
                // not keep old values.
                startBean.clear();
                String local = data.getStringExtra("local");
                String address = data.getStringExtra("address");
                String floor = data.getStringExtra("floor");
                String longitude = data.getStringExtra("longitude");
                String latitude = data.getStringExtra("latitude");
                String contact_man = data.getStringExtra("contact_man");
                String contact_mobile = data.getStringExtra("contact_mobile");
                startBean.setLocal(local);
                startBean.setAddress(address);
                startBean.setFloor(floor);
                startBean.setLongitude(longitude);
                startBean.setLatitude(latitude);

                // The contact label is set before the values are stored; with no name or phone it
                // shows the placeholder.
                if (TextUtils.isEmpty(contact_man) && TextUtils.isEmpty(contact_mobile)){
                    tvSendName.setText("请选择联系人");
                }else {
                    tvSendName.setText(contact_man + " " +contact_mobile);
                }
                startBean.setContact_man(contact_man);
                startBean.setContact_mobile(contact_mobile);

                if (!TextUtils.isEmpty(local)){
                    tvSend.setVisibility(View.GONE);
                    llSendAddress.setVisibility(View.VISIBLE);
                    tvSendAddress.setText(local);
                }
                // A distance is requested only when both ends have coordinates; until then
                // distance keeps its earlier value.
                if (startBean.havaLatLon() && endBean!= null && endBean.havaLatLon()){
                    searchDistance(startBean.getLatitude(),startBean.getLongitude(),endBean.getLatitude(),endBean.getLongitude());
                }
                break;
            case 1003://卸货地址
                if (endBean == null ){
                    endBean = new EndBean();
                }
                // Mirrors the pickup case for the drop-off; here the address view is set before
                // the contact label.
                endBean.clear();
                String local1 = data.getStringExtra("local");
                String address1 = data.getStringExtra("address");
                String floor1 = data.getStringExtra("floor");
                String longitude1 = data.getStringExtra("longitude");
                String latitude1 = data.getStringExtra("latitude");
                String contact_man1 = data.getStringExtra("contact_man");
                String contact_mobile1 = data.getStringExtra("contact_mobile");
                endBean.setLocal(local1);
                endBean.setAddress(address1);
                endBean.setFloor(floor1);
                endBean.setLongitude(longitude1);
                endBean.setLatitude(latitude1);
                endBean.setContact_man(contact_man1);
                endBean.setContact_mobile(contact_mobile1);
                if (!TextUtils.isEmpty(local1)){
                    tvReceive.setVisibility(View.GONE);
                    llReceiveAddress.setVisibility(View.VISIBLE);
                    tvReceiveAddress.setText(local1);
                }

                if (TextUtils.isEmpty(contact_man1) && TextUtils.isEmpty(contact_mobile1)){
                    tvReceiveName.setText("请选择联系人");
                }else {
                    tvReceiveName.setText(contact_man1 + " " +contact_mobile1);
                }

                // Both ends are checked here too, so choosing the second address is what starts
                // the search.
                if (endBean.havaLatLon() && startBean!= null && startBean.havaLatLon()){
                    searchDistance(startBean.getLatitude(),startBean.getLongitude(),endBean.getLatitude(),endBean.getLongitude());
                }
                break;
            // A common route carries no floor or contacts, so both name labels revert to the
            // placeholder. Its distance is measured as for addresses chosen one by one.
            case 1005: //常用路线
                // Both beans are replaced from the route's start_ and end_ extras, so any earlier
                // floor or contact values are lost.
                if (startBean == null){
                    startBean = new StartBean();
                }
                startBean.clear();
                String start_local = data.getStringExtra("start_local");
                String start_address = data.getStringExtra("start_address");
                String start_longitude = data.getStringExtra("start_longitude");
                String start_latitude = data.getStringExtra("start_latitude");
                startBean.setLocal(start_local);
                startBean.setAddress(start_address);
                startBean.setLongitude(start_longitude);
                startBean.setLatitude(start_latitude);

                if (!TextUtils.isEmpty(start_local)){
                    tvSend.setVisibility(View.GONE);
                    llSendAddress.setVisibility(View.VISIBLE);
                    tvSendAddress.setText(start_local);
                }
                tvSendName.setText("请选择联系人");

                if (endBean == null ){
                    endBean = new EndBean();
                }
                endBean.clear();
                String end_local = data.getStringExtra("end_local");
                String end_address = data.getStringExtra("end_address");
                String end_longitude = data.getStringExtra("end_longitude");
                String end_latitude = data.getStringExtra("end_latitude");
                endBean.setLocal(end_local);
                endBean.setAddress(end_address);
                endBean.setLongitude(end_longitude);
                endBean.setLatitude(end_latitude);
                if (!TextUtils.isEmpty(end_local)){
                    tvReceive.setVisibility(View.GONE);
                    llReceiveAddress.setVisibility(View.VISIBLE);
                    tvReceiveAddress.setText(end_local);
                }
                tvReceiveName.setText("请选择联系人");
                // Both beans were created above, so no null check is needed here, unlike the
                // single-address cases.
                if (startBean.havaLatLon() && endBean.havaLatLon()){
                    searchDistance(startBean.getLatitude(),startBean.getLongitude(),endBean.getLatitude(),endBean.getLongitude());
                }
                break;
            case 1006: //城市
                String cityName = data.getStringExtra("city");
                String code = data.getStringExtra("code");
                tvLocation.setText(cityName);
                // Saves the chosen city name and code in the app model as well as on the label, so
                // later reads of the model see the new city.
                App.getModel().setCity(cityName);
                App.getModel().setCity_id(code);
                break;
            case 1015:
            case 1016:
                // Both unit-charge pages return a unit_id, which is sent with an immediate order;
                // timeStr and timeLong were reset before the page opened.
                unit_id = data.getStringExtra("unit_id");
                mPresenter.use(type,carListData.get(curPosition).getCar_id(),specChooseList,startBean,endBean,distance,unit_id);
                break;
        }
    }

    /**
     * Handles in-app "update" broadcasts: "city" refreshes the city label, and "clear" resets the
     * order inputs for a new order.
     */
    public class BroadCastReceive extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            if (Objects.equals(intent.getAction(), "update")){
                if ("city".equals(intent.getStringExtra("data"))){
                    // Skips the update when no city is stored or the label view is not bound.
                    if (!TextUtils.isEmpty(App.getModel().getCity()) && tvLocation != null){
                        tvLocation.setText(App.getModel().getCity());
                    }
                }else if ("clear".equals(intent.getStringExtra("data"))){
                    // Drops the distance and unit id of the previous order and fetches the home
                    // info again, which may show the promotion if the stored flag allows.
                    distance = "";
                    unit_id = "";
                    mPresenter.getInfo();
                    // Beans are emptied rather than nulled, so later checks see an existing bean
                    // that fails isNotEmpty and show its message instead of the missing-address
                    // toast.
                    if (startBean != null){
                        startBean.clear();
                        tvSend.setVisibility(View.VISIBLE);
                        llSendAddress.setVisibility(View.GONE);
                        tvSendAddress.setText("");
                        tvSendName.setText("");
                    }

                    if (endBean != null){
                        endBean.clear();
                        tvReceive.setVisibility(View.VISIBLE);
                        llReceiveAddress.setVisibility(View.GONE);
                        tvReceiveAddress.setText("");
                        tvReceiveName.setText("");
                    }
                }
            }
        }
    }
}
