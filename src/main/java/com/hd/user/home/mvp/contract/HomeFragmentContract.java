package com.hd.user.home.mvp.contract;

import com.hd.user.component_base.base.mvp.inner.BaseContract;
import com.hd.user.home.bean.EndBean;
import com.hd.user.home.bean.HomeCarTypeBean;
import com.hd.user.home.bean.HomeInfoBean;
import com.hd.user.home.bean.SpecChooseBean;
import com.hd.user.home.bean.StartBean;
import com.hd.user.home.bean.UseBean;

import java.util.List;

/**
 * The home tab: its info and promotion, the vehicles of a category (type 1 truck, 2 trailer,
 * 3 forklift), and the draft order made from the chosen vehicle and addresses.
 */
public interface HomeFragmentContract extends BaseContract {
    interface View extends BaseView {
        void getInfoSussess(HomeInfoBean bean);

        void getCarTypeSuccess(HomeCarTypeBean bean);

        void useSuccess(UseBean bean);

        void packSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        void getInfo();

        void getCarType(int type);

        void use(int type, String car_id, List<SpecChooseBean> car_spec, StartBean start, EndBean end, String distance, String unit_id);

        void pack(String activity_id);
    }
}
