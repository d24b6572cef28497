/*
 * Shows the active event's timeline as a Compose top bar, a header list, a profile list and an
 * updates list, all fed by EventViewModel LiveData and flows that the fragment observes from
 * onViewCreated. Reloads go through timelineViewModel.refresh(), which runs when the active event
 * has changed on create, on resume, on pull-to-refresh, on sign-in, on timeline events and after a
 * removed selfie. Each combined timeline emission is flattened by submitTimeline into the mixed
 * item list that the updates adapter shows. The app bar's scroll offset sets the status bar color
 * and whether pull-to-refresh is allowed. The event switch cancels the view model's work, clears
 * saved back stacks and opens the events list.
 */
package nu.veldezo.event_core.feature.timeline

import app.analytics.event.FallbackEvent
import analytics.EventProperties
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.edit
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.google.android.material.appbar.AppBarLayout
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import com.garvizo.close.channel.sdk.CloseChannelController
import app.config.SportFacebookConfig
import app.ranking2.SpacingDecoration
import app.timeline.header.TimelineHeaderAdapter
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import navigation.safeNavigate
import app.layouts.FragmentTimelineBinding
import nu.veldezo.event_core.global.Feature
import app.main.StartupViewModel
import explore.AppBarOutlineProvider
import app.settings2.AppPreferences
import androidx.core.app.NotificationManagerCompat
import event.ActiveEventHolder
import app.timeline.EventViewModel
import app.timeline.TimelineAdapter
import app.timeline.UpdatesAdapter
import app.timeline.TimelineObserver
import app.timeline.TimelineCallback
import features.FeatureViews
import analytics.AnalyticsEvent
import androidx.navigation.fragment.findNavController
import app.extensions.putPair as put
import app.dispatch2.FavoriteToggleFunctionReference
import extensions.viewBinding
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.lifecycle.asFlow
import androidx.compose.runtime.currentComposer
import androidx.core.view.isVisible
import app.timeline.ResolveOnboardingStep
import app.timeline.TimelineContent
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.Timeline

class TimelineFragment : Hilt_TimelineFragment(), AppBarLayout.OnOffsetChangedListener {

    /**
     * viewBinding builds this from the fragment's view and is also handed a TimelineObserver to
     * run when that view is destroyed.
     */
    val binding by viewBinding(FragmentTimelineBinding::bind, onViewDestroyed = TimelineObserver(this, 9))
    val navController by lazy { findNavController() }

    val timelineViewModel by viewModels<EventViewModel>()
    private val onboardingViewModel by activityViewModels<StartupViewModel>()

    @Inject
    lateinit var configBridge: SportFacebookConfig

    /**
     * onEventSwitchClick clears the saved back stacks of these destinations before leaving for the
     * events list.
     */
    private val topLevelDestinations = listOf(
        R.id.timeline,
        R.id.explore,
        R.id.ranking_list,
        R.id.rankingFilterFragment,
        R.id.searchRankingFragment,
        R.id.profile,
    )

    /**
     * Feature.PROFILE.isEnabled() is read once, when the fragment instance is constructed, so a
     * later toggle does not reach this adapter.
     */
    val profileAdapter: TimelineAdapter = TimelineAdapter(this, Feature.PROFILE.isEnabled(), TimelineObserver(this, 3), TimelineCallback(this, 2), TimelineCallback(this, 1))

    // The subscribed message (TimelineCallback 6) that EventSideEffectHandler kind 8 slides in and out.
    val newsletterSnackbar by lazy { TimelineCallback(this, 6)() as app.overlay.ShieldController }

    val listAdapter = TimelineHeaderAdapter(this, TimelineObserver(this, 7))
    /**
     * Item and sponsor clicks share one handler, while the retry and newsletter lambdas build a
     * fresh TimelineCallback on every click and invoke it.
     */
    val timelineAdapter = UpdatesAdapter(
        onItemClick = TimelineObserver(this, 4),
        onSponsorClick = TimelineObserver(this, 4),
        onParticipantClick = TimelineObserver(this, 3),
        onRetryClick = { TimelineCallback(this, 4)() },
        headerAction = TimelineObserver(this, 6),
        newsletterCallback = { TimelineCallback(this, 5)() },
        selfieCallback = this::openLastCloseChannel,
    )

