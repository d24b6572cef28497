/*
 * Function0 that answers one question about a MaterialRegisterFragment per instance, chosen by
 * kind. Kinds 0 to 3 read the fragment's launch arguments, and every other kind clears focus from
 * the date-of-birth field. Nothing is cached, so each invoke() reads the arguments again, and
 * requireArguments() throws IllegalStateException if the fragment was given no arguments.
 */
package register;

import nu.veldezo.sportid.register.MaterialRegisterFragment;

import app.registration.LoginCredentials;
import app.registration.ParcelableIds;

public final class MaterialRegisterArgsProvider implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final MaterialRegisterFragment fragment;

    public MaterialRegisterArgsProvider(MaterialRegisterFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        MaterialRegisterFragment materialRegisterFragment = this.fragment;
        switch (i) {
            case 0:
                MaterialRegisterFragment.Companion registerFragmentCompanion = MaterialRegisterFragment.Companion;
                // A missing "extra_customization" entry yields a ParcelableIds with both fields
                // null rather than null itself.
                ParcelableIds parcelableIds = (ParcelableIds) materialRegisterFragment.requireArguments().getParcelable("extra_customization");
                if (parcelableIds == null) {
                    return new ParcelableIds(null, null);
                }
                return parcelableIds;
            case 1:
                MaterialRegisterFragment.Companion registerFragmentCompanion2 = MaterialRegisterFragment.Companion;
                // An absent boolean key defaults to false.
                return Boolean.valueOf(materialRegisterFragment.requireArguments().getBoolean("extra_uses_poe_editor", false));
            case 2:
                MaterialRegisterFragment.Companion registerFragmentCompanion3 = MaterialRegisterFragment.Companion;
                return Boolean.valueOf(materialRegisterFragment.requireArguments().getBoolean("extra_hide_nationality", false));
            case 3:
                MaterialRegisterFragment.Companion registerFragmentCompanion4 = MaterialRegisterFragment.Companion;
                // "extra_url_overrides" gets the same fallback: a LoginCredentials built from two
                // nulls.
                LoginCredentials loginCredentials = (LoginCredentials) materialRegisterFragment.requireArguments().getParcelable("extra_url_overrides");
                if (loginCredentials == null) {
                    return new LoginCredentials(null, null);
                }
                return loginCredentials;
            default:
                // Any kind other than 0 to 3 lands here and returns Unit after clearing focus from
                // etDob.
                MaterialRegisterFragment.Companion registerFragmentCompanion5 = MaterialRegisterFragment.Companion;
                materialRegisterFragment.getBinding().etDob.clearFocus();
                return kotlin.Unit.INSTANCE;
        }
    }
}
