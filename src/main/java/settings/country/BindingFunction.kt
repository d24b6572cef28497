/*
 * Exposes the generated binding's bind call as a plain function object from View to
 * FragmentSettingsEditProfileCountryBinding.
 */
package settings.country

import android.view.View
import app.layouts.FragmentSettingsEditProfileCountryBinding

object BindingFunction : (View) -> FragmentSettingsEditProfileCountryBinding {

    override fun invoke(view: View): FragmentSettingsEditProfileCountryBinding {
        return FragmentSettingsEditProfileCountryBinding.bind(view)
    }
}
