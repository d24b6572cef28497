/*
 * View binding for the layout fragment_material_change_password: a back button, two text inputs
 * each inside a TextInputLayout, a submit button, a progress bar and a status text, under a
 * CoordinatorLayout. inflate builds the view tree without attaching it, adds it to the parent on
 * request, then hands it to bind. bind passes the child lookup to
 * MaterialChangePasswordBindingAdapter.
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

public final class CoordinatorInputBinding implements ViewBinding {
    public final ImageButton backButton;
    public final TextInputEditText firstInput;
    public final TextInputLayout firstInputLayout;
    public final ProgressBar progressBar;
    public final CoordinatorLayout root;
    public final TextInputEditText secondInput;
    public final TextInputLayout secondInputLayout;
    public final MaterialButton submitButton;
    public final TextView statusText;

    public CoordinatorInputBinding(CoordinatorLayout root, ImageButton backButton, TextInputLayout firstInputLayout, TextInputEditText firstInput, TextInputLayout secondInputLayout, TextInputEditText secondInput, MaterialButton submitButton, ProgressBar progressBar, TextView statusText) {
        this.root = root;
        this.backButton = backButton;
        this.firstInputLayout = firstInputLayout;
        this.firstInput = firstInput;
        this.secondInputLayout = secondInputLayout;
        this.secondInput = secondInput;
        this.submitButton = submitButton;
        this.progressBar = progressBar;
        this.statusText = statusText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        CoordinatorLayout rootView = this.root;
        return rootView;
    }

    public static CoordinatorInputBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CoordinatorInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false means the call returns the inflated view itself
        // rather than the parent; a non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.fragment_material_change_password, parent, false);
        // The one-argument inflate passes false here, so its null parent is never touched; passing
        // true with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CoordinatorInputBinding bind(View view) {
        return app.changepassword.MaterialChangePasswordBindingAdapter.INSTANCE.invoke(view);
    }
}
