package nu.veldezo.sportid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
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
        return register.RegisterBindingFunction2.Companion.getBIND().invoke(view);
    }
}
