package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import nu.veldezo.event_core.components.EventButton;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

/** View binding for layout fragment_image_overlay. */
public final class FragmentImageOverlayBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final EventButton button;
    public final ImageView image;
    public final ProgressBar progress;
    public final TextView text;
    public final TextView title;
    public final TextView topTitle;

    public FragmentImageOverlayBinding(ConstraintLayout rootView, EventButton button, ImageView image, ProgressBar progress, TextView text, TextView title, TextView topTitle) {
        this.rootView = rootView;
        this.button = button;
        this.image = image;
        this.progress = progress;
        this.text = text;
        this.title = title;
        this.topTitle = topTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentImageOverlayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentImageOverlayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_image_overlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentImageOverlayBinding bind(View view) {
        return app.overlay2.ImageOverlayBinder.instance.invoke(view);
    }
}
