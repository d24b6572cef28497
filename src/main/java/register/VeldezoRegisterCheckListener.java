/*
 * One checkbox listener class serves three checkboxes on a VeldezoRegisterFragment, and kind picks
 * where the new checked state goes in the fragment's view model. Kind 0 sets the primary consent,
 * 1 sets the secondary consent, and any other value sets the age permission.
 */
package register;

import android.widget.CompoundButton;

import companion.SportunityRegisterCompanion;

import nu.veldezo.sportid.register.VeldezoRegisterFragment;

public final class VeldezoRegisterCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final int kind;
    public final VeldezoRegisterFragment fragment;

    public VeldezoRegisterCheckListener(VeldezoRegisterFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int i = this.kind;
        VeldezoRegisterFragment veldezoRegisterFragment = this.fragment;
        switch (i) {
            case 0:
                SportunityRegisterCompanion veldezoRegisterCompanion = VeldezoRegisterFragment.Companion;
                veldezoRegisterFragment.getViewModel().setPrimaryConsent(isChecked);
                return;
            case 1:
                SportunityRegisterCompanion veldezoRegisterCompanion2 = VeldezoRegisterFragment.Companion;
                veldezoRegisterFragment.getViewModel().setSecondaryConsent(isChecked);
                return;
            default:
                SportunityRegisterCompanion veldezoRegisterCompanion3 = VeldezoRegisterFragment.Companion;
                // Any kind other than 0 and 1 stores the state under "age_permission" in the view
                // model's saved state handle instead of calling a setter as the two consent cases
                // do.
                veldezoRegisterFragment.getViewModel().getSavedStateHandle().set("age_permission", Boolean.valueOf(isChecked));
                return;
        }
    }
}
