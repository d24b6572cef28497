package app.event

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
import com.google.common.util.concurrent.b_2
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.databinding.FragmentEventDetailBottomSheetBinding

/**
 * Binds the event detail bottom sheet view to [FragmentEventDetailBottomSheetBinding],
 * throwing if a required view is missing.
 */
class BottomSheetBinder : (View) -> FragmentEventDetailBottomSheetBinding {
    /**
     * Every view here is required. The first missing one stops binding with a NullPointerException
     * that names that id's resource, so the layout must keep all of these ids.
     */
    override fun invoke(rootView: View): FragmentEventDetailBottomSheetBinding {
        // `i` holds the id being checked so the error can look up its resource name. It must be
        // reassigned before each lookup, or the message names the wrong view.
        var i = R.id.bullet
        // Typed as a plain View, so any view type with this id is accepted.
        val bullet: View = b_2.o(R.id.bullet, rootView) ?: run {
            val missingId = rootView.resources.getResourceName(i)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }
        // This id comes from the subsampling image view library's R class, not the app's. The view
        // is checked for presence but not handed to the binding.
        i = com.davemorrissey.labs.subscaleview.R.id.content
        // If a view with this id is not a ConstraintLayout, the cast throws ClassCastException
        // instead of the missing-view error.
        b_2.o(com.davemorrissey.labs.subscaleview.R.id.content, rootView) as ConstraintLayout? ?: run {
            val missingId2 = rootView.resources.getResourceName(i)
            throw NullPointerException("Missing required view with ID: " + missingId2)
        }
        i = R.id.date
        val date: TextView = b_2.o(R.id.date, rootView) as TextView? ?: run {
            val missingId3 = rootView.resources.getResourceName(i)
            throw NullPointerException("Missing required view with ID: " + missingId3)
        }
        i = R.id.description
        val descriptionBtn: TextView =
            b_2.o(R.id.description, rootView) as TextView? ?: run {
                val missingId4 = rootView.resources.getResourceName(i)
                throw NullPointerException("Missing required view with ID: " + missingId4)
            }
        i = R.id.favorite
        val favoriteBtn: ImageView =
            b_2.o(R.id.favorite, rootView) as ImageView? ?: run {
                val missingId5 = rootView.resources.getResourceName(i)
                throw NullPointerException("Missing required view with ID: " + missingId5)
            }
        i = R.id.flag
        val flagIv: ImageView = b_2.o(R.id.flag, rootView) as ImageView? ?: run {
            val missingId6 = rootView.resources.getResourceName(i)
            throw NullPointerException("Missing required view with ID: " + missingId6)
        }
        i = R.id.followingDivider
        val followingDivider: View =
            b_2.o(R.id.followingDivider, rootView) ?: run {
                val missingId7 = rootView.resources.getResourceName(i)
                throw NullPointerException("Missing required view with ID: " + missingId7)
            }
        i = R.id.followingHeader
        val followingHeader: TextView =
            b_2.o(R.id.followingHeader, rootView) as TextView? ?: run {
                val missingId8 = rootView.resources.getResourceName(i)
                throw NullPointerException("Missing required view with ID: " + missingId8)
            }
        i = R.id.followingRecycler
        val followingRecycler: RecyclerView =
            b_2.o(R.id.followingRecycler, rootView) as RecyclerView? ?: run {
                val missingId9 = rootView.resources.getResourceName(i)
                throw NullPointerException("Missing required view with ID: " + missingId9)
            }
        i = R.id.footerButton
        // The view must be an EventButton. Any other button type with this id fails the cast.
        val footerButtonBtn: EventButton =
            b_2.o(R.id.footerButton, rootView) as EventButton? ?: run {
                val missingId10 = rootView.resources.getResourceName(i)
                throw NullPointerException("Missing required view with ID: " + missingId10)
            }
        i = R.id.footerIcon
        val footerIconIv: ImageView = b_2.o(R.id.footerIcon, rootView) as ImageView? ?: run {
            val missingId11 = rootView.resources.getResourceName(i)
            throw NullPointerException("Missing required view with ID: " + missingId11)
        }
        i = R.id.footerParticipantsAmount
        val footerParticipantsAmountTv: TextView =
            b_2.o(R.id.footerParticipantsAmount, rootView) as TextView? ?: run {
                val missingId12 = rootView.resources.getResourceName(i)
                throw NullPointerException("Missing required view with ID: " + missingId12)
            }
        i = R.id.footerText
        val footerTextTv: TextView = b_2.o(R.id.footerText, rootView) as TextView? ?: run {
            val missingId13 = rootView.resources.getResourceName(i)
            throw NullPointerException("Missing required view with ID: " + missingId13)
        }
        // The barrier is only checked for presence. The binding does not receive it.
        i = R.id.footerTextStartBarrier
        b_2.o(R.id.footerTextStartBarrier, rootView) as Barrier? ?: run {
            val missingId14 = rootView.resources.getResourceName(i)
            throw NullPointerException("Missing required view with ID: " + missingId14)
        }
        // The id comes from the library R class, but the view itself is passed to the binding.
        i = com.davemorrissey.labs.subscaleview.R.id.image
        val imageIv: ImageView =
            b_2.o(com.davemorrissey.labs.subscaleview.R.id.image, rootView) as ImageView? ?: run {
                val missingId15 = rootView.resources.getResourceName(i)
                throw NullPointerException("Missing required view with ID: " + missingId15)
            }
        i = R.id.location
        val locationTv: TextView = b_2.o(R.id.location, rootView) as TextView? ?: run {
            val missingId16 = rootView.resources.getResourceName(i)
            throw NullPointerException("Missing required view with ID: " + missingId16)
        }
        i = R.id.logo
        val logoIv: ImageView = b_2.o(R.id.logo, rootView) as ImageView? ?: run {
            val missingId17 = rootView.resources.getResourceName(i)
            throw NullPointerException("Missing required view with ID: " + missingId17)
        }
        // The guideline is only checked for presence and is not passed on.
        i = R.id.logoGuideEnd
        b_2.o(R.id.logoGuideEnd, rootView) as Guideline? ?: run {
            val missingId18 = rootView.resources.getResourceName(i)
            throw NullPointerException("Missing required view with ID: " + missingId18)
        }
        // The card is only checked for presence. The container inside it is bound next.
        i = R.id.mapCard
        b_2.o(R.id.mapCard, rootView) as CardView? ?: run {
            val missingId19 = rootView.resources.getResourceName(i)
            throw NullPointerException("Missing required view with ID: " + missingId19)
        }
        i = R.id.mapContainer
        val mapContainer: FragmentContainerView =
            b_2.o(R.id.mapContainer, rootView) as FragmentContainerView? ?: run {
                val missingId20 = rootView.resources.getResourceName(i)
                throw NullPointerException("Missing required view with ID: " + missingId20)
            }
        i = R.id.mapHeader
        // The map header is only checked for presence and is not passed on.
        b_2.o(R.id.mapHeader, rootView) as TextView? ?: run {
            val missingId21 = rootView.resources.getResourceName(i)
            throw NullPointerException("Missing required view with ID: " + missingId21)
        }
        i = R.id.raceDivider
        val raceDivider: View = b_2.o(R.id.raceDivider, rootView) ?: run {
            val missingId22 = rootView.resources.getResourceName(i)
            throw NullPointerException("Missing required view with ID: " + missingId22)
        }
        i = R.id.raceHeader
        val raceHeader: TextView = b_2.o(R.id.raceHeader, rootView) as TextView? ?: run {
            val missingId23 = rootView.resources.getResourceName(i)
            throw NullPointerException("Missing required view with ID: " + missingId23)
        }
        i = R.id.raceRecycler
        val raceRecycler: RecyclerView =
            b_2.o(R.id.raceRecycler, rootView) as RecyclerView? ?: run {
                val missingId24 = rootView.resources.getResourceName(i)
                throw NullPointerException("Missing required view with ID: " + missingId24)
            }
        i = R.id.readMore
        val readMoreTv: TextView = b_2.o(R.id.readMore, rootView) as TextView? ?: run {
            val missingId25 = rootView.resources.getResourceName(i)
            throw NullPointerException("Missing required view with ID: " + missingId25)
        }
        i = R.id.registerButton
        val registerButton: LinearLayout =
            b_2.o(R.id.registerButton, rootView) as LinearLayout? ?: run {
                val missingId26 = rootView.resources.getResourceName(i)
                throw NullPointerException("Missing required view with ID: " + missingId26)
            }
        i = R.id.registerDivider
        val registerDivider: View =
            b_2.o(R.id.registerDivider, rootView) ?: run {
                val missingId27 = rootView.resources.getResourceName(i)
                throw NullPointerException("Missing required view with ID: " + missingId27)
            }
        // This library id is checked but not passed on. It must still exist in the layout.
        i = com.davemorrissey.labs.subscaleview.R.id.scrollView
        b_2.o(com.davemorrissey.labs.subscaleview.R.id.scrollView, rootView) as NestedScrollView? ?: run {
            val missingId28 = rootView.resources.getResourceName(i)
            throw NullPointerException("Missing required view with ID: " + missingId28)
        }
        i = R.id.share
        val shareBtn: ImageView = b_2.o(R.id.share, rootView) as ImageView? ?: run {
            val missingId29 = rootView.resources.getResourceName(i)
            throw NullPointerException("Missing required view with ID: " + missingId29)
        }
        i = R.id.showOnMapButton
        val showOnMapButtonTv: TextView =
            b_2.o(R.id.showOnMapButton, rootView) as TextView? ?: run {
                val missingId30 = rootView.resources.getResourceName(i)
                throw NullPointerException("Missing required view with ID: " + missingId30)
            }
        i = R.id.sportsContainer
        val sportsContainer: ConstraintLayout =
            b_2.o(R.id.sportsContainer, rootView) as ConstraintLayout? ?: run {
                val missingId31 = rootView.resources.getResourceName(i)
                throw NullPointerException("Missing required view with ID: " + missingId31)
            }
        i = R.id.sportsFlow
        val sportsFlow: Flow = b_2.o(R.id.sportsFlow, rootView) as Flow? ?: run {
            val missingId32 = rootView.resources.getResourceName(i)
            throw NullPointerException("Missing required view with ID: " + missingId32)
        }
        // The title id also comes from the library R class.
        i = com.davemorrissey.labs.subscaleview.R.id.title
        val titleTv: TextView =
            b_2.o(com.davemorrissey.labs.subscaleview.R.id.title, rootView) as TextView? ?: run {
                val missingId33 = rootView.resources.getResourceName(i)
                throw NullPointerException("Missing required view with ID: " + missingId33)
            }
        i = R.id.topDivider
        val topDivider: View = b_2.o(R.id.topDivider, rootView) ?: run {
            val missingId34 = rootView.resources.getResourceName(i)
            throw NullPointerException("Missing required view with ID: " + missingId34)
        }
        i = R.id.websiteButton
        val websiteButton: LinearLayout =
            b_2.o(R.id.websiteButton, rootView) as LinearLayout? ?: run {
                val missingId35 = rootView.resources.getResourceName(i)
                throw NullPointerException("Missing required view with ID: " + missingId35)
            }
        i = R.id.websiteDivider
        val websiteDivider: View = b_2.o(R.id.websiteDivider, rootView) ?: run {
            val missingId36 = rootView.resources.getResourceName(i)
            throw NullPointerException("Missing required view with ID: " + missingId36)
        }
        // The cast requires the root to be a FrameLayout. Arguments are positional, so their order
        // must match the binding constructor's parameters.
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

    /**
     * The binder holds no state, so this single instance can be shared.
     */
    companion object {
        /** Shared instance. */
        @JvmField
        val BINDING_FACTORY: BottomSheetBinder = BottomSheetBinder()
    }
}
