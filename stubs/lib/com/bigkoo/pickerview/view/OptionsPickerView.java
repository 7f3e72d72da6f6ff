// Stand-in for Android-PickerView's OptionsPickerView (not served): the builder's custom layout in a
// bottom dialog, whose three WheelViews are the option columns.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Columns are all the WheelViews found depth-first in the inflated layout, in layout order. The
 * library's custom layout instead finds its three wheels by fixed view ids.
 */
public class OptionsPickerView<T> {

    private final OptionsPickerBuilder builder;
    private final View content;
    private final List<WheelView> wheels = new ArrayList<>();
    private Dialog dialog;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
        content = LayoutInflater.from(builder.context).inflate(builder.layoutRes, null);
        findWheels(content);
        for (WheelView wheel : wheels) {
            wheel.setTextSize(builder.textSize);
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
                if (builder.changeListener != null) {
                    builder.changeListener.onOptionsSelectChanged(position(0), position(1), position(2));
                }
            });
        }
        if (builder.customListener != null) {
            builder.customListener.customLayout(content);
        }
    }

    /** Reloads the three columns; positions past a shortened column move to its last item. */
    public void setNPicker(List<T> options1, List<T> options2, List<T> options3) {
        List<?>[] columns = {options1, options2, options3};
        for (int i = 0; i < wheels.size() && i < 3; i++) {
            wheels.get(i).setItems(columns[i], builder.labels[i]);
        }
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        int[] options = {option1, option2, option3};
        for (int i = 0; i < wheels.size() && i < 3; i++) {
            wheels.get(i).setValue(options[i]);
        }
    }

    /** Hands the current positions to the select listener. */
    public void returnData() {
        if (builder.selectListener != null) {
            builder.selectListener.onOptionsSelect(position(0), position(1), position(2), content);
        }
    }

    public void show() {
        if (dialog == null) {
            // The picker opens in a Dialog of its own. By default, the library adds its view to
            // the activity's decor view and uses a dialog only when set to.
            dialog = new Dialog(builder.context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(content);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private int position(int column) {
        return column < wheels.size() ? wheels.get(column).getValue() : 0;
    }

    private void findWheels(View view) {
        if (view instanceof WheelView) {
            wheels.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                findWheels(group.getChildAt(i));
            }
        }
    }
}
