package app.chat.helpers;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Keyboard-visibility listener: watches the layouts of the view's root and calls {@link #e} with
 * the new visibility each time the soft keyboard is shown or hidden. It stops when the fragment's
 * view is destroyed.
 */
public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /** Called with true when the keyboard appears and false when it goes. */
    public Function1<? super Boolean, Unit> e;

    private final View rootView;
    private final Rect visibleFrame = new Rect();
    private boolean keyboardVisible;

    public KeyboardVisibilityListener(View view, Fragment fragment) {
        this.rootView = view.getRootView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        fragment.getViewLifecycleOwner().getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    public void onGlobalLayout() {
        rootView.getWindowVisibleDisplayFrame(visibleFrame);
        int rootHeight = rootView.getHeight();
        // The keyboard counts as shown when it hides more than 15% of the root view.
        boolean visible = rootHeight - visibleFrame.bottom > rootHeight * 0.15f;
        if (visible != keyboardVisible) {
            keyboardVisible = visible;
            Function1<? super Boolean, Unit> listener = e;
            if (listener != null) {
                listener.invoke(visible);
            }
        }
    }
}
