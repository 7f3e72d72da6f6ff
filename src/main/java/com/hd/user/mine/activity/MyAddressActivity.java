/*
 * Shows the saved addresses and handles a tap in one of two modes, chosen once from the launching
 * intent's "type" extra. In pick mode, the tapped entry's fields go back to the caller as a result
 * and the screen closes. Otherwise a dialog offers to delete it, and a successful delete reloads
 * the list. The list is fetched on every onResume, so coming back to the screen shows current
 * data.
 */
package com.hd.user.mine.activity;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hd.user.R;
import com.hd.user.alertview.AlertView;
import com.hd.user.component_base.base.mvp.BaseMvpAcitivity;
import com.hd.user.mine.adapter.MyAddressAdapter;
import com.hd.user.mine.bean.MyAddressBean;
import com.hd.user.mine.mvp.contract.MyAddressContract;
import com.hd.user.mine.mvp.presenter.MyAddressPresenter;
import com.hd.user.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

/**
 * The saved addresses. With type "1" a tap picks one for the address screen (its keys: address,
 * addressInfo, floor, longitude, latitude, contact_man, contact_mobile); otherwise a tap offers to
 * delete it.
 */
@Route(path = "/mine/MyAddressActivity")
public class MyAddressActivity extends BaseMvpAcitivity<MyAddressContract.View, MyAddressContract.Presenter> implements MyAddressContract.View {

    private MyAddressAdapter addressAdapter;

    @Override
    protected void initWidget() {
        ((CommonTitleBar) findViewById(R.id.title_bar)).setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        // Only the exact string "1" turns on pick mode. A missing extra is null, which equals()
        // treats as false, so the default is delete mode.
        boolean pick = "1".equals(getIntent().getStringExtra("type"));
        RecyclerView rvList = findViewById(R.id.rv_list);
        addressAdapter = new MyAddressAdapter(new ArrayList<>());
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(addressAdapter);
        // The pick flag is captured once, so changing the intent later does not switch modes.
        addressAdapter.setOnItemClickListener((adapter, view, position) -> {
            MyAddressBean.DataBean item = addressAdapter.getItem(position);
            if (pick) {
                Intent intent = new Intent();
                // "address" is filled from getLocal() and "addressInfo" from getAddress(), so
                // callers must read these exact keys.
                intent.putExtra("address", item.getLocal());
                intent.putExtra("addressInfo", item.getAddress());
                intent.putExtra("floor", item.getFloor());
                intent.putExtra("longitude", item.getLongitude());
                intent.putExtra("latitude", item.getLatitude());
                intent.putExtra("contact_man", item.getContact_man());
                intent.putExtra("contact_mobile", item.getContact_mobile());
                // RESULT_OK with the filled intent is the only result set; pressing back finishes
                // without one.
                setResult(RESULT_OK, intent);
                finish();
            } else {
                new AlertView("删除地址", item.getLocal(), "取消", new String[]{"删除"}, null, this, AlertView.Style.Alert, (o, which) -> {
                    // which is the index into the other-buttons array, so 0 is the single delete
                    // button. Any other value, such as cancel, deletes nothing.
                    if (which == 0) {
                        mPresenter.deleteAddress(item.getId());
                    }
                }).show();
            }
        });
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here instead of in processLogic refreshes the list each time the screen returns
        // to the front.
        mPresenter.getData();
    }

    @Override
    public void getDataSussess(MyAddressBean bean) {
        // The third argument is the empty-list text, which also suggests saving an address while
        // ordering.
        showList(addressAdapter, bean.getData(), "暂无地址，下单时可保存地址~");
    }

    @Override
    public void deleteSuccess() {
        // The list is fetched again instead of removing the row locally, so it follows the
        // server's state.
        mPresenter.getData();
    }

    @Override
    public MyAddressContract.Presenter createPresenter() {
        return new MyAddressPresenter();
    }

    @Override
    public MyAddressContract.View createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_my_address;
    }
}
