/*
 * Shows an order-confirmation form for one temporary order id and submits it. initWidget wires the
 * title bar, builds the three-wheel booking-time picker and the horizontal spec list, then asks
 * the presenter for data, which comes back in getDataSussess. Row taps open bottom dialogs or
 * other routes; screens that return data use request codes 1007 to 1012 (and 0 for contacts) that
 * onActivityResult switches on, either storing a value such as chooseDriver or re-fetching with
 * firstRefresh set false so the user's address, time and phone stay. The picker's three lists are
 * shared state that changeMinute and the change listener clear and refill in place. The confirm
 * tap sends timeLong, phone, followPeople, chooseDriver and the extra text to the presenter, and
 * on success the screen routes to payment and finishes.
 */
package com.hd.user.home.activity;

import android.Manifest;
import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hd.user.R;
import com.hd.user.base.App;
import com.hd.user.component_base.base.mvp.BaseMvpAcitivity;
import com.hd.user.component_base.util.utilcode.util.EncodeUtils;
import com.hd.user.component_base.util.utilcode.util.ToastUtils;
import com.hd.user.home.adapter.ConfirmOrderAdapter;
import com.hd.user.home.adapter.PopChooseCarAdapter;
import com.hd.user.home.bean.ConfirmOrderBean;
import com.hd.user.home.bean.ConfirmOrderCarBean;
import com.hd.user.home.bean.ConfirmOrderTiBean;
import com.hd.user.home.mvp.contract.ConfirmOrderContract;
import com.hd.user.home.mvp.presenter.ConfirmOrderPresenter;
import com.hd.user.home.viewholder.CustomPhonePopup;
import com.hd.user.titlebar.widget.CommonTitleBar;
import com.hd.user.util.ClickUtils;
import com.lxj.xpopup.XPopup;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

@Route(path = "/home/ConfirmOrderActivity")
public class ConfirmOrderActivity extends BaseMvpAcitivity<ConfirmOrderContract.View, ConfirmOrderContract.Presenter> implements ConfirmOrderContract.View {

    /**
     * Identifies the pending order in every presenter call here and in most of the routes started
     * from this screen.
     */
    @Autowired
    String temporary_id;

