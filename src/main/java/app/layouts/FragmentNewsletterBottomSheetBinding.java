package app.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import nu.veldezo.event_core.components.EventButton;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

/** View binding for layout fragment_newsletter_bottom_sheet. */
public final class FragmentNewsletterBottomSheetBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final ConstraintLayout container;
    public final ComposeView description;
    public final ProgressBar loader;
    public final EventButton signUpButton;
    public final EventButton skipButton;
    public final TextView title;

    public FragmentNewsletterBottomSheetBinding(NestedScrollView rootView, ConstraintLayout container, ComposeView description, ProgressBar loader, EventButton signUpButton, EventButton skipButton, TextView title) {
        this.rootView = rootView;
        this.container = container;
        this.description = description;
        this.loader = loader;
        this.signUpButton = signUpButton;
        this.skipButton = skipButton;
        this.title = title;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static FragmentNewsletterBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentNewsletterBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_newsletter_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentNewsletterBottomSheetBinding bind(View view) {
        return newsletter.NewsletterBindingFunction.INSTANCE.invoke(view);
    }
}
