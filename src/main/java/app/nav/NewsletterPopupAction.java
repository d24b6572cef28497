/*
 * Describes the navigation step to the newsletter popup. Only isGeneralUpdate varies;
 * isFromProfile is always sent as false. Equality and hashing depend on the flag alone, so there
 * are exactly two distinct values.
 */
package app.nav;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

public final class NewsletterPopupAction implements NavDirections {
    public final boolean isGeneralUpdate;

    public NewsletterPopupAction(boolean isGeneralUpdate) {
        this.isGeneralUpdate = isGeneralUpdate;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Fixed at false; this action cannot open the popup in profile mode.
        bundle.putBoolean("isFromProfile", false);
        bundle.putBoolean("isGeneralUpdate", this.isGeneralUpdate);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_global_newsletter_popup;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof NewsletterPopupAction) {
                NewsletterPopupAction newsletterPopupAction = (NewsletterPopupAction) obj;
                // isFromProfile is not compared because it is false for every instance.
                if (this.isGeneralUpdate != newsletterPopupAction.isGeneralUpdate) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The fixed isFromProfile=false term is included; Boolean.hashCode(false) is 1237, so this
        // is 38347.
        int hash = Boolean.hashCode(false) * 31;
        // Adding 1231 for true gives 39578, and adding 1237 for false gives 39584.
        return Boolean.hashCode(this.isGeneralUpdate) + hash;
    }

    @Override
    public final String toString() {
        return "ActionGlobalNewsletterPopup(isFromProfile=false, isGeneralUpdate=" + this.isGeneralUpdate + ")";
    }
}
