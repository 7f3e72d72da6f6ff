// Stand-in for AnyLayer 3.x Layer (not served): content view, click bindings and show/dismiss callbacks.
package per.goweii.anylayer;

import android.animation.Animator;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public abstract class Layer {

    private final List<OnVisibleChangeListener> visibleListeners = new ArrayList<>();
    private final List<OnShowListener> showListeners = new ArrayList<>();
    private final SparseArray<List<OnClickListener>> clickListeners = new SparseArray<>();
    /** The inflated content; null until it is first shown. */
    protected View content;

    public abstract void show();

    public abstract void dismiss();

    public abstract boolean isShow();

    public Layer onVisibleChangeListener(OnVisibleChangeListener listener) {
        visibleListeners.add(listener);
        return this;
    }

    public Layer onShowListener(OnShowListener listener) {
        showListeners.add(listener);
        return this;
    }

    public Layer onClick(OnClickListener listener, int... viewIds) {
        for (int id : viewIds) {
            List<OnClickListener> list = clickListeners.get(id);
            if (list == null) {
                list = new ArrayList<>();
                clickListeners.put(id, list);
            }
            list.add(listener);
        }
        if (content != null) {
            bindClicks();
        }
        return this;
    }

    public Layer onClickToDismiss(int... viewIds) {
        return onClick((layer, v) -> layer.dismiss(), viewIds);
    }

    public <V extends View> V getView(int id) {
        return content == null ? null : content.findViewById(id);
    }

    /** Sets a click listener on every bound child of the content that calls its listeners in turn. */
    protected void bindClicks() {
        for (int i = 0; i < clickListeners.size(); i++) {
            View child = content.findViewById(clickListeners.keyAt(i));
            if (child == null) {
                continue;
            }
            List<OnClickListener> list = clickListeners.valueAt(i);
            child.setOnClickListener(v -> {
                for (OnClickListener listener : new ArrayList<>(list)) {
                    listener.onClick(this, v);
                }
            });
        }
    }

    protected void notifyShowing() {
        for (OnShowListener listener : new ArrayList<>(showListeners)) {
            listener.onShowing(this);
        }
        for (OnVisibleChangeListener listener : new ArrayList<>(visibleListeners)) {
            listener.onShow(this);
        }
    }

    protected void notifyShown() {
        for (OnShowListener listener : new ArrayList<>(showListeners)) {
            listener.onShown(this);
        }
    }

    protected void notifyDismiss() {
        for (OnVisibleChangeListener listener : new ArrayList<>(visibleListeners)) {
            listener.onDismiss(this);
        }
    }

    public interface OnClickListener {
        void onClick(@NonNull Layer layer, @NonNull View v);
    }

    public interface OnShowListener {
        void onShowing(@NonNull Layer layer);

        void onShown(@NonNull Layer layer);
    }

    public interface OnVisibleChangeListener {
        void onShow(@NonNull Layer layer);

        void onDismiss(@NonNull Layer layer);
    }

    public interface AnimatorCreator {
        Animator createInAnimator(@NonNull View target);

        Animator createOutAnimator(@NonNull View target);
    }
}
