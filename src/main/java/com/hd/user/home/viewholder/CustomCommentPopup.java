/*
 * Centre popup that shows the paid amount with its breakdown, then gathers a star rating, ticked
 * tags and a text comment for OnCommentListener. The three money strings are fixed at construction
 * and written in onCreate. The price link and the close icon only forward to the listener, and
 * close dismisses first. Confirm reads every widget at tap time, so no state is kept between taps.
 */
package com.hd.user.home.viewholder;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hd.user.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Rates a finished order: what was paid, the stars, the ticked tags and a comment.
 */
public class CustomCommentPopup extends CenterPopupView {
    /**
     * Display-only strings, placed after a currency sign with no formatting.
     */
    private final String money, allMoney, couponMoney;
    private final OnCommentListener listener;

    public interface OnCommentListener {
        /**
         * @param star    1 to 5
         * @param tag     the ticked tags, comma-joined
         * @param content the comment
         */
        void onComment(String star, String tag, String content);

        /**
         * Fired by the price link; the popup stays open.
         */
        void onPrice();

        /**
         * Fired after the close icon has dismissed the popup.
         */
        void onClose();
    }

    public CustomCommentPopup(@NonNull Context context, String money, String all_money, String coupon_money, OnCommentListener listener) {
        super(context);
        this.money = money;
        this.allMoney = all_money;
        this.couponMoney = coupon_money;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_comment;
    }

    @Override
    protected void onCreate() {
        ((TextView) findViewById(R.id.tv_money)).setText("¥" + money);
        ((TextView) findViewById(R.id.tv_money_desc)).setText("原价¥" + allMoney + "，优惠券抵扣¥" + couponMoney);
        findViewById(R.id.tv_price).setOnClickListener(v -> listener.onPrice());
        findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismiss();
            listener.onClose();
        });
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // Every child of ll_tags is cast to CheckBox, so that layout must hold only
            // CheckBoxes, or confirm throws ClassCastException.
            LinearLayout tags = findViewById(R.id.ll_tags);
            List<String> ticked = new ArrayList<>();
            for (int i = 0; i < tags.getChildCount(); i++) {
                CheckBox tag = (CheckBox) tags.getChildAt(i);
                // Tags are kept in layout order; for example, ticking the first and third of tags
                // A, B, C sends "A,C" with no spaces.
                if (tag.isChecked()) ticked.add(tag.getText().toString());
            }
            // The cast truncates the rating, so 4.5 stars is sent as "4".
            int star = (int) ((ScaleRatingBar) findViewById(R.id.rating_bar)).getRating();
            // Content is trimmed, so an all-space comment arrives as an empty string; no ticked
            // tags joins to an empty string as well.
            listener.onComment(String.valueOf(star), String.join(",", ticked), ((EditText) findViewById(R.id.et_content)).getText().toString().trim());
            // The popup dismisses after the callback, so the listener runs while the popup is
            // still showing.
            dismiss();
        });
    }
}
