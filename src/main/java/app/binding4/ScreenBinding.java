/*
 * Holds ten views of a screen whose root is a LinearLayout; it only stores what the constructor
 * receives and has no inflate or bind method, so whoever builds it must look the views up first.
 */
package app.binding4;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ScreenBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView icon;
    public final EditText emailEditText;
    public final TextView emailLabelTextView;
    public final ImageView forgotPasswordLinkImageView;
    public final ImageView logoImageView;
    public final LinearLayout emailContainerLinearLayout;
    public final TextView emailLabelTextView1;
    public final ImageView image;
    public final FrameLayout statusImageContainerFrameLayout;

    /**
     * Each argument goes to the field in the same position, and no argument is checked for null.
     */
    public ScreenBinding(LinearLayout l2, ImageView icon, EditText emailEditText, TextView emailLabelTextView, ImageView forgotPasswordLinkImageView, ImageView logoImageView, LinearLayout emailContainerLinearLayout, TextView emailLabelTextView1, ImageView image, FrameLayout statusImageContainerFrameLayout) {
        this.root = l2;
        this.icon = icon;
        this.emailEditText = emailEditText;
        this.emailLabelTextView = emailLabelTextView;
        this.forgotPasswordLinkImageView = forgotPasswordLinkImageView;
        this.logoImageView = logoImageView;
        this.emailContainerLinearLayout = emailContainerLinearLayout;
        this.emailLabelTextView1 = emailLabelTextView1;
        this.image = image;
        this.statusImageContainerFrameLayout = statusImageContainerFrameLayout;
    }

    /**
     * Returns the LinearLayout passed as the first constructor argument, meeting ViewBinding
     * without any cast.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}
