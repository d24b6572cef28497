/*
 * Turns each value from a profile LiveData into one user action, chosen by the kind given at
 * construction; the value itself is ignored. Kinds 0 and 1 start the registration and login
 * activities through the fragment's two activity-result launchers, and kind 2 asks for logout
 * confirmation. The remaining kinds move the fragment's nav controller to another destination.
 * invoke forwards to onChanged, so one instance works both as an Observer and as a plain Kotlin
 * function.
 */
package app.profile

import android.content.Intent
import androidx.lifecycle.Observer
import event.ActiveEventHolder
import app.hash.subscribeWithIndex
import app.race.ui.ContextUtils
import app.ranking2.DialogClickListener
import app.registration.LoginCredentials
import app.registration.ParcelableIds
import app.ui.AlertDialogBuilder
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.feature.profile.ProfileFragment
import nu.veldezo.sportid.login.LoginActivity
import nu.veldezo.sportid.register.RegisterActivity

class ProfileActionObserver(private val fragment: ProfileFragment, private val kind: Int) :
    Observer<Any>, (Any) -> Unit {
    override fun invoke(t: Any) = onChanged(t)

    override fun onChanged(t: Any) {
        when (kind) {
            0 -> {
                val context = fragment.requireActivity()
                val intent = Intent(context, RegisterActivity::class.java).apply {
                    putExtra("extra_uses_poe_editor", true)
                    val event = ActiveEventHolder.eventFlow.value
                    // The nationality field is hidden only when an active event exists and its
                    // hideCountryOption is true. With no event, the extra is false.
                    putExtra("extra_hide_nationality", event?.hideCountryOption == true)
                    val accordionBackground = ActiveEventHolder.primaryColor
                    val navAnimationIds = intArrayOf(R.anim.activity_bounce_enter, R.anim.activity_bounce_exit)
                    // The event's primary color and the bounce enter and exit animation IDs travel
                    // together in one parcelable under a single extra.
                    putExtra("extra_customization", ParcelableIds(accordionBackground, navAnimationIds))
                    putExtra("extra_url_overrides", LoginCredentials(ActiveEventHolder.termsUrl, ActiveEventHolder.privacyPolicyUrl))
                }
                fragment.cameraLauncher.launch(intent)
            }

            1 -> {
                val context = fragment.requireActivity()
                val  accordionBackground = ActiveEventHolder.primaryColor
                val navAnimationIds = intArrayOf(R.anim.activity_bounce_enter, R.anim.activity_bounce_exit)
                val intent = Intent(context, LoginActivity::class.java).apply {
                    putExtra("extra_customization", ParcelableIds(accordionBackground, navAnimationIds))
                }
                // Login sends the same customization extra as registration but none of the other
                // extras, and it goes through pickerLauncher instead of cameraLauncher.
                fragment.pickerLauncher.launch(intent)
            }

            2 -> {
                val context = fragment.requireContext()
                val navDefaultPopEnterAnim = AlertDialogBuilder(context).apply {
                    setIcon(R.drawable.ic_logout, ActiveEventHolder.primaryColor)
                    setMessage(R.string.profile_logout_dialog_message)
                    setTitle(R.string.profile_logout_dialog_title)
                    // Only the yes button gets a listener, a DialogClickListener of kind 8 holding
                    // the fragment; the no button gets only a label.
                    setSecondaryButton(R.string.general_yes, DialogClickListener(8, fragment))
                    setNeutralButton(R.string.general_no)
                }
                navDefaultPopEnterAnim.show()
            }

            3 -> {
                R.id.action_profile_to_profileQrBottomSheetFragment.subscribeWithIndex(fragment.navController)
            }

            4 -> {
                R.id.action_profile_to_editProfile.subscribeWithIndex(fragment.navController)
            }

            5 -> {
                val profile = fragment.viewModel.profile.value
                // A missing profile counts as zero. With a null profile or a followingCount of 0
                // the tap does nothing, while with 3 followed accounts it navigates.
                if ((profile?.followingCount ?: 0) <= 0) return
                R.id.action_profile_to_favoritesFragment.subscribeWithIndex(fragment.navController)
            }

            6 -> {
                val profile = fragment.viewModel.profile.value
                // Followers follow the same rule as following: navigation happens only when
                // followersCount is above zero.
                if ((profile?.followersCount ?: 0) <= 0) return
                R.id.action_profile_to_followersFragment.subscribeWithIndex(fragment.navController)
            }

            7 -> {
                R.id.action_profile_to_findParticipantsFragment.subscribeWithIndex(fragment.navController)
            }

            8 -> {
                // Unlike the other routes, which pass a destination ID, this one hands a
                // directions object to navigateSafely.
                ContextUtils.navigateSafely(fragment.navController, StartNumberBottomSheetAction())
            }

            else -> {
                // Every kind above 8 opens settings, so an unmatched kind still has a destination.
                R.id.action_profile_to_settingsFragment.subscribeWithIndex(fragment.navController)
            }
        }
    }
}
