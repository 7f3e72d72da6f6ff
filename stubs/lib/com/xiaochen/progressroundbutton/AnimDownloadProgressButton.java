// Stand-in for ProgressRoundButton's AnimDownloadProgressButton (not served): a text view with a progress fill.
package com.xiaochen.progressroundbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows its current text; while DOWNLOADING it also fills the part of its width given by the
 * progress (0..100).
 */
public class AnimDownloadProgressButton extends AppCompatTextView {

    public static final int NORMAL = 0;
    public static final int DOWNLOADING = 1;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int state = NORMAL;
    private float progress;

    public AnimDownloadProgressButton(Context context) {
        this(context, null);
    }

    public AnimDownloadProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        fillPaint.setColor(0x4D000000);
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        invalidate();
    }

    public CharSequence getCurrentText() {
        return getText();
    }

    public void setCurrentText(CharSequence text) {
        setText(text);
    }

    /** Shows e.g. "下载中 45%" and keeps progress (0..100) for the fill. */
    public void setProgressText(String text, float progress) {
        this.progress = Math.max(0f, Math.min(100f, progress));
        setText(text + " " + (int) this.progress + "%");
        invalidate();
    }

    /** Text size in sp. */
    public void setTextSize(int size) {
        super.setTextSize((float) size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (state == DOWNLOADING && progress > 0f) {
            canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), fillPaint);
        }
        super.onDraw(canvas);
    }
}
