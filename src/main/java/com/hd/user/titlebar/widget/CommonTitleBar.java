/*
 * Inflates its own children and turns taps on the left button and the right text into action codes
 * for one listener. The constructor fills the center and right texts from XML attributes before
 * wiring the clicks, and both clicks pass through onClicked, which does nothing until setListener
 * has supplied a listener.
 */
package com.hd.user.titlebar.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hd.user.R;

/**
 * The screens' title bar: a back button on the left, the title in the middle and an optional text
 * action on the right (attributes centerText and rightText). Taps reach the listener as
 * ACTION_LEFT_BUTTON or ACTION_RIGHT_TEXT.
 */
public class CommonTitleBar extends RelativeLayout {
    /**
     * The values a listener compares its action argument against to tell the two tap targets
     * apart.
     */
    public static final int ACTION_LEFT_BUTTON = 2;
    public static final int ACTION_RIGHT_TEXT = 3;

    private final TextView centerTextView;
    private final TextView rightTextView;
    private OnTitleBarListener listener;

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true places the layout's views inside this bar, which the findViewById
        // calls below rely on.
        LayoutInflater.from(context).inflate(R.layout.layout_common_title_bar, this, true);
        centerTextView = findViewById(R.id.title_bar_center);
        rightTextView = findViewById(R.id.title_bar_right);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
        centerTextView.setText(a.getString(R.styleable.CommonTitleBar_centerText));
        rightTextView.setText(a.getString(R.styleable.CommonTitleBar_rightText));
        // A missing attribute yields null and leaves that text empty; the TypedArray is recycled
        // once it has been read.
        a.recycle();
        findViewById(R.id.title_bar_left).setOnClickListener(v -> onClicked(v, ACTION_LEFT_BUTTON));
        rightTextView.setOnClickListener(v -> onClicked(v, ACTION_RIGHT_TEXT));
    }

    private void onClicked(View v, int action) {
        // extra is always null from this bar.
        if (listener != null) listener.onClicked(v, action, null);
    }

    public void setListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    public TextView getCenterTextView() {
        return centerTextView;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public interface OnTitleBarListener {
        void onClicked(View v, int action, String extra);
    }
}
