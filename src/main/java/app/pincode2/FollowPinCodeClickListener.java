/*
 * Handles clicks for the pin code follow screen, choosing an action from an integer code fixed at
 * construction. Code 0 navigates up through the fragment's NavController. Code 1 hands the scan-QR
 * action id and that controller to ValueHelpers.subscribeWithIndex, and any other code removes the
 * last character of the current pin code. The fragment supplies both the controller and the view
 * model, so the listener keeps no state beyond the code and the fragment.
 */
package app.pincode2;

import androidx.navigation.NavController;

import android.view.View;

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

import nu.veldezo.event_core.feature.pincode.FollowPinCodeFragment;

import app.hash.ValueHelpers;

import app.query.QueryViewModel;

import kotlin.text.StringsKt;

import kotlin.reflect.KProperty;

public final class FollowPinCodeClickListener implements View.OnClickListener {
    // selects which of the three click actions this listener performs
    public final int action;
    public final FollowPinCodeFragment fragment;

    public FollowPinCodeClickListener(FollowPinCodeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FollowPinCodeFragment fragment = this.fragment;
        switch(this.action) {
            case 0: {
                KProperty[] properties = FollowPinCodeFragment.delegatedProperties;
                ((NavController)fragment.getLifecycleHelper().getValue()).navigateUp();
                return;
            }
            case 1: {
                KProperty[] properties = FollowPinCodeFragment.delegatedProperties;
                ValueHelpers.subscribeWithIndex(R.id.action_followPinCodeFragment_to_scanQrFragment, (NavController)fragment.getLifecycleHelper().getValue());
                return;
            }
            default: {
                KProperty[] properties = FollowPinCodeFragment.delegatedProperties;
                PinCodeViewModel viewModel = fragment.getViewModel();
                String query = (String)viewModel.getPincode().getValue();
                // A null or empty pin leaves the input untouched; otherwise, e.g., "1234" becomes
                // "123", and the shortened text is set on the pincode input.
                if(query != null) {
                    if(query.length() > 0) {
                        String shortened = StringsKt.dropLast(query, 1);
                        viewModel.getPincodeInput().setValue(shortened);
                    }
                }
            }
        }
    }
}
