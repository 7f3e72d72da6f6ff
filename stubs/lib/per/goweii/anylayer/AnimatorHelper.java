// Stand-in for AnyLayer 3.x AnimatorHelper (not served): slide animators over android.animation.
package per.goweii.anylayer;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public final class AnimatorHelper {

    private AnimatorHelper() {
    }

    public static Animator createBottomInAnim(View target) {
        return slide(target, target.getMeasuredHeight(), 0f);
    }

    public static Animator createBottomOutAnim(View target) {
        return slide(target, 0f, target.getMeasuredHeight());
    }

    public static Animator createTopInAnim(View target) {
        return slide(target, -target.getMeasuredHeight(), 0f);
    }

    public static Animator createTopOutAnim(View target) {
        return slide(target, 0f, -target.getMeasuredHeight());
    }

    private static Animator slide(View target, float from, float to) {
        return ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, from, to);
    }
}
