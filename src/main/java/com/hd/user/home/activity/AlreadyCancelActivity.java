/*
 * Shows the details of a cancelled order identified by order_sn. initWidget wires the back button,
 * the fee-detail list and the tap handlers, then asks the presenter to load the order. The
 * presenter reports back through getDataSussess, which stores the bean in infoBean and fills the
 * order's text views, the avatar and the detail list. Handlers that need order data read infoBean
 * and do nothing until that first result has arrived.
 */
package com.hd.user.home.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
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
import com.hd.user.R;
import com.hd.user.component_base.base.mvp.BaseMvpAcitivity;
import com.hd.user.component_base.util.utilcode.util.ClipboardUtils;
import com.hd.user.component_base.util.utilcode.util.ToastUtils;
import com.hd.user.component_base.widget.CircleImageView.CircleImageView;
import com.hd.user.home.adapter.OrderDetailAdapter;
import com.hd.user.home.bean.OrderInfoBean;
import com.hd.user.home.mvp.contract.AlreadyCancelContract;
import com.hd.user.home.mvp.presenter.AlreadyCancelPresenter;
import com.hd.user.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

/**
 * 已取消页面
 **/
@Route(path = "/home/AlreadyCancelActivity")
public class AlreadyCancelActivity extends BaseMvpAcitivity<AlreadyCancelContract.View, AlreadyCancelContract.Presenter> implements AlreadyCancelContract.View {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;

    @BindView(R.id.civ_head)
    CircleImageView civHead;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.ll_police)
    LinearLayout llPolice;

    @BindView(R.id.ll_kefu)
    LinearLayout llKefu;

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

    @BindView(R.id.tv_pay_state)
    TextView tvPayState;

    @BindView(R.id.tv_pay_text)
    TextView tvPayText;

    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.tv_shuo)
    TextView tvShuo;

    private OrderDetailAdapter detailAdapter;

    /**
     * Filled from the "order_sn" intent extra by the route injection; it is null when the extra is
     * missing, and it is passed as is to the presenter and the fee page.
     */
    @Autowired
    String order_sn;

    /**
     * Last order delivered by getDataSussess and null before then, which is why the copy,
     * service-call and avatar handlers return early on null.
     */
    private OrderInfoBean infoBean;


    @Override
    public AlreadyCancelContract.Presenter createPresenter() {
        return new AlreadyCancelPresenter();
    }

    @Override
    protected void initWidget() {
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });

        detailAdapter=new OrderDetailAdapter(new ArrayList<>());
        rvDetail.setLayoutManager(new LinearLayoutManager(this));
        rvDetail.setNestedScrollingEnabled(false);
        rvDetail.setAdapter(detailAdapter);

        // The request follows adapter setup so that getDataSussess finds detailAdapter already
        // created even if the result comes back at once.
        mPresenter.getData(order_sn);


        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (infoBean == null) return;
                ClipboardUtils.copyText(infoBean.getOrder_sn());
                ToastUtils.showShort("复制成功");
            }
        });

        llPolice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse( "tel:" +"110"));
                startActivity(intent);
            }
        });

        llKefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (infoBean == null) return;
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse( "tel:" +infoBean.getService_tel()));
                startActivity(intent);
            }
        });

        civHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (infoBean == null) return;
                // A driver id of "0" is treated as no driver, so tapping the avatar then does
                // nothing; any other id opens the driver page with that id.
                if(!"0".equals(infoBean.getDriver().getId())){
                    ARouter.getInstance().build("/home/DriverInfoActivity").withString("driver_id",infoBean.getDriver().getId()).navigation();
                }
            }
        });

        tvShuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the injected order_sn rather than infoBean, so this link works before the
                // order has loaded; type is sent as the fixed string "2".
                ARouter.getInstance().build("/home/FeesDescription").withString("order_sn",order_sn).withString("type","2").navigation();
            }
        });
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public int getContentId() {
        return R.layout.activity_already_cancel;
    }


    @Override
    public AlreadyCancelContract.View createView() {
        return this;
    }


    @Override
    public void getDataSussess(OrderInfoBean bean) {
        infoBean=bean;
        // The name line is written only when both name and mobile are non-empty, e.g. name "A" and
        // mobile "123" give "A（123）"; otherwise the view keeps whatever text it had.
        if(!TextUtils.isEmpty(bean.getDriver().getReal_name())&&!TextUtils.isEmpty(bean.getDriver().getStar_mobile())){
            tvName.setText(bean.getDriver().getReal_name() + "（" + bean.getDriver().getStar_mobile() + "）");
        }

        Glide.with(this).load(bean.getDriver().getAvatar()).into(civHead);

        tvTime.setText(bean.getUse_time());
        tvSendAddress.setText(bean.getStart().getLocal());
        // Address and floor are joined with no separator, e.g. "Street 5" and "3F" show as "Street
        // 53F".
        tvSendAddressInfo.setText(bean.getStart().getAddress()+bean.getStart().getFloor());

        tvReceiveAddress.setText(bean.getEnd().getLocal());
        tvReceiveAddressInfo.setText(bean.getEnd().getAddress()+bean.getEnd().getFloor());

        tvOrderSn.setText(bean.getOrder_sn());
        // Rows are replaced only for a non-empty list, so an empty detail list leaves the
        // adapter's current rows in place.
        if(bean.getDetail().size()>0){
            detailAdapter.setNewData(bean.getDetail());
        }
        tvPayState.setText(bean.getPay_str());

        tvPayText.setText(bean.getPay_desc());

        // Money is shown as received with a yuan sign in front, e.g. "35.00" becomes "¥35.00".
        tvPrice.setText("¥" + bean.getMoney());

    }



}
