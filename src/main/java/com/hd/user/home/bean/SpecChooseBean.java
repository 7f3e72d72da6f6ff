/*
 * Mutable id and title pair that a caller fills through its setters.
 * HomeFragmentContract.Presenter.use takes a list of these as its car_spec argument.
 */
package com.hd.user.home.bean;

/**
 * A compartment spec chosen for the order.
 */
public class SpecChooseBean {
    private String car_spec_id;
    private String car_spec_title;

    public String getCar_spec_id() {
        return car_spec_id;
    }

    public String getCar_spec_title() {
        return car_spec_title;
    }

    public void setCar_spec_id(String car_spec_id) {
        this.car_spec_id = car_spec_id;
    }

    public void setCar_spec_title(String car_spec_title) {
        this.car_spec_title = car_spec_title;
    }
}
