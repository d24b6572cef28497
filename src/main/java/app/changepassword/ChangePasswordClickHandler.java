/*
 * Validates the change-password form and either submits it or closes the screen, depending on the
 * mode fixed at construction. Mode 0 reads the current and new passwords from the activity's
 * RegistrationViewModel and publishes an error string resource id, or null, for each field into
 * two of its LiveData. It then launches ProfileFetchContinuation in the view model's scope only
 * when both fields pass. Every other mode ignores the Boolean argument's value and finishes the
 * activity.
 */
package app.changepassword;

import app.dispatch2.CoroutineLauncher;
import app.registration.ProfileFetchContinuation;
import app.registration.RegistrationViewModel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

import kotlin.Unit;


import nu.veldezo.sportid.password.change.ChangePasswordActivity;

import kotlin.jvm.functions.Function1;
import androidx.lifecycle.ViewModelKt;

/**
 * Used as a Kotlin Function1 taking a Boolean, and it always returns Unit.
 */
public final class ChangePasswordClickHandler implements Function1 {

    public final int mode;

    public final ChangePasswordActivity activity;

    public ChangePasswordClickHandler(ChangePasswordActivity activity,
                                      int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        ChangePasswordActivity activity = this.activity;
        int mode = this.mode;
        Boolean bool = (Boolean) obj;
        switch (mode) {
            case 0: {
                // This is only a null guard: getClass on a null argument throws
                // NullPointerException, and the value itself plays no part in validation.
                bool.getClass();
                RegistrationViewModel viewModel =
                        (RegistrationViewModel)
                                activity.getViewModel();
                int currentPassword =
                        viewModel.getCurrentPassword().length();
                MutableLiveData<Integer> liveData = viewModel.getNewsletter();
                // A field is valid when it is non-empty and has at least 6 characters after
                // trimming; for example "  abc  " has length 7 but trimmed length 3, so it is
                // invalid.
                Boolean currentValid = Boolean.valueOf(
                        currentPassword == 0 ? false :
                                TextUtils.getTrimmedLength(viewModel
                                        .getCurrentPassword()) >= 6
                                        ? true : false);
                // Empty text gets the required message, but whitespace-only text such as six
                // spaces is non-empty, so it gets the min-6 message instead.
                if (currentPassword == 0) {
                    liveData.setValue(
                            R.string.change_password_current_error_required);
                } else if (TextUtils.getTrimmedLength(
                        viewModel.getCurrentPassword()) >= 6) {
                    liveData.setValue(null);
                } else {
                    liveData.setValue(
                            R.string.change_password_current_error_min_6_chars);
                }
                int currentLength =
                        viewModel.getNewPassword().length();
                // The new password follows the same three-way rule and writes its result to the
                // second LiveData.
                MutableLiveData<Integer> liveData2 = viewModel.getTermsChecked();
                Boolean newValid = Boolean.valueOf(
                        currentLength != 0
                                && TextUtils.getTrimmedLength(
                                viewModel.getNewPassword()) >= 6);
                if (currentLength == 0) {
                    liveData2.setValue(
                            R.string.change_password_new_error_required);
                } else if (TextUtils.getTrimmedLength(
                        viewModel.getNewPassword()) >= 6) {
                    liveData2.setValue(null);
                } else {
                    liveData2.setValue(
                            R.string.change_password_new_error_min_6_chars);
                }
                // Arrays.asList(...).contains(false) autoboxes false and compares with equals, so
                // any invalid field blocks the launch; both error LiveData are already updated
                // before this check.
                Boolean[] rules =
                        new Boolean[]{currentValid, newValid};
                // Only submit when both password fields pass validation.
                if (!java.util.Arrays.asList(rules).contains(false)) {
                    // Launching in viewModelScope ties the request to the view model's lifetime
                    // rather than the activity's.
                    CoroutineLauncher.launch(
                            ViewModelKt.getViewModelScope(viewModel),
                            null, null, new ProfileFetchContinuation(viewModel, null), 3);
                }
                return unit;
            }
            default: {
                // Unboxing throws NullPointerException on a null argument before the activity is
                // finished.
                bool.booleanValue();
                activity.finish();
                return unit;
            }
        }
    }
}
