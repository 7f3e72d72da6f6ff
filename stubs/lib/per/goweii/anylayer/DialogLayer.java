// Stand-in for AnyLayer 3.x DialogLayer (not served): shows the inflated content in an android.app.Dialog.
package per.goweii.anylayer;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

public class DialogLayer extends Layer {

    private static final int DEFAULT_DIM = 0x99000000;

    private final Context context;
    private int layoutId;
    private int gravity = Gravity.CENTER;
    private boolean dim;
    private int backgroundColorRes;
    private boolean cancelOutside = true;
    private boolean cancelBack = true;
    private AnimatorCreator animatorCreator;
    private boolean softInputCompat;
    private Dialog dialog;
    private boolean showing;

    public DialogLayer(Context context) {
        this.context = context;
    }

    public DialogLayer contentView(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public DialogLayer backgroundColorRes(int colorRes) {
        this.backgroundColorRes = colorRes;
        this.dim = true;
        return this;
    }

    public DialogLayer backgroundDimDefault() {
        this.backgroundColorRes = 0;
        this.dim = true;
        return this;
    }

    public DialogLayer gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public DialogLayer cancelableOnTouchOutside(boolean cancelable) {
        this.cancelOutside = cancelable;
        return this;
    }

    public DialogLayer cancelableOnClickKeyBack(boolean cancelable) {
        this.cancelBack = cancelable;
        return this;
    }

    public DialogLayer contentAnimator(AnimatorCreator creator) {
        this.animatorCreator = creator;
        return this;
    }

    /** Lets the window resize above the soft keyboard while these fields are edited. */
    public DialogLayer compatSoftInput(EditText... editTexts) {
        softInputCompat = true;
        if (dialog != null) {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        return this;
    }

    /** Stops applying the resize mode on later shows; the open window keeps its mode. */
    public DialogLayer removeSoftInput() {
        softInputCompat = false;
        return this;
    }

    @Override
    public void show() {
        if (showing) {
            return;
        }
        if (dialog == null) {
            dialog = createDialog();
        }
        setUpWindow(dialog.getWindow());
        notifyShowing();
        showing = true;
        dialog.show();
        startInAnimator();
        notifyShown();
    }

    @Override
    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        dialog.dismiss();
        notifyDismiss();
    }

    @Override
    public boolean isShow() {
        return showing;
    }

    /** Places the window; a popup overrides this to sit below its target. */
    protected void placeWindow(Window window) {
        window.setGravity(gravity);
    }

    private Dialog createDialog() {
        FrameLayout root = new FrameLayout(context);
        content = LayoutInflater.from(context).inflate(layoutId, root, false);
        root.addView(content);
        bindClicks();

        Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(root);
        d.setCancelable(cancelBack);
        if (cancelOutside) {
            // setCanceledOnTouchOutside(true) also makes back cancel, so back is blocked by hand.
            d.setCanceledOnTouchOutside(true);
            if (!cancelBack) {
                d.setOnKeyListener((di, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
            }
        }
        d.setOnDismissListener(di -> {
            // Reached also after back or an outside touch closed the dialog. The message comes
            // later, so one from an earlier dismiss is skipped once the dialog shows again.
            if (showing && !dialog.isShowing()) {
                showing = false;
                notifyDismiss();
            }
        });
        return d;
    }

    private void setUpWindow(Window window) {
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        placeWindow(window);
        if (dim) {
            // A window can only dim in black, so the colour's alpha sets how dark it gets.
            int color = backgroundColorRes != 0 ? ContextCompat.getColor(context, backgroundColorRes) : DEFAULT_DIM;
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(Color.alpha(color) / 255f);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        if (softInputCompat) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    /** Runs the creator's in-animator once the content has been measured. */
    private void startInAnimator() {
        if (animatorCreator == null) {
            return;
        }
        ViewTreeObserver observer = content.getViewTreeObserver();
        observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                content.getViewTreeObserver().removeOnPreDrawListener(this);
                Animator animator = animatorCreator.createInAnimator(content);
                if (animator != null) {
                    animator.start();
                }
                return true;
            }
        });
    }
}
