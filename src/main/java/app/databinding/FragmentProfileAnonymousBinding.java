package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.rd.PageIndicatorView;
import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventActionTextButton;
import nu.veldezo.event_core.components.EventButton;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

/** View binding for layout fragment_profile_anonymous. */
public final class FragmentProfileAnonymousBinding implements ViewBinding {
    public final ScrollView rootView;
    public final EventButton createAccountButton;
    public final EventActionTextButton login;
    public final ViewPager2 pager;
    public final PageIndicatorView pagerIndicator;
    public final EventActionButton settings;
    public final LinearLayout toolbar;

    public FragmentProfileAnonymousBinding(ScrollView rootView, EventButton createAccountButton, EventActionTextButton login, ViewPager2 pager, PageIndicatorView pagerIndicator, EventActionButton settings, LinearLayout toolbar) {
        this.rootView = rootView;
        this.createAccountButton = createAccountButton;
        this.login = login;
        this.pager = pager;
        this.pagerIndicator = pagerIndicator;
        this.settings = settings;
        this.toolbar = toolbar;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragmentProfileAnonymousBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentProfileAnonymousBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_profile_anonymous, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentProfileAnonymousBinding bind(View view) {
        return app.profile.ProfileBindingFactory.INSTANCE.invoke(view);
    }
}
