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
import nu.veldezo.shared.components.VeldezoInput;

/** View binding for layout fragment_veldezo_forgot_password. */
public final class FragmentVeldezoForgotPasswordBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final MaterialButton btnResetPasswordOperation;
    public final ImageView imgContactUs;
    public final ProgressBar pbResetPasswordOperation;
    public final TextView tvContactUs;
    public final VeldezoInput tvProvidedEmail;

    public FragmentVeldezoForgotPasswordBinding(CoordinatorLayout rootView, MaterialButton btnResetPasswordOperation, ImageView imgContactUs, ProgressBar pbResetPasswordOperation, TextView tvContactUs, VeldezoInput tvProvidedEmail) {
        this.rootView = rootView;
        this.btnResetPasswordOperation = btnResetPasswordOperation;
        this.imgContactUs = imgContactUs;
        this.pbResetPasswordOperation = pbResetPasswordOperation;
        this.tvContactUs = tvContactUs;
        this.tvProvidedEmail = tvProvidedEmail;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static FragmentVeldezoForgotPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentVeldezoForgotPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_veldezo_forgot_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentVeldezoForgotPasswordBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.btnResetPasswordOperation;
            MaterialButton btnResetPasswordOperation = ViewBindings.findChildViewById(view, id);
            if (btnResetPasswordOperation == null) {
                break missingId;
            }
            id = R.id.imgContactUs;
            ImageView imgContactUs = ViewBindings.findChildViewById(view, id);
            if (imgContactUs == null) {
                break missingId;
            }
            id = R.id.pbResetPasswordOperation;
            ProgressBar pbResetPasswordOperation = ViewBindings.findChildViewById(view, id);
            if (pbResetPasswordOperation == null) {
                break missingId;
            }
            id = R.id.tvContactUs;
            TextView tvContactUs = ViewBindings.findChildViewById(view, id);
            if (tvContactUs == null) {
                break missingId;
            }
            id = R.id.tvProvidedEmail;
            VeldezoInput tvProvidedEmail = ViewBindings.findChildViewById(view, id);
            if (tvProvidedEmail == null) {
                break missingId;
            }
            return new FragmentVeldezoForgotPasswordBinding((CoordinatorLayout) view, btnResetPasswordOperation, imgContactUs, pbResetPasswordOperation, tvContactUs, tvProvidedEmail);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
