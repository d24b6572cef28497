/*
 * Shows one participant's details in a bottom sheet dialog that opens fully expanded: title, rank,
 * arrival time, the latest splits and a small static map. Most of the screen is driven by the
 * fragment-scoped ParticipantDetailViewModel, through LiveData observers registered in
 * onViewCreated and a profile flow collected only while resumed. A non-null profile reveals the
 * detail groups and then runs setupMap, which stores the styled map in map so later ZoomTo events
 * can move its camera. Following goes through the activity-scoped StartupViewModel, shared with
 * the activity, and onPause/onResume call pauseDetail and resumeDetail on the view model.
 */
package nu.veldezo.event_core.feature.participant_detail

import android.animation.ObjectAnimator
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.fragment.navArgs
import nav.lazyNavController
import extensions.viewBinding
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.maps.android.ktx.awaitMap
import com.google.maps.android.ktx.awaitMapLoad
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import dagger.hilt.android.AndroidEntryPoint
import event.ActiveEventHolder
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.main.StartupViewModel
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.databinding.FragmentParticipantDetailBottomSheetBinding
import nu.veldezo.event_core.global.Feature
import participant.detail.ParticipantDetailFragmentArgs
import participant.detail.ParticipantDetailViewModel
import app.ui.helpers.setTextOrHide
import app.ui.helpers.doOnApplyWindowInsets
import app.overlay.showToastWithIcon
import app.ui2.GenericListAdapter
import nu.veldezo.event_core.data.model.Split
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope

@AndroidEntryPoint
class ParticipantDetailBottomSheetFragment : Hilt_ParticipantDetailBottomSheetFragment() {
    val viewModel by viewModels<ParticipantDetailViewModel>()
    /**
     * Scoped to the activity rather than this sheet, so its state outlives the dialog.
     */
    private val followViewModel by activityViewModels<StartupViewModel>()
    val navArgs = lazyNavController()
    private val navController by navArgs

    val binding by viewBinding(FragmentParticipantDetailBottomSheetBinding::bind)
    val args by navArgs<ParticipantDetailFragmentArgs>()

    /**
     * Stays null until setupMap finishes; a ZoomTo event arriving before then is dropped by the
     * safe call in the camera observer.
     */
    var map: GoogleMap? = null

    /**
     * Built lazily on the first use in onFollowClick, and the same instance is reused for any
     * later show.
     */
    val participantDetailLockedBottomSheet by lazy {
        LockedBottomSheetFragment.create(
            R.string.paywall_participant_detail_bottom_text
        )
    }

    /**
     * Suspends until the map exists and has loaded, then applies the no-icons style and the
     * event's color scheme and switches off every gesture and control. The result is a static
     * preview whose camera moves only through ZoomTo events. It runs again on every non-null
     * profile emission.
     */
    suspend fun setupMap() {
        binding.cameraEventsView.getFragment<SupportMapFragment>().awaitMap().apply {
            awaitMapLoad()

            setMapStyle(
                MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.map_style_no_icons)
            )
            setMapColorScheme(ActiveEventHolder.mapColorScheme)

            uiSettings.apply {
                setAllGesturesEnabled(false)
                isCompassEnabled = false
                isZoomControlsEnabled = false
                isMapToolbarEnabled = false
                isMyLocationButtonEnabled = false
                isIndoorLevelPickerEnabled = false
            }

            // Map clicks are consumed without any action.
            setOnMapClickListener { }

            // Assigned last, so map is only non-null once style and settings are in place.
            map = this
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val d = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // With collapsing skipped and the state set to expanded, the sheet opens at full height,
        // and dragging it down dismisses it instead of stopping at a collapsed height.
        d.behavior.skipCollapsed = true
        d.behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        return d
    }

    override fun onPause() {
        super.onPause()
        // Paired with resumeDetail in onResume.
        viewModel.pauseDetail()
    }

