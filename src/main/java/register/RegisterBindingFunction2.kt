/*
 * Turns the inflated registration layout into a FragmentMaterialRegisterBinding by looking up each
 * required child view once. The root must be a CoordinatorLayout, and each id is searched below it
 * with ViewBindings.findChildViewById. The first missing id aborts with a NullPointerException
 * that names that resource, and a view of the wrong class fails its cast. Lookups run in a fixed
 * order, and the views are then handed positionally to the binding constructor. The class holds no
 * state, so the single instance in BIND is shared.
 */
package register

import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.davemorrissey.labs.subscaleview.R as SubscaleR
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import androidx.viewbinding.ViewBindings
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.sportid.databinding.FragmentMaterialRegisterBinding

/**
 * Implementing Function1 lets BIND be passed wherever a View-to-binding function is expected.
 */
class RegisterBindingFunction2 :
    Function1<View, FragmentMaterialRegisterBinding> {
    override fun invoke(p0: View): FragmentMaterialRegisterBinding {
        // The same variable is reused for every lookup, so the exception message names the id that
        // was being resolved when it failed.
        var id: Int
        // A root of any other type throws ClassCastException before any lookup runs.
        val rootView: CoordinatorLayout = p0 as CoordinatorLayout
        // Each block below follows one pattern: set id, look it up, cast it to the expected widget
        // type, and throw with getResourceName(id) in the message if the result is null.
        id = R.id.ageCheck
        val ageCheck: AppCompatCheckBox =
            ViewBindings.findChildViewById<View>(p0, id) as AppCompatCheckBox?
                ?: throw NullPointerException(
                    ("Missing required view with ID: ".plus(p0.getResources().getResourceName(id))),
                )
        // RegisterStateObserver case 9 toggles this container's visibility through the binding.
        id = R.id.ageContainer
        val ageContainer: LinearLayout = ViewBindings.findChildViewById<View>(p0, id) as LinearLayout?
            ?: throw NullPointerException(
                ("Missing required view with ID: ".plus(p0.getResources().getResourceName(id))),
            )
        id = R.id.back
        val back: ImageButton = ViewBindings.findChildViewById<View>(p0, id) as ImageButton?
            ?: throw NullPointerException(
                ("Missing required view with ID: ".plus(p0.getResources().getResourceName(id))),
            )
        // The date of birth layout carries the error text (observer case 4), while
        // dateOfBirthInput below receives the date string (case 3).
        id = R.id.dateOfBirth
        val dateOfBirth: TextInputLayout =
            ViewBindings.findChildViewById<View>(p0, id) as TextInputLayout?
                ?: throw NullPointerException(
                    ("Missing required view with ID: ".plus(p0.getResources().getResourceName(id))),
                )
        id = R.id.dateOfBirthInput
        val dateOfBirthInput: TextInputEditText =
            ViewBindings.findChildViewById<View>(p0, id) as TextInputEditText?
                ?: throw NullPointerException(
                    ("Missing required view with ID: ".plus(p0.getResources().getResourceName(id))),
                )
        // The email layout shows errors from observer case 6, and the text typed in emailInput
        // reaches the view model through case 12.
        id = R.id.email
        val email: TextInputLayout = ViewBindings.findChildViewById<View>(p0, id) as TextInputLayout?
            ?: throw NullPointerException(
                ("Missing required view with ID: ".plus(p0.getResources().getResourceName(id))),
            )
        id = R.id.emailInput
        val emailInput: TextInputEditText =
            ViewBindings.findChildViewById<View>(p0, id) as TextInputEditText?
                ?: throw NullPointerException(
                    ("Missing required view with ID: ".plus(p0.getResources().getResourceName(id))),
                )
        // The first name error arrives here through observer case 1, and firstNameInput text flows
        // back through case 10.
        id = R.id.firstName
        val firstName: TextInputLayout =
            ViewBindings.findChildViewById<View>(p0, id) as TextInputLayout?
                ?: throw NullPointerException(
                    ("Missing required view with ID: ".plus(p0.getResources().getResourceName(id))),
                )
        id = R.id.firstNameInput
        val firstNameInput: TextInputEditText =
            ViewBindings.findChildViewById<View>(p0, id) as TextInputEditText?
                ?: throw NullPointerException(
                    ("Missing required view with ID: ".plus(p0.getResources().getResourceName(id))),
                )
        // genderInput shows the translated name written by observer case 5.
        id = R.id.gender
        val gender: TextInputLayout =
            ViewBindings.findChildViewById<View>(p0, id) as TextInputLayout?
                ?: throw NullPointerException(
                    ("Missing required view with ID: ".plus(p0.getResources().getResourceName(id))),
                )
        id = R.id.genderInput
        val genderInput: TextInputEditText =
            ViewBindings.findChildViewById<View>(p0, id) as TextInputEditText?
                ?: throw NullPointerException(
                    ("Missing required view with ID: ".plus(p0.getResources().getResourceName(id))),
                )
        // Last name pair: errors arrive through observer case 2, and input text flows back through
        // case 11.
        id = R.id.lastName
        val lastName: TextInputLayout =
            ViewBindings.findChildViewById<View>(p0, id) as TextInputLayout?
                ?: throw NullPointerException(
                    ("Missing required view with ID: ".plus(p0.getResources().getResourceName(id))),
                )
        id = R.id.lastNameInput
        val lastNameInput: TextInputEditText =
            ViewBindings.findChildViewById<View>(p0, id) as TextInputEditText?
                ?: throw NullPointerException(
                    ("Missing required view with ID: ".plus(p0.getResources().getResourceName(id))),
                )
        // nationalityInput displays the country name set by observer case 8.
        id = R.id.nationality
        val nationality: TextInputLayout =
            ViewBindings.findChildViewById<View>(p0, id) as TextInputLayout?
                ?: throw NullPointerException(
                    ("Missing required view with ID: ".plus(p0.getResources().getResourceName(id))),
                )
        id = R.id.nationalityInput
        val nationalityInput: TextInputEditText = ViewBindings.findChildViewById<View>(p0, id) as TextInputEditText? ?: throw NullPointerException(
            ("Missing required view with ID: ".plus(p0.getResources().getResourceName(id))),
        )
        // None of the observer cases touch the newsletter checkbox.
        id = R.id.newsletterCheck
        val newsletterCheck: AppCompatCheckBox =
            ViewBindings.findChildViewById<View>(p0, id) as AppCompatCheckBox?
                ?: throw NullPointerException(
                    ("Missing required view with ID: ".plus(p0.getResources().getResourceName(id))),
                )
        // Password pair: errors arrive through observer case 7, and input text goes through the
        // observer's fallback branch.
        id = R.id.password
        val password: TextInputLayout =
            ViewBindings.findChildViewById<View>(p0, id) as TextInputLayout?
                ?: throw NullPointerException(
                    ("Missing required view with ID: ".plus(p0.getResources().getResourceName(id))),
                )
        id = R.id.passwordInput
        val passwordInput: TextInputEditText =
            ViewBindings.findChildViewById<View>(p0, id) as TextInputEditText?
                ?: throw NullPointerException(
                    ("Missing required view with ID: ".plus(p0.getResources().getResourceName(id))),
                )
        // Observer case 0 swaps registerButton and registerButtonProgress, so only one of them is
        // visible at a time.
        id = R.id.registerButton
        val registerButton: MaterialButton = ViewBindings.findChildViewById<View>(p0, id) as MaterialButton? ?: throw NullPointerException(
            ("Missing required view with ID: ".plus(p0.getResources().getResourceName(id))),
        )
        id = R.id.registerButtonProgress
        val registerButtonProgress: ProgressBar =
            ViewBindings.findChildViewById<View>(p0, id) as ProgressBar?
                ?: throw NullPointerException(
                    ("Missing required view with ID: ".plus(p0.getResources().getResourceName(id))),
                )
        id = R.id.registerSubtitle
        val registerSubtitle: TextView = ViewBindings.findChildViewById<View>(p0, id) as TextView?
            ?: throw NullPointerException(
                ("Missing required view with ID: ".plus(p0.getResources().getResourceName(id))),
            )
        id = R.id.termsCheck
        val termsCheck: AppCompatCheckBox =
            ViewBindings.findChildViewById<View>(p0, id) as AppCompatCheckBox?
                ?: throw NullPointerException(
                    ("Missing required view with ID: ".plus(p0.getResources().getResourceName(id))),
                )
        // The Kotlin name termsText differs from the snake_case id terms_text, so the layout must
        // keep that spelling.
        id = R.id.terms_text
        val termsText: TextView = ViewBindings.findChildViewById<View>(p0, id) as TextView?
            ?: throw NullPointerException(
                ("Missing required view with ID: ".plus(p0.getResources().getResourceName(id))),
            )
        // This id is taken from SubscaleR, the subsampling library's R class, not the app's R, so
        // the layout's title view must match that id.
        id = SubscaleR.id.title
        val title: TextView = ViewBindings.findChildViewById<View>(p0, id) as TextView?
            ?: throw NullPointerException(
                ("Missing required view with ID: ".plus(p0.getResources().getResourceName(id))),
            )
        // Arguments are positional and several share a type, such as the TextInputLayout and
        // TextInputEditText pairs. Reordering them still compiles but binds the wrong views, so
        // the order must match the constructor.
        val tmpBinding = FragmentMaterialRegisterBinding(
            rootView,
            ageCheck,
            ageContainer,
            back,
            dateOfBirth,
            dateOfBirthInput,
            email,
            emailInput,
            firstName,
            firstNameInput,
            gender,
            genderInput,
            lastName,
            lastNameInput,
            nationality,
            nationalityInput,
            newsletterCheck,
            password,
            passwordInput,
            registerButton,
            registerButtonProgress,
            registerSubtitle,
            termsCheck,
            termsText,
            title,
        )
        return tmpBinding
    }

    companion object {
        /**
         * Shared stateless instance; use it instead of creating new ones.
         */
        val BIND = RegisterBindingFunction2()
    }
}
