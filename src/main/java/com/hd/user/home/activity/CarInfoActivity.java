/*
 * Shows a vehicle's details for the id carried in the "carId" extra. initWidget sets up the back
 * button, an image banner and two lists, then asks the presenter to load the vehicle.
 * getDataSussess puts the returned title in the title bar, the image URLs in the banner and the
 * two content lists in their adapters.
 */
package com.hd.user.home.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.hd.user.R;
import com.hd.user.component_base.base.mvp.BaseMvpAcitivity;
import com.hd.user.home.adapter.CarInfoSpaceAdapter;
import com.hd.user.home.adapter.CarInfoUseAdapter;
import com.hd.user.home.bean.CarInfoBean;
import com.hd.user.home.mvp.contract.CarInfoContract;
import com.hd.user.home.mvp.presenter.CarInfoPresenter;
import com.hd.user.home.viewholder.CarInfoBannerAdapter;
import com.hd.user.titlebar.widget.CommonTitleBar;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆信息页面
 **/
@Route(path = "/home/CarInfoActivity")
public class CarInfoActivity extends BaseMvpAcitivity<CarInfoContract.View, CarInfoContract.Presenter> implements CarInfoContract.View {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;

    @BindView(R.id.banner)
    BannerViewPager<String> banner;

    @BindView(R.id.rv_space)
    RecyclerView rvSpace;

    @BindView(R.id.rv_use)
    RecyclerView rvUse;

    private CarInfoSpaceAdapter spaceAdapter;

    private CarInfoUseAdapter useAdapter;

    /**
     * Image list from the latest load; the banner is refreshed from it.
     */
    private List<String> bannerList;

    /**
     * Filled from the "carId" extra; it is null if the extra is absent and is passed straight to
     * the presenter.
     */
    @Autowired
    String carId;

    @Override
    protected void initWidget() {
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });

        initBanner();
        initAdapter();
        // Banner and adapters are built first so getDataSussess can refresh them whenever the
        // result arrives.
        mPresenter.getData(carId);

    }


    public void initBanner() {
        // Sets page style 0, no autoplay, a banner lifecycle tied to this activity and a bottom
        // indicator margin of 60; create() comes last because the chained settings must be in
        // place before the banner is built.
        banner.setPageStyle(0).setAutoPlay(false)
                .setLifecycleRegistry(getLifecycle())
                .setIndicatorMargin(0, 0, 0, 60)
                .setIndicatorVisibility(View.VISIBLE)
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(View clickedView, int position) {

                    }
                }).setAdapter(new CarInfoBannerAdapter(getContext())).create();

    }

    public void initAdapter() {
        spaceAdapter = new CarInfoSpaceAdapter(new ArrayList<>());
        rvSpace.setLayoutManager(new LinearLayoutManager(this));
        rvSpace.setAdapter(spaceAdapter);

        useAdapter = new CarInfoUseAdapter(new ArrayList<>());
        rvUse.setLayoutManager(new LinearLayoutManager(this));
        rvUse.setAdapter(useAdapter);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public int getContentId() {
        return R.layout.activity_car_info;
    }

    @Override
    public CarInfoContract.Presenter createPresenter() {
        return new CarInfoPresenter();
    }

    @Override
    public CarInfoContract.View createView() {
        return this;
    }


    @Override
    public void getDataSussess(CarInfoBean bean) {
        bannerList = bean.getImages();

        titleBar.getCenterTextView().setText(bean.getTitle());

        banner.refreshData(bannerList);

        // spaceAdapter takes the content list and useAdapter the consult list; setNewData replaces
        // whatever rows each had.
        spaceAdapter.setNewData(bean.getContent());
        useAdapter.setNewData(bean.getConsult());
    }
}
