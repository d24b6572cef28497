/*
 * Applies window insets to the views of one fragment per instance. The id fixed at construction
 * picks which fragment type target is cast to and which binding views get margins. Each branch
 * reads the insets for type mask 519 and writes their left, right and top values (and in some
 * branches bottom) into the view's MarginLayoutParams. It then returns the same insets object, so
 * they are passed on rather than consumed. The id and target must agree: a target of another type
 * makes the cast throw, and any unlisted id falls to the EmailValidationFragment branch.
 */
package app.hash

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.core.view.OnApplyWindowInsetsListener as WindowInsetsListener
import androidx.core.view.WindowInsetsCompat as WindowInsetsWrapper
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.feature.country_list.CountryListFragment
import nu.veldezo.event_core.feature.email_validation.EmailValidationFragment
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayFragment
import nu.veldezo.event_core.feature.profile.AnonymousProfileFragment
import nu.veldezo.event_core.feature.profile.EventProfileFragment
import nu.veldezo.event_core.feature.profile.qr.ProfileQrBottomSheetFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupLiveTrackingFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupNotificationsFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupPrivacyFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupRoleFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupShareProfileFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupStartNumberFragment

/**
 * id is read only in onApplyWindowInsets to choose a branch. target is kept as Any? and cast
 * there, so a null or mismatched target fails the cast on the first inset dispatch, not at
 * construction.
 */
class ListenerAdapter(
    val id: Int,
    val target: Any?
) : WindowInsetsListener {

    /**
     * Every branch returns the insets it was given, so the margin changes are the only side
     * effect. Margins are assigned rather than added, so repeated dispatches (for example on
     * rotation) do not pile up: a 24 px top inset always yields a 24 px topMargin.
     */
    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsWrapper
    ): WindowInsetsWrapper {
        when (id) {
            6 -> {
                insets!!.run {
                    // f carries four pixel sizes for mask 519, and each one is copied straight
                    // into the matching margin.
                    val f = getInsets(519)
                    val bindings = target as RaceReplayFragment
                    // updateLayoutParams casts the footer's layoutParams to MarginLayoutParams and
                    // assigns them back, which requests a new layout.
                    bindings.binding.footerLayout.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        leftMargin = f.left
                        rightMargin = f.right
                        topMargin = f.top
                        // The footer keeps a gap above the inset area. For example,
                        // spacing_general of 16 px plus a 48 px bottom inset gives a 64 px
                        // bottomMargin.
                        bottomMargin = bindings.resources.getDimensionPixelSize(R.dimen.spacing_general) + f.bottom
                    }
                    // this is the insets receiver of run, not the adapter, so the incoming insets
                    // are returned unchanged.
                    return this
                }
            }
            11 -> {
                insets!!.run {
                    val f = getInsets(519)
                    val bindings = target as AnonymousProfileFragment
                    // Only left, right and top are set here, so the toolbar keeps whatever
                    // bottomMargin it already had.
                    bindings.binding.toolbar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        leftMargin = f.left
                        rightMargin = f.right
                        topMargin = f.top
                    }
                    return this
                }
            }
            12 -> {
                insets!!.run {
                    val f = getInsets(519)
                    val bindings = target as EventProfileFragment
                    bindings.binding.appBarLayout.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        leftMargin = f.left
                        rightMargin = f.right
                        topMargin = f.top
                    }
                    return this
                }
            }
            13 -> {
                insets!!.run {
                    val f = getInsets(519)
                    val bindings = target as ProfileQrBottomSheetFragment
                    // The image is inset on all four sides, while qrCode below gets no bottom
                    // value. So only the image is kept clear of the bottom inset.
                    bindings.binding.image.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        leftMargin = f.left
                        rightMargin = f.right
                        topMargin = f.top
                        bottomMargin = f.bottom
                    }
                    bindings.binding.qrCode.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        leftMargin = f.left
                        rightMargin = f.right
                        topMargin = f.top
                    }
                    return this
                }
            }
            15 -> {
                insets!!.run {
                    val f = getInsets(519)
                    val bindings = target as ProfileSetupFragment
                    bindings.binding.toolbar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        leftMargin = f.left
                        rightMargin = f.right
                        topMargin = f.top
                    }
                    return this
                }
            }
            16 -> {
                insets!!.run {
                    val f = getInsets(519)
                    val bindings = target as ProfileSetupLiveTrackingFragment
                    // content is offset from the top and sides only, and its bottom margin is left
                    // as it was.
                    bindings.binding.content.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        leftMargin = f.left
                        rightMargin = f.right
                        topMargin = f.top
                    }
                    return this
                }
            }
            17 -> {
                insets!!.run {
                    val f = getInsets(519)
                    val bindings = target as ProfileSetupNotificationsFragment
                    // Unlike the live-tracking and privacy branches, this content view also takes
                    // the bottom inset, so it ends above that area.
                    bindings.binding.content.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        leftMargin = f.left
                        rightMargin = f.right
                        topMargin = f.top
                        bottomMargin = f.bottom
                    }
                    return this
                }
            }
            18 -> {
                insets!!.run {
                    val f = getInsets(519)
                    val bindings = target as ProfileSetupPrivacyFragment
                    bindings.binding.content.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        leftMargin = f.left
                        rightMargin = f.right
                        topMargin = f.top
                    }
                    return this
                }
            }
            19 -> {
                insets!!.run {
                    val f = getInsets(519)
                    val bindings = target as ProfileSetupRoleFragment
                    // Role setup takes the bottom inset too, as the notifications and
                    // share-profile branches do.
                    bindings.binding.content.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        leftMargin = f.left
                        rightMargin = f.right
                        topMargin = f.top
                        bottomMargin = f.bottom
                    }
                    return this
                }
            }
            20 -> {
                insets!!.run {
                    val f = getInsets(519)
                    val bindings = target as ProfileSetupShareProfileFragment
                    bindings.binding.content.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        leftMargin = f.left
                        rightMargin = f.right
                        topMargin = f.top
                        bottomMargin = f.bottom
                    }
                    return this
                }
            }
            21 -> {
                insets!!.run {
                    val f = getInsets(519)
                    val bindings = target as ProfileSetupStartNumberFragment
                    // Start-number setup takes only left, right and top, matching the privacy
                    // branch.
                    bindings.binding.content.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        leftMargin = f.left
                        rightMargin = f.right
                        topMargin = f.top
                    }
                    return this
                }
            }
            22 -> {
                insets!!.run {
                    val f = getInsets(519)
                    val bindings = target as CountryListFragment
                    // The country list pads its toolbar only, and the list content below keeps its
                    // own layout.
                    bindings.binding.toolbar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        leftMargin = f.left
                        rightMargin = f.right
                        topMargin = f.top
                    }
                    return this
                }
            }
            else -> {
                // This branch handles every id not matched above (for example 14 or 0). The target
                // must then be an EmailValidationFragment, or the cast throws.
                insets!!.run {
                    val f = getInsets(519)
                    val bindings = target as EmailValidationFragment
                    bindings.binding.toolbar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        leftMargin = f.left
                        rightMargin = f.right
                        topMargin = f.top
                    }
                    return this
                }
            }
        }
    }
}
