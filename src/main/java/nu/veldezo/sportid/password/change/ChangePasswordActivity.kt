/*
 * Hosts the change-password form, picking the Material or Veldezo fragment from the theme's
 * sportIdFlavor attribute and handing it the activity's extras. It then closes on either of two
 * view model events. A changed password returns RESULT_OK, while newPasswordEvent finishes without
 * setting a result.
 */
package nu.veldezo.sportid.password.change

import nu.veldezo.sportid.sportId
import android.os.Bundle
import android.util.TypedValue
import androidx.fragment.app.commit
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import app.viewbinding.FragmentContainerBinding
import nu.veldezo.sportid.SportIdDesign
import app.registration.BaseActivity
import app.registration.RegistrationViewModel

class ChangePasswordActivity : BaseActivity() {

    private val binding: FragmentContainerBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentContainerBinding.inflate(layoutInflater)
    }
    val viewModel: RegistrationViewModel by lazy(LazyThreadSafetyMode.NONE) {
        sportId().passwordComponent().viewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // resolveAttribute returns false when the theme lacks sportIdFlavor, so takeIf yields null
        // and the flavor falls back to 0.
        val flavor = TypedValue().takeIf { theme.resolveAttribute(R.attr.sportIdFlavor, it, true) }?.data ?: 0
        // Only 1 selects the material design; any other value uses the Veldezo design.
        val design = when (flavor) {
            0 -> SportIdDesign.VELDEZO
            1 -> SportIdDesign.MATERIAL
            else -> SportIdDesign.VELDEZO
        }

        // Pass the activity's extras on to the fragment
        val fragment = when (design) {
            SportIdDesign.MATERIAL -> MaterialChangePasswordFragment.newInstance(intent.extras)

            else -> VeldezoChangePasswordFragment.newInstance(intent.extras)
        }

        // This runs on every onCreate, including recreation, so a new fragment replaces whatever
        // fragment was restored into content.
        supportFragmentManager.commit {
            replace(
                com.davemorrissey.labs.subscaleview.R.id.content,
                fragment,
                null
            )
        }

        // Observe view model events
        viewModel.passwordChanged.observe(this) {
            setResult(RESULT_OK)
            finish()
        }
        // No setResult is called here, so the caller gets RESULT_CANCELED unless a result was set
        // earlier.
        viewModel.newPasswordEvent.observe(this) { finish() }
    }
}
