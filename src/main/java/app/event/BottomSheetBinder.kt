/*
 * Builds a typed view binding for the event detail bottom sheet from an already inflated view
 * tree. One invoke call looks up 36 IDs beneath the root in a fixed sequence and casts each hit to
 * its expected widget type. It fails fast on the first ID that is absent. Thirty of the found
 * views, together with the root cast to FrameLayout, go by position into the
 * FragmentEventDetailBottomSheetBinding constructor, while the other six are only checked for
 * presence and type. The class is itself a function from View to binding, and the companion holds
 * one shared instance for callers that need such a function.
 */
package app.event

import androidx.viewbinding.ViewBindings
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.databinding.FragmentEventDetailBottomSheetBinding

/**
 * Binds the event detail bottom sheet view to [FragmentEventDetailBottomSheetBinding],
 * throwing if a required view is missing.
 */
class BottomSheetBinder : (View) -> FragmentEventDetailBottomSheetBinding {
    /**
     * Precondition: rootView must already be inflated from the bottom sheet layout and must be a
     * FrameLayout. Lookups run top to bottom, and the first missing ID stops the method, so a
     * layout lacking both date and share reports only date. A view that exists but has the wrong
     * class fails at its cast with ClassCastException, not with the NullPointerException used for
     * absence.
     */
    override fun invoke(rootView: View): FragmentEventDetailBottomSheetBinding {
        // i always holds the ID of the lookup in progress. Each block reassigns it before
        // searching so the failure branch names the right resource, and it must be updated in step
        // whenever a lookup is added or moved.
        var i = R.id.bullet
        // findChildViewById returns null when no view beneath rootView carries the ID, and the
        // elvis run block turns that into an exception. bullet stays a plain View, so no cast is
        // applied.
        val bullet: View = ViewBindings.findChildViewById<View>(rootView, R.id.bullet) ?: run {
            // getResourceName turns the numeric ID into its package:type/name form, so the message
            // names the layout ID instead of showing a raw integer.
            val missingId = rootView.resources.getResourceName(i)
            // The exception is thrown rather than returned, so callers never get a partial
            // binding: either every required view is present or no binding exists.
            throw NullPointerException("Missing required view with ID: " + missingId)
        }
        // This ID, like image, scrollView and title further down, is read from
        // com.davemorrissey.labs.subscaleview.R instead of the app's R. The search matches on the
        // numeric value only, so that value must equal the ID the layout assigned.
        i = com.davemorrissey.labs.subscaleview.R.id.content
        // The content container is looked up only to enforce that it exists and is a
        // ConstraintLayout. The result is discarded and never reaches the binding.
        ViewBindings.findChildViewById<View>(rootView, com.davemorrissey.labs.subscaleview.R.id.content) as ConstraintLayout? ?: run {
            val missingId2 = rootView.resources.getResourceName(i)
            throw NullPointerException("Missing required view with ID: " + missingId2)
        }
        i = R.id.date
        // The nullable cast as TextView? lets a missing view pass through as null to the elvis
        // branch, while a present view of another class throws ClassCastException at once.
        val date: TextView = ViewBindings.findChildViewById<View>(rootView, R.id.date) as TextView? ?: run {
            val missingId3 = rootView.resources.getResourceName(i)
            throw NullPointerException("Missing required view with ID: " + missingId3)
        }
        i = R.id.description
        // Local names here need not match the binding's property names. Only the argument position
        // in the final constructor call decides which property this view fills.
        val descriptionBtn: TextView =
            ViewBindings.findChildViewById<View>(rootView, R.id.description) as TextView? ?: run {
                val missingId4 = rootView.resources.getResourceName(i)
                throw NullPointerException("Missing required view with ID: " + missingId4)
            }
        i = R.id.favorite
        val favoriteBtn: ImageView =
            ViewBindings.findChildViewById<View>(rootView, R.id.favorite) as ImageView? ?: run {
                val missingId5 = rootView.resources.getResourceName(i)
                throw NullPointerException("Missing required view with ID: " + missingId5)
            }
        i = R.id.flag
        val flagIv: ImageView = ViewBindings.findChildViewById<View>(rootView, R.id.flag) as ImageView? ?: run {
            val missingId6 = rootView.resources.getResourceName(i)
            throw NullPointerException("Missing required view with ID: " + missingId6)
        }
        i = R.id.followingDivider
        // Dividers are taken as plain View without a cast, so any widget class with this ID is
        // accepted.
        val followingDivider: View =
            ViewBindings.findChildViewById<View>(rootView, R.id.followingDivider) ?: run {
                val missingId7 = rootView.resources.getResourceName(i)
                throw NullPointerException("Missing required view with ID: " + missingId7)
            }
        i = R.id.followingHeader
        val followingHeader: TextView =
            ViewBindings.findChildViewById<View>(rootView, R.id.followingHeader) as TextView? ?: run {
                val missingId8 = rootView.resources.getResourceName(i)
                throw NullPointerException("Missing required view with ID: " + missingId8)
            }
        i = R.id.followingRecycler
        val followingRecycler: RecyclerView =
            ViewBindings.findChildViewById<View>(rootView, R.id.followingRecycler) as RecyclerView? ?: run {
                val missingId9 = rootView.resources.getResourceName(i)
                throw NullPointerException("Missing required view with ID: " + missingId9)
            }
        i = R.id.footerButton
        // EventButton comes from event_core. The cast succeeds only if the layout declares that
        // class or a subclass of it.
        val footerButtonBtn: EventButton =
            ViewBindings.findChildViewById<View>(rootView, R.id.footerButton) as EventButton? ?: run {
                val missingId10 = rootView.resources.getResourceName(i)
                throw NullPointerException("Missing required view with ID: " + missingId10)
            }
        i = R.id.footerIcon
        val footerIconIv: ImageView = ViewBindings.findChildViewById<View>(rootView, R.id.footerIcon) as ImageView? ?: run {
            val missingId11 = rootView.resources.getResourceName(i)
            throw NullPointerException("Missing required view with ID: " + missingId11)
        }
        i = R.id.footerParticipantsAmount
        val footerParticipantsAmountTv: TextView =
            ViewBindings.findChildViewById<View>(rootView, R.id.footerParticipantsAmount) as TextView? ?: run {
                val missingId12 = rootView.resources.getResourceName(i)
                throw NullPointerException("Missing required view with ID: " + missingId12)
            }
        i = R.id.footerText
        val footerTextTv: TextView = ViewBindings.findChildViewById<View>(rootView, R.id.footerText) as TextView? ?: run {
            val missingId13 = rootView.resources.getResourceName(i)
            throw NullPointerException("Missing required view with ID: " + missingId13)
        }
        i = R.id.footerTextStartBarrier
        // Barrier and Guideline are ConstraintLayout helpers. Both are checked here for presence
        // and type but then dropped, while the Flow helper further down is kept.
        ViewBindings.findChildViewById<View>(rootView, R.id.footerTextStartBarrier) as Barrier? ?: run {
            val missingId14 = rootView.resources.getResourceName(i)
            throw NullPointerException("Missing required view with ID: " + missingId14)
        }
        i = com.davemorrissey.labs.subscaleview.R.id.image
        val imageIv: ImageView =
            ViewBindings.findChildViewById<View>(rootView, com.davemorrissey.labs.subscaleview.R.id.image) as ImageView? ?: run {
                val missingId15 = rootView.resources.getResourceName(i)
                throw NullPointerException("Missing required view with ID: " + missingId15)
            }
        i = R.id.location
        val locationTv: TextView = ViewBindings.findChildViewById<View>(rootView, R.id.location) as TextView? ?: run {
            val missingId16 = rootView.resources.getResourceName(i)
            throw NullPointerException("Missing required view with ID: " + missingId16)
        }
        i = R.id.logo
        val logoIv: ImageView = ViewBindings.findChildViewById<View>(rootView, R.id.logo) as ImageView? ?: run {
            val missingId17 = rootView.resources.getResourceName(i)
            throw NullPointerException("Missing required view with ID: " + missingId17)
        }
        i = R.id.logoGuideEnd
        // This is a check-only lookup: a missing logoGuideEnd still aborts binding, even though
        // the found view is thrown away.
        ViewBindings.findChildViewById<View>(rootView, R.id.logoGuideEnd) as Guideline? ?: run {
            val missingId18 = rootView.resources.getResourceName(i)
            throw NullPointerException("Missing required view with ID: " + missingId18)
        }
        i = R.id.mapCard
        // mapCard must exist as a CardView, but only the mapContainer inside it is handed to the
        // binding.
        ViewBindings.findChildViewById<View>(rootView, R.id.mapCard) as CardView? ?: run {
            val missingId19 = rootView.resources.getResourceName(i)
            throw NullPointerException("Missing required view with ID: " + missingId19)
        }
        // The binder only locates this FragmentContainerView and adds no fragment to it.
        i = R.id.mapContainer
        val mapContainer: FragmentContainerView =
            ViewBindings.findChildViewById<View>(rootView, R.id.mapContainer) as FragmentContainerView? ?: run {
                val missingId20 = rootView.resources.getResourceName(i)
                throw NullPointerException("Missing required view with ID: " + missingId20)
            }
        i = R.id.mapHeader
        ViewBindings.findChildViewById<View>(rootView, R.id.mapHeader) as TextView? ?: run {
            val missingId21 = rootView.resources.getResourceName(i)
            throw NullPointerException("Missing required view with ID: " + missingId21)
        }
        i = R.id.raceDivider
        val raceDivider: View = ViewBindings.findChildViewById<View>(rootView, R.id.raceDivider) ?: run {
            val missingId22 = rootView.resources.getResourceName(i)
            throw NullPointerException("Missing required view with ID: " + missingId22)
        }
        i = R.id.raceHeader
        val raceHeader: TextView = ViewBindings.findChildViewById<View>(rootView, R.id.raceHeader) as TextView? ?: run {
            val missingId23 = rootView.resources.getResourceName(i)
            throw NullPointerException("Missing required view with ID: " + missingId23)
        }
        i = R.id.raceRecycler
        val raceRecycler: RecyclerView =
            ViewBindings.findChildViewById<View>(rootView, R.id.raceRecycler) as RecyclerView? ?: run {
                val missingId24 = rootView.resources.getResourceName(i)
                throw NullPointerException("Missing required view with ID: " + missingId24)
            }
        i = R.id.readMore
        val readMoreTv: TextView = ViewBindings.findChildViewById<View>(rootView, R.id.readMore) as TextView? ?: run {
            val missingId25 = rootView.resources.getResourceName(i)
            throw NullPointerException("Missing required view with ID: " + missingId25)
        }
        i = R.id.registerButton
        // registerButton and websiteButton are LinearLayout containers, not Button widgets, so
        // switching the layout to a button class would fail at this cast.
        val registerButton: LinearLayout =
            ViewBindings.findChildViewById<View>(rootView, R.id.registerButton) as LinearLayout? ?: run {
                val missingId26 = rootView.resources.getResourceName(i)
                throw NullPointerException("Missing required view with ID: " + missingId26)
            }
        i = R.id.registerDivider
        val registerDivider: View =
            ViewBindings.findChildViewById<View>(rootView, R.id.registerDivider) ?: run {
                val missingId27 = rootView.resources.getResourceName(i)
                throw NullPointerException("Missing required view with ID: " + missingId27)
            }
        i = com.davemorrissey.labs.subscaleview.R.id.scrollView
        // scrollView is the last of the six lookups whose result is not kept. It must still be a
        // NestedScrollView.
        ViewBindings.findChildViewById<View>(rootView, com.davemorrissey.labs.subscaleview.R.id.scrollView) as NestedScrollView? ?: run {
            val missingId28 = rootView.resources.getResourceName(i)
            throw NullPointerException("Missing required view with ID: " + missingId28)
        }
        i = R.id.share
        val shareBtn: ImageView = ViewBindings.findChildViewById<View>(rootView, R.id.share) as ImageView? ?: run {
            val missingId29 = rootView.resources.getResourceName(i)
            throw NullPointerException("Missing required view with ID: " + missingId29)
        }
        i = R.id.showOnMapButton
        val showOnMapButtonTv: TextView =
            ViewBindings.findChildViewById<View>(rootView, R.id.showOnMapButton) as TextView? ?: run {
                val missingId30 = rootView.resources.getResourceName(i)
                throw NullPointerException("Missing required view with ID: " + missingId30)
            }
        i = R.id.sportsContainer
        val sportsContainer: ConstraintLayout =
            ViewBindings.findChildViewById<View>(rootView, R.id.sportsContainer) as ConstraintLayout? ?: run {
                val missingId31 = rootView.resources.getResourceName(i)
                throw NullPointerException("Missing required view with ID: " + missingId31)
            }
        i = R.id.sportsFlow
        // Unlike the barrier and the guideline, this Flow helper is returned as sportsFlow.
        val sportsFlow: Flow = ViewBindings.findChildViewById<View>(rootView, R.id.sportsFlow) as Flow? ?: run {
            val missingId32 = rootView.resources.getResourceName(i)
            throw NullPointerException("Missing required view with ID: " + missingId32)
        }
        i = com.davemorrissey.labs.subscaleview.R.id.title
        val titleTv: TextView =
            ViewBindings.findChildViewById<View>(rootView, com.davemorrissey.labs.subscaleview.R.id.title) as TextView? ?: run {
                val missingId33 = rootView.resources.getResourceName(i)
                throw NullPointerException("Missing required view with ID: " + missingId33)
            }
        i = R.id.topDivider
        val topDivider: View = ViewBindings.findChildViewById<View>(rootView, R.id.topDivider) ?: run {
            val missingId34 = rootView.resources.getResourceName(i)
            throw NullPointerException("Missing required view with ID: " + missingId34)
        }
        i = R.id.websiteButton
        val websiteButton: LinearLayout =
            ViewBindings.findChildViewById<View>(rootView, R.id.websiteButton) as LinearLayout? ?: run {
                val missingId35 = rootView.resources.getResourceName(i)
                throw NullPointerException("Missing required view with ID: " + missingId35)
            }
        i = R.id.websiteDivider
        // This is the last lookup, so once it passes all 36 IDs were found. The constructor call
        // below takes the root plus 30 views strictly by position, so swapping two arguments of
        // the same type would compile but bind the wrong views.
        val websiteDivider: View = ViewBindings.findChildViewById<View>(rootView, R.id.websiteDivider) ?: run {
            val missingId36 = rootView.resources.getResourceName(i)
            throw NullPointerException("Missing required view with ID: " + missingId36)
        }
        return FragmentEventDetailBottomSheetBinding(
            rootView as FrameLayout,
            bullet,
            date,
            descriptionBtn,
            favoriteBtn,
            flagIv,
            followingDivider,
            followingHeader,
            followingRecycler,
            footerButtonBtn,
            footerIconIv,
            footerParticipantsAmountTv,
            footerTextTv,
            imageIv,
            locationTv,
            logoIv,
            mapContainer,
            raceDivider,
            raceHeader,
            raceRecycler,
            readMoreTv,
            registerButton,
            registerDivider,
            shareBtn,
            showOnMapButtonTv,
            sportsContainer,
            sportsFlow,
            titleTv,
            topDivider,
            websiteButton,
            websiteDivider
        )
    }

    companion object {
        /** Shared instance. */
        @JvmField
        val BINDING_FACTORY: BottomSheetBinder = BottomSheetBinder()
    }
}
