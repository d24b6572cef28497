package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import nu.veldezo.event_core.components.EventButton;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

/** View binding for layout fragment_profile_setup_image. */
public final class FragmentProfileSetupImageBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final EventButton addConfirmButton;
    public final ConstraintLayout constraintLayout;
    public final TextView description;
    public final ImageView image;
    public final TextView initials;
    public final EventButton skipChangeButton;
    public final TextView title;

    public FragmentProfileSetupImageBinding(ConstraintLayout rootView, EventButton addConfirmButton, ConstraintLayout constraintLayout, TextView description, ImageView image, TextView initials, EventButton skipChangeButton, TextView title) {
        this.rootView = rootView;
        this.addConfirmButton = addConfirmButton;
        this.constraintLayout = constraintLayout;
        this.description = description;
        this.image = image;
        this.initials = initials;
        this.skipChangeButton = skipChangeButton;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentProfileSetupImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentProfileSetupImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_profile_setup_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentProfileSetupImageBinding bind(View view) {
        return app.profile.setup.ProfileSetupImageBinder.INSTANCE.bind(view);
    }
}
