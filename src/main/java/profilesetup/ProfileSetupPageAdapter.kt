package profilesetup

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupGpsFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupImageFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupLiveTrackingFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupNotificationsFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupPrivacyFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupRoleFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupStartNumberFragment
import nu.veldezo.event_core.global.Feature

/**
 * The pages of the profile setup wizard, built for one profile value (ForwardingObserver case 20):
 * role, start number (while no participant is linked), photo, privacy, notifications, then live
 * tracking and GPS together when GPS tracking is on (live tracking before GPS, as
 * LazyFragmentAction case 15 adds them). Each page is made by its companion's newInstance with its "is last page" flag. The role
 * page ends the setup for anyone but a participant (ProfileSetupRoleClickListener passes "last
 * page" then); a participant goes through all pages and then to sharing (GpsTrackingRequest).
 */
class ProfileSetupPageAdapter(fragment: Fragment, profile: Profile?) : FragmentStateAdapter(fragment) {

    val pages: MutableList<(Boolean) -> Fragment> = ArrayList()

    private val created = HashMap<Int, Fragment>()

    init {
        pages.add(ProfileSetupRoleFragment.Companion::newInstance)
        // A participant already linked to the profile has no start number left to enter.
        if (profile?.participant == null) {
            pages.add(ProfileSetupStartNumberFragment.Companion::newInstance)
        }
        pages.add(ProfileSetupImageFragment.Companion::newInstance)
        pages.add(ProfileSetupPrivacyFragment.Companion::newInstance)
        pages.add(ProfileSetupNotificationsFragment.Companion::newInstance)
        Feature.GPS_TRACKING.applyIfEnabled {
            pages.add(ProfileSetupLiveTrackingFragment.Companion::newInstance)
            pages.add(ProfileSetupGpsFragment.Companion::newInstance)
        }
    }

    override fun getItemCount(): Int = pages.size

    override fun createFragment(position: Int): Fragment {
        val page = pages[position](position == pages.size - 1)
        created[position] = page
        return page
    }

    /** The page fragment made for [position], or null while it has not been created. */
    fun fragmentAt(position: Int): Fragment? = created[position]
}
