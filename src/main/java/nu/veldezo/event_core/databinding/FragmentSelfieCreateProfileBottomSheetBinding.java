package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;
import nu.veldezo.event_core.components.EventButton;

/** View binding for layout fragment_selfie_create_profile_bottom_sheet. */
public final class FragmentSelfieCreateProfileBottomSheetBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final LinearLayout container;
    public final EventButton createProfileButton;
    public final TextView description;

    public FragmentSelfieCreateProfileBottomSheetBinding(NestedScrollView rootView, LinearLayout container, EventButton createProfileButton, TextView description) {
        this.rootView = rootView;
        this.container = container;
        this.createProfileButton = createProfileButton;
        this.description = description;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static FragmentSelfieCreateProfileBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSelfieCreateProfileBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_selfie_create_profile_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSelfieCreateProfileBottomSheetBinding bind(View view) {
        return app.selfie.profile.SelfieCreateProfileBinder.Companion.getBinder().invoke(view);
    }
}
