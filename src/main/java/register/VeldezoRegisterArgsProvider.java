/*
 * Function0 that answers one question about a VeldezoRegisterFragment per instance, chosen by
 * kind. Kind 1 clears focus from the date-of-birth field, and every other kind reads the
 * fragment's launch arguments afresh on each invoke(); requireArguments() throws
 * IllegalStateException if the fragment has none. The kind numbers differ from
 * MaterialRegisterArgsProvider's, so a kind cannot be reused between the two.
 */
package register;

import companion.SportunityRegisterCompanion;

import nu.veldezo.sportid.register.VeldezoRegisterFragment;

import app.registration.LoginCredentials;
import app.registration.ParcelableIds;

public final class VeldezoRegisterArgsProvider implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final VeldezoRegisterFragment fragment;

    public VeldezoRegisterArgsProvider(VeldezoRegisterFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        VeldezoRegisterFragment veldezoRegisterFragment = this.fragment;
        switch (i) {
            case 0:
                SportunityRegisterCompanion veldezoRegisterCompanion = VeldezoRegisterFragment.Companion;
                // A missing "extra_customization" entry yields a ParcelableIds with both fields
                // null rather than null itself.
                ParcelableIds parcelableIds = (ParcelableIds) veldezoRegisterFragment.requireArguments().getParcelable("extra_customization");
                if (parcelableIds == null) {
                    return new ParcelableIds(null, null);
                }
                return parcelableIds;
            case 1:
                SportunityRegisterCompanion veldezoRegisterCompanion2 = VeldezoRegisterFragment.Companion;
                veldezoRegisterFragment.getBinding().dateOfBirth.clearFocus();
                return kotlin.Unit.INSTANCE;
            case 2:
                SportunityRegisterCompanion veldezoRegisterCompanion3 = VeldezoRegisterFragment.Companion;
                // A missing boolean key defaults to false.
                return Boolean.valueOf(veldezoRegisterFragment.requireArguments().getBoolean("extra_uses_poe_editor", false));
            case 3:
                SportunityRegisterCompanion veldezoRegisterCompanion4 = VeldezoRegisterFragment.Companion;
                return Boolean.valueOf(veldezoRegisterFragment.requireArguments().getBoolean("extra_hide_nationality", false));
            default:
                SportunityRegisterCompanion veldezoRegisterCompanion5 = VeldezoRegisterFragment.Companion;
                // This default branch is reached by kind 4 and by any value outside 0 to 3. A
                // missing "extra_url_overrides" entry becomes a LoginCredentials built from two
                // nulls.
                LoginCredentials loginCredentials = (LoginCredentials) veldezoRegisterFragment.requireArguments().getParcelable("extra_url_overrides");
                if (loginCredentials == null) {
                    return new LoginCredentials(null, null);
                }
                return loginCredentials;
        }
    }
}
