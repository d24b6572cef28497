package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventInput;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

/** View binding for layout fragment_settings_appearance. */
public final class FragmentSettingsAppearanceBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EventInput appearance;
    public final EventActionButton back;
    public final LinearLayout content;

    public FragmentSettingsAppearanceBinding(LinearLayout rootView, EventInput appearance, EventActionButton back, LinearLayout content) {
        this.rootView = rootView;
        this.appearance = appearance;
        this.back = back;
        this.content = content;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentSettingsAppearanceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSettingsAppearanceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_settings_appearance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSettingsAppearanceBinding bind(View view) {
        return app.settings.appearance.AppearanceBindingFactory.INSTANCE.invoke(view);
    }
}
