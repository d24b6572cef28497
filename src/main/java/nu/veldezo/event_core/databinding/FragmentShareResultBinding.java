package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;
import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventButton;

/** View binding for layout fragment_share_result. */
public final class FragmentShareResultBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final EventActionButton back;
    public final ConstraintLayout layout;
    public final ViewPager2 pager;
    public final EventButton selfieButton;
    public final EventButton shareButton;
    public final ComposeView tabLayout;

    public FragmentShareResultBinding(ConstraintLayout rootView, EventActionButton back, ConstraintLayout layout, ViewPager2 pager, EventButton selfieButton, EventButton shareButton, ComposeView tabLayout) {
        this.rootView = rootView;
        this.back = back;
        this.layout = layout;
        this.pager = pager;
        this.selfieButton = selfieButton;
        this.shareButton = shareButton;
        this.tabLayout = tabLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentShareResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentShareResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_share_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentShareResultBinding bind(View view) {
        return app.shareresult.ShareResultBinder.INSTANCE.invoke(view);
    }
}
