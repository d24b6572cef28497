/*
 * Turns callbacks from the settings screen into effects on its SettingsFragment, with the
 * constructor's kind choosing which role one instance plays. Kinds 0 to 3 show or hide the loading
 * overlay, submit a list to the settings adapter, set the participants state, or release the
 * adapter when a binding is torn down. Every other kind reads the value as a SettingsButtonAction
 * and then launches the register or login activity, shows a dialog, sends an analytics event and
 * opens a link, or navigates along a settings action id. The casts assume the value's type matches
 * the kind.
 */
package app.settings

import android.content.Intent
import androidx.core.view.isVisible
import app.registration.LoginCredentials
import app.registration.ParcelableIds as ScreenCustomization
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import app.ranking2.DialogClickListener as ConfirmAction
import databinding.FragmentSettingsBinding
import app.ui.AlertDialogBuilder
import event.ActiveEventHolder
import followers.FollowersClickListener as EmailAction
import app.hash.subscribeWithIndex
import androidx.navigation.NavController
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.OnboardingPart
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.SettingsButtonAction
import nu.veldezo.event_core.feature.settings.SettingsFragment
import nu.veldezo.sportid.login.LoginActivity
import nu.veldezo.sportid.register.RegisterActivity
import analytics.EventProperties
import app.feedback.BugReportClickListener as BugReportAction
import analytics.AnalyticsEvent as TrackedEvent
import app.ui2.UiHelpers as LinkOpener

/**
 * kind is fixed when the instance is built and invoke switches on it at every call, so a given
 * instance always performs the same role.
 */
