package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

/** View binding for layout item_overlay_image. */
public final class ItemOverlayImageBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ImageView overlayImage;

    public ItemOverlayImageBinding(FrameLayout rootView, ImageView overlayImage) {
        this.rootView = rootView;
        this.overlayImage = overlayImage;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemOverlayImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemOverlayImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_overlay_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemOverlayImageBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.overlayImage;
            ImageView overlayImage = ViewBindings.findChildViewById(view, id);
            if (overlayImage == null) {
                break missingId;
            }
            return new ItemOverlayImageBinding((FrameLayout) view, overlayImage);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
