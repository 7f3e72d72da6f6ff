/*
 * The presenter loads a draft's choices by temporary_id and saves the picked ids. The view gets
 * the ServiceBean and a bare save signal.
 */
package com.hd.user.home.mvp.contract;

import com.hd.user.component_base.base.mvp.inner.BaseContract;
import com.hd.user.home.bean.ServiceBean;

/**
 * The draft's extra services.
 */
public interface ServiceContract extends BaseContract {
    interface View extends BaseView {
        void getDataSussess(ServiceBean bean);

        void saveSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        void getData(String temporary_id);

        void save(String temporary_id, String ids);
    }
}
