// Stand-in for JPTabBar (not served): a row of tabs whose titles and icons come from the host
// activity's static int[] fields marked @Titles, @NorIcons and @SeleIcons.
package com.jpeng.jptabbar;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jpeng.jptabbar.anno.NorIcons;
import com.jpeng.jptabbar.anno.SeleIcons;
import com.jpeng.jptabbar.anno.Titles;

import java.lang.reflect.Field;

public class JPTabBar extends LinearLayout {

    /**
     * The tab colors, text size and icon padding are fixed in this stub, unlike JPTabBar, which
     * can take its normal and selected tab colors from XML attributes; here the attrs only reach
     * LinearLayout.
     */
    private static final int NORMAL_COLOR = Color.parseColor("#666666");
    private static final int SELECTED_COLOR = Color.parseColor("#FF6503");

    private int[] titles = new int[0];
    private int[] norIcons = new int[0];
    private int[] seleIcons = new int[0];
    private OnTabSelectListener listener;
    private int selected;

    public JPTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        readArrays(context);
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(context);
            tab.setGravity(Gravity.CENTER);
            tab.setText(titles[i]);
            tab.setTextSize(11);
            tab.setCompoundDrawablePadding(4);
            final int index = i;
            tab.setOnClickListener(v -> setSelectTab(index));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        showSelected();
    }

    public void setTabListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /** Selects a tab as a tap would, telling the listener unless it interrupts. */
    public void setSelectTab(int index) {
        if (listener != null && listener.onInterruptSelect(index)) {
            return;
        }
        selected = index;
        showSelected();
        if (listener != null) {
            listener.onTabSelect(index);
        }
    }

    private void showSelected() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean on = i == selected;
            int[] icons = on ? seleIcons : norIcons;
            tab.setCompoundDrawablesWithIntrinsicBounds(0, i < icons.length ? icons[i] : 0, 0, 0);
            tab.setTextColor(on ? SELECTED_COLOR : NORMAL_COLOR);
        }
    }

    private void readArrays(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context == null) {
            return;
        }
        for (Field field : context.getClass().getFields()) {
            try {
                if (field.isAnnotationPresent(Titles.class)) {
                    titles = (int[]) field.get(null);
                } else if (field.isAnnotationPresent(NorIcons.class)) {
                    norIcons = (int[]) field.get(null);
                } else if (field.isAnnotationPresent(SeleIcons.class)) {
                    seleIcons = (int[]) field.get(null);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
