package com.hd.user.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The order screen's panel that lays its list over the map.
 */
public class NestedViewGroup1 extends FrameLayout {
    public NestedViewGroup1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
