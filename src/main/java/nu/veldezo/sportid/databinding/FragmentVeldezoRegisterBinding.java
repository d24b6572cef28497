package nu.veldezo.sportid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;
import nu.veldezo.shared.components.VeldezoInput;

/** View binding for layout fragment_veldezo_register. */
public final class FragmentVeldezoRegisterBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final AppCompatCheckBox ageCheckBox;
    public final ImageButton closeButton;
    public final VeldezoInput countryInput;
    public final VeldezoInput dateOfBirth;
    public final VeldezoInput emailInput;
    public final VeldezoInput firstNameInput;
    public final TextView footerText;
    public final VeldezoInput genderInput;
    public final VeldezoInput lastNameInput;
    public final AppCompatCheckBox newsletterCheckBox;
    public final VeldezoInput passwordInput;
    public final ProgressBar progressBar;
    public final TextView subtitle;
    public final MaterialButton submitButton;
    public final AppCompatCheckBox termsCheckBox;
    public final TextView titleText;
    public final TextView statusText;

    public FragmentVeldezoRegisterBinding(CoordinatorLayout rootView, AppCompatCheckBox ageCheckBox, ImageButton closeButton, VeldezoInput countryInput, VeldezoInput dateOfBirth, VeldezoInput emailInput, VeldezoInput firstNameInput, TextView footerText, VeldezoInput genderInput, VeldezoInput lastNameInput, AppCompatCheckBox newsletterCheckBox, VeldezoInput passwordInput, ProgressBar progressBar, TextView subtitle, MaterialButton submitButton, AppCompatCheckBox termsCheckBox, TextView titleText, TextView statusText) {
        this.rootView = rootView;
        this.ageCheckBox = ageCheckBox;
        this.closeButton = closeButton;
        this.countryInput = countryInput;
        this.dateOfBirth = dateOfBirth;
        this.emailInput = emailInput;
        this.firstNameInput = firstNameInput;
        this.footerText = footerText;
        this.genderInput = genderInput;
        this.lastNameInput = lastNameInput;
        this.newsletterCheckBox = newsletterCheckBox;
        this.passwordInput = passwordInput;
        this.progressBar = progressBar;
        this.submitButton = submitButton;
        this.termsCheckBox = termsCheckBox;
        this.titleText = titleText;
        this.subtitle = subtitle;
        this.statusText = statusText;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static FragmentVeldezoRegisterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentVeldezoRegisterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_veldezo_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentVeldezoRegisterBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.ageCheckBox;
            AppCompatCheckBox ageCheckBox = ViewBindings.findChildViewById(view, id);
            if (ageCheckBox == null) {
                break missingId;
            }
            id = R.id.closeButton;
            ImageButton closeButton = ViewBindings.findChildViewById(view, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.countryInput;
            VeldezoInput countryInput = ViewBindings.findChildViewById(view, id);
            if (countryInput == null) {
                break missingId;
            }
            id = R.id.dateOfBirth;
            VeldezoInput dateOfBirth = ViewBindings.findChildViewById(view, id);
            if (dateOfBirth == null) {
                break missingId;
            }
            id = R.id.emailInput;
            VeldezoInput emailInput = ViewBindings.findChildViewById(view, id);
            if (emailInput == null) {
                break missingId;
            }
            id = R.id.firstNameInput;
            VeldezoInput firstNameInput = ViewBindings.findChildViewById(view, id);
            if (firstNameInput == null) {
                break missingId;
            }
            id = R.id.footerText;
            TextView footerText = ViewBindings.findChildViewById(view, id);
            if (footerText == null) {
                break missingId;
            }
            id = R.id.genderInput;
            VeldezoInput genderInput = ViewBindings.findChildViewById(view, id);
            if (genderInput == null) {
                break missingId;
            }
            id = R.id.lastNameInput;
            VeldezoInput lastNameInput = ViewBindings.findChildViewById(view, id);
            if (lastNameInput == null) {
                break missingId;
            }
            id = R.id.newsletterCheckBox;
            AppCompatCheckBox newsletterCheckBox = ViewBindings.findChildViewById(view, id);
            if (newsletterCheckBox == null) {
                break missingId;
            }
            id = R.id.passwordInput;
            VeldezoInput passwordInput = ViewBindings.findChildViewById(view, id);
            if (passwordInput == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.submitButton;
            MaterialButton submitButton = ViewBindings.findChildViewById(view, id);
            if (submitButton == null) {
                break missingId;
            }
            id = R.id.termsCheckBox;
            AppCompatCheckBox termsCheckBox = ViewBindings.findChildViewById(view, id);
            if (termsCheckBox == null) {
                break missingId;
            }
            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(view, id);
            if (subtitle == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.statusText;
            TextView statusText = ViewBindings.findChildViewById(view, id);
            if (statusText == null) {
                break missingId;
            }
            return new FragmentVeldezoRegisterBinding((CoordinatorLayout) view, ageCheckBox, closeButton, countryInput, dateOfBirth, emailInput, firstNameInput, footerText, genderInput, lastNameInput, newsletterCheckBox, passwordInput, progressBar, subtitle, submitButton, termsCheckBox, titleText, statusText);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
