package nu.veldezo.sportid.login

import nu.veldezo.sportid.sportId
import android.os.Bundle
import android.util.TypedValue
import androidx.fragment.app.commit
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import app.viewbinding.FragmentContainerQuaternaryBinding
import nu.veldezo.sportid.SportIdDesign
import app.registration.BaseActivity
import app.registration.ParcelableIds
import org.koin.android.ext.android.inject
import app.registration.RegistrationViewModel
import login.LoginResultHandler
import loginstate.EmailResult

/**
 * Hosts one login fragment, picked by the theme's sportIdFlavor attribute, and closes itself when
 * the view model reports the outcome.
 */
class LoginActivity : BaseActivity() {

    private val binding: FragmentContainerQuaternaryBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentContainerQuaternaryBinding.inflate(layoutInflater)
    }
    private val viewModel: RegistrationViewModel by lazy(LazyThreadSafetyMode.NONE) {
        sportId().loginComponent().viewModel()
    }
    private val loginViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        sportId().loginComponent().viewModel()
    }
    /** The screen's customization from the starting intent; the forgot-password screen gets it too (LoginResultHandler). */
    val customizationLazy: Lazy<ParcelableIds?> = lazy { intent.getParcelableExtra<ParcelableIds>("extra_customization") }
    val analyticsLazy: Lazy<analytics2.Analytics> = inject<analytics2.Analytics>()
    private val args: ParcelableIds by lazy {
        LoginActivityArgs.fromBundle(intent.extras ?: Bundle.EMPTY)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // The transition is overridden only when exactly two ids were passed; any other count
        // keeps the default animation.
        args.ids?.run {
            if (size == 2) {
                // Apply the transition animations that were passed along
                overridePendingTransition(get(0), get(1))
            }
        }

        // The attribute resolves to an integer; if the theme does not define it, the flavor falls
        // back to 0.
        val flavor = TypedValue().takeIf { theme.resolveAttribute(R.attr.sportIdFlavor, it, true) }?.data ?: 0
        // Only 1 selects the material design; 0 and any unknown value use the Veldezo design.
        val design = when (flavor) {
            0 -> SportIdDesign.VELDEZO
            1 -> SportIdDesign.MATERIAL
            else -> SportIdDesign.VELDEZO
        }

        // Pass the activity's extras on to the fragment
        val fragment = when (design) {
            SportIdDesign.MATERIAL -> MaterialLoginFragment.newInstance(intent.extras)

            else -> VeldezoLoginFragment.newInstance(intent.extras)
        }

        // replace swaps out any fragment already in the container.
        supportFragmentManager.commit {
            replace(
                com.davemorrissey.labs.subscaleview.R.id.content,
                fragment,
                null
            )
        }

        // The forgot-password button opens that screen with this screen's customization.
        viewModel.forgotPasswordEvent.observe(this) { login.LoginResultHandler(this, 0).invoke(it) }

        // Observe view model events
        viewModel.loginSuccess.observe(this) {
            // The caller receives RESULT_OK here, or with extra_email through the emailEvent path below.
            setResult(RESULT_OK)
            finish()
        }
        // An unverified address goes back to the caller first, as login.LoginResultHandler's e-mail
        // result (RESULT_OK with extra_email), which opens the e-mail validation screen.
        viewModel.emailEvent.observe(this) { LoginResultHandler(this, 1).invoke(EmailResult(it as String)) }
        viewModel.emailEvent.observe(this) { finish() }
    }
}
