package app.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.rd.PageIndicatorView;
import nu.veldezo.event_core.components.EventActionButton;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

/** View binding for layout fragment_profile_setup. */
public final class ProfileSetupLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final EventActionButton back;
    public final ViewPager2 pager;
    public final PageIndicatorView pagerIndicator;
    public final EventActionButton startNumberInfo;
    public final FrameLayout toolbar;

    public ProfileSetupLayoutBinding(ConstraintLayout rootView, EventActionButton back, ViewPager2 pager, PageIndicatorView pagerIndicator, EventActionButton startNumberInfo, FrameLayout toolbar) {
        this.rootView = rootView;
        this.back = back;
        this.pager = pager;
        this.pagerIndicator = pagerIndicator;
        this.startNumberInfo = startNumberInfo;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ProfileSetupLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProfileSetupLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_profile_setup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProfileSetupLayoutBinding bind(View view) {
        return app.profile.setup.ProfileSetupBindingFactory.INSTANCE.invoke(view);
    }
}
