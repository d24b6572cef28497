/*
 * Routes a view click to one of five actions picked by variant, with listener holding the object
 * that action works on. Variant 0 retries through a participant view holder, 1 fires the
 * circuit-breaker dialog's view-model event, 5 advances the profile-setup page with the GPS
 * fragment's location value, 8 navigates up from the country list, and every other value navigates
 * up from the QR scanner. The listener's type must match the variant, or the cast throws
 * ClassCastException at click time.
 */
package feature.ui;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;


import com.google.android.material.switchmaterial.SwitchMaterial;

import app.dispatch2.CoroutineLauncher;
import app.eventfilter.DispatchCallable;
import app.main.StartupViewModel;
import androidx.navigation.NavController;
import ui.participant.during.AddParticipantViewHolder;
import app.profile.setup.ProfileCheckCoroutine;
import kotlin.reflect.KProperty;
import app.util.ColorResolver;

import nu.veldezo.event_core.feature.circuit_breaker.CircuitBreakerDialogFragment;
import nu.veldezo.event_core.feature.country_list.CountryListFragment;
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupGpsFragment;
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupLiveTrackingFragment;
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupNotificationsFragment;
import nu.veldezo.event_core.feature.qr.ScanQrFragment;
import androidx.lifecycle.ViewModelKt;

public final class ClickHandler implements View.OnClickListener {
    public final int variant;
    /**
     * Typed as Object because each variant casts it to a different class.
     */
    public final Object listener;

    public ClickHandler(int variant, Object obj) {
        this.variant = variant;
        this.listener = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.listener;
        switch (this.variant) {
            case 0:
                ((AddParticipantViewHolder) obj).getOnRetry().invoke();
                return;
            case 1:
                ColorResolver.trigger(((CircuitBreakerDialogFragment) obj).getOtherViewModel().getEvent());
                return;
            case 5:
                ProfileSetupGpsFragment.Companion gpsCompanion = ProfileSetupGpsFragment.Companion;
                ProfileSetupGpsFragment profileSetupGpsFragment = (ProfileSetupGpsFragment) obj;
                // The location helper's current value is cast to Boolean and passed as the flag
                // for advancing the page.
                profileSetupGpsFragment.getActivityViewModel().getValue().advancePage((Boolean) profileSetupGpsFragment.getLocationHelper().getValue());
                return;
            case 8:
                ((NavController) ((CountryListFragment) obj).getNavArgs().getValue()).navigateUp();
                return;
            // Any variant not listed above, including 2, 3, 4, 6 and 7, lands here, so listener
            // must then be a ScanQrFragment.
            default:
                ((ScanQrFragment) obj).getPermissions().getValue().navigateUp();
                return;
        }
    }
}
