/*
 * Applies Explore screen updates and click reactions for an ExploreFragment, with the integer kind
 * fixed at construction choosing one branch of a single invoke. State branches (kinds 0 and 5–10)
 * cast the incoming value to the type that branch expects and push it into the fragment's binding
 * and adapters, showing or hiding each section header with its list. Click branches (kinds 1–4 and
 * any other value) record an analytics event through the view model, then navigate or open a link.
 * Kind 11 takes a FragmentExploreBinding and detaches its adapters and listeners.
 */
package explore

import app.ui2.UiHelpers
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import event.ActiveEventHolder
import analytics.AnalyticsEvent
import app.nav.ArticleBottomSheetAction
import app.listeners.MultiClickListener
import app.binding4.ItemParticipantStatsBinding
import app.navigation.navigateSafe
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.data.model.ButtonAction
import nu.veldezo.event_core.data.model.ContactInfo
import nu.veldezo.event_core.data.model.ExploreHeaderComponent
import nu.veldezo.event_core.data.model.Icon
import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.databinding.FragmentExploreBinding
import nu.veldezo.event_core.feature.explore.ExploreFragment
import analytics.EventProperties
import app.program.ProgramBottomSheetToTimetableAction

/**
 * One instance serves one kind, so each observer or listener gets its own handler with the
 * matching kind.
 */
