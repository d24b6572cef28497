/*
 * Reacts to profile-screen state, with the kind chosen at construction deciding both what the
 * argument means and what happens. Kind 0 shows or hides the loading overlay, kind 1 pushes an
 * onboarding part into the shared view model, and kind 2 offers the newsletter sheet once per
 * event. Any other kind swaps the child fragment to match the current profile. Each cast on the
 * argument throws ClassCastException if a caller passes the wrong type for its kind.
 */
package app.profile

import app.util.ColorResolver
import event.ActiveEventHolder
import app.layouts.FrameProgressBinding
import app.main.StartupViewModel
import app.race.ui.ContextUtils
import app.settings2.AppPreferences
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.data.model.OnboardingPart
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.feature.profile.AnonymousProfileFragment
import nu.veldezo.event_core.feature.profile.EventProfileFragment
import nu.veldezo.event_core.feature.profile.GlobalProfileFragment
import nu.veldezo.event_core.feature.profile.ProfileFragment

class ProfileStateHandler(private val fragment: ProfileFragment, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(isLoading: Any?) {
        when (kind) {
            0 -> {
                val isLoadingBool = isLoading as Boolean
                val binding = fragment.binding
                // 8 is View.GONE and 0 is View.VISIBLE, so the overlay is visible only while
                // loading is true.
                binding.overlayFrame.visibility = if (!isLoadingBool) 8 else 0
            }

            1 -> {
                val part = isLoading as OnboardingPart
                val viewModel = fragment.sharedViewModel
                viewModel.participantsState.value = part
            }

            2 -> {
                val profile = fragment.viewModel.profile.value
                // The copy is taken before the check and extended only when the sheet is about to
                // be shown, so each call adds at most one event ID.
                val newsletterAsked = AppPreferences.newsletterAsked.toMutableList()

                // Check if the newsletter was already asked. If not ask
                if (!AppPreferences.newsletterAsked.contains(ActiveEventHolder.eventId) && profile != null) {
                    // Check if person is not a subscriber
                    val eventSettings = profile.eventSettings
                    // A missing eventSettings skips the prompt without marking the event, so the
                    // event stays unmarked and the prompt can still be offered on a later call.
                    if (eventSettings != null && !eventSettings.newsletter) {
                        // Mark as asked
                        newsletterAsked.add(ActiveEventHolder.eventId)
                        val preferences = AppPreferences.defaultPreferences
                        val editor = preferences.edit()
                        // IDs are stored as one semicolon-joined string; events 12 and 40, for
                        // example, become 12;40.
                        val joined = newsletterAsked.joinToString(";")
                        ColorResolver.putPair(editor, "newsletter_asked" to joined)
                        // apply saves the edit in the background, and the event is marked before
                        // the newsletter sheet is opened.
                        editor.apply()
                        ContextUtils.navigateSafely(
                            fragment.navController,
                            NewsletterBottomSheetAction()
                        )
                    }


                }

            }

            else -> {
                val profile = isLoading as Profile?
                val fragmentToDisplay = when {
                    profile == null -> AnonymousProfileFragment()
                    ActiveEventHolder.hasEvent() -> EventProfileFragment()
                    else -> GlobalProfileFragment()
                }

                fragment.childFragmentManager.beginTransaction().apply {
                    setCustomAnimations(
                        R.animator.nav_default_enter_anim,
                        R.animator.nav_default_exit_anim,
                        R.animator.nav_default_pop_enter_anim,
                        R.animator.nav_default_pop_exit_anim
                    )
                    // replace removes whatever child is in fragmentContainer, so each call shows a
                    // newly created profile fragment, entering and leaving with the nav default
                    // animations.
                    replace(R.id.fragmentContainer, fragmentToDisplay, null)
                    commit()
                }
            }
        }
    }
}
