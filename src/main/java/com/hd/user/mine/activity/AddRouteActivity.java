/*
 * Lets the user create or edit a saved route that has a name, a loading point and an unloading
 * point, and submits it through the presenter. When the launching intent carries a serialized
 * "bean", initWidget fills every field from it and keeps its id in route_id; that id later decides
 * between addRouter and editRouter. Each endpoint is picked in ChooseRouteActivity. toSend or
 * toEnd sets isStart just before launching it, so onActivityResult knows which group of four start
 * or end fields to overwrite. addSuccess is the presenter's callback: it shows a toast chosen by
 * route_id and then closes the screen.
 */
package com.hd.user.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.hd.user.R;
import com.hd.user.bean.LuXianListBean;
import com.hd.user.component_base.base.mvp.BaseMvpAcitivity;
import com.hd.user.component_base.util.utilcode.util.ToastUtils;
import com.hd.user.mine.mvp.contract.AddRouteContract;
import com.hd.user.mine.mvp.presenter.AddRoutePresenter;
import com.hd.user.titlebar.widget.CommonTitleBar;

public class AddRouteActivity extends BaseMvpAcitivity<AddRouteContract.View, AddRouteContract.Presenter> implements AddRouteContract.View {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.tv_receive)
    TextView tv_receive;
    @BindView(R.id.et_route)
    EditText et_route;

    /**
     * Empty means create. A non-empty id, taken from the edited bean, makes toAdd call editRouter
     * and makes addSuccess show the edit toast.
     */
    private String route_id = "";
    /**
     * Loading-point data: the display name shown in tv_send, plus the address and coordinates.
     * They are kept as strings exactly as the chooser or bean supplied them and passed unchanged
     * to the presenter.
     */
    String start_local;
    String start_address;
    String start_longitude;
    String start_latitude;
    /**
     * Unloading-point counterparts of the start fields, with the name shown in tv_receive.
     */
    String end_local;
    String end_address;
    String end_longitude;
    String end_latitude;
    String title;
    /**
     * Tells which endpoint the pending chooser result belongs to: true for loading, false for
     * unloading. Only the most recent toSend or toEnd call counts.
     */
    Boolean isStart = true;

    LuXianListBean.DataBean bean;

    @Override
    protected void initWidget() {
        titleBar.setListener((view, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
            // Clears all entered route data
            if (action == CommonTitleBar.ACTION_RIGHT_TEXT) {
                et_route.setText("");
                tv_send.setText("");
                tv_receive.setText("");
                // route_id is not reset here, so after clearing an edited route and entering new
                // data, saving still edits the same route.
                start_local = "";
                start_address = "";
                start_longitude = "";
                start_latitude = "";
                end_local = "";
                end_address = "";
                end_longitude = "";
                end_latitude = "";
            }
        });

        Bundle bundle = getIntent().getExtras();
        // Edit mode applies only when the extras contain "bean". The cast expects a Serializable
        // LuXianListBean.DataBean, and its id becomes route_id.
        if (bundle != null && bundle.containsKey("bean")) {
            titleBar.getCenterTextView().setText("编辑常用路线");
            bean = (LuXianListBean.DataBean) bundle.getSerializable("bean");
            route_id = bean.getId();
            title = bean.getTitle();
            et_route.setText(title);
            start_local = bean.getStart_local();
            tv_send.setText(start_local);
            start_address = bean.getStart_address();
            start_latitude = bean.getStart_latitude();
            start_longitude = bean.getStart_longitude();
            end_local = bean.getEnd_local();
            tv_receive.setText(end_local);
            end_address = bean.getEnd_address();
            end_latitude = bean.getEnd_latitude();
            end_longitude = bean.getEnd_longitude();
        }
    }


    @Override
    protected void processLogic() {

    }

    @Override
    public AddRouteContract.Presenter createPresenter() {
        return new AddRoutePresenter();
    }

    @OnClick(R.id.tv_add)
    public void toAdd() {
        // The checks run in order: name, then loading point, then unloading point. The first empty
        // one shows a toast and stops the submit. Only the *_local names are checked, not the
        // addresses or coordinates.
        title = et_route.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showShort("请输入路线名称");

            return;
        }
        if (TextUtils.isEmpty(start_local)) {
            ToastUtils.showShort("请选择装货地址");

            return;
        }

        if (TextUtils.isEmpty(end_local)) {
            ToastUtils.showShort("请选择卸货地址");

            return;
        }
        if (TextUtils.isEmpty(route_id)) {
            getPresenter().addRouter(title, start_local, start_address, start_longitude, start_latitude,
                    end_local, end_address, end_longitude, end_latitude);
        } else {
            getPresenter().editRouter(route_id, title, start_local, start_address, start_longitude, start_latitude,
                    end_local, end_address, end_longitude, end_latitude);
        }
    }

    @OnClick(R.id.ll_send)
    public void toSend() {
        // Set before launching, so the result lands in the start fields. The chooser gets type
        // "1", and both endpoints use request code 99.
        isStart = true;
        Intent intent = new Intent(this, ChooseRouteActivity.class);
        intent.putExtra("type", "1");
        startActivityForResult(intent, 99);
    }

    @OnClick(R.id.ll_receive)
    public void toEnd() {
        isStart = false;
        Intent intent = new Intent(this, ChooseRouteActivity.class);
        intent.putExtra("type", "2");
        startActivityForResult(intent, 99);
    }

    /**
     * A result is accepted only when the chooser returns result code 99, and a null intent is
     * ignored. The request code is not inspected, so isStart alone sends the "local", "address",
     * "longitude" and "latitude" extras to the start or the end group.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == 99) {
            if (data == null) return;
            if (isStart) {
                start_local = data.getStringExtra("local");
                start_address = data.getStringExtra("address");
                start_longitude = data.getStringExtra("longitude");
                start_latitude = data.getStringExtra("latitude");
                tv_send.setText(start_local);
            } else {
                end_local = data.getStringExtra("local");
                end_address = data.getStringExtra("address");
                end_longitude = data.getStringExtra("longitude");
                end_latitude = data.getStringExtra("latitude");
                tv_receive.setText(end_local);
            }
        }

    }

    /**
     * Handles both add and edit. Because route_id is unchanged since toAdd, it picks the matching
     * toast before the activity finishes.
     */
    @Override
    public void addSuccess() {
        if (TextUtils.isEmpty(route_id)) {
            ToastUtils.showShort("添加成功");
        } else {
            ToastUtils.showShort("编辑成功");
        }

        finish();
    }

    @Override
    public AddRouteContract.View createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_add_route;
    }
}
