package app.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import nu.veldezo.event_core.components.EventButton;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

/** View binding for layout fragment_profile_setup_start_number. */
public final class StartNumberBinding implements ViewBinding {
    public final ScrollView rootView;
    public final EventButton connectButton;
    public final ConstraintLayout content;
    public final ScrollView scrollView;
    public final EventButton skipButton;
    public final EventItemBinding bind;
    public final TextView title;

    public StartNumberBinding(ScrollView rootView, EventButton connectButton, ConstraintLayout content, ScrollView scrollView, EventButton skipButton, EventItemBinding bind, TextView title) {
        this.rootView = rootView;
        this.connectButton = connectButton;
        this.content = content;
        this.scrollView = scrollView;
        this.skipButton = skipButton;
        this.bind = bind;
        this.title = title;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static StartNumberBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static StartNumberBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_profile_setup_start_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StartNumberBinding bind(View view) {
        return app.profile.setup.StartNumberBinder.INSTANCE.invoke(view);
    }
}
