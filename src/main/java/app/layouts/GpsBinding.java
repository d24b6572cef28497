package app.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import nu.veldezo.event_core.components.EventButton;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

/** View binding for layout fragment_profile_setup_gps. */
public final class GpsBinding implements ViewBinding {
    public final ScrollView rootView;
    public final ConstraintLayout content;
    public final EventButton enableGpsButton;
    public final TextView gpsDescription;
    public final TextView gpsStatus;
    public final ImageView signalCircle;
    public final ImageView signalIcon;
    public final EventButton skipButton;

    public GpsBinding(ScrollView rootView, ConstraintLayout content, EventButton enableGpsButton, TextView gpsDescription, TextView gpsStatus, ImageView signalCircle, ImageView signalIcon, EventButton skipButton) {
        this.rootView = rootView;
        this.content = content;
        this.enableGpsButton = enableGpsButton;
        this.gpsDescription = gpsDescription;
        this.gpsStatus = gpsStatus;
        this.signalCircle = signalCircle;
        this.signalIcon = signalIcon;
        this.skipButton = skipButton;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static GpsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GpsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_profile_setup_gps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GpsBinding bind(View view) {
        return app.profile.setup.GpsBinder.INSTANCE.invoke(view);
    }
}
