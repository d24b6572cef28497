package nu.veldezo.sportid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

/** View binding for layout fragment_veldezo_image. */
public final class FragmentVeldezoImageBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final MaterialButton clearBtn;
    public final TextView description;
    public final TextView errorMessage;
    public final ImageView iconContainer;
    public final ProgressBar loader;
    public final MaterialButton selectBtn;
    public final MaterialButton submitBtn;
    public final TextView title;

    public FragmentVeldezoImageBinding(CoordinatorLayout rootView, MaterialButton clearBtn, TextView description, TextView errorMessage, ImageView iconContainer, ProgressBar loader, MaterialButton selectBtn, MaterialButton submitBtn, TextView title) {
        this.rootView = rootView;
        this.clearBtn = clearBtn;
        this.description = description;
        this.errorMessage = errorMessage;
        this.iconContainer = iconContainer;
        this.loader = loader;
        this.selectBtn = selectBtn;
        this.submitBtn = submitBtn;
        this.title = title;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static FragmentVeldezoImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentVeldezoImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_veldezo_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentVeldezoImageBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.clearBtn;
            MaterialButton clearBtn = ViewBindings.findChildViewById(view, id);
            if (clearBtn == null) {
                break missingId;
            }
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(view, id);
            if (description == null) {
                break missingId;
            }
            id = R.id.errorMessage;
            TextView errorMessage = ViewBindings.findChildViewById(view, id);
            if (errorMessage == null) {
                break missingId;
            }
            id = R.id.iconContainer;
            ImageView iconContainer = ViewBindings.findChildViewById(view, id);
            if (iconContainer == null) {
                break missingId;
            }
            id = R.id.loader;
            ProgressBar loader = ViewBindings.findChildViewById(view, id);
            if (loader == null) {
                break missingId;
            }
            id = R.id.selectBtn;
            MaterialButton selectBtn = ViewBindings.findChildViewById(view, id);
            if (selectBtn == null) {
                break missingId;
            }
            id = R.id.submitBtn;
            MaterialButton submitBtn = ViewBindings.findChildViewById(view, id);
            if (submitBtn == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break missingId;
            }
            return new FragmentVeldezoImageBinding((CoordinatorLayout) view, clearBtn, description, errorMessage, iconContainer, loader, selectBtn, submitBtn, title);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