public class SettingsActionHandler(
    val fragment: SettingsFragment,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // The value must be a Boolean; isVisible sets the overlay to VISIBLE for true and to
            // GONE for false.
            0 -> { fragment.binding.loadingOverlay.isVisible = (value as Boolean) }
            // The safe call means a list sent after kind 3 has cleared settingsAdapter is simply
            // dropped.
            1 -> { fragment.settingsAdapter?.submitList(value as List<Nothing>) }
            2 -> { fragment.accountViewModel.participantsState.value = (value as OnboardingPart) }
            // Kind 3 receives the binding being torn down and drops both references to the
            // adapter, the RecyclerView's and the fragment's; after this, kind 1 calls do nothing.
            3 -> {
                (value as FragmentSettingsBinding).recycler.adapter = null
                fragment.settingsAdapter = null
            }
            else -> when (value as SettingsButtonAction) {
                SettingsButtonAction.REGISTER -> {
                    val requireActivity = fragment.requireActivity()
                    val registerIntent = Intent(requireActivity, RegisterActivity::class.java).apply {
                        putExtra(
                            "extra_uses_poe_editor",
                            true
                        )
                        // This is true only when an event is active and its hideCountryOption is
                        // true; a null current event gives false.
                        putExtra(
                            "extra_hide_nationality",
                            (ActiveEventHolder.currentEvent.value as Event?)?.hideCountryOption == true
                        )
                        // The active event's primary colour and an enter and exit animation pair,
                        // the same value the login intent below carries.
                        putExtra(
                            "extra_customization",
                            ScreenCustomization(
                                ActiveEventHolder.primaryColor(),
                                intArrayOf(R.anim.activity_bounce_enter, R.anim.activity_bounce_exit)
                            )
                        )
                        // The active event's terms of use and privacy policy URLs go to the
                        // registration screen under extra_url_overrides.
                        putExtra(
                            "extra_url_overrides",
                            LoginCredentials(
                                ActiveEventHolder.termsOfUseUrl(),
                                ActiveEventHolder.privacyPolicyUrl()
                            )
                        )
                    }
                    // The outcome arrives through registerLauncher's result callback, not through
                    // this method.
                    fragment.registerLauncher.launch(registerIntent)
                }

                SettingsButtonAction.LOG_IN -> {
                    val requireActivity2 = fragment.requireActivity()
                    val loginIntent = Intent(requireActivity2, LoginActivity::class.java).apply {
                        putExtra(
                            "extra_customization",
                            ScreenCustomization(
                                ActiveEventHolder.primaryColor(),
                                intArrayOf(R.anim.activity_bounce_enter, R.anim.activity_bounce_exit)
                            )
                        )
                    }
                    fragment.loginLauncher.launch(loginIntent)
                }

                SettingsButtonAction.LOG_OUT -> {
                    AlertDialogBuilder(fragment.requireContext()).apply {
                        // The dialog shows the title string as its title and the message string
                        // as its message.
                        setMessage(R.string.profile_logout_dialog_message)
                        setTitle(R.string.profile_logout_dialog_title)
                        // Only the yes button gets an action, ConfirmAction(3, fragment); no
                        // listener is given for the no button here.
                        setSecondaryButton(R.string.general_yes, ConfirmAction(3, fragment))
                        setNeutralButton(R.string.general_no)
                        show()
                    }
                }

                SettingsButtonAction.FEATURES -> {
                    // getPermissionHelper() supplies the NavController that the action id is
                    // applied to.
                    NavigationActions.subscribeWithIndex(
                        R.id.action_settingsFragment_to_settingsFeaturesFragment,
                        fragment.getPermissionHelper()
                    )
                }

                SettingsButtonAction.PRIVACY_POLICY -> {
                    // The analytics event is sent before the link is opened, so it is recorded
                    // even if opening fails.
                    fragment.analytics.sender.track(
                        TrackedEvent("settings_click_privacy_policy", EventProperties(null, 3))
                    )
                    LinkOpener.openStoreLink(fragment, ActiveEventHolder.privacyPolicyUrl())
                }

                SettingsButtonAction.UNITS -> {
                    NavigationActions.subscribeWithIndex(
                        R.id.action_settingsFragment_to_settingsUnitsFragment,
                        fragment.getPermissionHelper()
                    )
                }

                SettingsButtonAction.FEEDBACK -> {
                    val emailHelper = fragment.emailHelper
                    val context = fragment.requireContext()
                    // The profile is read once, when the dialog is built, so the bug report action
                    // keeps that value, which may be null.
                    val profile = fragment.accountViewModel.profile.value as Profile?
                    AlertDialogBuilder(context).apply {
                        setPositiveButton(R.string.feedback_report_bug, BugReportAction(emailHelper, context, profile))
                        setNegativeButton(R.string.feedback_suggestion, EmailAction(3, emailHelper, context))
                        setNeutralButton(R.string.general_cancel)
                        show()
                    }
                }

                SettingsButtonAction.ABOUT -> {
                    NavigationActions.subscribeWithIndex(
                        R.id.action_settingsFragment_to_aboutBottomSheetFragment,
                        fragment.getPermissionHelper()
                    )
                }

                SettingsButtonAction.TERMS_OF_USE -> {
                    fragment.analytics.sender.track(
                        TrackedEvent("settings_click_terms_of_use", EventProperties(null, 3))
                    )
                    LinkOpener.openStoreLink(fragment, ActiveEventHolder.termsOfUseUrl())
                }

                SettingsButtonAction.APPEARANCE -> {
                    NavigationActions.subscribeWithIndex(
                        R.id.action_settingsFragment_to_settingsAppearanceFragment,
                        fragment.getPermissionHelper()
                    )
                }

                SettingsButtonAction.EDIT_PROFILE -> {
                    NavigationActions.subscribeWithIndex(
                        R.id.action_settingsFragment_to_settingsEditProfileFragment,
                        fragment.getPermissionHelper()
                    )
                }

                else -> {}
            }
        }
    }
}

/** The settings screens' navigation: [subscribeWithIndex] navigates along the action with that id. */
private object NavigationActions {
    fun subscribeWithIndex(actionId: Int, controller: NavController) = actionId.subscribeWithIndex(controller)
}
