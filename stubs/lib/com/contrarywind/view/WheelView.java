// Stand-in for Android-PickerView's WheelView (not served): one option column, drawn by NumberPicker.
package com.contrarywind.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.NumberPicker;

import java.util.List;

public class WheelView extends NumberPicker {

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    /** NumberPicker can change its text size from API 29 on; older ones keep theirs. */
    public void setTextSize(int sp) {
        if (Build.VERSION.SDK_INT < 29) {
            return;
        }
        setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
    }

    /** An empty column shows one blank row. */
    public void setItems(List<?> items, String label) {
        String[] shown = new String[Math.max(1, items.size())];
        for (int i = 0; i < shown.length; i++) {
            shown[i] = i < items.size() ? items.get(i) + label : "";
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(shown.length - 1);
        setDisplayedValues(shown);
        setWrapSelectorWheel(false);
    }
}
