package app.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import nu.veldezo.event_core.components.EventButton;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

/** View binding for layout fragment_profile_setup_share_profile. */
public final class ShareProfileBinding implements ViewBinding {
    public final ScrollView rootView;
    public final TextView codeHeader;
    public final ConstraintLayout content;
    public final TextView description;
    public final TextView digit1;
    public final TextView digit2;
    public final TextView digit3;
    public final TextView digit4;
    public final EventButton finishButton;
    public final ImageView image;
    public final TextView initials;
    public final TextView name;
    public final Flow pinFlow;
    public final EventButton shareButton;

    public ShareProfileBinding(ScrollView rootView, TextView codeHeader, ConstraintLayout content, TextView description, TextView digit1, TextView digit2, TextView digit3, TextView digit4, EventButton finishButton, ImageView image, TextView initials, TextView name, Flow pinFlow, EventButton shareButton) {
        this.rootView = rootView;
        this.codeHeader = codeHeader;
        this.content = content;
        this.description = description;
        this.digit1 = digit1;
        this.digit2 = digit2;
        this.digit3 = digit3;
        this.digit4 = digit4;
        this.finishButton = finishButton;
        this.image = image;
        this.initials = initials;
        this.name = name;
        this.pinFlow = pinFlow;
        this.shareButton = shareButton;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static ShareProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ShareProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_profile_setup_share_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ShareProfileBinding bind(View view) {
        return app.profile.setup.ShareProfileBinder.INSTANCE.invoke(view);
    }
}