class ExploreActionHandler(
    val fragment: ExploreFragment,
    val kind: Int
) : Function1<Any?, Unit> {
    /**
     * Every branch casts p1 unchecked, so passing a value of the wrong type for the kind throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val hasNewUnreadItems = p1 as Boolean
                // isInvisible keeps the indicator's layout space when hidden, so the toolbar does
                // not shift as unread state changes.
                fragment.binding.unreadIndicator.isInvisible = !hasNewUnreadItems
            }

            1 -> {
                val race = p1 as Race
                // The event is tracked before navigating, so it is recorded even if navigateSafe
                // does not move.
                fragment.exploreViewModel.analytics.sender.track(
                    AnalyticsEvent("explore_click_timetable", EventProperties(race.name, 3, race.id))
                )
                fragment.navArgs.navigateSafe(ProgramBottomSheetToTimetableAction(race.id))
            }

            2 -> {
                val shortcut = p1 as ListShortcut
                // A direct_url shortcut opens its url straight away, with no analytics event and
                // no navigation directions.
                if (shortcut.type == "direct_url") {
                    UiHelpers.openStoreLink(fragment, shortcut.url)
                } else {
                    // When toNavDirections returns null nothing happens at all; a type outside the
                    // four listed still navigates but sends no event.
                    shortcut.toNavDirections()?.let { directions ->
                        when (shortcut.type) {
                            "program" -> {
                                fragment.exploreViewModel.analytics.sender.track(
                                    AnalyticsEvent("explore_click_shortcut_program", EventProperties(null, 3))
                                )
                            }
                            "selfie" -> {
                                fragment.exploreViewModel.analytics.sender.track(
                                    AnalyticsEvent("explore_click_shortcut_selfie", EventProperties(null, 3))
                                )
                            }
                            "contact" -> {
                                fragment.exploreViewModel.analytics.sender.track(
                                    AnalyticsEvent("explore_click_shortcut_contact", EventProperties(null, 3))
                                )
                            }
                            "custom" -> {
                                fragment.exploreViewModel.analytics.sender.track(
                                    AnalyticsEvent(
                                        "explore_click_shortcut_custom",
                                        EventProperties(shortcut.id, shortcut.title, null)
                                    )
                                )
                            }
                        }

                        fragment.navArgs.navigateSafe(directions)
                    }
                }
            }

            3 -> {
                val featured = p1 as ListUpdate.Featured
                fragment.exploreViewModel.analytics.sender.track(
                    AnalyticsEvent("explore_click_featured", EventProperties(null, 3))
                )
                fragment.navArgs.navigateSafe(ArticleBottomSheetAction(featured.id))
            }

            4 -> {
                val button = p1 as EventActionButton
                fragment.exploreViewModel.analytics.sender.track(
                    AnalyticsEvent("explore_click_following", EventProperties(null, 3))
                )
                // The incoming button is restyled with the active event's colours and its click
                // handling is replaced, so later taps go to ExploreClickListener kind 1.
                button.setImageTintList(ActiveEventHolder.getColorStateList())
                button.setOnClickListener(ExploreClickListener(fragment, 1))
            }

            5 -> {
                val isRefreshing = p1 as Boolean
                fragment.binding.swipeRefresh.isRefreshing = isRefreshing
            }

            6 -> {
                val headerComponent = p1 as ExploreHeaderComponent
                // The single header component is wrapped in a one-item list, replacing whatever
                // header the adapter showed before.
                fragment.featuredAdapter.submitList(listOf(headerComponent))
            }

            7 -> {
                val events = p1 as List<Race>
                fragment.eventsAdapter.submitList(events)
                // The header and card follow the list, so an empty race list hides the whole races
                // section.
                fragment.binding.raceHeader.isVisible = events.isNotEmpty()
                fragment.binding.raceCard.isVisible = events.isNotEmpty()
            }

            8 -> {
                val shortcuts = p1 as List<ListShortcut>
                val itemCount = shortcuts.size

                // The previous decoration is removed first; without this each update would add
                // another and the spacing would stack.
                fragment.windowInsets?.let { fragment.binding.widgetRecycler.removeItemDecoration(it) }

                // Example: three shortcuts give a horizontal grid with span count 2, while one or
                // two shortcuts give a single horizontal row.
                if (itemCount > 2) {
                    fragment.binding.widgetRecycler.layoutManager =
                        GridLayoutManager(fragment.requireContext(), 2, RecyclerView.HORIZONTAL, false)
                    fragment.windowInsets = ExploreSpacingDecoration(fragment, 0)
                } else {
                    fragment.binding.widgetRecycler.layoutManager =
                        LinearLayoutManager(fragment.requireContext(), RecyclerView.HORIZONTAL, false)
                    fragment.windowInsets = ExploreSpacingDecoration(fragment, 1)
                }

                // The stored decoration is the one just created, so the next update can remove
                // exactly this instance.
                fragment.windowInsets?.let { fragment.binding.widgetRecycler.addItemDecoration(it) }

                fragment.liveAdapter.submitList(shortcuts)

                fragment.binding.widgetRecycler.isVisible = shortcuts.isNotEmpty()
                fragment.binding.shortcutsHeader.isVisible = shortcuts.isNotEmpty()
            }

            9 -> {
                val items = p1 as List<ListUpdate.Featured>
                fragment.newsAdapter.submitList(items)
                fragment.binding.featuredRecycler.isVisible = items.isNotEmpty()
                fragment.binding.featuredHeader.isVisible = items.isNotEmpty()
            }

            10 -> {
                val contactInfo = p1 as ContactInfo?

                // Reset view
                fragment.binding.socialContainer.removeAllViews()

                // The container is emptied just above, so each update rebuilds the rows from
                // scratch instead of adding to earlier ones; a null contactInfo or null link list
                // leaves it empty.
                contactInfo?.socialLinks?.forEachIndexed { index, link ->
                    val view = ItemParticipantStatsBinding.inflateIntoLayout(
                        fragment.layoutInflater,
                        fragment.binding.socialContainer
                    )

                    val iconView = view.firstView as ImageView
                    // A link with no icon falls back to the general social icon.
                    iconView.setImageResource((link.icon ?: Icon.GENERAL_SOCIAL).imageRes)
                    iconView.imageTintList = ActiveEventHolder.getColorStateList()
                    (view.thirdView as TextView).text = link.url
                    // The divider is hidden only on the last row: with three links, lastIndex is
                    // 2, so rows 0 and 1 keep it and row 2 drops it.
                    view.fourthView.isGone = index == (contactInfo?.socialLinks?.lastIndex ?: -1)

                    (view.secondView as RelativeLayout).setOnClickListener(MultiClickListener(6, fragment, link))
                }

                // A null contactInfo or an empty link list hides both the header and the card.
                fragment.binding.discoverMoreHeader.isVisible = contactInfo?.socialLinks?.isNotEmpty() == true
                fragment.binding.socialCardView.isVisible = contactInfo?.socialLinks?.isNotEmpty() == true
            }

            11 -> {
                val binding = p1 as FragmentExploreBinding
                // The fragment itself was registered as the offset listener, so it is removed here
                // together with the four adapters and the refresh listener, leaving the views
                // holding no reference to them.
                binding.appBarLayout.removeOnOffsetChangedListener(fragment)
                binding.raceRecycler.adapter = null
                binding.featuredRecycler.adapter = null
                binding.widgetRecycler.adapter = null
                binding.headerRecycler.adapter = null
                binding.swipeRefresh.setOnRefreshListener(null)
            }

            else -> {
                val component = p1 as ExploreHeaderComponent
                // The button action decides both the analytics event and whether the tap navigates
                // or opens a link.
                val action = component.buttonAction()
                when (action) {
                    ButtonAction.LIVE_TRACKING -> {
                        fragment.exploreViewModel.analytics.sender.track(
                            AnalyticsEvent("explore_click_live_tracking", EventProperties(null, 3))
                        )
                    }

                    else -> {// no-op
                    }
                }

                // When the action or its directions are null, the component's url is opened
                // instead.
                action?.directions?.let { directions ->
                    fragment.navArgs.navigateSafe(directions)
                } ?: UiHelpers.openStoreLink(fragment, component.url)
            }
        }
    }
}
