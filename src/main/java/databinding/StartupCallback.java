package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

/**
 * View binding of layout view_veldezo_input: the title row, the edit text with its icons, the hint
 * and the validation row of a VeldezoInput.
 */
public final class StartupCallback implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout titleContainer;
    public final TextView titleTextView;
    public final ImageView infoButton;
    public final TextView labelView;
    public final EditText editText;
    public final ImageView iconImageView;
    public final ImageView clearIconImageView;
    public final TextView hintView;
    public final LinearLayout validationContainer;
    public final ImageView validationBackground;
    public final TextView errorTextView;

    public StartupCallback(LinearLayout rootView, LinearLayout titleContainer, TextView titleTextView, ImageView infoButton, TextView labelView, EditText editText, ImageView iconImageView, ImageView clearIconImageView, TextView hintView, LinearLayout validationContainer, ImageView validationBackground, TextView errorTextView) {
        this.rootView = rootView;
        this.titleContainer = titleContainer;
        this.titleTextView = titleTextView;
        this.infoButton = infoButton;
        this.labelView = labelView;
        this.editText = editText;
        this.iconImageView = iconImageView;
        this.clearIconImageView = clearIconImageView;
        this.hintView = hintView;
        this.validationContainer = validationContainer;
        this.validationBackground = validationBackground;
        this.errorTextView = errorTextView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static StartupCallback inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_veldezo_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StartupCallback bind(View rootView) {
        int id;
        missingId: {
            id = R.id.titleContainer;
            LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
            if (titleContainer == null) {
                break missingId;
            }
            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }
            id = R.id.infoButton;
            ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
            if (infoButton == null) {
                break missingId;
            }
            id = R.id.labelView;
            TextView labelView = ViewBindings.findChildViewById(rootView, id);
            if (labelView == null) {
                break missingId;
            }
            id = R.id.editText;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }
            id = R.id.iconImageView;
            ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
            if (iconImageView == null) {
                break missingId;
            }
            id = R.id.clearIconImageView;
            ImageView clearIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (clearIconImageView == null) {
                break missingId;
            }
            id = R.id.hintView;
            TextView hintView = ViewBindings.findChildViewById(rootView, id);
            if (hintView == null) {
                break missingId;
            }
            id = R.id.validationContainer;
            LinearLayout validationContainer = ViewBindings.findChildViewById(rootView, id);
            if (validationContainer == null) {
                break missingId;
            }
            id = R.id.validationBackground;
            ImageView validationBackground = ViewBindings.findChildViewById(rootView, id);
            if (validationBackground == null) {
                break missingId;
            }
            id = R.id.errorTextView;
            TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
            if (errorTextView == null) {
                break missingId;
            }
            return new StartupCallback((LinearLayout) rootView, titleContainer, titleTextView, infoButton, labelView, editText, iconImageView, clearIconImageView, hintView, validationContainer, validationBackground, errorTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
