package profilesetup

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.ProfileRole
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupGpsFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupImageFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupLiveTrackingFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupNotificationsFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupPrivacyFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupRoleFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupStartNumberFragment
import nu.veldezo.event_core.global.Feature

/**
 * The pages of the profile setup wizard, built for one profile value: role, start number (for a
 * participant), photo, privacy, notifications, live tracking (feature) and GPS (participant and
 * feature); sharing follows the last page as its own destination (GpsTrackingRequest). Each page
 * gets "extra_is_last_page", read by the page view models.
 */
class ProfileSetupPageAdapter(fragment: Fragment, profile: Profile?) : FragmentStateAdapter(fragment) {

    private val isParticipant = profile?.eventSettings?.role == ProfileRole.PARTICIPANT

    val pages: List<() -> Fragment> = buildList {
        add { ProfileSetupRoleFragment() }
        if (isParticipant) add { ProfileSetupStartNumberFragment() }
        add { ProfileSetupImageFragment() }
        add { ProfileSetupPrivacyFragment() }
        add { ProfileSetupNotificationsFragment() }
        if (Feature.LIVE_TRACKING.isEnabled()) add { ProfileSetupLiveTrackingFragment() }
        if (isParticipant && Feature.GPS_TRACKING.isEnabled()) add { ProfileSetupGpsFragment() }
    }

    private val created = HashMap<Int, Fragment>()

    override fun getItemCount(): Int = pages.size

    override fun createFragment(position: Int): Fragment {
        val page = pages[position]()
        page.arguments = bundleOf("extra_is_last_page" to (position == pages.size - 1))
        created[position] = page
        return page
    }

    /** The page fragment made for [position], or null while it has not been created. */
    fun fragmentAt(position: Int): Fragment? = created[position]
}
