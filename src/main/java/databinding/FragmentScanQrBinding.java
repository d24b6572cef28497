package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.journeyapps.barcodescanner.BarcodeView;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;
import nu.veldezo.event_core.components.EventActionButton;

/** View binding for layout fragment_scan_qr. */
public final class FragmentScanQrBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final EventActionButton back;
    public final ConstraintLayout content;
    public final ProgressBar loadingIndicator;
    public final FrameLayout loadingOverlay;
    public final BarcodeView scanner;

    public FragmentScanQrBinding(FrameLayout rootView, EventActionButton back, ConstraintLayout content, ProgressBar loadingIndicator, FrameLayout loadingOverlay, BarcodeView scanner) {
        this.rootView = rootView;
        this.back = back;
        this.content = content;
        this.loadingIndicator = loadingIndicator;
        this.loadingOverlay = loadingOverlay;
        this.scanner = scanner;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentScanQrBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentScanQrBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_scan_qr, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentScanQrBinding bind(View view) {
        return scanqr.ScanQrBindingFunction.Companion.getBINDER().invoke(view);
    }
}
