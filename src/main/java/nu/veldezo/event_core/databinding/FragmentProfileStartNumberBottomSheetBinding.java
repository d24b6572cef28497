package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

/** The start number bottom sheet (layout fragment_profile_start_number_bottom_sheet). */
public final class FragmentProfileStartNumberBottomSheetBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final ImageView btnClose;
    public final Button btnSubmit;
    public final LinearLayout layoutContent;
    public final LinearLayout layoutMain;
    public final ProgressBar progressBar;
    public final ViewStartNumberInputBinding vInput;
    public final TextView titleText;
    public final ImageView avatarImage;
    public final TextView nameText;
    public final TextView errorText;

    public FragmentProfileStartNumberBottomSheetBinding(NestedScrollView rootView, ImageView btnClose, Button btnSubmit,
            LinearLayout layoutContent, LinearLayout layoutMain, ProgressBar progressBar, ViewStartNumberInputBinding vInput,
            TextView titleText, ImageView avatarImage, TextView nameText, TextView errorText) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnSubmit = btnSubmit;
        this.layoutContent = layoutContent;
        this.layoutMain = layoutMain;
        this.progressBar = progressBar;
        this.vInput = vInput;
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.errorText = errorText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentProfileStartNumberBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_profile_start_number_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentProfileStartNumberBottomSheetBinding bind(View view) {
        int id = R.id.btnClose;
        ImageView btnClose = ViewBindings.findChildViewById(view, id);
        if (btnClose != null) {
            id = R.id.btnSubmit;
            Button btnSubmit = ViewBindings.findChildViewById(view, id);
            if (btnSubmit != null) {
                id = R.id.layoutContent;
                LinearLayout layoutContent = ViewBindings.findChildViewById(view, id);
                if (layoutContent != null) {
                    id = R.id.layoutMain;
                    LinearLayout layoutMain = ViewBindings.findChildViewById(view, id);
                    if (layoutMain != null) {
                        id = R.id.progressBar;
                        ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
                        if (progressBar != null) {
                            id = R.id.vInput;
                            View vInput = ViewBindings.findChildViewById(view, id);
                            if (vInput != null) {
                                id = R.id.titleText;
                                TextView titleText = ViewBindings.findChildViewById(view, id);
                                if (titleText == null) {
                                    throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
                                }
                                id = R.id.avatarImage;
                                ImageView avatarImage = ViewBindings.findChildViewById(view, id);
                                if (avatarImage == null) {
                                    throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
                                }
                                id = R.id.nameText;
                                TextView nameText = ViewBindings.findChildViewById(view, id);
                                if (nameText == null) {
                                    throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
                                }
                                id = R.id.errorText;
                                TextView errorText = ViewBindings.findChildViewById(view, id);
                                if (errorText != null) {
                                    return new FragmentProfileStartNumberBottomSheetBinding((NestedScrollView) view, btnClose, btnSubmit,
                                            layoutContent, layoutMain, progressBar, ViewStartNumberInputBinding.bind(vInput),
                                            titleText, avatarImage, nameText, errorText);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
