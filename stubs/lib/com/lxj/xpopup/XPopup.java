// Stand-in for XPopup 2.x (not served): the builder that hands options to a custom popup view.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class XPopup {

    public static class Builder {

        private boolean autoOpenSoftInput;

        public Builder(Context context) {
        }

        /** When true, the popup's first EditText takes focus and the keyboard opens on show. */
        public Builder autoOpenSoftInput(boolean autoOpen) {
            this.autoOpenSoftInput = autoOpen;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.setAutoOpenSoftInput(autoOpenSoftInput);
            return popupView;
        }
    }
}
