package nu.veldezo.sportid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;
import nu.veldezo.shared.components.VeldezoInput;

/** View binding for layout fragment_veldezo_change_password. */
public final class FragmentVeldezoChangePasswordBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final ImageButton backButton;
    public final VeldezoInput currentPasswordInput;
    public final VeldezoInput newPasswordInput;
    public final MaterialButton submitButton;
    public final ProgressBar progressBar;
    public final TextView statusText;

    public FragmentVeldezoChangePasswordBinding(CoordinatorLayout rootView, ImageButton backButton, VeldezoInput currentPasswordInput, VeldezoInput newPasswordInput, MaterialButton submitButton, ProgressBar progressBar, TextView statusText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.currentPasswordInput = currentPasswordInput;
        this.newPasswordInput = newPasswordInput;
        this.submitButton = submitButton;
        this.progressBar = progressBar;
        this.statusText = statusText;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static FragmentVeldezoChangePasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentVeldezoChangePasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_veldezo_change_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentVeldezoChangePasswordBinding bind(View view) {
        return app.changepassword.VeldezoChangePasswordBindingAdapter.INSTANCE.invoke(view);
    }
}
