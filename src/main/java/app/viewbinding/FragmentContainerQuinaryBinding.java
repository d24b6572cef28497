package app.viewbinding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import app.base.RootBinding;

/**
 * Binding for a single container view that also serves as the root.
 */
public final class FragmentContainerQuinaryBinding implements RootBinding {
    public final FragmentContainerView container;

    public FragmentContainerQuinaryBinding(FragmentContainerView container) {
        this.container = container;
    }

    @Override // app.base.RootBinding
    public final View getRoot() {
        // Root and container are the same view.
        FragmentContainerView root = this.container;
        return root;
    }
}
