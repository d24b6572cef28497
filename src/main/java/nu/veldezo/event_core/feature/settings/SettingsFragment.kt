/*
 * Shows the settings list and routes its clicks, toggles and view model updates to
 * SettingsActionHandler and SwitchCallback, each chosen by a number kind. The settings view model
 * is scoped to the activity, so its label, items and onboarding part outlive this fragment's view,
 * and its observers feed handler kinds 0 to 2. Register and log-in results come back through
 * SettingsCallbacks. The notification launcher refreshes push state in the activity-scoped
 * StartupViewModel when the launched activity returns.
 */
package nu.veldezo.event_core.feature.settings

import app.ranking.SenderHolder as Navigator
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import common.getPrimaryThemeColor
import app.settings2.AppPreferences
import dagger.hilt.android.AndroidEntryPoint
import analytics.EventProperties
import insets.InsetsPaddingListener
import javax.inject.Inject
import app.main.StartupViewModel
import nav.lazyNavController
import databinding.FragmentSettingsBinding
import app.ui.components.FeedbackPresenter as Preferences
import app.settings.SettingsCallbacks
import app.settings.SettingsAdapter
import app.listeners.SwitchCallback
import app.settings.SettingsActionHandler
import app.settings.AuthInterceptor as SettingsViewModel
import analytics.AnalyticsEvent
import extensions.viewBinding

/**
 * The settings are presented here.
 *
 * Some settings can be changed here.
 */
@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment() {

    val binding by viewBinding(FragmentSettingsBinding::bind) {
        SettingsActionHandler(this, 3).invoke(it)
    }
    /**
     * ownerProducer gives the activity's instance, which other fragments of the same activity that
     * ask for this class share.
     */
    val settingsViewModel by viewModels<SettingsViewModel>(
        ownerProducer = { requireActivity() }
    )
    val accountViewModel by activityViewModels<StartupViewModel>()

    /** The settings view model and its analytics under the names the switch callback reads. */
    val viewModel get() = settingsViewModel
    val analytics get() = settingsViewModel.sender

    val navController by lazyNavController()

    /** The nav controller under the name the settings callbacks read. */
    fun getPermissionHelper() = navController

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var navigator: Navigator

    /** The feedback presenter under the name the feedback dialog reads. */
    val emailHelper get() = preferences

    /**
     * Built in onViewCreated and null before that.
     */
    var settingsAdapter: SettingsAdapter? = null

    /**
     * Refreshes the notification state when returning from the launched activity.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        accountViewModel.onPushMessage(NotificationManagerCompat.from(requireContext()))
    }

    /** Register and log-in results; [SettingsCallbacks] kind 0 handles the register result. */
    val registerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SettingsCallbacks(this, 0))
    /**
     * Kind 1 handles the log-in result.
     */
    val loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SettingsCallbacks(this, 1))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs each time the view is created, so returning to this screen from the back stack
        // tracks settings_view again.
        settingsViewModel.sender.sender.track(AnalyticsEvent("settings_view", EventProperties()))

        // Pads the root by the top system bar inset so the header clears it; InsetsPaddingListener
        // kind 1 handles the recycler's insets.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { root, insets ->
            root.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top)
            insets
        }
        ViewCompat.setOnApplyWindowInsetsListener(binding.recycler, InsetsPaddingListener(1))
        binding.back.apply {
            setOnClickListener {
                // Going through the dispatcher lets registered back callbacks run before the
                // default back handling.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
        binding.loadingIndicator.apply {
            indeterminateTintList = getPrimaryThemeColor()
        }

        settingsAdapter = SettingsAdapter(
            onSettingsItemClick = { item -> SettingsActionHandler(this, 4).invoke(item) },
            onToggleSettingsItem = { item, enabled -> SwitchCallback(6, this).invoke(item, enabled) }
        )

        binding.recycler.adapter = settingsAdapter

        // Push state is refreshed here only for a logged-in user; otherwise only the notification
        // launcher refreshes it.
        if (AppPreferences.isLoggedIn()) {
            accountViewModel.onPushMessage(NotificationManagerCompat.from(requireContext()))
        }
        // The three observers map label, items and onboarding part to handler kinds 0, 1 and 2; a
        // null onboarding part is skipped.
        settingsViewModel.label.observe(viewLifecycleOwner) { SettingsActionHandler(this, 0).invoke(it) }
        settingsViewModel.items.observe(viewLifecycleOwner) { SettingsActionHandler(this, 1).invoke(it) }
        settingsViewModel.onboardingPart.observe(viewLifecycleOwner) { it?.let { part -> SettingsActionHandler(this, 2).invoke(part) } }
    }
}
