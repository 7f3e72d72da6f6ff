package com.hd.user.home.mvp.model;

import com.hd.user.component_base.okgo.BaseResponse;
import com.hd.user.component_base.okgo.MyApi;

import io.reactivex.Observer;

/**
 * The home area's server calls: the home tab, vehicles, cities, draft orders, invoice headers,
 * companies and drivers.
 */
public class HomeModel {
    private static final HomeModel INSTANCE = new HomeModel();

    public static HomeModel getInstance() {
        return INSTANCE;
    }

    public void homeInfo(Observer<BaseResponse> observer) {
        MyApi.getInstance().post(observer, "homeInfo");
    }

    /**
     * @param type 1 truck, 2 trailer, 3 forklift
     */
    public void carTypeList(int type, String city_id, Observer<BaseResponse> observer) {
        MyApi.getInstance().post(observer, "carTypeList", "type", String.valueOf(type), "city_id", city_id);
    }

    public void carInfo(String car_id, Observer<BaseResponse> observer) {
        MyApi.getInstance().post(observer, "carInfo", "car_id", car_id);
    }

    public void receivePack(String activity_id, Observer<BaseResponse> observer) {
        MyApi.getInstance().post(observer, "receivePack", "activity_id", activity_id);
    }

    public void cityList(Observer<BaseResponse> observer) {
        MyApi.getInstance().post(observer, "cityList");
    }

    /**
     * The service city the position lies in; refused outside service.
     */
    public void cityCode(String lng, String lat, Observer<BaseResponse> observer) {
        MyApi.getInstance().post(observer, "cityCode", "longitude", lng, "latitude", lat);
    }

    /**
     * A draft order of the vehicle and specs between the two addresses (JSON), priced on the
     * distance in metres ("" when not measured yet); unit_id bills it to a company.
     */
    public void createTemporaryOrder(int type, String car_id, String car_spec, String start, String end, String distance, String unit_id,
                                     Observer<BaseResponse> observer) {
        MyApi.getInstance().post(observer, "createTemporaryOrder", "type", String.valueOf(type), "car_id", car_id, "car_spec", car_spec,
                "start", start, "end", end, "distance", distance, "unit_id", unit_id);
    }

    /**
     * Saves an address to my addresses: local is the place's name, address its street address.
     */
    public void addAddress(String local, String address, String longitude, String latitude, String floor, String contact_man,
                           String contact_mobile, Observer<BaseResponse> observer) {
        MyApi.getInstance().post(observer, "addAddress", "local", local, "address", address, "longitude", longitude,
                "latitude", latitude, "floor", floor, "contact_man", contact_man, "contact_mobile", contact_mobile);
    }

    public void temporaryOrderInfo(String temporary_id, Observer<BaseResponse> observer) {
        MyApi.getInstance().post(observer, "temporaryOrderInfo", "temporary_id", temporary_id);
    }

    public void temporaryCarList(String temporary_id, Observer<BaseResponse> observer) {
        MyApi.getInstance().post(observer, "temporaryCarList", "temporary_id", temporary_id);
    }

    /**
     * @param car_spec the chosen specs as JSON
     */
    public void changeTemporaryCar(String temporary_id, String car_id, String car_spec, Observer<BaseResponse> observer) {
        MyApi.getInstance().post(observer, "changeTemporaryCar", "temporary_id", temporary_id, "car_id", car_id, "car_spec", car_spec);
    }

    /**
     * @param type     1 now, 2 booked for use_time (epoch seconds)
     * @param driver   favourite drivers' ids, comma-joined, or ""
     */
    public void submitOrder(String temporary_id, int type, String use_time, String mobile, int follow_num, String driver, String remark,
                            Observer<BaseResponse> observer) {
        MyApi.getInstance().post(observer, "submitOrder", "temporary_id", temporary_id, "type", String.valueOf(type), "use_time", use_time,
                "mobile", mobile, "follow_num", String.valueOf(follow_num), "driver", driver, "remark", remark);
    }

    /**
     * @param service goodsType or services: the draft's choices
     */
    public void draftChoices(String service, String temporary_id, Observer<BaseResponse> observer) {
        MyApi.getInstance().post(observer, service, "temporary_id", temporary_id);
    }

    /**
     * @param service saveGoodsType or saveServices
     * @param ids     the chosen ids, comma-joined
     */
    public void saveDraftChoices(String service, String temporary_id, String ids, Observer<BaseResponse> observer) {
        MyApi.getInstance().post(observer, service, "temporary_id", temporary_id, "ids", ids);
    }

    /**
     * The user's coupons split by whether money reaches their minimum.
     */
    public void orderCoupons(String temporary_id, String money, Observer<BaseResponse> observer) {
        MyApi.getInstance().post(observer, "orderCoupons", "temporary_id", temporary_id, "money", money);
    }

