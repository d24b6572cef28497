package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

/** View binding for layout layout_selfie_bottom_container. */
public final class LayoutSelfieBottomContainerBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialButton buttonGetPhotos;
    public final MaterialButton buttonSelfieCancel;
    public final MaterialButton buttonSelfieSend;
    public final CheckBox checkboxAgree;
    public final LinearLayout containerSelfieView;

    public LayoutSelfieBottomContainerBinding(LinearLayout rootView, MaterialButton buttonGetPhotos, MaterialButton buttonSelfieCancel, MaterialButton buttonSelfieSend, CheckBox checkboxAgree, LinearLayout containerSelfieView) {
        this.rootView = rootView;
        this.buttonGetPhotos = buttonGetPhotos;
        this.buttonSelfieCancel = buttonSelfieCancel;
        this.buttonSelfieSend = buttonSelfieSend;
        this.checkboxAgree = checkboxAgree;
        this.containerSelfieView = containerSelfieView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutSelfieBottomContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutSelfieBottomContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_selfie_bottom_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutSelfieBottomContainerBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.buttonGetPhotos;
            MaterialButton buttonGetPhotos = ViewBindings.findChildViewById(view, id);
            if (buttonGetPhotos == null) {
                break missingId;
            }
            id = R.id.buttonSelfieCancel;
            MaterialButton buttonSelfieCancel = ViewBindings.findChildViewById(view, id);
            if (buttonSelfieCancel == null) {
                break missingId;
            }
            id = R.id.buttonSelfieSend;
            MaterialButton buttonSelfieSend = ViewBindings.findChildViewById(view, id);
            if (buttonSelfieSend == null) {
                break missingId;
            }
            id = R.id.checkboxAgree;
            CheckBox checkboxAgree = ViewBindings.findChildViewById(view, id);
            if (checkboxAgree == null) {
                break missingId;
            }
            id = R.id.containerSelfieView;
            LinearLayout containerSelfieView = ViewBindings.findChildViewById(view, id);
            if (containerSelfieView == null) {
                break missingId;
            }
            return new LayoutSelfieBottomContainerBinding((LinearLayout) view, buttonGetPhotos, buttonSelfieCancel, buttonSelfieSend, checkboxAgree, containerSelfieView);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
