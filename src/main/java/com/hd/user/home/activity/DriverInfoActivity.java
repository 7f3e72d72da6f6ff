/*
 * Shows one driver's profile loaded by driver_id and lets the user add or remove the driver as a
 * favourite through the title bar's right text. getDataSussess stores the loaded bean in driver,
 * fills the header views, sets the right text from is_collect and fills the detail rows. Ratings
 * arrive through their own callback, getCommentsSussess. The favourite tap reads driver, so it
 * does nothing until the first data has arrived.
 */
package com.hd.user.home.activity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.hd.user.R;
import com.hd.user.component_base.base.mvp.BaseMvpAcitivity;
import com.hd.user.home.adapter.DriverCommentAdapter;
import com.hd.user.home.adapter.DriverInfoAdapter;
import com.hd.user.home.bean.DriverCommentBean;
import com.hd.user.home.bean.DriverInfoBean;
import com.hd.user.home.mvp.contract.DriverInfoContract;
import com.hd.user.home.mvp.presenter.DriverInfoPresenter;
import com.hd.user.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

/**
 * A driver's profile (driver_id): name, vehicle, score, detail rows and ratings; the title bar's
 * right text adds the driver to the favourites or removes it.
 */
@Route(path = "/home/DriverInfoActivity")
public class DriverInfoActivity extends BaseMvpAcitivity<DriverInfoContract.View, DriverInfoContract.Presenter> implements DriverInfoContract.View {

    private String driverId;
    /**
     * This stays null until getDataSussess runs, and the right-text handler checks it before use.
     */
    private DriverInfoBean driver;
    private CommonTitleBar titleBar;
    private DriverInfoAdapter infoAdapter;
    private DriverCommentAdapter commentAdapter;

    @Override
    protected void initWidget() {
        driverId = getIntent().getStringExtra("driver_id");
        titleBar = findViewById(R.id.title_bar);
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            } else if (action == CommonTitleBar.ACTION_RIGHT_TEXT && driver != null) {
                // An is_collect of "1" means the driver is already a favourite, so false is passed
                // to remove and true to add; any other value, null included, adds.
                mPresenter.collect(driverId, !"1".equals(driver.getIs_collect()));
            }
        });
        infoAdapter = new DriverInfoAdapter(new ArrayList<>());
        RecyclerView rvInfo = findViewById(R.id.rv_info);
        rvInfo.setLayoutManager(new LinearLayoutManager(this));
        rvInfo.setAdapter(infoAdapter);
        commentAdapter = new DriverCommentAdapter(new ArrayList<>());
        RecyclerView rvComment = findViewById(R.id.rv_comment);
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        rvComment.setAdapter(commentAdapter);
    }

    @Override
    protected void processLogic() {
        mPresenter.getData(driverId);
    }

    @Override
    public void getDataSussess(DriverInfoBean bean) {
        driver = bean;
        // Fills the avatar, the name, the car line (car_title and car_number joined by a space)
        // and the score with 分 appended, so a score of 4.8 shows as "4.8分".
        Glide.with(this).load(bean.getAvatar()).into((ImageView) findViewById(R.id.civ_head));
        ((TextView) findViewById(R.id.tv_name)).setText(bean.getName());
        ((TextView) findViewById(R.id.tv_car)).setText(bean.getCar_title() + " " + bean.getCar_number());
        ((TextView) findViewById(R.id.tv_score)).setText(bean.getScore() + "分");
        // The label follows the same is_collect rule as the tap, so the text shown names the
        // action the next tap will take.
        titleBar.getRightTextView().setText("1".equals(bean.getIs_collect()) ? "取消收藏" : "收藏司机");
        infoAdapter.setNewData(bean.getInfo());
    }

    @Override
    public void getCommentsSussess(DriverCommentBean bean) {
        // Ratings go through showList with an empty-list text, while getDataSussess sets the
        // detail rows directly.
        showList(commentAdapter, bean.getData(), "暂无评价");
    }

    @Override
    public DriverInfoContract.Presenter createPresenter() {
        return new DriverInfoPresenter();
    }

    @Override
    public DriverInfoContract.View createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_driver_info;
    }
}
