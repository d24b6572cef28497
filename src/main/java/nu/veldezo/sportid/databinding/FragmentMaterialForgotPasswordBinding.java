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
import com.google.android.material.textfield.TextInputEditText;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

/** View binding for layout fragment_material_forgot_password. */
public final class FragmentMaterialForgotPasswordBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final MaterialButton btnResetPasswordMaterial;
    public final ImageView imgContactUs;
    public final ProgressBar pbResetPasswordMaterial;
    public final TextView tvContactUs;
    public final TextInputEditText tvProvidedEmail;

    public FragmentMaterialForgotPasswordBinding(CoordinatorLayout rootView, MaterialButton btnResetPasswordMaterial, ImageView imgContactUs, ProgressBar pbResetPasswordMaterial, TextView tvContactUs, TextInputEditText tvProvidedEmail) {
        this.rootView = rootView;
        this.btnResetPasswordMaterial = btnResetPasswordMaterial;
        this.imgContactUs = imgContactUs;
        this.pbResetPasswordMaterial = pbResetPasswordMaterial;
        this.tvContactUs = tvContactUs;
        this.tvProvidedEmail = tvProvidedEmail;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static FragmentMaterialForgotPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMaterialForgotPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_material_forgot_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMaterialForgotPasswordBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.btnResetPasswordMaterial;
            MaterialButton btnResetPasswordMaterial = ViewBindings.findChildViewById(view, id);
            if (btnResetPasswordMaterial == null) {
                break missingId;
            }
            id = R.id.imgContactUs;
            ImageView imgContactUs = ViewBindings.findChildViewById(view, id);
            if (imgContactUs == null) {
                break missingId;
            }
            id = R.id.pbResetPasswordMaterial;
            ProgressBar pbResetPasswordMaterial = ViewBindings.findChildViewById(view, id);
            if (pbResetPasswordMaterial == null) {
                break missingId;
            }
            id = R.id.tvContactUs;
            TextView tvContactUs = ViewBindings.findChildViewById(view, id);
            if (tvContactUs == null) {
                break missingId;
            }
            id = R.id.tvProvidedEmail;
            TextInputEditText tvProvidedEmail = ViewBindings.findChildViewById(view, id);
            if (tvProvidedEmail == null) {
                break missingId;
            }
            return new FragmentMaterialForgotPasswordBinding((CoordinatorLayout) view, btnResetPasswordMaterial, imgContactUs, pbResetPasswordMaterial, tvContactUs, tvProvidedEmail);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
