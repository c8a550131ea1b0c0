// Stand-in for the Vitamio SDK's MediaController: an empty control bar that tells its listeners when it is
// shown or hidden.
package io.vov.vitamio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaController extends FrameLayout {

    public interface OnShownListener {
        void onShown();
    }

    public interface OnHiddenListener {
        void onHidden();
    }

    private OnShownListener shownListener;
    private OnHiddenListener hiddenListener;
    private boolean showing;

    public MediaController(Context context) {
        super(context);
    }

    public MediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnShownListener(OnShownListener listener) {
        shownListener = listener;
    }

    public void setOnHiddenListener(OnHiddenListener listener) {
        hiddenListener = listener;
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * Draws nothing and never hides by itself, unlike Vitamio, whose show() hides the bar again
     * after a default timeout.
     */
    public void show() {
        if (!showing) {
            showing = true;
            if (shownListener != null) {
                shownListener.onShown();
            }
        }
    }

    public void hide() {
        if (showing) {
            showing = false;
            if (hiddenListener != null) {
                hiddenListener.onHidden();
            }
        }
    }
}
