// Left out of the build (README): the members R8 merged into app.billing.MultiStateHolder from library internals no
// served library has under these names: CameraX (camera2.internal m_2/e0_2), Glide's ResourceRecycler (engine w_2/z_2,
// the kind-6 case of the int constructor), Play Billing's logger (play_billing D0_2/n_2), Material's bottom-sheet inset
// listener (BottomSheetBehavior's R8 fields, com.rd k_2) and GMS measurement flags (E1_2). No built caller makes these kinds.
package app.billing;

import logging.BillingEventService;
import androidx.camera.camera2.internal.e0_2;
import com.bumptech.glide.load.engine.w_2;
import com.bumptech.glide.load.engine.z_2;
import com.google.android.datatransport.Priority;
import com.google.android.gms.internal.measurement.E1_2;
import com.google.android.gms.internal.play_billing.D0_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import graphics.InsetValues;
import insets.InsetsProvider;
import insets.WindowInsetsData;
import transport.TransportEvent;
import ui.InsetsCallback;
import ui.ViewUtil;

final class MultiStateHolderLeftOut {

    public MultiStateHolder(androidx.camera.camera2.internal.m_2 mVar) {
        this.kind = 5;
        this.flag = false;
        this.value = new e0_2();
    }

    public synchronized void releaseResource(w_2 resource, boolean isMainThread) {
        // While a recycle is already in progress, or on the main thread, recycling is posted to
        // the handler as message 1 instead of running inline, so recycle calls never nest.
        if ((this.flag) || isMainThread) {
            ((Handler) this.value).obtainMessage(1, resource).sendToTarget();
        } else {
            // Flag marks the inline recycle in progress; the method is synchronized so the flag is
            // read and set under one lock.
            this.flag = true;
            resource.recycle();
            this.flag = false;
        }
    }

    public MultiStateHolder(int i_2) {
        switch (this.kind) {
            case 6:
                this.value = new Handler(Looper.getMainLooper(), new z_2(0));
                break;
        }
    }

    public void logBillingEvent(D0_2 billingEvent) {
        // Flag here means initialization failed, so every event is dropped with a log line.
        if (flag) {
            com.google.android.gms.internal.play_billing.n_2.f("BillingLogger", "Skipping logging since initialization failed.");
            return;
        }
        try {
            ((BillingEventService) value).send(new TransportEvent(billingEvent, Priority.DEFAULT, null));
        } catch (Throwable th) {
            com.google.android.gms.internal.play_billing.n_2.f("BillingLogger", "logging failed.");
        }
    }

    @Override
    public WindowInsetsData applyWindowInsets(View view, WindowInsetsData windowInsetsCompat, com.rd.animation.type.k_2 initialPadding) {
        InsetsProvider impl = windowInsetsCompat.impl;
        InsetValues systemInsets = impl.getInsets(519);
        InsetValues gestureInsets = impl.getInsets(32);
        BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) value;
        bottomSheetBehavior.w = systemInsets.top;
        boolean isRtl = ViewUtil.isLayoutRtl(view);
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        if (bottomSheetBehavior.o) {
            bottomSheetBehavior.v = windowInsetsCompat.bottomInset();
            // Bottom padding is the initial bottom plus the current bottom inset, not a running
            // sum, so repeated inset passes do not pile up.
            paddingBottom = initialPadding.d + bottomSheetBehavior.v;
        }
        if (bottomSheetBehavior.p) {
            // In right-to-left layout the start and end paddings swap, so the left side takes the
            // initial c value.
            paddingLeft = (isRtl ? initialPadding.c : initialPadding.a) + systemInsets.left;
        }
        if (bottomSheetBehavior.q) {
            paddingRight = (isRtl ? initialPadding.a : initialPadding.c) + systemInsets.right;
        }
        ViewGroup.MarginLayoutParams floatingToolbar = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        boolean floatingToolbarBb = false;
        if (bottomSheetBehavior.s && floatingToolbar.leftMargin != systemInsets.left) {
            floatingToolbar.leftMargin = systemInsets.left;
            floatingToolbarBb = true;
        }
        if (bottomSheetBehavior.t && floatingToolbar.rightMargin != systemInsets.right) {
            floatingToolbar.rightMargin = systemInsets.right;
            floatingToolbarBb = true;
        }
        if (bottomSheetBehavior.u && floatingToolbar.topMargin != systemInsets.top) {
            floatingToolbar.topMargin = systemInsets.top;
            floatingToolbarBb = true;
        }
        // Layout params are reassigned only when a margin really changed, avoiding a needless
        // relayout.
        if (floatingToolbarBb) {
            view.setLayoutParams(floatingToolbar);
        }
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        boolean paddingBottomSystemWindowInsets = flag;
        if (paddingBottomSystemWindowInsets) {
            bottomSheetBehavior.m = gestureInsets.bottom;
        }
        // The behavior is refreshed only when a stored inset value may have changed.
        if (bottomSheetBehavior.o || paddingBottomSystemWindowInsets) {
            bottomSheetBehavior.T();
        }
        return windowInsetsCompat;
    }

    public E1_2 createLongField(String str, long j) {
        Long value = j;
        Object obj = E1_2.g;
        return new E1_2(this, str, value, 0);
    }

    public E1_2 createStringField(String str, String value) {
        Object obj = E1_2.g;
        return new E1_2(this, str, value, 3);
    }

    public E1_2 createBooleanField(String str, boolean value) {
        Boolean bool = value;
        Object obj = E1_2.g;
        return new E1_2(this, str, bool, 1);
    }
}
