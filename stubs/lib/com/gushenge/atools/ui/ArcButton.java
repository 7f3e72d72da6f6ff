// Stand-in for ATools ArcButton (not served): a plain AppCompatButton.
package com.gushenge.atools.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class ArcButton extends AppCompatButton {

    public ArcButton(Context context) {
        super(context);
    }

    public ArcButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
