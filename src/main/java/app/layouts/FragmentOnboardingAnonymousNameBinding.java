package app.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import nu.veldezo.event_core.components.EventButton;
import nu.veldezo.event_core.components.EventInput;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

/** View binding for layout fragment_onboarding_anonymous_name. */
public final class FragmentOnboardingAnonymousNameBinding implements ViewBinding {
    public final ScrollView rootView;
    public final ProgressBar loader;
    public final EventInput name;
    public final EventButton registerButton;
    public final ScrollView scrollView;
    public final EventButton startButton;

    public FragmentOnboardingAnonymousNameBinding(ScrollView rootView, ProgressBar loader, EventInput name, EventButton registerButton, ScrollView scrollView, EventButton startButton) {
        this.rootView = rootView;
        this.loader = loader;
        this.name = name;
        this.registerButton = registerButton;
        this.scrollView = scrollView;
        this.startButton = startButton;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragmentOnboardingAnonymousNameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentOnboardingAnonymousNameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_onboarding_anonymous_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentOnboardingAnonymousNameBinding bind(View view) {
        return app.onboarding.OnboardingNameBindingFactory.INSTANCE.invoke(view);
    }
}
