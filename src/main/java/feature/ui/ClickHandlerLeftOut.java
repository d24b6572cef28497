// Left out of the build (README): cases of feature.ui.ClickHandler whose targets stand nowhere in the tree under these or
// other names (textfield.ClearTextDelegate, ClickIconDelegate, PasswordToggleDelegate; profilesetup.NotificationsSetupCallback,
// NotificationsSetupCompanion, switches.ItemParticipantStatsBinding, a notifications binding with settings.firstRow/secondRow,
// profilesetup.ProfileSetupViewModel) or hold them privately as Kotlin delegates (ProfileSetupLiveTrackingFragment's
// sharedViewModel/trackingEnabled), and that no caller builds (ClickHandler is made with variants 1, 5, 8 and 9 only).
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
import navigation.ActivityScope;
import ui.participant.during.AddParticipantViewHolder;
import profilesetup.GpsSetupCompanion;
import profilesetup.NotificationsSetupCallback;
import profilesetup.NotificationsSetupCompanion;
import app.profile.setup.ProfileCheckCoroutine;
import profilesetup.ProfileSetupViewModel;
import kotlin.reflect.KProperty;
import signals.Signals;
import switches.ItemParticipantStatsBinding;
import textfield.ClearTextDelegate;
import textfield.ClickIconDelegate;
import textfield.PasswordToggleDelegate;
import nu.veldezo.event_core.feature.circuit_breaker.CircuitBreakerDialogFragment;
import nu.veldezo.event_core.feature.country_list.CountryListFragment;
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupGpsFragment;
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupLiveTrackingFragment;
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupNotificationsFragment;
import nu.veldezo.event_core.feature.qr.ScanQrFragment;
import androidx.lifecycle.ViewModelKt;

final class ClickHandlerLeftOut {
    static void onClickLeftOut(int variant, Object obj) {
        switch (variant) {
            case 2:
                // Clears the text in place, then refreshes the icon; if there is no EditText,
                // nothing happens.
                ClearTextDelegate clearTextDelegate = (ClearTextDelegate) obj;
                EditText editText = clearTextDelegate.editText;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearTextDelegate.refreshIconState();
                    return;
                }
                return;
            case 3:
                ((ClickIconDelegate) obj).onIconClick();
                return;
            case 4:
                PasswordToggleDelegate passwordToggleDelegate = (PasswordToggleDelegate) obj;
                TextView textView = passwordToggleDelegate.editText;
                if (textView != null) {
                    // The cursor position is saved first because swapping the transformation
                    // method can reset the selection.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordToggleDelegate.editText;
                    // A missing or non-password transformation is switched to masked; an existing
                    // password mask is removed, so each click toggles.
                    if (textView2 == null || !(textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordToggleDelegate.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        passwordToggleDelegate.editText.setTransformationMethod(null);
                    }
                    // getSelectionEnd returns -1 when there is no selection, so restoring is
                    // skipped in that case.
                    if (selectionEnd >= 0) {
                        passwordToggleDelegate.editText.setSelection(selectionEnd);
                    }
                    passwordToggleDelegate.refreshIconState();
                    return;
                }
                return;
            case 6:
                ProfileSetupLiveTrackingFragment profileSetupLiveTrackingFragment = (ProfileSetupLiveTrackingFragment) obj;
                ((ProfileSetupViewModel) profileSetupLiveTrackingFragment.sharedViewModel.getValue()).advancePage((Boolean) profileSetupLiveTrackingFragment.trackingEnabled.getValue());
                return;
            case 7:
                NotificationsSetupCompanion notificationsCompanion = ProfileSetupNotificationsFragment.Companion;
                ProfileSetupNotificationsFragment profileSetupNotificationsFragment = (ProfileSetupNotificationsFragment) obj;
                ProfileSetupViewModel profileSetupViewModel = (ProfileSetupViewModel) profileSetupNotificationsFragment.sharedViewModel.getValue();
                // Both switch states are read on the main thread before the coroutine is launched,
                // so the check uses the values from the moment of the click.
                boolean isChecked = ((SwitchMaterial) ((ItemParticipantStatsBinding) profileSetupNotificationsFragment.getBinding().settings.firstRow).switchView).isChecked();
                boolean isChecked2 = ((SwitchMaterial) ((ItemParticipantStatsBinding) profileSetupNotificationsFragment.getBinding().settings.secondRow).switchView).isChecked();
                NotificationsSetupCallback callback = new NotificationsSetupCallback(profileSetupNotificationsFragment, 1);
                // Runs the profile check in the view model's scope and passes the callback bound
                // to this fragment.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(profileSetupViewModel), null, null, new ProfileCheckCoroutine(profileSetupViewModel, isChecked, isChecked2, callback, null), 3);
                return;
        }
    }
}
