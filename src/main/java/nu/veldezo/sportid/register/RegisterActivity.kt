package nu.veldezo.sportid.register

import analytics2.Analytics
import android.os.Bundle
import android.util.TypedValue
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import kotlin.LazyThreadSafetyMode
import nu.veldezo.sportid.SportIdDesign
import app.viewbinding.FragmentContainerQuinaryBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import registration.AppearanceConfig
import core.SportIdConfig
import app.registration.BaseActivity
import app.registration.RegistrationViewModel
import register.RegisterActivityResultHandler
import analytics.AnalyticsEvent

/**
 * Hosts one of two registration fragments, picked from the theme, and surfaces view model errors
 * as toasts.
 */
class RegisterActivity : BaseActivity() {

    /**
     * Inflated once on first use from the main thread, so no synchronisation is needed.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentContainerQuinaryBinding.inflate(layoutInflater)
    }

    private val viewModel: RegistrationViewModel by viewModel()

    val sportIdConfig by config<SportIdConfig>()
    val registerConfig by config<RegisterConfig>()
    val tracker: Analytics by inject()

    /** The error shields for missing terms (0) and age permission (1), made on first use; RegisterActivityResultHandler slides them in. */
    val termsShield = lazy(register.RegisterActivityLazy(this, 0))
    val ageShield = lazy(register.RegisterActivityLazy(this, 1))

    /** The session's config bridge, resolved on first use (RegisterActivityResultHandler). */
    val sessionState = lazy(register.RegisterActivityInjector(this, 1))

    private val transitionConfig by config<AppearanceConfig>()

    // Capture registration results going back
    private val registrationHandler =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            when (result.resultCode) {
                // Other result codes are ignored and this screen stays open.
                RESULT_OK -> {
                    // If the user successfully registered, finish this activity and return OK
                    setResult(RESULT_OK)
                    // Finishing here passes the OK result back to whoever started this activity.
                    finish()
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Run custom transition
        transitionConfig.showRegisterTransition?.let {
            // The transition needs exactly an enter and an exit animation; any other size is
            // skipped silently.
            if (it.size == 2) {
                overridePendingTransition(
                    it[0],
                    it[1]
                )
            }
        }

        // Track registration screen view
        tracker.track(AnalyticsEvent("registration_view"))

        // Resolve the design flavor from the theme
        val flavor = TypedValue()
            .takeIf { theme.resolveAttribute(R.attr.sportIdFlavor, it, true) }
            ?.data ?: 0
        // A missing attribute and any unknown value both fall back to the Veldezo design.
        val design = when (flavor) {
            0 -> SportIdDesign.VELDEZO
            1 -> SportIdDesign.MATERIAL
            else -> SportIdDesign.VELDEZO
        }

        // Set proper fragment based on app flavor
        val fragment: Fragment = when (design) {
            SportIdDesign.MATERIAL -> {
                MaterialRegisterFragment.newInstance(intent.extras)
            }
            else -> {
                VeldezoRegisterFragment.newInstance(intent.extras)
            }
        }
        // Runs on every onCreate, including after recreation, so each recreation adds one more
        // fragment.
        supportFragmentManager.commit {
            add(R.id.content, fragment)
        }

        // Show errors reported by the view model
        with(viewModel) {
            // The observer is tied to the activity, so consume() keeps a toast from showing again
            // after a configuration change.
            dateOfBirthError.observe(this@RegisterActivity) { wrapper ->
                // Show error as consumable toast
                wrapper.consume {
                    Toast.makeText(
                        this@RegisterActivity,
                        registerConfig.apiErrorDateOfBirthText,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
            ageError.observe(this@RegisterActivity) { wrapper ->
                // Show error as consumable toast
                wrapper.consume {
                    Toast.makeText(
                        this@RegisterActivity,
                        registerConfig.apiErrorAgeText,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
            registerResult.observe(this@RegisterActivity) { RegisterActivityResultHandler(this@RegisterActivity, 2)(it) }
            // The observer does not consume its value and ignores it, so the toast shows whenever
            // the value is emitted again.
            passwordInput.observe(this@RegisterActivity) { _ ->
                Toast.makeText(this@RegisterActivity, "Password is too weak!", Toast.LENGTH_LONG)
                    .show()
            }
        }
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
