package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

/** View binding for layout layout_selfie_confirmation. */
public final class LayoutSelfieConfirmationBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ImageView selfie;

    public LayoutSelfieConfirmationBinding(FrameLayout rootView, ImageView selfie) {
        this.rootView = rootView;
        this.selfie = selfie;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static LayoutSelfieConfirmationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutSelfieConfirmationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_selfie_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutSelfieConfirmationBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.selfie;
            ImageView selfie = ViewBindings.findChildViewById(view, id);
            if (selfie == null) {
                break missingId;
            }
            return new LayoutSelfieConfirmationBinding((FrameLayout) view, selfie);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
