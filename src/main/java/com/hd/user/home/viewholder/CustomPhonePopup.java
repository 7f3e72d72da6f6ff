/*
 * Centre popup holding one phone field that starts with the given number. Confirm hands the
 * trimmed text to onContent and dismisses, and cancel only dismisses. The address-book link calls
 * onBook so the host can later push a picked number back in through setPhone.
 */
package com.hd.user.home.viewholder;

import android.content.Context;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.hd.user.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Edits the order's contact phone: typed, or taken from the address book through onBook.
 */
public class CustomPhonePopup extends CenterPopupView {
    private final String phone;
    private final OnContentListener listener;
    /**
     * Assigned in onCreate; before that, setPhone has no field to write into.
     */
    private EditText etPhone;

    public interface OnContentListener {
        void onContent(String content);

        void onBook();
    }

    public CustomPhonePopup(@NonNull Context context, String phone, OnContentListener listener) {
        super(context);
        this.phone = phone;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_phone;
    }

    @Override
    protected void onCreate() {
        etPhone = findViewById(R.id.et_phone);
        etPhone.setText(phone);
        findViewById(R.id.tv_address_book).setOnClickListener(v -> listener.onBook());
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // The text is trimmed but not validated, so an empty field is passed on as an empty
            // string.
            listener.onContent(etPhone.getText().toString().trim());
            dismiss();
        });
    }

    /** A number picked from the address book. */
    public void setPhone(String phone) {
        // Works only after onCreate has assigned etPhone, and it replaces whatever the user has
        // typed.
        etPhone.setText(phone);
    }
}
