/*
 * One checkbox listener class serves three checkboxes on a MaterialRegisterFragment, and kind
 * picks where the new checked state goes in the fragment's view model. Here kind 0 is the age
 * permission, 1 is the primary consent and any other value is the secondary consent, an order that
 * differs from VeldezoRegisterCheckListener.
 */
package register;

import android.widget.CompoundButton;

import nu.veldezo.sportid.register.MaterialRegisterFragment;

public final class MaterialRegisterCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final int kind;
    public final MaterialRegisterFragment fragment;

    public MaterialRegisterCheckListener(MaterialRegisterFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int i = this.kind;
        MaterialRegisterFragment materialRegisterFragment = this.fragment;
        switch (i) {
            case 0:
                MaterialRegisterFragment.Companion registerFragmentCompanion = MaterialRegisterFragment.Companion;
                // The value is stored under "age_permission" in the view model's saved state
                // handle rather than through a setter like the two consent cases.
                materialRegisterFragment.getViewModel().getSavedStateHandle().set("age_permission", Boolean.valueOf(isChecked));
                return;
            case 1:
                MaterialRegisterFragment.Companion registerFragmentCompanion2 = MaterialRegisterFragment.Companion;
                materialRegisterFragment.getViewModel().setPrimaryConsent(isChecked);
                return;
            default:
                MaterialRegisterFragment.Companion registerFragmentCompanion3 = MaterialRegisterFragment.Companion;
                materialRegisterFragment.getViewModel().setSecondaryConsent(isChecked);
                return;
        }
    }
}