    /**
     * Evaluated only on its first read, in the raceUpdatesEnabled observer, unlike the Compose
     * content, which calls isEnabled() on every recomposition.
     */
    private val featureToggle = lazy {
        Feature.LIVE_TRACKING.isEnabled()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is registered against the fragment's own lifecycle rather than its view's, so it
        // outlives view recreation, and each "selfie_removed" result reloads the timeline.
        setFragmentResultListener("selfie_removed") { _, _ ->
            timelineViewModel.refresh()
        }

        // Blocks until the timeline follows the active event again
        if (timelineViewModel.eventId != ActiveEventHolder.currentEvent.value?.eventId) {
            runBlocking {
                timelineViewModel.refresh()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        timelineViewModel.analytics.sender.track(AnalyticsEvent("timeline_view", EventProperties()))

        // Passing null removes the collapsing toolbar's own insets listener, so it no longer
        // applies window insets itself.
        ViewCompat.setOnApplyWindowInsetsListener(binding.collapsingToolbar, null)

        binding.contentLayout.layoutTransition.setAnimateParentHierarchy(false)

        binding.composeView.apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, which
            // matches the binding's lifetime.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Reading busy through collectAsState recomposes the top bar on every change, and
                // the value goes into TimelineContent as its last argument.
                val isSaveAllowed = timelineViewModel.busy.collectAsState().value
                // Observed, so the top bar follows an event switch (the event is made active after the view is built).
                val event = remember { ActiveEventHolder.activeEvent.asFlow() }.collectAsState(ActiveEventHolder.activeEvent.value).value
                // Nothing is drawn until an active event exists, and multiEvent.value == true
                // treats a null value like false.
                if (event != null) {
                    TimelineContent(event, this@TimelineFragment, Feature.LIVE_TRACKING.isEnabled(), true, timelineViewModel.multiEvent.value == true, isSaveAllowed)
                        .invoke(currentComposer, 0)
                }
            }
        }

        binding.imageView.imageTintList = ActiveEventHolder.primaryColorStateList()

        binding.button.setOnClickListener {
            onEventSwitchClick()
        }

        binding.swipeRefresh.setOnRefreshListener {
            timelineViewModel.refresh()
        }

        binding.appBar.addOnOffsetChangedListener(this)
        binding.appBar.clipToOutline = true
        binding.appBar.outlineProvider = AppBarOutlineProvider(binding.appBar, 0)

        FeatureViews.bindVisibility(binding.liveTrackingView, arrayOf(Feature.LIVE_TRACKING), hideWhenDisabled = true) {
            TimelineObserver(this, 12)(true)
        }

        binding.headerList.adapter = listAdapter
        TimelineObserver(this, 8)(binding.profileRecyclerView)

        binding.timelineList.apply {
            addItemDecoration(SpacingDecoration(3, this))

            // The app bar stays flat only while the list is at its top, where
            // canScrollVertically(-1) is false.
            setOnScrollChangeListener { list, _, _, _, _ ->
                binding.appBar.isLifted = list.canScrollVertically(-1)
            }

            adapter = timelineAdapter
        }

        onboardingViewModel.onPushMessage(NotificationManagerCompat.from(requireContext()))
        // Each sign-in emission reloads the timeline, and so does each timelineEvents emission
        // below.
        onboardingViewModel.signedInFlow.observe(viewLifecycleOwner) {
            timelineViewModel.refresh()
        }

        timelineViewModel.raceUpdatesEnabled.observe(viewLifecycleOwner) {
            // Only the first header row is redrawn, and only when race updates are on and live
            // tracking was enabled at the first read.
            if (it && featureToggle.value) {
                listAdapter.notifyItemChanged(0)
            }
        }

        timelineViewModel.timelineEvents.observe(viewLifecycleOwner) {
            timelineViewModel.refresh()
        }

        timelineViewModel.navigation.observe(viewLifecycleOwner) {
            safeNavigate(it, navController)
        }

        timelineViewModel.multiEvent.observe(viewLifecycleOwner) {
            binding.button.isVisible = it
        }

        timelineViewModel.participants.observe(viewLifecycleOwner) {
            TimelineObserver(this, 1)(it)
        }

        timelineViewModel.timelineWithUpdates.observe(viewLifecycleOwner, Observer {
            // Each emission must be a Pair, or the cast throws. Race updates are handed over
            // before the timeline, and a first element that is not a Timeline, null included,
            // skips submitTimeline.
            val (timeline, raceUpdates) = it as Pair<*, *>
            TimelineObserver(this, 11)(raceUpdates)
            (timeline as? Timeline)?.let(::submitTimeline)
        })

        timelineViewModel.timelineParticipants.observe(viewLifecycleOwner) {
            // Any change to the timeline participants redraws the whole profile list.
            profileAdapter.notifyDataSetChanged()
        }

        // The pull-to-refresh indicator follows the view model's refreshing state
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops the handling of an older value when a newer one arrives, and the
            // collection ends with the view's lifecycle.
            timelineViewModel.refreshing.collectLatest {
                TimelineObserver(this@TimelineFragment, 0)(it)
            }
        }
    }

    /**
     * onOffsetChanged may have left the activity's status bar transparent, so the scrim color is
     * put back on leaving.
     */
    override fun onPause() {
        super.onPause()

        // Restores the scrim status bar color
        requireActivity().window.statusBarColor = requireContext().getColor(R.color.status_bar_color_scrim)
    }

    override fun onResume() {
        super.onResume()

        // This refresh runs on every resume, before the welcome or onboarding decision.
        timelineViewModel.refresh()

        // The welcome is shown once per event, otherwise the onboarding continues
        val welcomeShownEventIds = AppPreferences.welcomeShown.toMutableList()
        val eventId = timelineViewModel.eventId
        // Example: if the stored list holds A and B and the current event is C, "welcome_shown"
        // becomes "A;B;C" and the welcome runs. On the next resume C is found, so the onboarding
        // step is resolved instead.
        if (!welcomeShownEventIds.contains(eventId)) {
            welcomeShownEventIds.add(eventId)
            AppPreferences.defaultPreferences.edit {
                put("welcome_shown" to welcomeShownEventIds.joinToString(";"))
            }
            TimelineObserver(this, 13)(true)
            // Returning here skips onboarding on the resume that shows the welcome.
            return
        }
        // The fragment's lifecycle scope is used here rather than the view's, so this work is
        // cancelled only when the fragment is destroyed.
        lifecycleScope.launch {
            ResolveOnboardingStep(
                timelineViewModel,
                TimelineCallback(this@TimelineFragment, 0),
                FavoriteToggleFunctionReference(1, onboardingViewModel, StartupViewModel::class.java, "showOnboardingPart", "showOnboardingPart(Lnu/veldezo/event_core/data/model/OnboardingPart;)V", 0, 8),
            )()
        }
    }

    /**
     * The header components go to the header list; the timeline list gets, in order: the INFO
     * header and the shortcuts (only when there are shortcuts), the UPDATES header, the updates
     * (the PARTNERS header right before the first partner update) or the "updates_empty" marker,
     * and "load_next" when the pagination has a next link (as UiStateObserver kind 14 builds it).
     */
    private fun submitTimeline(timeline: Timeline) {
        listAdapter.submitList(timeline.header)
        // Only the presence of a next link matters here, and a null pagination or null links
        // counts as having no next page.
        val hasNext = timelineViewModel.pagination?.links?.next != null
        val items = ArrayList<Any>()
        if (timeline.shortcuts.isNotEmpty()) {
            items.add(UpdateHeaderType.INFO)
            items.add(timeline.shortcuts)
        }
        items.add(UpdateHeaderType.UPDATES)
        if (timeline.updates.isNotEmpty()) {
            val updates = timeline.updates.toMutableList<Any>()
            // Example: updates [A, Partners P, B] become [A, PARTNERS, P, B]. A second Partners
            // update gets no header of its own, because only the first index is used.
            val partnersIndex = updates.indexOfFirst { it is ListUpdate.Partners }
            if (partnersIndex > -1) {
                updates.add(partnersIndex, UpdateHeaderType.PARTNERS)
            }
            items.addAll(updates)
        } else items.add("updates_empty")
        if (hasNext) items.add("load_next")
        timelineAdapter.submitList(items)
    }

    private fun openLastCloseChannel() {
        // The controller is fetched from the application on every call and opens the messages view
        // over the current activity; both callbacks passed to it do nothing.
        CloseChannelController.getInstance(requireActivity().application)
            .openChannelMessagesView(requireActivity(), null, {}, {})
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // verticalOffset is 0 when the app bar is fully expanded and negative while it collapses,
        // so pull-to-refresh works only at full expansion.
        binding.swipeRefresh.isEnabled = verticalOffset >= 0
        // Example with totalScrollRange 300: an offset of 0 gives a transparent status bar, while
        // -120 and -300 both give the scrim color.
        if (abs(verticalOffset) >= appBarLayout.totalScrollRange) {
            requireActivity().window.statusBarColor = requireContext().getColor(R.color.status_bar_color_scrim)
        } else {
            if (verticalOffset == 0) {
                requireActivity().window.statusBarColor = Color.TRANSPARENT
            } else {
                requireActivity().window.statusBarColor = requireContext().getColor(R.color.status_bar_color_scrim)
            }
        }
    }

    private fun onEventSwitchClick() {
        timelineViewModel.analytics.sender.track(AnalyticsEvent("timeline_click_event_switch", FallbackEvent.INSTANCE))

        // Every coroutine in the timeline view model's scope is cancelled before the back stacks
        // are cleared and the events list opens.
        timelineViewModel.viewModelScope.cancel()

        // clearBackStack returns true only when a saved back stack for that destination was
        // cleared, and each such success pops one more entry from the current stack.
        topLevelDestinations.forEach { destinationId ->
            if (navController.clearBackStack(destinationId)) {
                navController.popBackStack()
            }
        }

        AppPreferences.defaultPreferences.edit {
            put("event_race_updates" to true)
        }
        // Reading the lateinit property throws if injection has not set it, so navigation never
        // runs without the config.
        checkNotNull(configBridge)
        safeNavigate(R.id.action_timeline_to_eventsListFragment, navController)
    }

    companion object {
        /** The event switch, for the fragment's callback classes (TimelineCallback, FocusPropertiesHost). */
        @JvmStatic
        fun onEventSwitchClick(fragment: TimelineFragment) = fragment.onEventSwitchClick()

        /** Opens the last Close support chat channel, for the fragment's callback classes. */
        @JvmStatic
        fun openSupportChat(fragment: TimelineFragment) = fragment.openLastCloseChannel()
    }
}
