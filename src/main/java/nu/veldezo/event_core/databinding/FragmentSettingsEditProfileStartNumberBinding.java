package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import databinding.StartupCallback;
import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventButton;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

/** View binding for layout fragment_settings_edit_profile_start_number. */
public final class FragmentSettingsEditProfileStartNumberBinding implements ViewBinding {
    public final LinearLayout lRoot;
    public final EventActionButton backButton;
    public final ImageView btnCameraStartNumber;
    public final EventButton btnEditStartNumber;
    public final StartupCallback edtStartNumber;
    public final ProgressBar progressBar;
    public final LinearLayout toolbar;

    public FragmentSettingsEditProfileStartNumberBinding(LinearLayout lRoot, EventActionButton backButton, ImageView btnCameraStartNumber, EventButton btnEditStartNumber, StartupCallback edtStartNumber, ProgressBar progressBar, LinearLayout toolbar) {
        this.lRoot = lRoot;
        this.backButton = backButton;
        this.btnCameraStartNumber = btnCameraStartNumber;
        this.btnEditStartNumber = btnEditStartNumber;
        this.edtStartNumber = edtStartNumber;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return lRoot;
    }

    public static FragmentSettingsEditProfileStartNumberBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSettingsEditProfileStartNumberBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_settings_edit_profile_start_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSettingsEditProfileStartNumberBinding bind(View rootView) {
        int id = R.id.backButton;
        EventActionButton backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton != null) {
            id = R.id.btnCameraStartNumber;
            ImageView btnCameraStartNumber = ViewBindings.findChildViewById(rootView, id);
            if (btnCameraStartNumber != null) {
                id = R.id.btnEditStartNumber;
                EventButton btnEditStartNumber = ViewBindings.findChildViewById(rootView, id);
                if (btnEditStartNumber != null) {
                    id = R.id.edtStartNumber;
                    View edtStartNumber = ViewBindings.findChildViewById(rootView, id);
                    if (edtStartNumber != null) {
                        StartupCallback edtStartNumberBinding = StartupCallback.bind(edtStartNumber);
                        id = R.id.progressBar;
                        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                        if (progressBar != null) {
                            id = R.id.toolbar;
                            LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
                            if (toolbar != null) {
                                return new FragmentSettingsEditProfileStartNumberBinding((LinearLayout) rootView, backButton, btnCameraStartNumber, btnEditStartNumber, edtStartNumberBinding, progressBar, toolbar);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
