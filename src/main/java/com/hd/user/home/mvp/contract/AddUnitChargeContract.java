/*
 * Splits the company screen into a View callback side and a Presenter request side. The image
 * upload reports through uploadSuccess or uploadError, separately from saving, which reports
 * through addSuccess with an AddUnitBean.
 */
package com.hd.user.home.mvp.contract;

import com.hd.user.component_base.base.mvp.inner.BaseContract;
import com.hd.user.component_base.util.UploadEntity;
import com.hd.user.home.bean.AddUnitBean;

import java.io.File;

/**
 * Saving a company with its uploaded business licence.
 */
public interface AddUnitChargeContract extends BaseContract {
    interface View extends BaseView {
        void addSuccess(AddUnitBean bean);

        void uploadSuccess(UploadEntity entity);

        void uploadError();
    }

    interface Presenter extends BasePresenter<View> {
        void addUnitCharge(String company, String legal_person, String credit_code, String name, String mobile, String address, String license);

        /**
         * Takes the same fields as addUnitCharge in the same order, with the id of the company to
         * change put in front.
         */
        void editUnitCharge(String id, String company, String legal_person, String credit_code, String name, String mobile, String address, String license);

        /**
         * Takes a local File. The result, or the failure, comes back through the two upload
         * callbacks.
         */
        void uploadImg(File file);
    }
}
