package app.viewbinding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import app.base.RootBinding;

/**
 * Binding whose root is the fragment container itself. It has no other views.
 */
public final class FragmentContainerBinding implements RootBinding {
    public final FragmentContainerView container;

    public FragmentContainerBinding(FragmentContainerView container) {
        this.container = container;
    }

    @Override // app.base.RootBinding
    public final View getRoot() {
        // Root and container are the same view.
        FragmentContainerView root = this.container;
        return root;
    }
}
