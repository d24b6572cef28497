/*
 * View binding for the layout activity_image, whose root view is the FragmentContainerView it
 * exposes as container. inflate and bind follow the same path: inflate detached, attach
 * optionally, then wrap.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

public final class FragmentContainerTertiaryBinding implements ViewBinding {
    public final FragmentContainerView container;

    public FragmentContainerTertiaryBinding(FragmentContainerView container) {
        this.container = container;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        FragmentContainerView root = this.container;
        return root;
    }

    public static FragmentContainerTertiaryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentContainerTertiaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The false flag makes inflate return the new view itself, which bind then wraps; parent
        // still lends layout params when it is not null.
        View root = inflater.inflate(R.layout.activity_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentContainerTertiaryBinding bind(View view) {
        // A null view throws NullPointerException, and a root of another type throws
        // ClassCastException at the cast.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new FragmentContainerTertiaryBinding((FragmentContainerView) view);
    }
}
