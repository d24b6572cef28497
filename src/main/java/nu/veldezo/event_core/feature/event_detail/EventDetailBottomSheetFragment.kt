package nu.veldezo.event_core.feature.event_detail

import android.animation.ObjectAnimator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.animation.doOnEnd
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.config.SportFacebookConfig
import app.event.ActionEventDetailToEventsFilterMapFragment
import app.event.BottomSheetBinder
import app.event.EventDetailBottomSheetFragmentArgs
import app.event.EventDetailViewModel
import app.event.RaceSportAdapter
import app.event.ResumedLifecycleCoroutine
import coil.load
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.maps.android.ktx.awaitMap
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import dagger.hilt.android.AndroidEntryPoint
import extensions.viewBinding
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import javax.inject.Inject
import kotlin.coroutines.Continuation
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.Sport

/**
 * Preview sheet of one event: image, logo, name, date, place, description, sports, races and
 * the event's links; the footer (UiStateObserver kind 27) tells when the event runs and offers its
 * results, joining it or its app, and the map button opens the events filter map focused on it.
 */
@AndroidEntryPoint
class EventDetailBottomSheetFragment : Hilt_EventDetailBottomSheetFragment() {

    @Inject
    lateinit var sportFacebookConfig: SportFacebookConfig

    val binding by viewBinding(BottomSheetBinder.BINDING_FACTORY)

    val args by navArgs<EventDetailBottomSheetFragmentArgs>()

    val viewModel: EventDetailViewModel by viewModels()

    val eventViewModel by activityViewModels<app.main.StartupViewModel>()

    /** The map in mapContainer, once [setupMap] has it. */
    var map: GoogleMap? = null

    private val raceAdapter = RaceSportAdapter(RaceSportAdapter.DIFF_CALLBACK)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.raceRecycler.adapter = raceAdapter

        binding.showOnMapButton.setOnClickListener {
            navigate(ActionEventDetailToEventsFilterMapFragment(args.eventId))
        }
        binding.readMore.setOnClickListener {
            // Shows the whole description; the link goes once it is expanded.
            binding.description.maxLines = Int.MAX_VALUE
            binding.readMore.isVisible = false
        }

        viewModel.event.observe(viewLifecycleOwner) { event -> (event as Event?)?.let(::bindEvent) }
        viewModel.event.observe(viewLifecycleOwner, app.ranking.UiStateObserver(27, this))
        viewModel.queryTrigger.value = args.eventId

        viewLifecycleOwner.lifecycleScope.launch { ResumedLifecycleCoroutine(this@EventDetailBottomSheetFragment) }
    }

    /**
     * Puts a map fragment into mapContainer (once per view) and keeps its map in [map].
     */
    suspend fun setupMap() {
        val mapFragment = childFragmentManager.findFragmentById(R.id.mapContainer) as SupportMapFragment?
            ?: SupportMapFragment.newInstance().also { fragment ->
                childFragmentManager.beginTransaction().replace(R.id.mapContainer, fragment).commitNow()
            }
        map = mapFragment.awaitMap()
    }

    private fun bindEvent(event: Event) = with(binding) {
        title.text = event.eventName
        date.text = event.dateFrom?.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)).orEmpty()
        date.isVisible = event.dateFrom != null
        val place = listOfNotNull(event.city, event.country?.countryName).joinToString(", ")
        location.text = place
        bullet.isVisible = event.dateFrom != null && place.isNotEmpty()
        flag.isVisible = event.country != null
        event.country?.let { flag.setImageResource(it.flagResource) }

        image.load(event.imageUrl)
        logo.isVisible = event.logoUrl != null
        logo.load(event.logoUrl)

        description.text = event.description.orEmpty()
        description.isVisible = !event.description.isNullOrBlank()
        readMore.isVisible = !event.description.isNullOrBlank()
        topDivider.isVisible = description.isVisible

        bindSports(event.allSports)

        registerButton.isVisible = !event.registerUrl.isNullOrBlank()
        registerDivider.isVisible = registerButton.isVisible
        registerButton.setOnClickListener { openUrl(event.registerUrl) }
        websiteButton.isVisible = !event.website.isNullOrBlank()
        websiteDivider.isVisible = websiteButton.isVisible
        websiteButton.setOnClickListener { openUrl(event.website) }

        val participants = event.activeRunnerCount ?: 0
        footerParticipantsAmount.text = participants.toString()
        footerParticipantsAmount.isVisible = participants > 0

        favorite.setImageResource(if (event.isFavorite) R.drawable.ic_star else R.drawable.ic_star_line)
        favorite.setOnClickListener { toggleFavorite(event) }
        share.isVisible = !event.website.isNullOrBlank()
        share.setOnClickListener { shareEvent(event) }
    }

    /** One icon per sport in sportsContainer, laid out by sportsFlow. */
    private fun bindSports(sports: List<Sport>) = with(binding) {
        val flow = sportsFlow
        flow.referencedIds.forEach { id -> sportsContainer.findViewById<View>(id)?.let(sportsContainer::removeView) }
        val ids = sports.filter { it != Sport.UNKNOWN }.map { sport ->
            android.widget.ImageView(requireContext()).apply {
                id = View.generateViewId()
                setImageResource(sport.iconRes)
                contentDescription = getString(sport.nameRes)
                sportsContainer.addView(this)
            }.id
        }
        flow.referencedIds = ids.toIntArray()
        sportsContainer.isVisible = ids.isNotEmpty()
    }

    /** Shows the races of the event under raceHeader. */
    fun showRaces(races: List<Race>) {
        raceAdapter.submitList(races)
        binding.raceHeader.isVisible = races.isNotEmpty()
        binding.raceDivider.isVisible = races.isNotEmpty()
    }

    private fun toggleFavorite(event: Event) {
        eventViewModel.toggleFavourite(requireContext(), event)
    }

    private fun shareEvent(event: Event) {
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, event.eventName)
            .putExtra(Intent.EXTRA_TEXT, event.website)
        startActivity(Intent.createChooser(intent, event.eventName))
    }

    fun openUrl(url: String?) {
        if (url.isNullOrBlank()) return
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun navigate(directions: NavDirections) {
        findNavController().navigate(directions)
    }

    companion object {
        /** [setupMap] called with an explicit continuation (as EventDetailBottomSheetFragmentContinuation resumes it). */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun setupMap(fragment: EventDetailBottomSheetFragment, continuation: Continuation<Any?>): Any? =
            (EventDetailBottomSheetFragment::setupMap as (EventDetailBottomSheetFragment, Continuation<Any?>) -> Any?)
                .invoke(fragment, continuation)

        /**
         * Animates [textView] to [height] pixels showing [maxLines] lines (the description's read
         * more / read less toggle): a growing text gets its lines first, a shrinking one at the end.
         */
        @JvmStatic
        fun animateTextHeight(textView: TextView, maxLines: Int, height: Int) {
            val growing = maxLines > textView.maxLines
            if (growing) textView.maxLines = maxLines
            val animator = ObjectAnimator.ofInt(textView, "height", textView.height, height)
            if (!growing) animator.doOnEnd { textView.maxLines = maxLines }
            animator.start()
        }
    }
}
