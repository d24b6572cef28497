/*
 * View binding for the layout fragment_material_login: a back button, email and password inputs in
 * TextInputLayouts, primary and secondary buttons, a progress bar and a status text, on a
 * CoordinatorLayout root. inflate creates the tree detached and attaches it only on request. bind
 * hands the view to MaterialLoginBindingFunction to find the children.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

public final class CoordinatorLoginBinding implements ViewBinding {
    public final ImageButton backButton;
    public final TextInputEditText emailInput;
    public final TextInputLayout emailInputLayout;
    public final TextInputEditText passwordInput;
    public final TextInputLayout passwordInputLayout;
    public final MaterialButton primaryButton;
    public final ProgressBar progressBar;
    public final CoordinatorLayout root;
    public final MaterialButton secondaryButton;
    public final TextView statusText;

    /**
     * The constructor takes both buttons and the progress bar before the password pair, unlike the
     * field order. The email and password pairs share types, so swapping them would compile.
     */
    public CoordinatorLoginBinding(CoordinatorLayout root, ImageButton backButton, TextInputLayout emailInputLayout, TextInputEditText emailInput, MaterialButton primaryButton, MaterialButton secondaryButton, ProgressBar progressBar, TextInputLayout passwordInputLayout, TextInputEditText passwordInput, TextView statusText) {
        this.root = root;
        this.backButton = backButton;
        this.emailInputLayout = emailInputLayout;
        this.emailInput = emailInput;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.progressBar = progressBar;
        this.passwordInputLayout = passwordInputLayout;
        this.passwordInput = passwordInput;
        this.statusText = statusText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        CoordinatorLayout rootView = this.root;
        return rootView;
    }

    public static CoordinatorLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CoordinatorLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attaching is done below, so the binding wraps
        // the inflated root and not the parent.
        View root = inflater.inflate(R.layout.fragment_material_login, parent, false);
        // attachToParent true needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CoordinatorLoginBinding bind(View view) {
        return login.MaterialLoginBindingFunction.instance.invoke(view);
    }
}