    /**
     * @param coupon_log_id "0" for none
     */
    public void useCoupon(String temporary_id, String coupon_log_id, Observer<BaseResponse> observer) {
        MyApi.getInstance().post(observer, "useCoupon", "temporary_id", temporary_id, "coupon_log_id", coupon_log_id);
    }

    /**
     * @param type "1" for a draft (id is its temporary_id), "2" for an order (id is its order_sn)
     */
    public void feesDescription(String type, String id, Observer<BaseResponse> observer) {
        MyApi.getInstance().post(observer, "feesDescription", "type", type, "id", id);
    }

    /**
     * @param pay_type balance or alipay
     */
    public void pay(String order_sn, String pay_type, Observer<BaseResponse> observer) {
        MyApi.getInstance().post(observer, "pay", "order_sn", order_sn, "pay_type", pay_type);
    }

    public void orderInfo(String order_sn, Observer<BaseResponse> observer) {
        MyApi.getInstance().post(observer, "orderInfo", "order_sn", order_sn);
    }

    public void orderStatus(String order_sn, Observer<BaseResponse> observer) {
        MyApi.getInstance().post(observer, "orderStatus", "order_sn", order_sn);
    }

    /**
     * @param star 1 to 5; tag: the ticked tags, comma-joined
     */
    public void commentOrder(String order_sn, String star, String tag, String content, Observer<BaseResponse> observer) {
        MyApi.getInstance().post(observer, "commentOrder", "order_sn", order_sn, "star", star, "tag", tag, "content", content);
    }

    public void cancelReasons(Observer<BaseResponse> observer) {
        MyApi.getInstance().post(observer, "cancelReasons");
    }

    public void cancelOrder(String order_sn, String cancel_id, Observer<BaseResponse> observer) {
        MyApi.getInstance().post(observer, "cancelOrder", "order_sn", order_sn, "cancel_id", cancel_id);
    }

    /**
     * @param state all, ongoing, done or cancelled
     */
    public void orderList(String state, int page, int pageSize, Observer<BaseResponse> observer) {
        MyApi.getInstance().post(observer, "orderList", "state", state, "page", String.valueOf(page), "page_size", String.valueOf(pageSize));
    }

    public void invoiceList(Observer<BaseResponse> observer) {
        MyApi.getInstance().post(observer, "invoiceList");
    }

    /**
     * @param id "" to add a header, else the header to change
     * @param type "1" a company, "2" a person
     */
    public void saveInvoice(String id, String type, String title, String identity_number, String license_number, String address,
                            String mobile, String bank_name, String bank_card, String email, Observer<BaseResponse> observer) {
        MyApi.getInstance().post(observer, id.isEmpty() ? "addInvoice" : "editInvoice", "id", id, "type", type, "title", title,
                "identity_number", identity_number, "license_number", license_number, "address", address, "mobile", mobile,
                "bank_name", bank_name, "bank_card", bank_card, "email", email);
    }

    /**
     * @param flag "1" to ask for an invoice with the order, "0" not to
     */
    public void useInvoice(String temporary_id, String flag, String invoice_title_id, Observer<BaseResponse> observer) {
        MyApi.getInstance().post(observer, "useInvoice", "temporary_id", temporary_id, "flag", flag, "invoice_title_id", invoice_title_id);
    }

    public void unitList(Observer<BaseResponse> observer) {
        MyApi.getInstance().post(observer, "unitList");
    }

    /**
     * @param id "" to add a company, else the company to change
     * @param license the URL of the uploaded licence picture
     */
    public void saveUnit(String id, String company, String legal_person, String credit_code, String name, String mobile,
                         String address, String license, Observer<BaseResponse> observer) {
        MyApi.getInstance().post(observer, id.isEmpty() ? "addUnit" : "editUnit", "id", id, "company", company, "legal_person", legal_person,
                "credit_code", credit_code, "name", name, "mobile", mobile, "address", address, "license", license);
    }

    /**
     * The user's favourite drivers; with car_id only those driving that vehicle, with the ids in
     * choose marked as checked.
     */
    public void collectDrivers(String choose, String longitude, String latitude, String car_id, String car_spec, Observer<BaseResponse> observer) {
        MyApi.getInstance().post(observer, "collectDrivers", "choose", choose, "longitude", longitude, "latitude", latitude,
                "car_id", car_id, "car_spec", car_spec);
    }

    public void driverInfo(String driver_id, Observer<BaseResponse> observer) {
        MyApi.getInstance().post(observer, "driverInfo", "driver_id", driver_id);
    }

    public void driverComments(String driver_id, Observer<BaseResponse> observer) {
        MyApi.getInstance().post(observer, "driverComments", "driver_id", driver_id);
    }

    /**
     * @param collect true to add the driver to the favourites, false to remove it
     */
    public void collectDriver(String driver_id, boolean collect, Observer<BaseResponse> observer) {
        MyApi.getInstance().post(observer, collect ? "collectDriver" : "cancelCollect", "driver_id", driver_id);
    }
}
