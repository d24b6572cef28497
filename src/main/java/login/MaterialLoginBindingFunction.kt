/*
 * Builds a CoordinatorLoginBinding from an inflated login layout root. Each child view is looked
 * up by resource id and cast to its expected widget type. The lookups run in a fixed order, and a
 * missing view throws a NullPointerException whose message holds the full resource name, so no
 * later views are searched after that. A single shared instance in the companion object lets
 * callers pass the function itself as a binding factory.
 */
package login

import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import androidx.viewbinding.ViewBindings
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import app.viewbinding.CoordinatorLoginBinding

// Binds the login layout views, failing on the first required view that is missing.
class MaterialLoginBindingFunction : Function1<View, CoordinatorLoginBinding> {
  override fun invoke(p0: View): CoordinatorLoginBinding {
    // viewId is reused for every lookup, so the error message names the id that was being searched
    // when the lookup failed.
    var viewId: Int
    val back: ImageButton
    viewId = R.id.back
    // The cast to a nullable type lets only a failed lookup reach the elvis branch, while a view
    // that has this id but a different type throws ClassCastException instead.
    back = ViewBindings.findChildViewById<View>(p0, viewId) as ImageButton? ?: throw NullPointerException("Missing required view with ID: ". plus(p0.resources.getResourceName(viewId)))
    val email: TextInputLayout
    viewId = R.id.email
    email = ViewBindings.findChildViewById<View>(p0, viewId) as TextInputLayout? ?: throw NullPointerException("Missing required view with ID: ". plus(p0.resources.getResourceName(viewId)))
    val emailInput: TextInputEditText
    viewId = R.id.emailInput
    emailInput = ViewBindings.findChildViewById<View>(p0, viewId) as TextInputEditText? ?: throw NullPointerException("Missing required view with ID: ". plus(p0.resources.getResourceName(viewId)))
    val forgotPasswordButton: MaterialButton
    viewId = R.id.forgotPasswordButton
    forgotPasswordButton = ViewBindings.findChildViewById<View>(p0, viewId) as MaterialButton? ?: throw NullPointerException("Missing required view with ID: ". plus(p0.resources.getResourceName(viewId)))
    val loginButton: MaterialButton
    viewId = R.id.loginButton
    loginButton = ViewBindings.findChildViewById<View>(p0, viewId) as MaterialButton? ?: throw NullPointerException("Missing required view with ID: ". plus(p0.resources.getResourceName(viewId)))
    val loginButtonProgress: ProgressBar
    viewId = R.id.loginButtonProgress
    loginButtonProgress = ViewBindings.findChildViewById<View>(p0, viewId) as ProgressBar? ?: throw NullPointerException("Missing required view with ID: ". plus(p0.resources.getResourceName(viewId)))
    val password: TextInputLayout
    viewId = R.id.password
    password = ViewBindings.findChildViewById<View>(p0, viewId) as TextInputLayout? ?: throw NullPointerException("Missing required view with ID: ". plus(p0.resources.getResourceName(viewId)))
    val passwordInput: TextInputEditText
    viewId = R.id.passwordInput
    passwordInput = ViewBindings.findChildViewById<View>(p0, viewId) as TextInputEditText? ?: throw NullPointerException("Missing required view with ID: ". plus(p0.resources.getResourceName(viewId)))
    val title: TextView
    // The title id comes from a library's R class rather than the app R used by the other lookups.
    viewId = com.davemorrissey.labs.subscaleview.R.id.title
    title = ViewBindings.findChildViewById<View>(p0, viewId) as TextView? ?: throw NullPointerException("Missing required view with ID: ". plus(p0.resources.getResourceName(viewId)))
    // The arguments must follow the parameter order of the CoordinatorLoginBinding constructor,
    // and the root cast throws if the layout root is not a CoordinatorLayout.
    return CoordinatorLoginBinding(p0 as CoordinatorLayout, back, email, emailInput, forgotPasswordButton, loginButton, loginButtonProgress, password, passwordInput, title)
  }

  companion object {
    @JvmField
    val instance: MaterialLoginBindingFunction = MaterialLoginBindingFunction()
  }
}
