package nu.veldezo.sportid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

/** View binding for layout fragment_material_register. */
public final class FragmentMaterialRegisterBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final AppCompatCheckBox ageCheck;
    public final LinearLayout ageContainer;
    public final ImageButton back;
    public final TextInputLayout dateOfBirth;
    public final TextInputEditText dateOfBirthInput;
    public final TextInputLayout email;
    public final TextInputEditText emailInput;
    public final TextInputLayout firstName;
    public final TextInputEditText firstNameInput;
    public final TextInputLayout gender;
    public final TextInputEditText genderInput;
    public final TextInputLayout lastName;
    public final TextInputEditText lastNameInput;
    public final TextInputLayout nationality;
    public final TextInputEditText nationalityInput;
    public final AppCompatCheckBox newsletterCheck;
    public final TextInputLayout password;
    public final TextInputEditText passwordInput;
    public final MaterialButton registerButton;
    public final ProgressBar registerButtonProgress;
    public final TextView registerSubtitle;
    public final AppCompatCheckBox termsCheck;
    public final TextView termsText;
    public final TextView title;

    // The register form's names for the same views (and the info icon).
    public final ImageView ivInfo;
    public final TextView tvTitle;
    public final TextView tvDobLabel;
    public final TextInputEditText etDob;
    public final TextInputEditText etPassword;
    public final AppCompatCheckBox cbNewsletter;
    public final AppCompatCheckBox cbTermsConditions;
    public final AppCompatCheckBox cbAgePermission;
    public final TextView tvPrivacyTerms;
    public final MaterialButton btnSave;
    public final ProgressBar pbLoadingRegister;
    public final TextInputEditText etFirstName;
    public final TextInputEditText etLastName;
    public final TextInputEditText etEmail;
    public final LinearLayout llCountry;
    public final TextView tvCountry;
    public final LinearLayout llGender;
    public final TextView tvGender;
    public final TextInputLayout tilPassword;
    public final TextView tvSubtitle;

    public FragmentMaterialRegisterBinding(CoordinatorLayout rootView, AppCompatCheckBox ageCheck, LinearLayout ageContainer, ImageButton back, TextInputLayout dateOfBirth, TextInputEditText dateOfBirthInput, TextInputLayout email, TextInputEditText emailInput, TextInputLayout firstName, TextInputEditText firstNameInput, TextInputLayout gender, TextInputEditText genderInput, TextInputLayout lastName, TextInputEditText lastNameInput, TextInputLayout nationality, TextInputEditText nationalityInput, AppCompatCheckBox newsletterCheck, TextInputLayout password, TextInputEditText passwordInput, MaterialButton registerButton, ProgressBar registerButtonProgress, TextView registerSubtitle, AppCompatCheckBox termsCheck, TextView termsText, TextView title) {
        this.rootView = rootView;
        this.ageCheck = ageCheck;
        this.ageContainer = ageContainer;
        this.back = back;
        this.dateOfBirth = dateOfBirth;
        this.dateOfBirthInput = dateOfBirthInput;
        this.email = email;
        this.emailInput = emailInput;
        this.firstName = firstName;
        this.firstNameInput = firstNameInput;
        this.gender = gender;
        this.genderInput = genderInput;
        this.lastName = lastName;
        this.lastNameInput = lastNameInput;
        this.nationality = nationality;
        this.nationalityInput = nationalityInput;
        this.newsletterCheck = newsletterCheck;
        this.password = password;
        this.passwordInput = passwordInput;
        this.registerButton = registerButton;
        this.registerButtonProgress = registerButtonProgress;
        this.registerSubtitle = registerSubtitle;
        this.termsCheck = termsCheck;
        this.termsText = termsText;
        this.title = title;
        this.tvTitle = title;
        this.tvDobLabel = dateOfBirthInput;
        this.etDob = dateOfBirthInput;
        this.etPassword = passwordInput;
        this.cbNewsletter = newsletterCheck;
        this.cbTermsConditions = termsCheck;
        this.cbAgePermission = ageCheck;
        this.tvPrivacyTerms = termsText;
        this.btnSave = registerButton;
        this.pbLoadingRegister = registerButtonProgress;
        this.etFirstName = firstNameInput;
        this.etLastName = lastNameInput;
        this.etEmail = emailInput;
        this.llCountry = nationality;
        this.tvCountry = nationalityInput;
        this.llGender = gender;
        this.tvGender = genderInput;
        this.tilPassword = password;
        this.tvSubtitle = registerSubtitle;
        this.ivInfo = rootView.findViewById(R.id.ivInfo);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static FragmentMaterialRegisterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMaterialRegisterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_material_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMaterialRegisterBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.ageCheck;
            AppCompatCheckBox ageCheck = ViewBindings.findChildViewById(view, id);
            if (ageCheck == null) {
                break missingId;
            }
            id = R.id.ageContainer;
            LinearLayout ageContainer = ViewBindings.findChildViewById(view, id);
            if (ageContainer == null) {
                break missingId;
            }
            id = R.id.back;
            ImageButton back = ViewBindings.findChildViewById(view, id);
            if (back == null) {
                break missingId;
            }
            id = R.id.dateOfBirth;
            TextInputLayout dateOfBirth = ViewBindings.findChildViewById(view, id);
            if (dateOfBirth == null) {
                break missingId;
            }
            id = R.id.dateOfBirthInput;
            TextInputEditText dateOfBirthInput = ViewBindings.findChildViewById(view, id);
            if (dateOfBirthInput == null) {
                break missingId;
            }
            id = R.id.email;
            TextInputLayout email = ViewBindings.findChildViewById(view, id);
            if (email == null) {
                break missingId;
            }
            id = R.id.emailInput;
            TextInputEditText emailInput = ViewBindings.findChildViewById(view, id);
            if (emailInput == null) {
                break missingId;
            }
            id = R.id.firstName;
            TextInputLayout firstName = ViewBindings.findChildViewById(view, id);
            if (firstName == null) {
                break missingId;
            }
            id = R.id.firstNameInput;
            TextInputEditText firstNameInput = ViewBindings.findChildViewById(view, id);
            if (firstNameInput == null) {
                break missingId;
            }
            id = R.id.gender;
            TextInputLayout gender = ViewBindings.findChildViewById(view, id);
            if (gender == null) {
                break missingId;
            }
            id = R.id.genderInput;
            TextInputEditText genderInput = ViewBindings.findChildViewById(view, id);
            if (genderInput == null) {
                break missingId;
            }
            id = R.id.lastName;
            TextInputLayout lastName = ViewBindings.findChildViewById(view, id);
            if (lastName == null) {
                break missingId;
            }
            id = R.id.lastNameInput;
            TextInputEditText lastNameInput = ViewBindings.findChildViewById(view, id);
            if (lastNameInput == null) {
                break missingId;
            }
            id = R.id.nationality;
            TextInputLayout nationality = ViewBindings.findChildViewById(view, id);
            if (nationality == null) {
                break missingId;
            }
            id = R.id.nationalityInput;
            TextInputEditText nationalityInput = ViewBindings.findChildViewById(view, id);
            if (nationalityInput == null) {
                break missingId;
            }
            id = R.id.newsletterCheck;
            AppCompatCheckBox newsletterCheck = ViewBindings.findChildViewById(view, id);
            if (newsletterCheck == null) {
                break missingId;
            }
            id = R.id.password;
            TextInputLayout password = ViewBindings.findChildViewById(view, id);
            if (password == null) {
                break missingId;
            }
            id = R.id.passwordInput;
            TextInputEditText passwordInput = ViewBindings.findChildViewById(view, id);
            if (passwordInput == null) {
                break missingId;
            }
            id = R.id.registerButton;
            MaterialButton registerButton = ViewBindings.findChildViewById(view, id);
            if (registerButton == null) {
                break missingId;
            }
            id = R.id.registerButtonProgress;
            ProgressBar registerButtonProgress = ViewBindings.findChildViewById(view, id);
            if (registerButtonProgress == null) {
                break missingId;
            }
            id = R.id.registerSubtitle;
            TextView registerSubtitle = ViewBindings.findChildViewById(view, id);
            if (registerSubtitle == null) {
                break missingId;
            }
            id = R.id.termsCheck;
            AppCompatCheckBox termsCheck = ViewBindings.findChildViewById(view, id);
            if (termsCheck == null) {
                break missingId;
            }
            id = R.id.terms_text;
            TextView termsText = ViewBindings.findChildViewById(view, id);
            if (termsText == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break missingId;
            }
            return new FragmentMaterialRegisterBinding((CoordinatorLayout) view, ageCheck, ageContainer, back, dateOfBirth, dateOfBirthInput, email, emailInput, firstName, firstNameInput, gender, genderInput, lastName, lastNameInput, nationality, nationalityInput, newsletterCheck, password, passwordInput, registerButton, registerButtonProgress, registerSubtitle, termsCheck, termsText, title);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
