/*
 * Shows one order's details and live progress: a header inside the list holds addresses, price,
 * photos, driver and call buttons, while the map shows either the start point with a pulsing
 * circle and a count badge, or markers for the driver and the current stop. A full load (presenter
 * getData, then getDataSussess) fills the header and picks a screen state from the status string.
 * A lighter poll (changeData, then changeDataSuccess) runs from myHandler and falls back to a full
 * load whenever the status changes. For statuses "4" and "6" a background thread ticks once per
 * second so the main-thread handler can show elapsed time. orderBean, orderStatus, pushNum,
 * handleTime, thread and RUN are shared by these paths, and onDestroy stops the timers, threads,
 * location client and receiver.
 */
package com.hd.user.home.activity;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DistanceItem;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hd.user.R;
import com.hd.user.component_base.base.mvp.BaseMvpAcitivity;
import com.hd.user.component_base.util.utilcode.util.ClipboardUtils;
import com.hd.user.component_base.util.utilcode.util.EncodeUtils;
import com.hd.user.component_base.util.utilcode.util.ToastUtils;
import com.hd.user.component_base.widget.CircleImageView.CircleImageView;
import com.hd.user.home.adapter.InfoWinAdapter;
import com.hd.user.home.adapter.OrderDetailAdapter;
import com.hd.user.home.adapter.OrderInfoAdapter;
import com.hd.user.home.adapter.OrderPhotoAdapter;
import com.hd.user.home.adapter.PopWaitAdapter;
import com.hd.user.home.bean.OrderChangeBean;
import com.hd.user.home.bean.OrderInfoBean;
import com.hd.user.home.mvp.contract.OrderInfoContract;
import com.hd.user.home.mvp.presenter.OrderInfoPresenter;
import com.hd.user.home.viewholder.CustomCommentPopup;
import com.hd.user.titlebar.widget.CommonTitleBar;
import com.hd.user.util.NestedViewGroup1;
import com.hd.user.util.PicturePreview;
import com.lxj.xpopup.XPopup;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * 订单信息
 */
@Route(path = "/home/OrderInfoActivity")
public class OrderInfoActivity extends BaseMvpAcitivity<OrderInfoContract.View, OrderInfoContract.Presenter> implements OrderInfoContract.View, AMapLocationListener {

