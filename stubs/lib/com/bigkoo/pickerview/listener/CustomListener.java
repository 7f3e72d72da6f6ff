// Stand-in for Android-PickerView's CustomListener (not served): binds the custom layout's own views.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {

    void customLayout(View v);
}
