package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.button.MaterialButton;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

/** View binding for layout fragment_selfie. */
public final class FragmentSelfieBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final LinearLayout bottomSheet;
    public final ImageButton buttonCameraFlip;
    public final ImageButton buttonCameraTake;
    public final ImageButton buttonClose;
    public final MaterialButton buttonNext;
    public final ImageButton buttonSelfieClose;
    public final ImageButton buttonToggleTorch;
    public final LayoutSelfieConfirmationBinding confirmationContainer;
    public final FrameLayout contentContainer;
    public final LayoutSelfieBottomContainerBinding layoutBottomContainer;
    public final FrameLayout loadingOverlay;
    public final ViewPager2 overlayPager;
    public final RecyclerView overlayRecycler;
    public final FrameLayout participantPagerContainer;
    public final PreviewView previewView;
    public final ProgressBar progressBarTakingPhoto;
    public final RecyclerView recyclerPhotos;
    public final ViewPager2 viewpagerImages;

    public FragmentSelfieBinding(ConstraintLayout rootView, LinearLayout bottomSheet, ImageButton buttonCameraFlip, ImageButton buttonCameraTake, ImageButton buttonClose, MaterialButton buttonNext, ImageButton buttonSelfieClose, ImageButton buttonToggleTorch, LayoutSelfieConfirmationBinding confirmationContainer, FrameLayout contentContainer, LayoutSelfieBottomContainerBinding layoutBottomContainer, FrameLayout loadingOverlay, ViewPager2 overlayPager, RecyclerView overlayRecycler, FrameLayout participantPagerContainer, PreviewView previewView, ProgressBar progressBarTakingPhoto, RecyclerView recyclerPhotos, ViewPager2 viewpagerImages) {
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
        this.buttonCameraFlip = buttonCameraFlip;
        this.buttonCameraTake = buttonCameraTake;
        this.buttonClose = buttonClose;
        this.buttonNext = buttonNext;
        this.buttonSelfieClose = buttonSelfieClose;
        this.buttonToggleTorch = buttonToggleTorch;
        this.confirmationContainer = confirmationContainer;
        this.contentContainer = contentContainer;
        this.layoutBottomContainer = layoutBottomContainer;
        this.loadingOverlay = loadingOverlay;
        this.overlayPager = overlayPager;
        this.overlayRecycler = overlayRecycler;
        this.participantPagerContainer = participantPagerContainer;
        this.previewView = previewView;
        this.progressBarTakingPhoto = progressBarTakingPhoto;
        this.recyclerPhotos = recyclerPhotos;
        this.viewpagerImages = viewpagerImages;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentSelfieBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSelfieBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_selfie, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSelfieBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.bottomSheet;
            LinearLayout bottomSheet = ViewBindings.findChildViewById(view, id);
            if (bottomSheet == null) {
                break missingId;
            }
            id = R.id.buttonCameraFlip;
            ImageButton buttonCameraFlip = ViewBindings.findChildViewById(view, id);
            if (buttonCameraFlip == null) {
                break missingId;
            }
            id = R.id.buttonCameraTake;
            ImageButton buttonCameraTake = ViewBindings.findChildViewById(view, id);
            if (buttonCameraTake == null) {
                break missingId;
            }
            id = R.id.buttonClose;
            ImageButton buttonClose = ViewBindings.findChildViewById(view, id);
            if (buttonClose == null) {
                break missingId;
            }
            id = R.id.buttonNext;
            MaterialButton buttonNext = ViewBindings.findChildViewById(view, id);
            if (buttonNext == null) {
                break missingId;
            }
            id = R.id.buttonSelfieClose;
            ImageButton buttonSelfieClose = ViewBindings.findChildViewById(view, id);
            if (buttonSelfieClose == null) {
                break missingId;
            }
            id = R.id.buttonToggleTorch;
            ImageButton buttonToggleTorch = ViewBindings.findChildViewById(view, id);
            if (buttonToggleTorch == null) {
                break missingId;
            }
            id = R.id.confirmationContainer;
            View confirmationContainerView = ViewBindings.findChildViewById(view, id);
            if (confirmationContainerView == null) {
                break missingId;
            }
            LayoutSelfieConfirmationBinding confirmationContainer = LayoutSelfieConfirmationBinding.bind(confirmationContainerView);
            id = R.id.contentContainer;
            FrameLayout contentContainer = ViewBindings.findChildViewById(view, id);
            if (contentContainer == null) {
                break missingId;
            }
            id = R.id.layoutBottomContainer;
            View layoutBottomContainerView = ViewBindings.findChildViewById(view, id);
            if (layoutBottomContainerView == null) {
                break missingId;
            }
            LayoutSelfieBottomContainerBinding layoutBottomContainer = LayoutSelfieBottomContainerBinding.bind(layoutBottomContainerView);
            id = R.id.loadingOverlay;
            FrameLayout loadingOverlay = ViewBindings.findChildViewById(view, id);
            if (loadingOverlay == null) {
                break missingId;
            }
            id = R.id.overlayPager;
            ViewPager2 overlayPager = ViewBindings.findChildViewById(view, id);
            if (overlayPager == null) {
                break missingId;
            }
            id = R.id.overlayRecycler;
            RecyclerView overlayRecycler = ViewBindings.findChildViewById(view, id);
            if (overlayRecycler == null) {
                break missingId;
            }
            id = R.id.participantPagerContainer;
            FrameLayout participantPagerContainer = ViewBindings.findChildViewById(view, id);
            if (participantPagerContainer == null) {
                break missingId;
            }
            id = R.id.previewView;
            PreviewView previewView = ViewBindings.findChildViewById(view, id);
            if (previewView == null) {
                break missingId;
            }
            id = R.id.progressBarTakingPhoto;
            ProgressBar progressBarTakingPhoto = ViewBindings.findChildViewById(view, id);
            if (progressBarTakingPhoto == null) {
                break missingId;
            }
            id = R.id.recyclerPhotos;
            RecyclerView recyclerPhotos = ViewBindings.findChildViewById(view, id);
            if (recyclerPhotos == null) {
                break missingId;
            }
            id = R.id.viewpagerImages;
            ViewPager2 viewpagerImages = ViewBindings.findChildViewById(view, id);
            if (viewpagerImages == null) {
                break missingId;
            }
            return new FragmentSelfieBinding((ConstraintLayout) view, bottomSheet, buttonCameraFlip, buttonCameraTake, buttonClose, buttonNext, buttonSelfieClose, buttonToggleTorch, confirmationContainer, contentContainer, layoutBottomContainer, loadingOverlay, overlayPager, overlayRecycler, participantPagerContainer, previewView, progressBarTakingPhoto, recyclerPhotos, viewpagerImages);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
