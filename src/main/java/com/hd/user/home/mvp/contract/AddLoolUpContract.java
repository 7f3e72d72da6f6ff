/*
 * Splits the invoice-header screen into a View that the presenter reports back to and a Presenter
 * that the screen drives. addSuccess takes an AddLookUpBean, while useSuccess takes nothing.
 * Callers pass all header fields as separate strings.
 */
package com.hd.user.home.mvp.contract;

import com.hd.user.component_base.base.mvp.inner.BaseContract;
import com.hd.user.home.bean.AddLookUpBean;

/**
 * Saving an invoice header (type "1" company, "2" person); use attaches one to an order being
 * confirmed.
 */
public interface AddLoolUpContract extends BaseContract {
    interface View extends BaseView {
        void addSuccess(AddLookUpBean bean);

        void useSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        void addLookUp(String type, String title, String identity_number, String license_number, String address, String mobile,
                       String bank_name, String bank_card, String email);

        /**
         * Takes the same fields as addLookUp in the same order, with the id of the header to
         * change put in front.
         */
        void editLookUp(String id, String type, String title, String identity_number, String license_number, String address,
                        String mobile, String bank_name, String bank_card, String email);

        /**
         * All three arguments are strings. invoice_title_id identifies a saved header, and
         * temporary_id identifies the draft.
         */
        void use(String temporary_id, String flag, String invoice_title_id);
    }
}
