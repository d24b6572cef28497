/*
 * Hosts the forgot-password screen and picks which of two reset forms to show. It inflates a
 * container layout and applies an optional enter/exit transition pair. It reads the sportIdFlavor
 * theme attribute to choose the Material or Veldezo fragment, then puts that fragment into
 * R.id.content with the intent extras as its arguments. The RegistrationViewModel is scoped to
 * this activity, so the fragments share it through activityViewModel, and its
 * changePasswordSuccess stream is observed here.
 */
package nu.veldezo.sportid.password.forgot

import android.os.Bundle
import android.util.TypedValue
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import app.registration.BaseActivity
import config.ConfigBridge
import app.registration.ParcelableIds
import app.registration.RegistrationViewModel
import nu.veldezo.sportid.SportIdDesign
import app.viewbinding.FragmentContainerSecondaryBinding
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ForgotPasswordActivity : BaseActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { FragmentContainerSecondaryBinding.inflate(layoutInflater) }
    private val viewModel: RegistrationViewModel by viewModel()
    val transitionHolder by lazy { app.eventfilter.DispatchCallable(22, this).invoke() as ParcelableIds }
    val flavorLazy = inject<ConfigBridge>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val animations = transitionHolder.ids
        // Only an id list of exactly two is used, as the enter and then the exit animation; null
        // or any other size keeps the default transition.
        if (animations != null && animations.size == 2) {
            overridePendingTransition(animations[0], animations[1])
        }

        // the theme picks the design; a missing or unknown value falls back to Veldezo
        val value = TypedValue().takeIf { theme.resolveAttribute(R.attr.sportIdFlavor, it, true) }
        // An unresolved attribute leaves value null, which reads as 0 and so as Veldezo, the
        // same as any value other than 1.
        val flavor = when (value?.data ?: 0) {
            0 -> SportIdDesign.VELDEZO
            // For example, a resolved data of 1 gives Material, while 2 falls to the else branch
            // and gives Veldezo.
            1 -> SportIdDesign.MATERIAL
            else -> SportIdDesign.VELDEZO
        }
        // This runs on every onCreate, including after recreation, so whatever fragment sits in
        // R.id.content is replaced by a new instance built from the intent extras.
        supportFragmentManager.commit {
            val fragment: Fragment = when (flavor) {
                SportIdDesign.MATERIAL -> MaterialForgotPasswordFragment.newInstance(intent.extras)
                else -> VeldezoForgotPasswordFragment.newInstance(intent.extras)
            }
            replace(R.id.content, fragment)
        }
        viewModel.changePasswordSuccess.observe(this) {
            app.shortcut.DispatchingLambda(1, this).invoke(it)
        }
    }
}
