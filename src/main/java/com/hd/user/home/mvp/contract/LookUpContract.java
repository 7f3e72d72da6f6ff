package com.hd.user.home.mvp.contract;

import com.hd.user.bean.FaPiaoListBean;
import com.hd.user.component_base.base.mvp.inner.BaseContract;

/**
 * The user's invoice headers; use attaches one to an order being confirmed.
 */
public interface LookUpContract extends BaseContract {
    interface View extends BaseView {
        void getDataSussess(FaPiaoListBean bean);

        void useSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        void getData();

        void use(String temporary_id, String invoice_title_id);
    }
}
