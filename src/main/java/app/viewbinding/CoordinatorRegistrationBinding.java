/*
 * View binding for a registration form on a CoordinatorLayout. It holds a close button, a form
 * container of VeldezoInput fields for name, email, phone and address details, three check boxes,
 * a register button with progress and error text, and title and privacy texts. It has no inflate
 * or bind of its own, so whoever builds it passes every view to the constructor. getRoot hands
 * back the CoordinatorLayout.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;

import nu.veldezo.shared.components.VeldezoInput;

import androidx.viewbinding.ViewBinding;

public final class CoordinatorRegistrationBinding implements ViewBinding {
    public final VeldezoInput addressInput;
    public final VeldezoInput cityInput;
    public final ImageButton closeButton;
    /**
     * Comes second in the constructor, right after root and ahead of the form container.
     */
    public final AppCompatCheckBox createAccountCheckBox;
    public final VeldezoInput emailInput;
    public final VeldezoInput firstNameInput;
    public final LinearLayout formContainer;
    /**
     * One of three AppCompatCheckBox fields. In the constructor it follows privacyText, so it is
     * easy to swap with privacyCheckBox or createAccountCheckBox.
     */
    public final AppCompatCheckBox footerCheckBox;
    public final VeldezoInput lastNameInput;
    public final MaterialButton registerButton;
    /**
     * registrationErrorText is the last constructor argument and titleText the one before it. Both
     * are TextView, so only reading the call site checks their order.
     */
    public final TextView registrationErrorText;
    public final ProgressBar registrationProgress;
    public final CoordinatorLayout root;
    public final VeldezoInput phoneNumberInput;
    public final VeldezoInput postalCodeInput;
    public final AppCompatCheckBox privacyCheckBox;
    public final TextView privacyText;
    public final TextView titleText;

    /**
     * This has eighteen positional arguments, many of the same type, such as VeldezoInput, the
     * check boxes and TextView. A wrong order compiles silently. Postal code comes after the
     * privacy check box, not after city.
     */
    public CoordinatorRegistrationBinding(CoordinatorLayout root, AppCompatCheckBox createAccountCheckBox, LinearLayout formContainer, ImageButton closeButton, VeldezoInput firstNameInput, VeldezoInput lastNameInput, VeldezoInput emailInput, VeldezoInput phoneNumberInput, VeldezoInput addressInput, VeldezoInput cityInput, AppCompatCheckBox privacyCheckBox, VeldezoInput postalCodeInput, MaterialButton registerButton, ProgressBar registrationProgress, TextView privacyText, AppCompatCheckBox footerCheckBox, TextView titleText, TextView registrationErrorText) {
        // Assignments follow the constructor's parameter order rather than the field order, which
        // helps when checking a call site against the list.
        this.root = root;
        this.createAccountCheckBox = createAccountCheckBox;
        this.formContainer = formContainer;
        this.closeButton = closeButton;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.emailInput = emailInput;
        this.phoneNumberInput = phoneNumberInput;
        this.addressInput = addressInput;
        this.cityInput = cityInput;
        this.privacyCheckBox = privacyCheckBox;
        this.postalCodeInput = postalCodeInput;
        this.registerButton = registerButton;
        this.registrationProgress = registrationProgress;
        this.privacyText = privacyText;
        this.footerCheckBox = footerCheckBox;
        this.titleText = titleText;
        this.registrationErrorText = registrationErrorText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        CoordinatorLayout rootView = this.root;
        return rootView;
    }
}