    @BindView(R.id.iv_car)
    ImageView ivCar;
    @BindView(R.id.tv_car)
    TextView tvCar;
    @BindView(R.id.ll_car)
    LinearLayout llCar;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.ll_people)
    LinearLayout llPeople;
    @BindView(R.id.ll_goods_type)
    LinearLayout llGoodsType;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.ll_driver)
    LinearLayout llDriver;
    @BindView(R.id.ll_invoice)
    LinearLayout llInvoice;
    @BindView(R.id.ll_extra)
    LinearLayout llExtra;
    @BindView(R.id.ll_discount)
    LinearLayout llDiscount;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    /**
     * Label of the chosen booking time. The picker rewrites it, and the exact value "现在用车" (day
     * and hour both at index 0) makes the confirm tap send order type 1 instead of 2.
     */
    @Autowired
    String timeStr;
    /**
     * Booking time as epoch seconds held in a string, or empty for the "now" choice; it is sent
     * unchanged to confirmOrder.
     */
    @Autowired
    String timeLong;
    @Autowired
    int type;
    @BindView(R.id.rv_spec)
    RecyclerView rvSpec;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_people)
    TextView tvPeople;
    @BindView(R.id.tv_goods_type)
    TextView tvGoodsType;
    @BindView(R.id.tv_send_address)
    TextView tvSendAddress;
    @BindView(R.id.tv_receive_address)
    TextView tvReceiveAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_driver)
    TextView tvDriver;
    @BindView(R.id.tv_invoice)
    TextView tvInvoice;
    @BindView(R.id.tv_extra)
    TextView tvExtra;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_agree)
    LinearLayout llAgree;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;

    /**
     * Built once in initPickerView and shown by the ll_time row.
     */
    private OptionsPickerView pvTime;
    private ConfirmOrderAdapter specAdapter;
    private ConfirmOrderBean orderBean;
    private CustomPhonePopup phonePopup;
    /**
     * Taken from each data load; while it is zero, the driver row only shows a toast and does not
     * open the driver picker.
     */
    private int collectDriverNum = 0; //收藏的司机数量
    /**
     * Coupon log id from the latest data load, handed back to the coupon screen; "0" or empty
     * means no coupon is applied.
     */
    private String couponId = "";
    private int invoiceNum = 0;
    /**
     * True until the first re-fetch; it makes getDataSussess fill addresses, time and phone only
     * on the first load.
     */
    private boolean firstRefresh = true;
    /**
     * Number of people riding along: 0, 1 or 2. It is also passed to followPop so the dialog
     * highlights the current choice.
     */
    private int followPeople = 0;
    /**
     * Value returned by the driver picker under "driver"; empty means none chosen. It goes back to
     * that picker and into confirmOrder.
     */
    private String chooseDriver = "";

    @Override
    protected void processLogic() {

    }

    /**
     * Order matters: specAdapter must exist before getData, because getDataSussess writes the car
     * specs into it.
     */
    @Override
    protected void initWidget() {

        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });


        initPickerView();

        initAdapter();

        mPresenter.getData(temporary_id);

    }

    /**
     * Starts empty; getDataSussess replaces its data with the car specs, laid out in one
     * horizontal row.
     */
    private void initAdapter() {
        specAdapter = new ConfirmOrderAdapter(new ArrayList<>());
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvSpec.setLayoutManager(manager);
        rvSpec.setAdapter(specAdapter);
    }

    @Override
    public ConfirmOrderContract.Presenter createPresenter() {
        return new ConfirmOrderPresenter();
    }

    /**
     * Applies one data load to the screen. Car, spec list, visibility of the service and goods
     * rows, driver hint, coupon, invoice and prices are rewritten on every load, while addresses,
     * time and phone are written only on the first, so edits made on this screen survive a
     * re-fetch.
     */
    @Override
    public void getDataSussess(ConfirmOrderBean bean) {
        orderBean = bean;
        tvCar.setText(bean.getCar_title());
        specAdapter.setNewData(bean.getCar_spec());
        // Glide loads the car image URL into ivCar, tied to this activity's lifecycle.
        Glide.with(this).load(bean.getCar_img()).into(ivCar);

        if (firstRefresh) {
            tvSendAddress.setText(bean.getStart().getLocal());
            tvReceiveAddress.setText(bean.getEnd().getLocal());
            tvTime.setText(timeStr);
            tvPhone.setText(bean.getMobile());
        }

        // is_extra 0 hides the service row and any other value shows it; is_goods follows the same
        // rule for the goods-type row.
        if (bean.getIs_extra() == 0) {
            llService.setVisibility(View.GONE);
        } else {
            llService.setVisibility(View.VISIBLE);
        }
        if (bean.getIs_goods() == 0) {
            llGoodsType.setVisibility(View.GONE);
        } else {
            llGoodsType.setVisibility(View.VISIBLE);
        }

        collectDriverNum = bean.getCollection_num();
        if (bean.getCollection_num() == 0) {
            tvDriver.setHint("暂无可用收藏司机");
        } else {
            tvDriver.setHint("选择收藏司机");
        }

        // A coupon id of "0", empty or null means no coupon is applied: the text is cleared and
        // the coupon title shows only as hint text. Any other id shows the title as real text.
        if ("0".equals(bean.getCoupon_log_id()) || TextUtils.isEmpty(bean.getCoupon_log_id() )) {
            tvDiscount.setText("");
            tvDiscount.setHint(bean.getCoupon_title());

        } else {
            tvDiscount.setText(bean.getCoupon_title());
        }
        // Stored even when it is "0" or empty, so the coupon screen gets back exactly what the
        // server sent.
        couponId = bean.getCoupon_log_id();

        invoiceNum = bean.getInvoice_title_num();
        // is_invoice 1 shows the invoice amount with a yuan suffix, e.g. "12.5" becomes "12.5元";
        // any other value clears the row.
        if (bean.getIs_invoice() == 1) {
            tvInvoice.setText(bean.getInvoice_money() + "元");
        } else {
            tvInvoice.setText("");
        }

        // The current price is shown as given, with no currency sign, while the struck old price
        // below gets "¥".
        tvPrice.setText(bean.getMoney());
        // The struck-through old price shows only while all_money differs from money. For example,
        // money "80" and all_money "100" shows a struck "¥100". getMoney() must not be null here.
        if (!bean.getMoney().equals(bean.getAll_money())) {
            // EncodeUtils.htmlDecode turns the <s> markup into styled text, so the TextView draws
            // a strikethrough instead of the tags.
            String text = "<s>¥" + bean.getAll_money() + "</s>";
            tvOldPrice.setText(EncodeUtils.htmlDecode(text));
        } else {
            tvOldPrice.setText("");
        }


    }

    /**
     * Car types arrive only after the ll_car tap asked for them, so the car dialog opens from
     * here.
     */
    @Override
    public void getCarTypeSuccess(ConfirmOrderCarBean bean) {
        chooseCarPop(bean);
    }

    /**
     * A car change is followed by a full reload; firstRefresh false keeps the address, time and
     * phone the user already has on screen.
     */
    @Override
    public void changeCarTypeSuccess() {
        mPresenter.getData(temporary_id);
        firstRefresh = false;
    }

    @Override
    public void confirmOrderSuccess(ConfirmOrderTiBean bean) {
        // Order number, amount and str go to the payment route as string extras; finish then
        // removes this form from the back stack.
        ARouter.getInstance().build("/home/PayActivity")
                .withString("order_sn", bean.getOrder_sn())
                .withString("money", bean.getMoney())
                .withString("str", bean.getStr())
                .navigation();
        finish();
    }

    /**
     * Builds the picker with three wheels: day (today, tomorrow, day after), hour and ten-minute
     * slot. The first lists come from changeMinute with the current clock and no minutes, so the
     * opening view shows "now" plus the hours still left today.
     */
    private void initPickerView() {
        // 系统时间
        Time time = new Time();
        time.setToNow();
        int hour = time.hour;
        int minute = time.minute;

        // Day labels are added once and never cleared, so running this method a second time would
        // duplicate them.
        timeLeft.add("今");
        timeLeft.add("明");
        timeLeft.add("后");
        changeMinute(minute, hour, false);
        // Fires when the custom confirm button calls returnData; it turns the three wheel indexes
        // into timeStr and timeLong.
        pvTime = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                SimpleDateFormat sdfSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date date = new Date(System.currentTimeMillis());

                // Tomorrow and the day after are found by adding 1 and 2 calendar days to now and
                // formatting as yyyy-MM-dd; the calendar handles month and year ends.
                Date dt1 = new Date();
                Calendar rightNow1 = new GregorianCalendar();
                rightNow1.setTime(dt1);
                rightNow1.add(Calendar.DAY_OF_MONTH, 1);
                Date tomorrow = rightNow1.getTime();
                String txTomorrow = sdfSimpleDateFormat.format(tomorrow);

                Date dt2 = new Date();
                Calendar rightNow2 = new GregorianCalendar();
                rightNow2.setTime(dt2);
                rightNow2.add(Calendar.DAY_OF_MONTH, 2);
                Date dat3 = rightNow2.getTime();
                String txAfterTomorrow = sdfSimpleDateFormat.format(dat3);

                String longS = "";
                if (options1 == 0) {
                    // Today with hour index 0 is the "now" entry, so timeLong stays empty.
                    if (options2 == 0) {
                        longS = "";
                    } else {
                        // Hour labels begin with a two-digit hour, so substring(0, 2) yields "09"
                        // from "09点". For example, tomorrow with hour "09点" and minute "30" builds
                        // "<tomorrow> 09:30", which is parsed to milliseconds and divided by 1000
                        // to give seconds.
                        longS = sdfSimpleDateFormat.format(date) + " " + timeCenter.get(options2).substring(0, 2) + ":" + timeRight.get(options3);
                        longS = getStringToDate(longS, "yyyy-MM-dd HH:mm") / 1000 + "";
                    }

                } else if (options1 == 1) {
                    longS = txTomorrow + " " + timeCenter.get(options2).substring(0, 2) + ":" + timeRight.get(options3);
                    longS = getStringToDate(longS, "yyyy-MM-dd HH:mm") / 1000 + "";

                } else {
                    longS = txAfterTomorrow + " " + timeCenter.get(options2).substring(0, 2) + ":" + timeRight.get(options3);
                    longS = getStringToDate(longS, "yyyy-MM-dd HH:mm") / 1000 + "";

                }
                // For example, day index 1, hour "14点" and minute "20" give "明天 14:20"; today with
                // hour index 0 gives the "now" label.
                if (options1 == 0 && options2 == 0) {
                    timeStr = "现在用车";
                } else {
                    timeStr = timeLeft.get(options1) + "天 " + timeCenter.get(options2).substring(0, 2) + ":" + timeRight.get(options3);
                }
                timeLong = longS;
            }
        })
                .setLayoutRes(R.layout.pop_appoint, new CustomListener() {
                    // Replaces the picker's own buttons with the pop_appoint layout. Its confirm
                    // button must call returnData before reading timeStr, because returnData is
                    // what fires onOptionsSelect and updates the field.
                    @Override
                    public void customLayout(View v) {
                        TextView tvConfirm = v.findViewById(R.id.tv_confirm);
                        ImageView imageView = v.findViewById(R.id.iv_close);
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvTime.returnData();
                                pvTime.dismiss();
                                tvTime.setText(timeStr);
                            }
                        });
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Closing without returnData leaves timeStr and timeLong as they
                                // were.
                                pvTime.dismiss();
                            }
                        });
                    }

                })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    // Rebuilds the hour and minute lists whenever any wheel moves, because the
                    // choices depend on the chosen day and hour. The lists are then swapped in
                    // with setNPicker and the old indexes are selected again so the wheels stay
                    // where the user left them.
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        // 系统时间
                        Time time = new Time();
                        time.setToNow();
                        int hour = time.hour;
                        int minute = time.minute;
                        // For today the hour list restarts from the current clock through
                        // changeMinute; for later days hour is zeroed and all 24 hours 00 to 23
                        // are listed.
                        if (options1 == 0) {
                            changeMinute(minute, hour, false);
                        } else {
                            // Later days offer every slot from 00 to 50.
                            timeRight.clear();
                            timeRight.add("00");
                            timeRight.add("10");
                            timeRight.add("20");
                            timeRight.add("30");
                            timeRight.add("40");
                            timeRight.add("50");
                            hour = 0;
                            timeCenter.clear();
                            for (int i = 0; i < 24; i++) {
                                if (i < 10) {
                                    timeCenter.add("0" + i + "点");
                                } else {
                                    timeCenter.add(i + "点");
                                }

                            }
                        }

                        // Minutes: "now" gets no slots, today's first real hour gets only the
                        // slots still ahead (changeMinute with true), and every other hour gets
                        // all six.
                        if (options2 == 0 && options1 == 0) {
                            changeMinute(minute, hour, false);
                        } else if (options1 == 0 && options2 == 1) {
                            changeMinute(minute, hour, true);
                        } else {
                            timeRight.clear();
                            timeRight.add("00");
                            timeRight.add("10");
                            timeRight.add("20");
                            timeRight.add("30");
                            timeRight.add("40");
                            timeRight.add("50");
                        }

                        pvTime.setNPicker(timeLeft, timeCenter, timeRight);
                        pvTime.setSelectOptions(options1, options2, options3);

                    }
                })
                .setContentTextSize(18)
                .setDividerColor(ContextCompat.getColor(this, R.color.color_f2))
                .setLineSpacingMultiplier(3)
                .setLabels("天", "", "分")
                .build();

        // Initial lists: today, "now" followed by the remaining hours, and no minute slots.
        pvTime.setNPicker(timeLeft, timeCenter, timeRight);
        pvTime.setSelectOptions(0, 0, 0);

    }

    /**
     * Backing lists for the three wheels. changeMinute and the change listener clear and refill
     * the hour and minute lists in place, then hand them to setNPicker again.
     */
    List<String> timeLeft = new ArrayList<>();
    List<String> timeCenter = new ArrayList<>();
    List<String> timeRight = new ArrayList<>();

    /**
     * Fills timeCenter with "现在" followed by hours from hour to 23, and, only when changeMinute is
     * true, fills timeRight with ten-minute slots from index×10 up to 50. timeRight is cleared
     * even when changeMinute is false, which leaves the minute wheel empty.
     */
    private void changeMinute(int minute, int hour, boolean changeMinute) {
        timeRight.clear();
        timeCenter.clear();
        int index = 0;

        // Worked cases: at 14:25 index is 4, so slots 40 and 50 remain and hours start at 14. At
        // 14:38 the hour moves to 15 and index stays 0, so slots 00 to 50 are offered. At 14:45
        // index is 1 and hours start at 15, giving 10 to 50. After 23:35 the hour reaches 24 and
        // only "现在" remains.
        if (minute <= 10) {
            index = 2;
        }
        if (10 < minute && minute <= 20) {
            index = 3;
        }
        if (20 < minute && minute <= 30) {
            index = 4;
        }
        if (30 < minute && minute <= 35) {
            index = 5;
        }
        if (35 < minute && minute <= 40) {
            hour++;
        }
        if (40 < minute) {
            index = 1;
            hour++;
        }

        if (changeMinute) {
            for (int i = index; i < 6; i++) {
                timeRight.add(i + "0");
            }
        }

        timeCenter.add("现在");
        for (int i = hour; i < 24; i++) {
            if (i < 10) {
                timeCenter.add("0" + i + "点");
            } else {
                timeCenter.add(i + "点");
            }

        }
    }

    /**
     * Parses dateString with pattern in the device's default time zone and returns epoch
     * milliseconds. On a parse failure it prints the stack trace and returns the current time
     * instead.
     */
    public static long getStringToDate(String dateString, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Date date = new Date();
        try {
            date = sdf.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    /**
     * Index of the ticked car in the car dialog's list; set when the dialog opens and on each tap,
     * and read by the dialog's confirm button.
     */
    private int chooseCarPos = 0;

    /**
     * Bottom dialog listing car types; touching outside it or pressing back does not close it,
     * only the close or confirm button does. Confirming sends the chosen car with its ticked specs
     * to changeCarType, whose success reloads the screen.
     */
    private void chooseCarPop(ConfirmOrderCarBean bean) {
        AnyLayer.dialog(ConfirmOrderActivity.this)
                .contentView(R.layout.pop_choose_car)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Nullable
                    @Override
                    public Animator createInAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Nullable
                    @Override
                    public Animator createOutAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(@NonNull Layer layer) {
                        // Both views are looked up in the dialog layout, so tvPrice here is the
                        // dialog's own price label, not the screen's.
                        RecyclerView rvList = layer.getView(R.id.rv_list);
                        TextView tvPrice = layer.getView(R.id.tv_price);
                        if (rvList != null) {
                            //然后通过一个函数来申明这个对象是用来设置RecyclerView的布局的。
                            rvList.setLayoutManager(new LinearLayoutManager(ConfirmOrderActivity.this));
                            //设置适配器
                            PopChooseCarAdapter adapter = new PopChooseCarAdapter(bean.getData());
                            rvList.setAdapter(adapter);

                            // The first item with checked 1 sets the dialog price and
                            // chooseCarPos. If none is marked, chooseCarPos keeps its previous
                            // value, which is 0 at first.
                            for (int i = 0; i < bean.getData().size(); i++) {
                                if (bean.getData().get(i).getChecked() == 1) {
                                    if (tvPrice != null) {
                                        tvPrice.setText(bean.getData().get(i).getRoad_money());
                                    }
                                    chooseCarPos = i;
                                    break;
                                }
                            }

                            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    List<ConfirmOrderCarBean.DataBean> data = adapter.getData();
                                    // A new pick leaves exactly one item with checked 1 and moves
                                    // the dialog price and chooseCarPos to it.
                                    if (data.get(position).getChecked() == 0) {  //本来选中的再次点击无效
                                        for (int i = 0; i < data.size(); i++) {
                                            if (i == position) {
                                                data.get(i).setChecked(1);
                                                tvPrice.setText(data.get(i).getRoad_money());
                                                chooseCarPos = i;

                                            } else {
                                                data.get(i).setChecked(0);
                                            }
                                        }
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onDismiss(@NonNull Layer layer) {

                    }
                })
                .onClick(new Layer.OnClickListener() {
                    @Override
                    public void onClick(@NonNull Layer layer, @NonNull View view) {
                        // Only the chosen car's specs with checked 1 are sent; when none are
                        // ticked, an empty list is sent.
                        List<ConfirmOrderCarBean.DataBean.CarSpecBean> datas = new ArrayList<>();
                        List<ConfirmOrderCarBean.DataBean.CarSpecBean> spec = bean.getData().get(chooseCarPos).getCar_spec();
                        if(spec.size() >0){
                            for (int i=0; i<spec.size(); i++){
                                if(spec.get(i).getChecked()==1){
                                    datas.add(spec.get(i));
                                }
                            }
                        }
                        // On success, changeCarTypeSuccess re-fetches the whole order.
                        mPresenter.changeCarType(temporary_id, bean.getData().get(chooseCarPos).getCar_id(), datas);
                        layer.dismiss();
                    }
                }, R.id.tv_confirm)
                .onClickToDismiss(R.id.iv_close)
                .show();
    }

    /**
     * Asks for contact and phone-state permissions on each call. When they are granted, it opens
     * the contact picker; its result comes back under request code 0 and is fed into the open
     * phone popup.
     */
    @SuppressLint("CheckResult")
    private void toAddressBook() {
        rxPermissions.request(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE).subscribe(granted -> {
            if (granted) {
                //启动通讯录
                Uri uri = Uri.parse("content://contacts/people");
                Intent intent = new Intent(Intent.ACTION_PICK, uri);
                startActivityForResult(intent, 0);
            } else {
                ToastUtils.showShort("拒绝权限，不再弹出询问框，请前往APP应用设置中打开此权限");
            }
        });
    }

    /**
     * Read-only bottom dialog showing sender and receiver details from orderBean; it needs a
     * finished data load, because orderBean is null until getDataSussess runs.
     */
    private void addressPop() {
        AnyLayer.dialog(ConfirmOrderActivity.this)
                .contentView(R.layout.pop_order_address)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Nullable
                    @Override
                    public Animator createInAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Nullable
                    @Override
                    public Animator createOutAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(@NonNull Layer layer) {
                        TextView tvSendAddress = layer.getView(R.id.tv_send_address);
                        TextView tvSendAddressInfo = layer.getView(R.id.tv_send_address_info);
                        TextView tvSendName = layer.getView(R.id.tv_send_name);
                        TextView tvReceiveAddress = layer.getView(R.id.tv_receive_address);
                        TextView tvReceiveAddressInfo = layer.getView(R.id.tv_receive_address_info);
                        TextView tvReceiveName = layer.getView(R.id.tv_receive_name);

                        // Each name line joins the contact person and mobile with one space.
                        tvSendAddress.setText(orderBean.getStart().getLocal());
                        tvSendAddressInfo.setText(orderBean.getStart().getAddress());
                        tvSendName.setText(orderBean.getStart().getContact_man() + " " + orderBean.getStart().getContact_mobile());
                        tvReceiveAddress.setText(orderBean.getEnd().getLocal());
                        tvReceiveAddressInfo.setText(orderBean.getEnd().getAddress());
                        tvReceiveName.setText(orderBean.getEnd().getContact_man() + " " + orderBean.getEnd().getContact_mobile());

                    }

                    @Override
                    public void onDismiss(@NonNull Layer layer) {

                    }
                })
                .onClickToDismiss(R.id.iv_close)
                .show();
    }

    /**
     * type is the current followPeople. 0 or 1 highlights that option, -1 highlights none, and any
     * other value highlights the two-person option.
     */
    private void followPop(int type) {
        AnyLayer.dialog(ConfirmOrderActivity.this)
                .contentView(R.layout.pop_follow_car)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Nullable
                    @Override
                    public Animator createInAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Nullable
                    @Override
                    public Animator createOutAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(@NonNull Layer layer) {
                        TextView tvNone = layer.getView(R.id.tv_none);
                        TextView tvOne = layer.getView(R.id.tv_one);
                        TextView tvTwo = layer.getView(R.id.tv_two);
                        if (type != -1) {
                            if (type == 0) {
                                tvNone.setBackgroundResource(R.drawable.shape_huang_yellow_4);
                            } else if (type == 1) {
                                tvOne.setBackgroundResource(R.drawable.shape_huang_yellow_4);
                            } else {
                                tvTwo.setBackgroundResource(R.drawable.shape_huang_yellow_4);
                            }
                        }
                    }

                    @Override
                    public void onDismiss(@NonNull Layer layer) {

                    }
                })
                .onClick(new Layer.OnClickListener() {
                    // Each option handler paints its own choice yellow and the other two grey,
                    // stores followPeople and the row label, then closes; the three handlers
                    // differ only in which option is chosen.
                    @Override
                    public void onClick(@NonNull Layer layer, @NonNull View v) {
                        TextView tvNone = layer.getView(R.id.tv_none);
                        TextView tvOne = layer.getView(R.id.tv_one);
                        TextView tvTwo = layer.getView(R.id.tv_two);
                        tvNone.setBackgroundResource(R.drawable.shape_huang_yellow_4);
                        tvOne.setBackgroundResource(R.drawable.shape_hui_white_4);
                        tvTwo.setBackgroundResource(R.drawable.shape_hui_white_4);
                        followPeople = 0;
                        tvPeople.setText("不跟车");
                        layer.dismiss();
                    }
                }, R.id.tv_none)
                .onClick(new Layer.OnClickListener() {
                    @Override
                    public void onClick(@NonNull Layer layer, @NonNull View v) {
                        TextView tvNone = layer.getView(R.id.tv_none);
                        TextView tvOne = layer.getView(R.id.tv_one);
                        TextView tvTwo = layer.getView(R.id.tv_two);
                        tvNone.setBackgroundResource(R.drawable.shape_hui_white_4);
                        tvOne.setBackgroundResource(R.drawable.shape_huang_yellow_4);
                        tvTwo.setBackgroundResource(R.drawable.shape_hui_white_4);
                        followPeople = 1;
                        tvPeople.setText("1人跟车");
                        layer.dismiss();
                    }
                }, R.id.tv_one)
                .onClick(new Layer.OnClickListener() {
                    @Override
                    public void onClick(@NonNull Layer layer, @NonNull View v) {
                        TextView tvNone = layer.getView(R.id.tv_none);
                        TextView tvOne = layer.getView(R.id.tv_one);
                        TextView tvTwo = layer.getView(R.id.tv_two);
                        tvNone.setBackgroundResource(R.drawable.shape_hui_white_4);
                        tvOne.setBackgroundResource(R.drawable.shape_hui_white_4);
                        tvTwo.setBackgroundResource(R.drawable.shape_huang_yellow_4);
                        followPeople = 2;
                        tvPeople.setText("2人跟车");
                        layer.dismiss();
                    }
                }, R.id.tv_two)
                .onClickToDismiss(R.id.ll_close)
                .show();
    }

    @Override
    public ConfirmOrderContract.View createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_confirm_order;
    }

    /**
     * Routes each tapped row. Screens that return data are started with a request code from 1007
     * to 1012 that onActivityResult switches on; the rest navigate without a result.
     */
    @OnClick({R.id.tv_confirm, R.id.ll_phone, R.id.ll_price, R.id.ll_driver,
            R.id.ll_car, R.id.ll_address, R.id.ll_time, R.id.ll_people,
            R.id.ll_service, R.id.ll_goods_type, R.id.ll_extra, R.id.ll_discount,
            R.id.ll_invoice, R.id.ll_agree, R.id.tv_xieyi, R.id.ll_fei
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_invoice:
                // invoice_money and invoice_percent come from orderBean, so this row needs a
                // loaded order. Its result, 1012, only triggers a reload.
                ARouter.getInstance().build("/home/LookUpActivity")
                        .withString("type", "1")
                        .withString("temporary_id", temporary_id)
                        .withString("invoice_money",orderBean.getInvoice_money())
                        .withString("invoice_percent",orderBean.getInvoice_percent())
                        .navigation(this, 1012);
                break;
            case R.id.ll_phone:
                // The popup starts with the current phone text, and typed content is written back
                // to tvPhone. phonePopup is kept in a field so the contact result in
                // onActivityResult can reach it.
                phonePopup = new CustomPhonePopup(this, tvPhone.getText().toString(), new CustomPhonePopup.OnContentListener() {
                    @Override
                    public void onContent(String content) {
                        tvPhone.setText(content);
                    }

                    @Override
                    public void onBook() {
                        toAddressBook();
                    }
                });

                // autoOpenSoftInput raises the keyboard together with the popup so a number can be
                // typed at once.
                new XPopup.Builder(getContext()).autoOpenSoftInput(true).asCustom(phonePopup).show();
                break;
            case R.id.ll_price:
                ARouter.getInstance().build("/home/FeesDescription")
                        .withString("temporary_id", temporary_id)
                        .withString("type", "1")
                        .navigation();
                break;
            case R.id.ll_driver:
                // With no saved drivers, only a toast is shown and the picker is not opened.
                if(collectDriverNum==0){
                    ToastUtils.showShort("暂无可用收藏司机");
                    return;
                }
                // Joins spec ids with commas and no trailing comma, e.g. ids 3 and 7 give "3,7";
                // with no specs the string stays empty.
                String ids = "";
                if (orderBean.getCar_spec().size() > 0) {
                    for (int i = 0; i < orderBean.getCar_spec().size(); i++) {
                        if (i == orderBean.getCar_spec().size() - 1) {
                            ids = ids + orderBean.getCar_spec().get(i).getCar_spec_id();
                        } else {
                            ids = ids + orderBean.getCar_spec().get(i).getCar_spec_id() + ",";
                        }
                    }
                }
                // The drivers chosen before come back ticked.
                ARouter.getInstance().build("/home/ChooseDriverActivity")
                        .withString("choose", chooseDriver)
                        .withString("car_id", orderBean.getCar_id())
                        .withString("car_spec", ids)
                        .withString("longitude", orderBean.getStart().getLongitude())
                        .withString("latitude", orderBean.getStart().getLatitude())
                        .navigation(this, 1008);
                break;
            case R.id.ll_car:
                // The car dialog opens later, from getCarTypeSuccess.
                mPresenter.getCarType(temporary_id);
                break;
            case R.id.ll_address:
                addressPop();
                break;
            case R.id.ll_time:
                pvTime.show();
                break;
            case R.id.ll_people:
                // Passing the current choice lets the dialog highlight it.
                followPop(followPeople);
                break;
            case R.id.ll_service:
                ARouter.getInstance().build("/home/ServiceActivity")
                        .withString("temporary_id", temporary_id)
                        .navigation(this, 1007);
                break;
            case R.id.ll_goods_type:
                ARouter.getInstance().build("/home/GoodsTypeActivity")
                        .withString("temporary_id", temporary_id)
                        .navigation(this, 1009);
                break;
            case R.id.ll_extra:
                // The current extra text is passed in so it can be edited; the new text comes back
                // as "extra" under request code 1010.
                ARouter.getInstance().build("/home/OrderExtraActivity")
                        .withString("extra", tvExtra.getText().toString())
                        .navigation(this,1010);
                break;
            case R.id.ll_discount:
                // couponId tells the coupon screen the current pick. The result, 1011, only
                // triggers a reload, and the new coupon then reaches the screen through
                // getDataSussess.
                ARouter.getInstance().build("/home/CouponsActivity")
                        .withString("couponId", couponId)
                        .withString("money", orderBean.getCoupon_request_money())
                        .withString("temporary_id", temporary_id)
                        .navigation(this, 1011);
                break;
            case R.id.tv_confirm:
                // Acts only when ClickUtils.isFastClick() returns true. The checks then run in
                // order: the phone must not be empty, then the agreement must be ticked.
                if (ClickUtils.isFastClick()) {
                    // Order type is 1 only when timeStr equals the picker's "now" label, otherwise
                    // 2; in the "now" case, timeLong is empty.
                    int finalType = 2;
                    if ("现在用车".equals(timeStr)) {
                        finalType = 1;
                    }
                    String phoneStr = tvPhone.getText().toString();
                    if (TextUtils.isEmpty(phoneStr)) {
                        ToastUtils.showShort("请输入联系电话");
                        return;
                    }
                    if (cbAgree.isChecked()) {
                        mPresenter.confirmOrder(temporary_id, finalType, timeLong, phoneStr,
                                followPeople,chooseDriver, tvExtra.getText().toString());

                    } else {
                        ToastUtils.showShort("请先阅读并同意货物托运居间服务协议");
                    }
                }
                break;

            case R.id.ll_agree:
                // Tapping anywhere on the row toggles the checkbox, not only the box itself.
                cbAgree.setChecked(!cbAgree.isChecked());
                break;

            case R.id.tv_xieyi:
                // The agreement and fee texts are web pages whose URLs come from App.getModel().
                ARouter.getInstance().build("/entrance/SimpleWebViewActivity")
                        .withString("title", "货物托运居间服务协议")
                        .withString("url", App.getModel().getConsignment_agreement())
                        .navigation();
                break;

            case R.id.ll_fei:
                ARouter.getInstance().build("/entrance/SimpleWebViewActivity")
                        .withString("title", "额外费用说明")
                        .withString("url", App.getModel().getExtra_expense_description())
                        .navigation();
                break;
            default:
                break;
        }
    }

    /**
     * Dispatched by request code alone; resultCode is not examined, so each branch decides on its
     * own what a missing data Intent means.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Code 0 is the contact picker. The number, index 1 of getPhoneContacts, goes into the
            // phone popup only while the popup is still showing.
            case 0:
                if (data == null)
                    return;
                //处理返回的data,获取选择的联系人信息
                Uri uri = data.getData();
                String[] contacts = getPhoneContacts(uri);
                if (contacts != null && contacts[1] != null && phonePopup != null && phonePopup.isShow()) {
                    phonePopup.setPhone(contacts[1].trim());
                }
                break;

            // Shows the service text when one came back, and reloads the order in either case.
            case 1007:
                if (data != null) {
                    String text = data.getStringExtra("text");
                    tvService.setText(text);
                }
                mPresenter.getData(temporary_id);
                firstRefresh = false;
                break;

            // A missing Intent leaves chooseDriver unchanged. An empty driver string clears the
            // row back to its hint; otherwise the row shows "指定司机" and the string itself is kept
            // for confirmOrder and the next picker visit.
            case 1008:
                if (data == null)
                    return;
                chooseDriver = data.getStringExtra("driver");
                if(TextUtils.isEmpty(chooseDriver)){
                    tvDriver.setText("");
                    tvDriver.setHint("选择收藏司机");
                }else{
                    tvDriver.setText("指定司机");
                }
                break;

            case 1009:
                if (data == null)
                    return;
                // An empty goods type restores the row's hint text; otherwise the returned type is
                // shown.
                String goods_type = data.getStringExtra("goods_type");
                if(TextUtils.isEmpty(goods_type)){
                    tvGoodsType.setText("");
                    tvGoodsType.setHint("完整资料匹配更精准");
                }else{
                    tvGoodsType.setText(goods_type);
                }
                break;

            case 1010:
                if (data == null)
                    return;
                String extra = data.getStringExtra("extra");
                // Same rule as the goods type: empty text restores the hint.
                if(TextUtils.isEmpty(extra)){
                    tvExtra.setText("");
                    tvExtra.setHint("如货物类别等");
                }else{
                    tvExtra.setText(extra);
                }
                break;

            // 1011 and 1012 carry no data here; the reload brings the new coupon or invoice values
            // through getDataSussess.
            case 1011:
                mPresenter.getData(temporary_id);
                firstRefresh = false;
                break;

            case 1012:
                mPresenter.getData(temporary_id);
                firstRefresh = false;
                break;
        }
    }

    /**
     * Returns {name, number} for a picked contact. It reads the display name and _ID from the
     * first row of the picked uri, then queries the phone table by that contact id and takes the
     * first number. It returns null only when the first query gives no cursor, and a contact
     * without numbers leaves index 1 null.
     */
    private String[] getPhoneContacts(Uri uri) {
        String[] contact = new String[2];
        //得到ContentResolver对象
        ContentResolver cr = getContentResolver();
        //取得电话本中开始一项的光标
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            //取得联系人姓名
            int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
            contact[0] = cursor.getString(nameFieldColumnIndex);
            //取得电话号码
            String ContactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            // The selection CONTACT_ID=<id> matches every phone row of that contact; only the
            // first row is used.
            Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + ContactId, null, null);
            if (phone != null) {
                // a contact without a phone number yields an empty cursor
                if (phone.moveToFirst()) {
                    contact[1] = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1));
                }
                phone.close();
            }
            cursor.close();
        } else {
            return null;
        }
        return contact;
    }
}
