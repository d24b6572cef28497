package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

/** View binding for layout fragment_share_result_selfie_page. */
public final class FragmentShareResultSelfiePageBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FragmentContainerView map;
    public final ImageView overlayImage;
    public final ProgressBar raceLoader;
    public final FrameLayout raceLoadingOverlay;

    public FragmentShareResultSelfiePageBinding(ConstraintLayout rootView, FragmentContainerView map, ImageView overlayImage, ProgressBar raceLoader, FrameLayout raceLoadingOverlay) {
        this.rootView = rootView;
        this.map = map;
        this.overlayImage = overlayImage;
        this.raceLoader = raceLoader;
        this.raceLoadingOverlay = raceLoadingOverlay;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentShareResultSelfiePageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentShareResultSelfiePageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_share_result_selfie_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentShareResultSelfiePageBinding bind(View view) {
        return app.shareresult.SelfieBindingFactory.INSTANCE.invoke(view);
    }
}