    /**
     * The MapView needs its lifecycle forwarded by hand; passing the saved state here lets it
     * restore, and onResume, onPause, onSaveInstanceState and onDestroy forward the remaining
     * callbacks.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapView.onCreate(savedInstanceState);
    }

    @Override
    public OrderInfoContract.View createView() {
        return this;
    }

    @Override
    public OrderInfoContract.Presenter createPresenter() {
        return new OrderInfoPresenter();
    }

    @Override
    public int getContentId() {
        return R.layout.activity_order_info;
    }

    /**
     * Filled by OrderInfoActivity$$ARouter$$Autowired from the "order_sn" extra; every load, poll,
     * cancel and navigation in this screen is keyed by it.
     */
    @Autowired
    String order_sn;
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    /**
     * Views inside the list header; they stay null until getHeaderView runs from initWidget, so
     * nothing may touch them earlier.
     */
    private LinearLayout llCalling, llDriver;
    private TextView tvCarNumber, tvName, tvScore, tvTime, tvStAddress, tvEnAddress, tvStAddressInfo, tvEnAddressInfo;
    private LinearLayout llCallDriver, llCallService, llCallPolice;
    private LinearLayout llCancelRoot, llCancelOrder;
    private RecyclerView rvDetail, rvPhoto;
    private LinearLayout llPhoto;
    private TextView tvPayState, tvPayDesc, tvPrice, tvShuo, tvOrderSn, tvCopy;
    private CircleImageView civHead;
    @BindView(R.id.recyclerView)
    RecyclerView rvList;
    @BindView(R.id.ll_message)
    LinearLayout llMessage;
    private OrderInfoAdapter orderAdapter;
    private OrderDetailAdapter detailAdapter;
    private OrderPhotoAdapter photoAdapter;
    @BindView(R.id.map)
    MapView mapView;
    /**
     * Result of the last full load; null until the first getDataSussess, which is why several
     * click handlers and changeDataSuccess check it first.
     */
    private OrderInfoBean orderBean;
    /**
     * Result of the last poll; feeLayer's onShow reads it, and changeDataSuccess always sets it
     * before showing that layer.
     */
    private OrderChangeBean changeBean;
    private AMap aMap;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mOption = null;
    /**
     * Badge marker at the start point; null means the next addLocationMarker creates a fresh
     * marker and circles instead of moving the old ones, so callers null it after aMap.clear().
     */
    private Marker locMarker;
    /**
     * c is the outer circle that circleTask scales; ac is the inner circle drawn 10 smaller at the
     * same center.
     */
    private Circle c, ac;
    private TimerTask mTimerTask;
    /**
     * Pulse start time in uptime ms, written by Scalecircle and read and reset by circleTask on
     * the timer thread.
     */
    private long start;
    /**
     * Delay in ms between polling ticks; raised from 1000 to 2500 once the order leaves status
     * "2", and read on each repost so the change applies from the next tick.
     */
    private int handleTime = 1000;
    /**
     * Set in onPause so onResume knows polling was stopped and must be reposted; false on the
     * first resume because initWidget already posted it.
     */
    private boolean sendMessage = false;
    /**
     * Last successful location fix; its accuracy sizes the circles, and null falls back to a
     * radius of 30.
     */
    private AMapLocation aMapLocation;
    /**
     * Count drawn in the start marker badge; a change in the polled push_num triggers a redraw of
     * that marker.
     */
    private String pushNum = "0";
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_wait_time)
    TextView tvWaitTime;
    @BindView(R.id.tv_wait_text)
    TextView tvWaitText;
    @BindView(R.id.dd_view_group)
    NestedViewGroup1 ddViewGroup;

    /**
     * Status of the last full load; changeDataSuccess compares each polled status with it to
     * choose between a light update and a full reload.
     */
    private String orderStatus = "";

    /**
     * Setup runs in a fixed order: the header must be inflated before the detail and photo lists
     * are configured because getHeaderView assigns rvDetail and rvPhoto, and the first load and
     * polling start last, once adapters and the receiver exist.
     */
    @Override
    protected void initWidget() {
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                } else if (action == CommonTitleBar.ACTION_RIGHT_TEXT) {
                    // An empty right text means cancelling from the title bar is off;
                    // getDataSussess clears it once a driver state is shown.
                    if (TextUtils.isEmpty(titleBar.getRightTextView().getText())) {
                        return;
                    }
                    // Type 1 opens the cancel dialog with the dispatch-waiting wording; the
                    // header's cancel button uses type 2.
                    if (orderBean != null && "1".equals(orderBean.getCan_cancel())) {
                        popCancel(1);
                    }
                }
            }
        });
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // Starts a single-fix location request; its result may arrive before or after the first
        // order load, and onLocationChanged and getDataSussess cover both orders.
        initLocation();
        // Builds the fee rule layer once without showing it; changeDataSuccess shows it when a
        // poll asks for an alert.
        initFees();
        orderAdapter = new OrderInfoAdapter(new ArrayList<>());
        orderAdapter.addHeaderView(getHeaderView());
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(orderAdapter);
        detailAdapter = new OrderDetailAdapter(new ArrayList<>());
        rvDetail.setLayoutManager(new LinearLayoutManager(this));
        // The detail list sits inside the outer list's header, so its own nested scrolling is off
        // and the outer list does the scrolling.
        rvDetail.setNestedScrollingEnabled(false);
        rvDetail.setAdapter(detailAdapter);
        photoAdapter = new OrderPhotoAdapter(new ArrayList<>());
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPhoto.setLayoutManager(manager);
        rvPhoto.setAdapter(photoAdapter);
        photoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Previews the whole photo list starting at the tapped index.
                List data = adapter.getData();
                PicturePreview.preview(OrderInfoActivity.this, data, position);
            }
        });
        // The receiver lets other code force a full reload; it is unregistered in onDestroy.
        mBroadCastReceive = new BroadCastReceive();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("orderAction");
        registerReceiver(mBroadCastReceive, intentFilter);
        // First full load; its result arrives in getDataSussess.
        mPresenter.getData(order_sn);
        // Starts the polling loop; see runnable for how ticks become changeData requests.
        myHandler.postDelayed(runnable, handleTime);
    }

    /**
     * Battery-saving, cached, single-fix options: the listener gets one fix, which
     * onLocationChanged stores for circle sizing.
     */
    private void initLocation() {
        mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        mOption.setLocationCacheEnable(true);
        mOption.setOnceLocationLatest(true);
        mOption.setOnceLocation(true);
        mLocationClient = new AMapLocationClient(this);
        mLocationClient.setLocationOption(mOption);
        mLocationClient.setLocationListener(this);
        mLocationClient.startLocation();
    }

    private View getHeaderView() {
        // Inflated with a null parent because it is handed to the adapter as a header view rather
        // than attached here.
        View headerVIew = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.header_order_info, null);
        llCalling = headerVIew.findViewById(R.id.ll_calling);
        llDriver = headerVIew.findViewById(R.id.ll_driver);
        tvCarNumber = headerVIew.findViewById(R.id.tv_car_number);
        tvName = headerVIew.findViewById(R.id.tv_name);
        tvScore = headerVIew.findViewById(R.id.tv_score);
        llCallDriver = headerVIew.findViewById(R.id.ll_call_driver);
        llCallService = headerVIew.findViewById(R.id.ll_call_service);
        llCallPolice = headerVIew.findViewById(R.id.ll_call_police);
        llCancelRoot = headerVIew.findViewById(R.id.ll_cancel_root);
        llCancelOrder = headerVIew.findViewById(R.id.ll_cancel_order);
        tvTime = headerVIew.findViewById(R.id.tv_time);
        tvStAddress = headerVIew.findViewById(R.id.tv_send_address);
        tvStAddressInfo = headerVIew.findViewById(R.id.tv_send_address_info);
        tvEnAddress = headerVIew.findViewById(R.id.tv_receive_address);
        tvEnAddressInfo = headerVIew.findViewById(R.id.tv_receive_address_info);
        tvOrderSn = headerVIew.findViewById(R.id.tv_order_sn);
        tvCopy = headerVIew.findViewById(R.id.tv_copy);
        rvDetail = headerVIew.findViewById(R.id.rv_detail);
        llPhoto = headerVIew.findViewById(R.id.ll_photo);
        rvPhoto = headerVIew.findViewById(R.id.rv_photo);
        tvPayState = headerVIew.findViewById(R.id.tv_pay_state);
        tvPayDesc = headerVIew.findViewById(R.id.tv_pay_desc);
        tvPrice = headerVIew.findViewById(R.id.tv_price);
        tvShuo = headerVIew.findViewById(R.id.tv_shuo);
        civHead = headerVIew.findViewById(R.id.civ_head);
        tvShuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the fees screen with type "2"; the comment popup's onPrice uses the same
                // route and arguments.
                ARouter.getInstance().build("/home/FeesDescription")
                        .withString("order_sn", order_sn)
                        .withString("type", "2")
                        .navigation();
            }
        });
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (orderBean == null) return;
                ClipboardUtils.copyText(orderBean.getOrder_sn());
                ToastUtils.showShort("复制成功");
            }
        });
        llCancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancellation is only offered while the loaded order reports can_cancel "1";
                // otherwise the tap does nothing.
                if (orderBean != null && "1".equals(orderBean.getCan_cancel())) {
                    popCancel(2);
                }
            }
        });
        llCallPolice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL only fills in the dialer, so no call permission is needed and the
                // user still places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:110"));
                startActivity(intent);
            }
        });
        llCallService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (orderBean == null) return;
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + orderBean.getService_tel()));
                startActivity(intent);
            }
        });
        llCallDriver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + orderBean.getDriver().getMobile()));
                startActivity(intent);
            }
        });
        civHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A driver id of "0" opens no profile.
                if (!"0".equals(orderBean.getDriver().getId())) {
                    ARouter.getInstance().build("/home/DriverInfoActivity").withString("driver_id", orderBean.getDriver().getId()).navigation();
                }
            }
        });
        return headerVIew;
    }

    /**
     * Shows a bottom dialog whose texts depend on type: 1 for the title bar path, 2 for the header
     * cancel button, which also shows the free-cancel minutes from orderBean. Both paths confirm
     * through the same tv_cancel action.
     */
    private void popCancel(int type) {
        AnyLayer.dialog(this)
                .contentView(R.layout.pop_cancel_order)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(@NonNull Layer layer) {
                        TextView tvText = layer.getView(R.id.tv_text);
                        TextView tvDesc = layer.getView(R.id.tv_desc);
                        TextView tvKnow = layer.getView(R.id.tv_know);
                        TextView tvCancel = layer.getView(R.id.tv_cancel);
                        if (type == 1) {
                            if (tvText != null) {
                                tvText.setText("订单高峰期，货的响应可能延迟");
                            }
                            if (tvDesc != null) {
                                tvDesc.setText("正在努力为您派单，请耐心等待");
                            }
                            if (tvKnow != null) {
                                tvKnow.setText("我知道了");
                            }
                            if (tvCancel != null) {
                                tvCancel.setText("取消订单");
                            }
                        } else {
                            if (tvText != null) {
                                tvText.setText("司机正在努力赶来，建议您再等等");
                            }
                            if (tvDesc != null) {
                                // htmlDecode turns the font tag into styled text so the minute
                                // count is colored.
                                tvDesc.setText(EncodeUtils.htmlDecode("司机接单<font color = '#FF6503'>"
                                        + orderBean.getOrder_cancel_free_time() + "分钟内</font>您可无责任取消"));
                            }
                            if (tvKnow != null) {
                                tvKnow.setText("我再等等司机");
                            }
                            if (tvCancel != null) {
                                tvCancel.setText("确定取消");
                            }
                        }
                    }

                    @Override
                    public void onDismiss(@NonNull Layer layer) {
                    }
                })
                .onClick(new Layer.OnClickListener() { //监听布局控件点击事件,以方便点击之后可选择的关闭弹出层
                    @Override
                    public void onClick(@NonNull Layer layer, @NonNull View v) {
                        // Request code 1017 is matched in onActivityResult, which closes this
                        // screen when the reason screen returns RESULT_OK.
                        ARouter.getInstance().build("/home/CancelReasonActivity").withString("order_sn", order_sn).navigation(OrderInfoActivity.this, 1017);
                        layer.dismiss();
                    }
                }, R.id.tv_cancel)
                .onClick(new Layer.OnClickListener() { //监听布局控件点击事件,以方便点击之后可选择的关闭弹出层
                    @Override
                    public void onClick(@NonNull Layer layer, @NonNull View v) {
                        layer.dismiss();
                    }
                }, R.id.tv_know)
                .onClickToDismiss(new int[]{R.id.ll_close})//传入控件的id,以便点击之后可关闭弹出层,传入多个控件可以分别点击关闭弹出层
                .show();
    }

    /**
     * Bottom layer with the waiting fee rules, built once in initFees and shown from
     * changeDataSuccess.
     */
    private Layer feeLayer;

    private void initFees() {
        feeLayer = AnyLayer.dialog(this)
                .contentView(R.layout.pop_wait_rule)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(@NonNull Layer layer) {
                        TextView tvText = layer.getView(R.id.tv_text);
                        TextView tvLeftTime01 = layer.getView(R.id.tv_left_time01);
                        TextView tvLeftTime02 = layer.getView(R.id.tv_left_time02);
                        TextView tvRightTime02 = layer.getView(R.id.tv_right_time02);
                        TextView tvRightTime03 = layer.getView(R.id.tv_right_time03);
                        TextView tvWaitPop = layer.getView(R.id.tv_wait_text);
                        RecyclerView rvPopList = layer.getView(R.id.rv_list);
                        // A fresh adapter is made on each show, so the rule list from an earlier
                        // show is not reused.
                        PopWaitAdapter adapter = new PopWaitAdapter(new ArrayList<>());
                        if (rvPopList != null) {
                            rvPopList.setLayoutManager(new LinearLayoutManager(OrderInfoActivity.this));
                            rvPopList.setAdapter(adapter);
                        }
                        // Type is set by changeDataSuccess: 1 when the polled status is below 5,
                        // otherwise 2, which shows total and overtime instead of the car title.
                        if (changeBean.getType() == 1) {
                            tvText.setText("等候费计费规则（" + changeBean.getCar_title() + "）");
                        } else {
                            // When over_time is empty only the total time is shown.
                            tvText.setText(EncodeUtils.htmlDecode(TextUtils.isEmpty(changeBean.getOver_time()) ? ("本单装卸用时" + "<font color='#FF6503'>" + changeBean.getAll_time())
                                    : ("本单装卸用时" + "<font color='#FF6503'>" + changeBean.getAll_time() + "</font>，超时<font color='#FF6503'>" +
                                    changeBean.getOver_time() + "</font>，超时用费请与司机<font color='#FF6503'>线下解决</font>")));
                        }
                        tvWaitPop.setText(changeBean.getWait_str());
                        // An empty limit list leaves the new adapter empty.
                        if (changeBean.getLimit_str().size() > 0) {
                            adapter.setNewData(changeBean.getLimit_str());
                        }
                        tvLeftTime01.setText(changeBean.getWait_free() + "内");
                        tvLeftTime02.setText(changeBean.getWait_free() + "以上");
                        tvRightTime02.setText(changeBean.getWait_price());
                        tvRightTime03.setText(changeBean.getWait_price_desc());
                    }

                    @Override
                    public void onDismiss(@NonNull Layer layer) {
                    }
                })
                .onClickToDismiss(new int[]{R.id.tv_know});
    }

    /**
     * Per-second counter thread for statuses "4" and "6"; null until first started, and
     * interrupted or replaced by later loads.
     */
    private Thread thread;
    /**
     * Scales one circle on the timer thread: radius = r × (elapsed / duration + 1), so with a 1000
     * ms duration it grows from r to about 3r over 2 seconds, then start is reset and the growth
     * repeats. Example: 500 ms after start the radius is 1.5r.
     */
    private class circleTask extends TimerTask {
        private Circle circle;
        private double r;
        /**
         * A non-positive duration passed in keeps this 1000 ms default.
         */
        private long duration = DEFAULT_DURATION;

        public circleTask(Circle circle, long duration) {
            this.circle = circle;
            // The base radius is captured once, so this task's own setRadius calls never compound.
            r = circle.getRadius();
            if (duration > 0) {
                this.duration = duration;
            }
        }

        @Override
        public void run() {
            try {
                // start is the shared activity field, so Scalecircle resetting it also restarts
                // this cycle.
                float timer = (float) (SystemClock.uptimeMillis() - start) / duration;
                float t01 = interpolator1.getInterpolation(timer) + 1;
                circle.setRadius(r * t01);
                // Past twice the duration the cycle restarts; the next run sees elapsed near zero
                // and snaps the radius back to about r.
                if (timer > 2) {
                    start = SystemClock.uptimeMillis();
                }
            } catch (Throwable e) {
                // A failure is printed and swallowed inside run, because an exception escaping a
                // TimerTask would end the Timer thread and every later tick with it.
                e.printStackTrace();
            }
        }
    }

    /**
     * LinearInterpolator returns its input unchanged, so the scale grows linearly with elapsed
     * time and is not clamped to 1.
     */
    private final Interpolator interpolator1 = new LinearInterpolator();
    private static final int DEFAULT_DURATION = 1000;

    /**
     * Applies a full load: header texts always, then one screen state from the status string. "-1"
     * leaves for the cancelled screen; "2" shows the calling panel and redraws the start marker;
     * any other value shows the driver panel, slows polling to 2500 ms and draws driver markers,
     * with "4" and "6" starting the elapsed counter and "5", "7" and the rest stopping it. The
     * comment popup follows when can_evaluate is "1".
     */
    @Override
    public void getDataSussess(OrderInfoBean bean) {
        this.orderBean = bean;
        tvOrderSn.setText(bean.getOrder_sn());
        titleBar.getCenterTextView().setText(bean.getStatus_str());
        tvTime.setText(bean.getUse_time());
        tvStAddress.setText(bean.getStart().getLocal());
        // Address and floor are joined with no separator.
        tvStAddressInfo.setText(bean.getStart().getAddress() + bean.getStart().getFloor());
        tvEnAddress.setText(bean.getEnd().getLocal());
        tvEnAddressInfo.setText(bean.getEnd().getAddress() + bean.getEnd().getFloor());
        // The cancel row is only hidden here; no later load shows it again.
        if ("0".equals(orderBean.getCan_cancel())) {
            llCancelRoot.setVisibility(View.GONE);
        }
        // Empty lists leave the previous adapter data in place.
        if (bean.getDetail().size() > 0) {
            detailAdapter.setNewData(bean.getDetail());
        }
        if (bean.getOrder_imgs().size() > 0) {
            llPhoto.setVisibility(View.VISIBLE);
            photoAdapter.setNewData(bean.getOrder_imgs());
        }
        tvPayState.setText(bean.getPay_str());
        tvPayDesc.setText(bean.getPay_desc());
        tvPrice.setText("¥" + bean.getMoney());
        orderStatus = bean.getStatus();
        if ("-1".equals(bean.getStatus())) {
            ARouter.getInstance().build("/home/AlreadyCancelActivity").withString("order_sn", order_sn).navigation();
            finish();
        } else if ("2".equals(bean.getStatus())) {
            llCalling.setVisibility(View.VISIBLE);
            llDriver.setVisibility(View.GONE);
            llMessage.setVisibility(View.GONE);
            pushNum = bean.getPush_num();
            // Clearing the map removes the old marker and circles, so locMarker is dropped to make
            // addLocationMarker create new ones with the current push count.
            aMap.clear();
            if (locMarker != null) {
                locMarker = null;
            }
            // If the location fix has not arrived yet, aMapLocation is null and the circles use
            // the 30 default; the fix, when it comes, finds locMarker set and only stores itself.
            addLocationMarker(aMapLocation, Double.parseDouble(bean.getStart().getLatitude()), Double.parseDouble(bean.getStart().getLongitude()));
        } else {
            // Slower polling once a driver state applies; the runnable reads this on its next
            // repost.
            handleTime = 2500;
            llCalling.setVisibility(View.GONE);
            llDriver.setVisibility(View.VISIBLE);
            llMessage.setVisibility(View.VISIBLE);
            // Clearing the right text turns off the title bar cancel path.
            titleBar.getRightTextView().setText("");
            tvCarNumber.setText(bean.getDriver().getCar_number() + "·" + bean.getCar_title());
            tvName.setText(bean.getDriver().getReal_name());
            tvScore.setText(bean.getDriver().getScore());
            Glide.with(this).load(bean.getDriver().getAvatar()).into(civHead);
            // orderStatus must parse as an int here; it was set from the same status above.
            addAddressMark(Integer.parseInt(orderStatus), bean.getDriver().getLatitude(), bean.getDriver().getLongitude());
            if ("3".equals(bean.getStatus())) {
                String text = "司机正在前往" + "<font color='#FF6503'>" + bean.getStart().getLocal() + "</font>" + "途中，请您耐心等待";
                tvWaitText.setText(EncodeUtils.htmlDecode(text));
            } else if ("4".equals(bean.getStatus())) {
                String text = "司机正在装货中，免费等待" + "<font color='#FF6503'>"
                        + bean.getWait_free() + "</font>";
                tvWaitText.setText(EncodeUtils.htmlDecode(text));
                // Seconds since arrival: current epoch seconds minus arrive_start_time, e.g. now
                // 1,000 and arrival 880 gives 120, shown as 00:02:01 after the first tick. A
                // negative value stays hidden until ticks raise it to zero.
                recLen = (int) ((System.currentTimeMillis() / 1000) - Integer.parseInt(bean.getArrive_start_time()));
                // RUN == 0 keeps MyThread ticking. Any other value ends its loop after the next
                // sleep. A counter still running from an earlier load is stopped first.
                if (thread != null) {
                    thread.interrupt();
                }
                RUN = 0;
                thread = new Thread(new MyThread());
                thread.start();
            } else if ("5".equals(bean.getStatus())) {
                String text = "司机正在前往" + "<font color='#FF6503'>" + bean.getEnd().getLocal() + "</font>" + "途中，请您耐心等待";
                tvWaitText.setText(EncodeUtils.htmlDecode(text));
                // Only a running counter (RUN 0) is stopped; setting RUN and interrupting ends
                // MyThread, and STOP blanks the elapsed text.
                if (thread != null && RUN == 0) {
                    RUN = 1111;
                    thread.interrupt();
                    Message msg = new Message();
                    msg.what = STOP;
                    handler.sendMessage(msg);
                }
            } else if ("6".equals(bean.getStatus())) {
                String text = "司机正在卸货中，免费等待" + "<font color='#FF6503'>"
                        + bean.getWait_free() + "</font>";
                tvWaitText.setText(EncodeUtils.htmlDecode(text));
                // Same counting as status "4", measured from arrive_end_time.
                recLen = (int) ((System.currentTimeMillis() / 1000) - Integer.parseInt(bean.getArrive_end_time()));
                if (thread != null) {
                    thread.interrupt();
                }
                RUN = 0;
                thread = new Thread(new MyThread());
                thread.start();
            } else if ("7".equals(bean.getStatus())) {
                llMessage.setVisibility(View.GONE);
                if (thread != null) {
                    thread.interrupt();
                    Message msg = new Message();
                    msg.what = STOP;
                    handler.sendMessage(msg);
                }
            } else {
                llMessage.setVisibility(View.GONE);
                if (thread != null) {
                    thread.interrupt();
                    Message msg = new Message();
                    msg.what = STOP;
                    handler.sendMessage(msg);
                }
            }
        }
        // Submitting a comment ends in commentSuccess; closing the popup waits 300 ms before
        // opening the finish screen and closing this one.
        if ("1".equals(bean.getCan_evaluate())) {
            CustomCommentPopup popup = new CustomCommentPopup(OrderInfoActivity.this, bean.getMoney(), bean.getAll_money(), bean.getCoupon_money(), new CustomCommentPopup.OnCommentListener() {
                @Override
                public void onComment(String star, String tag, String content) {
                    mPresenter.comment(order_sn, star, tag, content);
                }

                @Override
                public void onPrice() {
                    ARouter.getInstance().build("/home/FeesDescription")
                            .withString("order_sn", order_sn)
                            .withString("type", "2")
                            .navigation();
                }

                @Override
                public void onClose() {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ARouter.getInstance().build("/home/OrderFinishActivity").withString("order_sn", order_sn).navigation();
                            finish();
                        }
                    }, 300);
                }
            });

            new XPopup.Builder(getContext()).autoOpenSoftInput(false).asCustom(popup).show();
        }
    }

    /**
     * Handles each poll: a fee alert may show the rule layer, "-1" leaves, "2" refreshes only the
     * calling panel and badge count, and any other status either moves driver markers in place
     * when it matches orderStatus or falls back to a full getData reload when it changed.
     */
    @Override
    public void changeDataSuccess(OrderChangeBean bean) {
        changeBean = bean;
        String status = bean.getStatus();
        // Parsed before the branches, so every polled status, "-1" included, must be an integer
        // string.
        int chanageStatus = Integer.parseInt(status);
        if (bean.getCan_alert() == 1) {
            // The rule layer's type follows the polled status: below 5 gives 1, 5 and above gives
            // 2.
            if (chanageStatus < 5) {
                changeBean.setType(1);
            } else {
                changeBean.setType(2);
            }
            // Repeated alerts while the layer is open do not show it a second time.
            if (!feeLayer.isShow()) {
                feeLayer.show();
            }
        }
        if ("-1".equals(status)) {
            ARouter.getInstance().build("/home/AlreadyCancelActivity").withString("order_sn", order_sn).navigation();
            finish();
        } else if ("2".equals(status)) {
            if (!orderStatus.equals(status)) {
                orderStatus = status;
                llCalling.setVisibility(View.VISIBLE);
                llDriver.setVisibility(View.GONE);
                llMessage.setVisibility(View.GONE);
            }
            // Needs orderBean for the start coordinates; a count change polled before the first
            // load leaves pushNum as is, so a later poll still sees the difference and redraws.
            if (!pushNum.equals(bean.getPush_num()) && orderBean != null) {
                pushNum = bean.getPush_num();
                aMap.clear();
                if (locMarker != null) {
                    locMarker = null;
                }
                addLocationMarker(aMapLocation, Double.parseDouble(orderBean.getStart().getLatitude()), Double.parseDouble(orderBean.getStart().getLongitude()));
            }
        } else {
            handleTime = 2500;
            // An unchanged status only moves markers; a changed one goes through getData so
            // getDataSussess rebuilds panels and counters and updates orderStatus.
            if (orderStatus.equals(status)) {
                addAddressMark(chanageStatus, bean.getLatitude(), bean.getLongitude());
                if ("4".equals(status)) {
                    // A status-4 poll with no counter thread triggers a full load, which starts
                    // one.
                    if (thread == null) {
                        mPresenter.getData(order_sn);
                    }
                } else if ("7".equals(status)) {
                    // Status "7" stops polling; only a later pause and resume reposts the loop.
                    if (myHandler != null) {
                        myHandler.removeCallbacksAndMessages(null);
                    }
                }
            } else {
                mPresenter.getData(order_sn);
            }
        }
    }

    /**
     * After a submitted comment the finish screen replaces this one.
     */
    @Override
    public void commentSuccess() {
        ARouter.getInstance().build("/home/OrderFinishActivity").withString("order_sn", order_sn).navigation();
        finish();
    }

    /**
     * Only successful fixes are kept. If the order is already loaded in status "2" and no badge
     * marker exists yet, the map centers on the start point and the marker and circles are drawn
     * with this fix's accuracy.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            this.aMapLocation = aMapLocation;
            if (orderBean != null && "2".equals(orderBean.getStatus()) && locMarker == null) {
                cameraMove(Double.parseDouble(orderBean.getStart().getLatitude()), Double.parseDouble(orderBean.getStart().getLongitude()));
                pushNum = orderBean.getPush_num();
                aMap.clear();
                if (locMarker != null) {
                    locMarker = null;
                }
                addLocationMarker(aMapLocation, Double.parseDouble(orderBean.getStart().getLatitude()), Double.parseDouble(orderBean.getStart().getLongitude()));
            }
        }
    }

    /**
     * Draws or moves the start badge marker with two circles sized from location accuracy (30
     * without a fix): accuracy 50 gives an inner circle of 40 and an outer of 50. The first call
     * after locMarker is nulled creates all three and centers the camera; later calls only
     * reposition and resize them. Either way the outer circle's pulse restarts.
     */
    private void addLocationMarker(AMapLocation location, double latitude, double longitude) {
        LatLng loc = new LatLng(latitude, longitude);
        float radius;
        if (location == null) {
            radius = 30;
        } else {
            radius = location.getAccuracy();
        }
        if (locMarker == null) {
            locMarker = addMarker(loc);
            ac = aMap.addCircle(new CircleOptions().center(loc)
                    .fillColor(Color.argb(100, 144, 188, 241)).radius(radius - 10)
                    .strokeColor(Color.argb(255, 37, 125, 239))
                    .strokeWidth(3));
            c = aMap.addCircle(new CircleOptions().center(loc)
                    .fillColor(Color.argb(70, 186, 211, 241)).radius(radius)
                    .strokeColor(Color.argb(255, 255, 228, 185)).strokeWidth(0));
            cameraMove(latitude, longitude);
        } else {
            locMarker.setPosition(loc);
            ac.setCenter(loc);
            ac.setRadius(radius - 10);
            c.setCenter(loc);
            c.setRadius(radius);
        }
        Scalecircle(c);
    }

    /**
     * Clears the map, then with a loaded order draws by status: 3 and 5 put an icon at the start
     * or end point and request a driving distance from the given coordinates, 4 and 6 put an icon
     * with an info window there, and other values leave the map empty. Without a loaded order only
     * a car icon at the given coordinates is drawn. The camera always centers on the given
     * coordinates, so they must parse as doubles.
     */
    private void addAddressMark(int status, String latitude, String longitude) {
        aMap.clear();
        if (orderBean != null) {
            if (status == 3) {
                LatLng latLng = new LatLng(Double.parseDouble(orderBean.getStart().getLatitude()), Double.parseDouble(orderBean.getStart().getLongitude()));
                final Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.bg_mark_zhuang);
                final BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
                aMap.addMarker(new MarkerOptions().position(latLng).icon(bitmapDescriptor));
                // The car marker for 3 and 5 is added later by the distance callback, not here.
                searchDistance(latitude, longitude, orderBean.getStart().getLatitude(), orderBean.getStart().getLongitude(), "装货");
            } else if (status == 4) {
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(new LatLng(Double.parseDouble(orderBean.getStart().getLatitude()), Double.parseDouble(orderBean.getStart().getLongitude())));
                markerOptions.title("");
                markerOptions.snippet("等待装货中");
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.bg_mark_zhuang));
                Marker marker = aMap.addMarker(markerOptions);
                InfoWinAdapter adapter = new InfoWinAdapter();
                // Setting the adapter before showInfoWindow makes the snippet render through
                // InfoWinAdapter.
                aMap.setInfoWindowAdapter(adapter);
                marker.showInfoWindow();
            } else if (status == 5) {
                LatLng latLng = new LatLng(Double.parseDouble(orderBean.getEnd().getLatitude()), Double.parseDouble(orderBean.getEnd().getLongitude()));
                final Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.bg_mark_xie);
                final BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
                aMap.addMarker(new MarkerOptions().position(latLng).icon(bitmapDescriptor));
                searchDistance(latitude, longitude, orderBean.getEnd().getLatitude(), orderBean.getEnd().getLongitude(), "卸货");
            } else if (status == 6) {
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(new LatLng(Double.parseDouble(orderBean.getEnd().getLatitude()), Double.parseDouble(orderBean.getEnd().getLongitude())));
                markerOptions.title("");
                markerOptions.snippet("等待卸货中");
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.bg_mark_xie));
                Marker marker = aMap.addMarker(markerOptions);
                InfoWinAdapter adapter = new InfoWinAdapter();
                aMap.setInfoWindowAdapter(adapter);
                marker.showInfoWindow();
            } else {
                aMap.clear();
            }
        } else {
            LatLng latLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
            final Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.bg_mark_car);
            final BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
            aMap.addMarker(new MarkerOptions().position(latLng).icon(bitmapDescriptor));
        }
        cameraMove(Double.parseDouble(latitude), Double.parseDouble(longitude));
    }

    /**
     * Requests the driving distance from the send point to the destination asynchronously; the
     * callback adds a car marker at the send point whose info window states distance and time,
     * with text naming the kind of stop inside that sentence.
     */
    private void searchDistance(String sendlatitude, String sendLongitude, String destLatitude, String destLongitude, String text) {
        DistanceSearch distanceSearch = new DistanceSearch(getContext());
        DistanceSearch.OnDistanceSearchListener listener = new DistanceSearch.OnDistanceSearchListener() {
            @Override
            public void onDistanceSearched(DistanceResult distanceResult, int i) {
                // A null result list adds no car marker.
                List<DistanceItem> list = distanceResult.getDistanceResults();
                if (list == null){
                    return;
                }
                // Below 1000 the float is printed as is, e.g. 850.0米; otherwise it is converted to
                // kilometres with one decimal, e.g. 12345 becomes 12.3公里.
                float s = list.get(0).getDistance();
                String distanceText;
                if (s < 1000) {
                    distanceText = s + "米";
                } else {
                    distanceText = doubleToString(s / 1000) + "公里";
                }
                // The duration is split as seconds into days, hours and minutes, dropping leftover
                // seconds: 90061 gives 1 day, 1 hour, 1 minute, and 3000 gives 50 minutes.
                long time = (long) distanceResult.getDistanceResults().get(0).getDuration();
                long d = time / (60 * 60 * 24);        //天
                time %= 60 * 60 * 24;
                long h = time / (60 * 60);        //小时
                time %= 60 * 60;
                long m = time / 60;        //分钟
                String autoTime = "";
                if (d > 0) {
                    autoTime = d + "天" + h + "小时" + m + "分钟";
                } else {
                    if (h > 0) {
                        autoTime = h + "小时" + m + "分钟";
                    } else {
                        autoTime = m + "分钟";
                    }
                }
                String temp = "距离" + text + "地" + distanceText + " 预计" + autoTime + "到达";
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(new LatLng(Double.parseDouble(sendlatitude), Double.parseDouble(sendLongitude)));
                markerOptions.title("");
                markerOptions.snippet(temp);
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.bg_mark_car));
                Marker marker = aMap.addMarker(markerOptions);
                InfoWinAdapter adapter = new InfoWinAdapter();
                aMap.setInfoWindowAdapter(adapter);
                marker.showInfoWindow();
            }
        };
        distanceSearch.setDistanceSearchListener(listener);
        LatLonPoint start = new LatLonPoint(Double.parseDouble(sendlatitude), Double.parseDouble(sendLongitude));
        LatLonPoint dest = new LatLonPoint(Double.parseDouble(destLatitude), Double.parseDouble(destLongitude));
        List<LatLonPoint> lists = new ArrayList<>();
        lists.add(start);
        DistanceSearch.DistanceQuery query = new DistanceSearch.DistanceQuery();
        query.setOrigins(lists);
        query.setDestination(dest);
        // TYPE_DRIVING_DISTANCE asks for road distance and time rather than a straight line.
        query.setType(DistanceSearch.TYPE_DRIVING_DISTANCE);
        distanceSearch.calculateRouteDistanceAsyn(query);
    }

    /**
     * DecimalFormat uses half-even rounding by default, so 12.345 becomes 12.3 and 0.25 becomes
     * 0.2.
     */
    public String doubleToString(double num) {
        // 保留一位小数
        return new DecimalFormat("0.0").format(num);
    }

    /**
     * The badge comes from a layout with pushNum written into it and rendered to a bitmap, so
     * pushNum must be current before this runs; anchor 0.5, 0.9 puts the map point near the bottom
     * center of the image.
     */
    private Marker addMarker(LatLng loc) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View mView = inflater.inflate(R.layout.map_mark_call, null);
        TextView tvSize = mView.findViewById(R.id.tv_size);
        tvSize.setText(pushNum);
        final Bitmap bitmap = convertViewToBitmap(mView);
        final BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
        return aMap.addMarker(new MarkerOptions().position(loc).icon(bitmapDescriptor).anchor(0.5f, 0.9f));
    }

    /**
     * Measuring with UNSPECIFIED lets the view take its natural size, and layout must run before
     * the drawing cache can hold a bitmap of that size.
     */
    public static Bitmap convertViewToBitmap(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * Cancels the previous pulse before starting a new one, so only the newest task keeps scaling;
     * the new task runs at once and then every 30 ms on mTimer.
     */
    public void Scalecircle(Circle circle) {
        final long duration = 1000;
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
        start = SystemClock.uptimeMillis();
        mTimerTask = new circleTask(circle, duration);
        mTimer.schedule(mTimerTask, 0, 30);
    }

    /**
     * One Timer thread shared by every pulse task; cancelled in onDestroy.
     */
    private Timer mTimer = new Timer();

    /**
     * Zoom 17, tilt 0 and bearing 30 degrees on the given point, applied without animation.
     */
    private void cameraMove(double latitude, double longitude) {
        LatLng loc = new LatLng(latitude, longitude);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(
                loc, 17, 0, 30));
        aMap.moveCamera(cameraUpdate);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the cancel reason screen is started with 1017 here; its RESULT_OK closes this
        // screen.
        if (resultCode == RESULT_OK && requestCode == 1017) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // Reposts polling only after an onPause, since initWidget already posted the first tick.
        if (myHandler != null && sendMessage) {
            myHandler.postDelayed(runnable, handleTime);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        if (myHandler != null) {
            sendMessage = true;
            // Removing all callbacks stops polling while hidden; sendMessage marks that onResume
            // must restart it.
            myHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Poll tick counter; every tenth tick requests changeData, so a poll goes out about every 10 s
     * at 1000 ms and every 25 s at 2500 ms.
     */
    int keepTime = 0;

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The counter is bumped on a short-lived thread and the request is handed back through
            // myHandler, so the presenter call runs on the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    keepTime++;
                    if (keepTime % 10 == 0) {
                        Message msg = myHandler.obtainMessage();
                        msg.what = 123;
                        myHandler.sendMessage(msg);
                    }
                }
            }).start();
            // Reposts itself with the current handleTime, keeping the loop alive until callbacks
            // are removed.
            myHandler.postDelayed(this, handleTime);
        }
    };
    /**
     * Main-thread handler for polling: what 123 triggers one changeData, and the loop's runnable
     * is posted here too.
     */
    public Handler myHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 123) {
                mPresenter.changeData(order_sn);
            }
            return true;
        }
    });

    BroadCastReceive mBroadCastReceive;

    public class BroadCastReceive extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the "status" data value triggers a full reload; other values are ignored.
            if (intent.getAction().equals("orderAction")) {
                String result = intent.getStringExtra("data");
                if ("status".equals(result)) {
                    mPresenter.getData(order_sn);
                }
            }
        }
    }

    /**
     * 0 keeps MyThread looping; 1111 is set to stop it.
     */
    private int RUN;
    /**
     * Elapsed seconds shown in tvWaitTime; set on each status "4" or "6" load and raised by one on
     * each START.
     */
    private int recLen = 0;
    //定义 Action 常量
    private static final int START = 0x00;
    private static final int STOP = 0x01;

    //对 Handler 类的继承类，实现状态改变
    @SuppressLint("HandlerLeak")
    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // START increments before displaying, so the first tick shows recLen + 1; values below
            // zero are counted but not shown. STOP blanks the text.
            switch (msg.what) {
                case START:
                    //改变文本框的内容
                    recLen++;
                    if (recLen >= 0) {
                        if (tvWaitTime == null) return;
                        tvWaitTime.setText(formatTime(recLen));
                    }
                    break;
                case STOP:
                    tvWaitTime.setText("");
            }
            super.handleMessage(msg);
        }
    };

    private DecimalFormat decimalFormat;//格式化对象

    /**
     * Formats seconds as HH:MM:SS with at least two digits per part: 3725 gives 01:02:05, and
     * hours above 99 simply widen.
     */
    private String formatTime(int second) {
        if (decimalFormat == null) {
            decimalFormat = new DecimalFormat("00");
        }
        return decimalFormat.format(second / 3600) + ":" + decimalFormat.format(second % 3600 / 60) + ":" +
                decimalFormat.format(second % 60);
    }

    public class MyThread implements Runnable {
        @Override
        public void run() {
            // Sends one START per second to the main-thread handler until RUN changes or the thread
            // is interrupted.
            while (RUN == 0) {
                try {
                    Thread.sleep(1000);
                    //发送消息，改变 UI 线程上控件的状态
                    Message msg = new Message();
                    msg.what = START;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    // An interrupt during sleep lands here and ends the thread, which is how other
                    // code stops it even while RUN is 0.
                    return;
                }
            }
        }
    }

    /**
     * Ends the counter loop after its sleep, and waits 500 ms before interrupting when the thread
     * is currently RUNNABLE. The field is always nulled afterwards.
     */
    private void destroyThread() {
        RUN = 1111;
        try {
            // A sleeping thread is not RUNNABLE, so it is left to end on its own once RUN is no
            // longer 0.
            if (thread != null && Thread.State.RUNNABLE == thread.getState()) {
                try {
                    Thread.sleep(500);
                    thread.interrupt();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            thread = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Map, location client, pulse task, poll loop, receiver and counter handler are released
        // in turn, then the counter thread and the timer.
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        if (myHandler != null) {
            myHandler.removeCallbacksAndMessages(null);
        }
        if (mBroadCastReceive != null) {
            unregisterReceiver(mBroadCastReceive);
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Runs after both handlers are cleared; its 500 ms wait blocks the calling thread.
        destroyThread();
        try {
            if (mTimer != null) {
                mTimer.cancel();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Left empty; loading starts in initWidget.
     */
    @Override
    protected void processLogic() {

    }
}
