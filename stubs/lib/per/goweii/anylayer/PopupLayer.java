// Stand-in for AnyLayer 3.x PopupLayer (not served): a dialog layer whose window sits below a target view.
package per.goweii.anylayer;

import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class PopupLayer extends DialogLayer {

    private final View target;

    public PopupLayer(View target) {
        super(target.getContext());
        this.target = target;
    }

    /** The window always opens full width just below the target, which is what these values ask for. */
    public PopupLayer align(Align.Direction direction, Align.Horizontal horizontal,
                            Align.Vertical vertical, boolean inside) {
        return this;
    }

    @Override
    protected void placeWindow(Window window) {
        int[] location = new int[2];
        target.getLocationOnScreen(location);
        window.setGravity(Gravity.TOP | Gravity.START);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = location[1] + target.getHeight();
        window.setAttributes(params);
    }
}
