/*
 * Shows the amount, description and order number from the extras, and pays the order. A tap on
 * tv_pay sends order_sn and the chosen method to the presenter. paySuccess either finishes at once
 * when the server reports the order paid, or runs the Alipay order string and finishes only on the
 * success status. paid is the single exit after payment: it sends the reset broadcast, opens the
 * order screen and closes this one, in that order.
 */
package com.hd.user.home.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.hd.user.R;
import com.hd.user.component_base.base.mvp.BaseMvpAcitivity;
import com.hd.user.component_base.util.utilcode.util.ToastUtils;
import com.hd.user.home.bean.PayBean;
import com.hd.user.home.mvp.contract.PayContract;
import com.hd.user.home.mvp.presenter.PayPresenter;
import com.hd.user.titlebar.widget.CommonTitleBar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Pays the submitted order (order_sn, money, str) from the balance or through Alipay. Once paid,
 * the home tab's form is reset, the order's own screen opens and this one closes.
 */
@Route(path = "/home/PayActivity")
public class PayActivity extends BaseMvpAcitivity<PayContract.View, PayContract.Presenter> implements PayContract.View {

    private String order_sn;

    @Override
    protected void initWidget() {
        order_sn = getIntent().getStringExtra("order_sn");
        ((CommonTitleBar) findViewById(R.id.title_bar)).setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_money)).setText("¥" + getIntent().getStringExtra("money"));
        ((TextView) findViewById(R.id.tv_str)).setText(getIntent().getStringExtra("str"));
        ((TextView) findViewById(R.id.tv_order_sn)).setText("订单号：" + order_sn);
        // Only the Alipay button selects "alipay"; any other checked button, or none at all, sends
        // "balance".
        findViewById(R.id.tv_pay).setOnClickListener(v -> mPresenter.pay(order_sn,
                ((RadioGroup) findViewById(R.id.rg_pay)).getCheckedRadioButtonId() == R.id.rb_alipay ? "alipay" : "balance"));
    }

    /**
     * Empty, because every value shown comes from the intent extras and nothing is loaded.
     */
    @Override
    protected void processLogic() {
    }

    /**
     * The balance pays at once; Alipay pays through its app, whose "9000" means paid.
     */
    @SuppressLint("CheckResult")
    @Override
    public void paySuccess(PayBean bean) {
        // A paid value of "1" means the server has already settled the order; otherwise a
        // non-empty alipay_str starts the Alipay flow. With neither, the screen stays as it is.
        if ("1".equals(bean.getPaid())) {
            paid();
        } else if (!TextUtils.isEmpty(bean.getAlipay_str())) {
            // payV2 blocks until the Alipay flow ends, so it runs on an io thread and its result
            // map is handled back on the main thread.
            Observable.fromCallable(() -> new PayTask(this).payV2(bean.getAlipay_str(), true))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLife())
                    .subscribe(result -> {
                        if ("9000".equals(result.get("resultStatus"))) {
                            paid();
                        } else {
                            // Any other status, a cancel included, only shows a toast and keeps
                            // the screen, so the user can tap pay again.
                            ToastUtils.showShort("支付未完成");
                        }
                    });
        }
    }

    private void paid() {
        // The "update" broadcast with data "clear" goes out first and the order screen opens next;
        // finishing last means going back from the order screen does not land on this payment
        // page.
        sendBroadcast(new Intent("update").putExtra("data", "clear"));
        ARouter.getInstance().build("/home/OrderInfoActivity").withString("order_sn", order_sn).navigation();
        finish();
    }

    @Override
    public PayContract.Presenter createPresenter() {
        return new PayPresenter();
    }

    @Override
    public PayContract.View createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_pay;
    }
}
