/*
 * Shows a finished order: driver card, time, addresses, price lines, photos and payment state,
 * with actions to dial the driver, service or a fixed number, open the driver page, open fee
 * details and copy the order number. initWidget builds the two lists and click handlers, then asks
 * the presenter for the order by order_sn. The presenter answers through getDataSussess, which
 * stores the order in orderBean, fills the views and may open a rating popup. Handlers that need
 * order data return early while orderBean is still null, so taps before the response do nothing.
 */
package com.hd.user.home.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hd.user.R;
import com.hd.user.component_base.base.mvp.BaseMvpAcitivity;
import com.hd.user.component_base.util.utilcode.util.ClipboardUtils;
import com.hd.user.component_base.util.utilcode.util.ToastUtils;
import com.hd.user.component_base.widget.CircleImageView.CircleImageView;
import com.hd.user.home.adapter.OrderDetailAdapter;
import com.hd.user.home.adapter.OrderPhotoAdapter;
import com.hd.user.home.bean.OrderInfoBean;
import com.hd.user.home.mvp.contract.OrderFinishContract;
import com.hd.user.home.mvp.presenter.OrderFinishPresenter;
import com.hd.user.home.viewholder.CustomCommentPopup;
import com.hd.user.titlebar.widget.CommonTitleBar;
import com.hd.user.util.PicturePreview;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/OrderFinishActivity")
public class OrderFinishActivity extends BaseMvpAcitivity<OrderFinishContract.View, OrderFinishContract.Presenter> implements OrderFinishContract.View {


    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.tv_car_number)
    TextView tvCarNumber;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.ll_call_driver)
    LinearLayout llCallDriver;
    @BindView(R.id.ll_call_service)
    LinearLayout llCallService;
    @BindView(R.id.ll_call_police)
    LinearLayout llCallPolice;
    @BindView(R.id.ll_driver)
    LinearLayout llDriver;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_send_address)
    TextView tvSendAddress;
    @BindView(R.id.tv_send_address_info)
    TextView tvSendAddressInfo;
    @BindView(R.id.tv_receive_address)
    TextView tvReceiveAddress;
    @BindView(R.id.tv_receive_address_info)
    TextView tvReceiveAddressInfo;
    @BindView(R.id.tv_order_sn)
    TextView tvOrderSn;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.rv_detail)
    RecyclerView rvDetail;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R.id.tv_pay_state)
    TextView tvPayState;
    @BindView(R.id.tv_pay_text)
    TextView tvPayText;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    /**
     * Filled by ARouter injection from the launch intent; used to load the order and for
     * fee-detail and comment requests.
     */
    @Autowired
    String order_sn;
    @BindView(R.id.tv_shuo)
    TextView tvShuo;
    private OrderDetailAdapter detailAdapter;
    private OrderPhotoAdapter photoAdapter;
    /**
     * Null until getDataSussess runs; click handlers check it before reading driver or contact
     * data.
     */
    private OrderInfoBean orderBean;

    @Override
    public OrderFinishContract.View createView() {
        return this;
    }

    @Override
    public OrderFinishContract.Presenter createPresenter() {
        return new OrderFinishPresenter();
    }

    @Override
    protected void initWidget() {
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        // Both adapters start with empty lists and get their data later through setNewData in
        // getDataSussess.
        detailAdapter = new OrderDetailAdapter(new ArrayList<>());
        rvDetail.setLayoutManager(new LinearLayoutManager(this));
        rvDetail.setNestedScrollingEnabled(false);
        rvDetail.setAdapter(detailAdapter);

        photoAdapter = new OrderPhotoAdapter(new ArrayList<>());
        // Photos scroll sideways in one row, unlike the vertical detail list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPhoto.setLayoutManager(layoutManager);
        rvPhoto.setAdapter(photoAdapter);
        photoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The previewer receives every photo in the adapter plus the index of the tapped
                // one.
                List data = adapter.getData();
                PicturePreview.preview(OrderFinishActivity.this, data, position);
            }
        });

        // Sent after both adapters exist, because the success callback writes into them.
        mPresenter.getData(order_sn);

        llCallPolice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Needs no order data, so there is no null check; ACTION_DIAL only opens the
                // dialer with the number filled in and does not place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
                        + "110"));
                startActivity(intent);
            }
        });

        llCallService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (orderBean == null) return;
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
                        + orderBean.getService_tel()));
                startActivity(intent);
            }
        });

        llCallDriver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (orderBean == null) return;
                // Assumes the loaded order has a driver object, as getDataSussess also does.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
                        + orderBean.getDriver().getMobile()));
                startActivity(intent);
            }
        });
        civHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderBean == null) return;
                // A driver id of "0" skips navigation; any other id opens the driver page with it
                // passed as driver_id.
                if (!"0".equals(orderBean.getDriver().getId())){
                    ARouter.getInstance().build("/home/DriverInfoActivity")
                            .withString("driver_id",orderBean.getDriver().getId())
                            .navigation();
                }
            }
        });
        tvShuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same route and arguments as the popup's onPrice, so change both together.
                ARouter.getInstance().build("/home/FeesDescription")
                        .withString("order_sn",order_sn)
                        .withString("type","2")
                        .navigation();
            }
        });
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (orderBean == null) return;
                // Copies the number from the loaded order rather than the launch field, then shows
                // a short confirmation toast.
                ClipboardUtils.copyText(orderBean.getOrder_sn());
                ToastUtils.showShort("复制成功");
            }
        });
    }


    /**
     * Empty because loading starts from initWidget.
     */
    @Override
    protected void processLogic() {

    }

    @Override
    public int getContentId() {
        return R.layout.activity_order_finish;
    }

    /**
     * Presenter callback with the loaded order; the bean is stored first so click handlers can use
     * it, then every view is filled.
     */
    @Override
    public void getDataSussess(OrderInfoBean bean) {
        orderBean = bean;

        Glide.with(this).load(orderBean.getDriver().getAvatar()).into(civHead);
        // Joins car number and car title with a middle dot, e.g. "A123" and "Van" give "A123·Van".
        tvCarNumber.setText(orderBean.getDriver().getCar_number() + "·" + orderBean.getCar_title());
        tvName.setText(orderBean.getDriver().getReal_name());
        tvScore.setText(orderBean.getDriver().getScore());
        tvOrderSn.setText(orderBean.getOrder_sn());
        tvTime.setText(orderBean.getUse_time());
        tvSendAddress.setText(orderBean.getStart().getLocal());
        // Address and floor are joined with no separator, e.g. "Main St 5" and "3F" give "Main St
        // 53F".
        tvSendAddressInfo.setText(orderBean.getStart().getAddress() + orderBean.getStart().getFloor());
        tvReceiveAddress.setText(orderBean.getEnd().getLocal());
        tvReceiveAddressInfo.setText(orderBean.getEnd().getAddress() + orderBean.getEnd().getFloor());
        tvPayState.setText(orderBean.getPay_str());
        tvPayText.setText(orderBean.getPay_desc());
        // The amount is shown as received after a ¥ sign, unformatted, e.g. "35.00" becomes
        // "¥35.00".
        tvPrice.setText("¥" + orderBean.getMoney());


        // Only a can_evaluate of "1" opens the rating popup; any other value, null included, skips
        // it.
        if ("1".equals(orderBean.getCan_evaluate())){
            CustomCommentPopup customCommentPopup = new CustomCommentPopup(this,
                    orderBean.getMoney(),orderBean.getAll_money(), orderBean.getCoupon_money(),new CustomCommentPopup.OnCommentListener() {
                @Override
                public void onComment(String star, String tag, String content) {
                    // Sends the rating for the launch order_sn through the presenter.
                    mPresenter.comment(order_sn,star,tag,content);
                }

                @Override
                public void onPrice() {
                    ARouter.getInstance().build("/home/FeesDescription")
                            .withString("order_sn",order_sn)
                            .withString("type","2")
                            .navigation();
                }

                @Override
                public void onClose() {

                }
            });
            // The soft keyboard is not opened on its own when the popup appears.
            new XPopup.Builder(getContext())
                    .autoOpenSoftInput(false)
                    .asCustom(customCommentPopup)
                    .show();
        }
        // The detail list must not be null; an empty one leaves the adapter's earlier data in
        // place instead of clearing it.
        if (orderBean.getDetail().size() > 0) {
            detailAdapter.setNewData(orderBean.getDetail());
        }
        // The photo section is hidden when there are no photos; a null photo list is not handled
        // here either.
        if (orderBean.getOrder_imgs().size() > 0) {
            llPhoto.setVisibility(View.VISIBLE);
            photoAdapter.setNewData(orderBean.getOrder_imgs());
        } else {
            llPhoto.setVisibility(View.GONE);
        }
    }

    /**
     * Empty body, so the screen stays as it is after a rating is submitted.
     */
    @Override
    public void commentSuccess() {

    }
}
