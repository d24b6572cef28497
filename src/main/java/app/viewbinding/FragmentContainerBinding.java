/*
 * View binding for the layout activity_change_password, whose root is itself a
 * FragmentContainerView. inflate builds the tree detached, attaches it on request and passes it to
 * bind, which wraps the root.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

public final class FragmentContainerBinding implements ViewBinding {
    public final FragmentContainerView container;

    public FragmentContainerBinding(FragmentContainerView container) {
        this.container = container;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // The container and the root are the same view.
        FragmentContainerView root = this.container;
        return root;
    }

    public static FragmentContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_change_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentContainerBinding bind(View view) {
        // A null view fails here with a NullPointerException naming rootView; a view of another
        // type fails on the cast below with ClassCastException.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new FragmentContainerBinding((FragmentContainerView) view);
    }
}
