package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

/** View binding for layout item_overlay_dynamic. */
public final class ItemOverlayDynamicBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ImageView dynamicOverlayImage;
    public final ProgressBar loader;
    public final ImageView overlayImage;

    public ItemOverlayDynamicBinding(FrameLayout rootView, ImageView dynamicOverlayImage, ProgressBar loader, ImageView overlayImage) {
        this.rootView = rootView;
        this.dynamicOverlayImage = dynamicOverlayImage;
        this.loader = loader;
        this.overlayImage = overlayImage;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemOverlayDynamicBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemOverlayDynamicBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_overlay_dynamic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemOverlayDynamicBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.dynamicOverlayImage;
            ImageView dynamicOverlayImage = ViewBindings.findChildViewById(view, id);
            if (dynamicOverlayImage == null) {
                break missingId;
            }
            id = R.id.loader;
            ProgressBar loader = ViewBindings.findChildViewById(view, id);
            if (loader == null) {
                break missingId;
            }
            id = R.id.overlayImage;
            ImageView overlayImage = ViewBindings.findChildViewById(view, id);
            if (overlayImage == null) {
                break missingId;
            }
            return new ItemOverlayDynamicBinding((FrameLayout) view, dynamicOverlayImage, loader, overlayImage);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
