/*
 * Splits its height into as many equal cells as LETTERS holds and keeps the touched cell's index
 * in choose. onTouchEvent updates choose, the listener and the overlay only when the finger
 * reaches a different valid cell, then invalidates so onDraw repaints that label highlighted; any
 * event other than down or move clears choose and hides the overlay.
 */
package com.hd.user.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The city list's index column ("定位", A–Z): touching a letter shows it in the overlay and
 * reports it to the listener.
 */
public class SideLetterBar extends View {
    private static final String[] LETTERS = {"定位", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int choose = -1;
    private TextView overlay;
    private OnLetterChangedListener onLetterChangedListener;

    public SideLetterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // 12 sp is turned into pixels with scaledDensity, so the labels follow the user's font
        // size setting.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOverlay(TextView overlay) {
        this.overlay = overlay;
    }

    public void setOnLetterChangedListener(OnLetterChangedListener onLetterChangedListener) {
        this.onLetterChangedListener = onLetterChangedListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#FF6503") : Color.parseColor("#666666"));
            // The baseline sits a third of the text size below the cell's middle, which moves the
            // glyphs down toward the cell's center instead of leaving them above it.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell / 2 + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // On a 540-pixel bar, y 100 gives 100 / 540 × 27 = 5, label "E"; the int cast truncates
        // toward zero, so a touch slightly above the top still yields 0.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Only a new, in-range cell fires, so moving within one cell does not repeat the
                // callback.
                if (index != choose && index >= 0 && index < LETTERS.length) {
                    choose = index;
                    if (onLetterChangedListener != null) onLetterChangedListener.onLetterChanged(LETTERS[index]);
                    if (overlay != null) {
                        overlay.setVisibility(VISIBLE);
                        overlay.setText(LETTERS[index]);
                    }
                    invalidate();
                }
                // Returning true keeps this view receiving the rest of the gesture after
                // ACTION_DOWN.
                return true;
            default:
                choose = -1;
                if (overlay != null) overlay.setVisibility(GONE);
                invalidate();
                return true;
        }
    }

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }
}