    override fun onResume() {
        super.onResume()
        // They start again when the sheet is back in the foreground.
        viewModel.resumeDetail()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        requireContext().resources.getInteger(android.R.integer.config_shortAnimTime)

        // Runs on every view creation, so a recreated view is tracked again.
        viewModel.trackParticipantDetailView(args.participantId)

        // Hidden at first; the profile collector shows it again only when the profile is null.
        binding.noData.isVisible = false

        binding.speedDialView.setFinishedStrokeColor(ActiveEventHolder.primaryVariant)

        with(binding.goToProfile) {
            // The profile shortcut appears only when the PROFILE feature is on.
            isVisible = Feature.PROFILE.isEnabled()
            setTextColor(ActiveEventHolder.onPrimaryContainer)
            setIconTint(ActiveEventHolder.primary)

            setOnClickListener {
                viewModel.trackProfileClick(args.participantId)
                navController.navigate(NavGraphDirections.gotoProfile(args.participantId))
            }
        }

        with(binding.speedDialTrackAthlete) {
            setTextColor(ActiveEventHolder.onPrimaryContainer)
            setIconTint(ActiveEventHolder.primary)

            setOnClickListener {
                // If no participant is loaded yet, the click does nothing.
                viewModel.currentParticipant?.let { participant: Participant ->
                    onFollowClick(participant)
                }
            }
        }

        viewModel.titleLiveData.observe(viewLifecycleOwner) {
            binding.title.setTextOrHide(it)
        }

        viewModel.participantLiveData.observe(viewLifecycleOwner, participant.detail.ParticipantDetailObserver2(this, 0))
        viewModel.participantLiveData.observe(viewLifecycleOwner) { participant ->
            if (participant == null) {
                return@observe
            }

            // A null canBeFollowed hides the button. A null participant returns early above and
            // leaves the last visibility in place.
            binding.speedDialTrackAthlete.isVisible = participant.canBeFollowed ?: false
        }

        viewModel.passingsState.observe(viewLifecycleOwner) {
            binding.arrival.text = it.arrivalTime
        }

        // Only a non-null selection changes anything: it hides the pause tooltip and sets the
        // speed dial's bottom margin to the in-between padding (left, top and right 0). It also
        // gives the checkpoint view a bottom margin equal to the navigation bar height. A later
        // null selection resets none of this.
        viewModel.selection.asLiveData().observe(viewLifecycleOwner) {
            if (it != null) {
                viewModel.hidePauseMapTooltip()
                binding.speedDialView.updateLayoutParams<MarginLayoutParams> {
                    val betweenPadding = resources.getDimensionPixelSize(R.dimen.inbetween_padding)
                    setMargins(0, 0, 0, betweenPadding)
                }
                binding.checkpointView.doOnApplyWindowInsets { bottomSheet, insets, _, _ ->
                    bottomSheet.updateLayoutParams<MarginLayoutParams> {
                        this.bottomMargin = insets
                            .getInsets(WindowInsetsCompat.Type.navigationBars())
                            .bottom
                    }
                }
            }
        }

        viewModel.participantRank.observe(viewLifecycleOwner) {
            // With rank 12 and a category total of 340, the stats_rank_with_total string is filled
            // with 12 and 340. A null rank or rank object falls to the DNF text instead.
            it?.rank?.let { rank ->
                binding.rank.text =
                    getString(R.string.stats_rank_with_total, rank, it.rankCategoryTotal)
            } ?: run {
                binding.rank.setText(R.string.stats_rank_dnf)
            }
        }
        // Before the start there is no rank yet (the before screen shows the countdown): no place, no DNF.
        viewModel.participantLiveData.observe(viewLifecycleOwner) { participant ->
            binding.rank.isGone = participant?.state?.raceState == RaceState.BEFORE
        }

        // The splits observer casts this adapter to GenericListAdapter<Split>, so the two must
        // stay compatible.
        binding.splitsRecyclerView.adapter = app.ui.splits.SplitsAdapter()
        // Only the last three splits are shown, so five splits display splits 3 to 5. A null state
        // submits an empty list and clears the view.
        viewModel.splitsState.observe(viewLifecycleOwner) { splits ->
            (binding.splitsRecyclerView.adapter as GenericListAdapter<Split>).submitList(
                splits?.splits?.takeLast(3) ?: emptyList()
            )
        }

        // Enable and disable events show or hide the pause-map tooltip. ZoomTo animates the camera
        // only once the map has been set up.
        viewModel.cameraEventsView.observe(viewLifecycleOwner) { event ->
            when (event) {
                is Event.EnableInteraction -> {
                    viewModel.showPauseMapTooltip()
                }

                is Event.DisableInteraction -> {
                    viewModel.hidePauseMapTooltip()
                }

                is Event.ZoomTo -> {
                    map?.animateCamera(event.cameraUpdate)
                }

                else -> Unit
            }
        }

        // Fades fade the whole sheet's alpha over the platform's short animation time;
        // notifications appear as a toast with an icon.
        viewModel.bottomSheetEventsView.observe(viewLifecycleOwner) { event ->
            val shortAnimationDuration =
                resources.getInteger(android.R.integer.config_shortAnimTime).toLong()

            when (event) {
                is Event.ShowNotification -> binding.root.showToastWithIcon(
                    message = event.message,
                    icon = event.icon,
                    iconTint = event.iconTint
                )

                is Event.FadeOut -> binding.root.animate().alpha(0f)
                    .setDuration(shortAnimationDuration)

                is Event.FadeIn -> binding.root.animate().alpha(1f)
                    .setDuration(shortAnimationDuration)

                else -> Unit
            }
        }

        // Collection runs only while the view is RESUMED and restarts after each resume.
        // collectLatest cancels a still-running block, including a suspended setupMap, when a
        // newer profile arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.profileFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                .collectLatest { participant ->
                    if (participant != null) {
                        with(binding) {
                            noData.isGone = true
                            txLoading.isGone = true
                            progressBar.isGone = true
                            groupDetails.visibility = View.VISIBLE
                            groupProfile.root.alpha = 1f
                            groupProfile.root.visibility = View.VISIBLE
                            // A tap on the profile group asks the view model to fit the map
                            // bounds.
                            groupProfile.root.setOnClickListener { viewModel.fitBounds() }
                        }
                        // Called after the groups are visible, so the map fragment is on screen
                        // while it loads.
                        setupMap()
                    } else {
                        with(binding) {
                            noData.isVisible = true
                            txLoading.isGone = false
                            progressBar.isGone = false

                            // The profile group is only faded to alpha 0 and stays in the layout;
                            // the non-null branch restores alpha 1.
                            ObjectAnimator.ofFloat(groupProfile.root, View.ALPHA, 0f)
                                .setDuration(
                                    resources.getInteger(android.R.integer.config_shortAnimTime)
                                        .toLong()
                                )
                                .start()

                            groupDetails.setOnClickListener(null)
                            groupDetails.visibility = View.GONE
                        }
                    }
                }
        }
    }

    /**
     * Tracks the click, shows progress, then calls unfollowParticipant with a callback that shows
     * the locked bottom sheet in this fragment's child fragment manager.
     */
    fun onFollowClick(participant: Participant) {
        viewModel.trackFollowClick(participant.participantId)
        viewModel.showProgress()

        followViewModel.unfollowParticipant(requireContext(), participant) {
            participantDetailLockedBottomSheet.show(childFragmentManager, null)
        }
    }
}
