/*
 * Reads one success-modal setting from the activity's launch Intent, with kind picking the
 * setting. Kind 0 returns the customization Parcelable, kinds 1 to 3 return the optional icon,
 * title and description ints, and any other kind returns the auto-close flag. The Intent is read
 * on each invoke, so results follow whatever Intent the activity holds at that moment.
 */
package app.successmodal;

import app.registration.ParcelableIds;

import kotlin.jvm.functions.Function0;

import nu.veldezo.sportid.successmodal.SuccessModalActivity;

public final class SuccessModalExtras implements Function0 {
    public final int kind;
    public final SuccessModalActivity activity;

    public SuccessModalExtras(SuccessModalActivity successModalActivity, int i10) {
        this.kind = i10;
        this.activity = successModalActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Integer iIntExtra;
        int i10 = this.kind;
        SuccessModalActivity this$0 = this.activity;
        switch (i10) {
            case 0:
                int i11 = SuccessModalActivity.initMarker;
                ParcelableIds parcelableIds = (ParcelableIds) this$0.getIntent().getParcelableExtra("extra_customization");
                // A missing customization extra yields an empty ParcelableIds(null, null), never
                // null.
                return parcelableIds == null ? new ParcelableIds(null, null) : parcelableIds;
            case 1:
                int i12 = SuccessModalActivity.initMarker;
                iIntExtra = this$0.getIntent().getIntExtra("icon", -1);
                // -1 is the default for an absent extra and maps to null; an extra explicitly set
                // to -1 also comes back as null.
                if (iIntExtra == -1) {
                    iIntExtra = null;
                }
                break;
            case 2:
                int i13 = SuccessModalActivity.initMarker;
                iIntExtra = this$0.getIntent().getIntExtra("title", -1);
                if (iIntExtra == -1) {
                    iIntExtra = null;
                }
                break;
            case 3:
                int i14 = SuccessModalActivity.initMarker;
                iIntExtra = this$0.getIntent().getIntExtra("description", -1);
                if (iIntExtra == -1) {
                    iIntExtra = null;
                }
                break;
            default:
                int i15 = SuccessModalActivity.initMarker;
                // Defaults to true when the extra is absent.
                return Boolean.valueOf(this$0.getIntent().getBooleanExtra("close_automatically", true));
        }
        return iIntExtra;
    }
}
