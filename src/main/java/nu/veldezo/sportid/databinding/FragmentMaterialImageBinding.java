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

/** View binding for layout fragment_material_image. */
public final class FragmentMaterialImageBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final MaterialButton clearBtn;
    public final TextView errorMessage;
    public final ImageView iconContainer;
    public final TextView introductionText;
    public final ProgressBar loader;
    public final MaterialButton selectBtn;
    public final MaterialButton submitBtn;

    public FragmentMaterialImageBinding(CoordinatorLayout rootView, MaterialButton clearBtn, TextView errorMessage, ImageView iconContainer, TextView introductionText, ProgressBar loader, MaterialButton selectBtn, MaterialButton submitBtn) {
        this.rootView = rootView;
        this.clearBtn = clearBtn;
        this.errorMessage = errorMessage;
        this.iconContainer = iconContainer;
        this.introductionText = introductionText;
        this.loader = loader;
        this.selectBtn = selectBtn;
        this.submitBtn = submitBtn;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static FragmentMaterialImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMaterialImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_material_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMaterialImageBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.clearBtn;
            MaterialButton clearBtn = ViewBindings.findChildViewById(view, id);
            if (clearBtn == null) {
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
            id = R.id.introductionText;
            TextView introductionText = ViewBindings.findChildViewById(view, id);
            if (introductionText == null) {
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
            return new FragmentMaterialImageBinding((CoordinatorLayout) view, clearBtn, errorMessage, iconContainer, introductionText, loader, selectBtn, submitBtn);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
