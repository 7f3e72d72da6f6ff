/*
 * Lets the user create or edit an invoice title and, when opened with type "1", apply it to a
 * pending invoice request. initWidget prefills the form from a serialized "bean" extra, whose id
 * switches the screen into edit mode, and shows or hides the amount and tax-point rows by type.
 * toSure validates the form and asks the presenter to add or edit. The presenter answers through
 * addSuccess, which either finishes or chains a use call whose answer comes back in useSuccess.
 */
package com.hd.user.home.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hd.user.R;
import com.hd.user.bean.FaPiaoListBean;
import com.hd.user.component_base.base.mvp.BaseMvpAcitivity;
import com.hd.user.component_base.util.utilcode.util.ToastUtils;
import com.hd.user.home.bean.AddLookUpBean;
import com.hd.user.home.mvp.contract.AddLoolUpContract;
import com.hd.user.mine.mvp.presenter.AddLookUpPresenter;
import com.hd.user.titlebar.widget.CommonTitleBar;

@Route(path = "/home/AddLookUpActivity")
public class AddLookUpActivity extends BaseMvpAcitivity<AddLoolUpContract.View, AddLoolUpContract.Presenter> implements AddLoolUpContract.View {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.cb_use)
    CheckBox cbUse;
    @BindView(R.id.tb_01)
    RadioButton tb01;
    @BindView(R.id.tb_02)
    RadioButton tb02;
    @BindView(R.id.rg_group)
    RadioGroup rgGroup;
    @BindView(R.id.et_look_up)
    EditText etLookUp;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.et_business_number)
    EditText etBusinessNumber;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_back)
    EditText etBack;
    @BindView(R.id.et_back_number)
    EditText etBackNumber;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_shui)
    TextView tvShui;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.et_emil)
    EditText et_emil;
    /**
     * Empty means a new title is being added. It becomes non-empty only when a "bean" extra is
     * loaded, and toSure and addSuccess both branch on it.
     */
    private String invoice_title_id = "";
    /**
     * Only "1" has an effect: it shows the price rows and makes addSuccess call use instead of
     * finishing. It stays null when the activity has no extras.
     */
    private String type;

    /**
     * Passed unchanged to the presenter's use call in addSuccess.
     */
    private String temporary_id;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;

    FaPiaoListBean.DataBean bean;


    @Override
    protected void initWidget() {
        titleBar.setListener((v, action, content) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("bean")) {
                bean = (FaPiaoListBean.DataBean) getIntent().getExtras().getSerializable("bean");
                invoice_title_id = bean.getId();
                etLookUp.setText(bean.getTitle());
                etNumber.setText(bean.getIdentity_number());
                etBusinessNumber.setText(bean.getLicense_number());
                etAddress.setText(bean.getAddress());
                etPhone.setText(bean.getMobile());
                etBack.setText(bean.getBank_name());
                etBackNumber.setText(bean.getBank_card());
                et_emil.setText(bean.getEmail());
                // Title type "1" selects tb_01, and any other value, including null, selects
                // tb_02, matching the "1" or "2" that toSure sends back.
                rgGroup.check("1".equals(bean.getType()) ? R.id.tb_01 : R.id.tb_02);
            }
        }


        // Runs whether or not a bean was given. With no extras the rows keep their layout
        // visibility and type stays null.
        if (extras != null) {
            type = extras.getString("type");
            temporary_id = extras.getString("temporary_id");
            String invoiceMoney = extras.getString("invoice_money");
            String invoicePercent = extras.getString("invoice_percent");
            // Example: type "1" with invoice_percent "6" shows the money text and a tax label
            // ending in "6"; any other type, or a missing one, hides both rows.
            if ("1".equals(type)) {
                llTop.setVisibility(View.VISIBLE);
                llPrice.setVisibility(View.VISIBLE);
                tvMoney.setText(invoiceMoney);
                tvShui.setText("税点: " + invoicePercent);
            } else {
                llTop.setVisibility(View.GONE);
                llPrice.setVisibility(View.GONE);
            }
        }


    }

    @Override
    protected void processLogic() {

    }

    @Override
    public AddLoolUpContract.View createView() {
        return this;
    }

    @Override
    public AddLoolUpContract.Presenter createPresenter() {
        return new AddLookUpPresenter();
    }

    @Override
    public int getContentId() {
        return R.layout.activity_add_look_up;
    }

    @OnClick({R.id.tv_confirm})
    public void toSure() {
        String look_upStr = etLookUp.getText().toString().trim();
        String numberStr = etNumber.getText().toString().trim();
        String busy_number = etBusinessNumber.getText().toString().trim();
        String addressStr = etAddress.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String backStr = etBack.getText().toString().trim();
        String backNumberStr = etBackNumber.getText().toString().trim();
        String email = et_emil.getText().toString().trim();
        // Only the title, email and taxpayer number are required, checked in this order. The first
        // empty one shows its toast and stops, and the other fields may be sent empty.
        if (TextUtils.isEmpty(look_upStr)) {
            ToastUtils.showShort("请填写发票抬头");
            return;
        }

        if (TextUtils.isEmpty(email)) {
            ToastUtils.showShort("请填写邮箱地址");
            return;
        }

        if (TextUtils.isEmpty(numberStr)) {
            ToastUtils.showShort("请填写纳税人识别号");
            return;
        }

        // The title type follows the radio group: "1" when tb_01 is checked, otherwise "2".
        if (TextUtils.isEmpty(invoice_title_id)) {
            getPresenter().addLookUp(tb01.isChecked() ? "1" : "2", look_upStr, numberStr, busy_number, addressStr, phone, backStr, backNumberStr, email);
        } else {
            getPresenter().editLookUp(invoice_title_id, tb01.isChecked() ? "1" : "2", look_upStr, numberStr, busy_number, addressStr, phone, backStr, backNumberStr, email);
        }

    }

    /**
     * With type "1" the flow is not done yet: use links the title to temporary_id, with the
     * checkbox sent as "1" or "0", and useSuccess ends the screen. Otherwise a toast reports add
     * or edit, chosen by invoice_title_id, and the screen closes.
     */
    @Override
    public void addSuccess(AddLookUpBean bean) {
        if ("1".equals(type)) {
            if (TextUtils.isEmpty(invoice_title_id)) {
                // A newly added title has no local id, so the id from the response bean is used.
                mPresenter.use(temporary_id, cbUse.isChecked() ? "1" : "0", bean.getId());
            } else {
                mPresenter.use(temporary_id, cbUse.isChecked() ? "1" : "0", invoice_title_id);
            }
        } else {
            if (TextUtils.isEmpty(invoice_title_id)) {
                ToastUtils.showShort("添加成功");
            } else {
                ToastUtils.showShort("编辑成功");
            }
            finish();
        }

    }

    /**
     * RESULT_OK tells the opener the title was applied. The add-or-edit-only path in addSuccess
     * finishes without setting a result.
     */
    @Override
    public void useSuccess() {
        setResult(RESULT_OK);
        finish();
    }
}
