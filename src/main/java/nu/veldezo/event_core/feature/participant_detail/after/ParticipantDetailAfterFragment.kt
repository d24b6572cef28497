/*
 * Shows a participant's detail screen made of a header list, a wrapping grid of stat cells, a
 * footer list, and status, ranking and title texts. All of its data comes from a
 * ParticipantDetailViewModel scoped to the parent fragment, so sibling fragments read the same
 * LiveData. The grid's column count depends on the recycler's measured width, so the grid adapter
 * is attached only after the first layout. Until then the participant observer finds no grid
 * adapter and updates only the header.
 */
package nu.veldezo.event_core.feature.participant_detail.after

import androidx.core.content.ContextCompat
import extensions.viewBinding
import participant.detail.ParticipantDetailViewModel
import event.ActiveEventHolder
import app.screen.SpacingItemDecoration
import af.StatsHeaderAdapter
import android.os.Bundle
import android.view.View
import androidx.core.view.doOnLayout
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import bf.FooterAdapter
import app.participantstats.ParticipantStatsAdapter
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import com.google.android.flexbox.FlexboxItemDecoration as DividerDecoration
import app.ui2.UiHelpers
import nu.veldezo.event_core.databinding.ParticipantDetailAfterBinding
import nu.veldezo.event_core.feature.participant_detail.stats.ParticipantStatsLayoutManager
import kotlin.math.floor

class ParticipantDetailAfterFragment : Hilt_ParticipantDetailAfterFragment() {

    val binding by viewBinding(ParticipantDetailAfterBinding::bind) { it.statsRecycler.adapter = null }
    /**
     * The owner is the parent fragment, so this fragment shares one ViewModel instance with the
     * parent and its other children. requireParentFragment throws if this fragment is not nested
     * in another fragment.
     */
    val viewModel: ParticipantDetailViewModel by viewModels(ownerProducer = {
        requireParentFragment()
    })

    @JvmField val statsLogger = UiHelpers.createLazy(this)

    /**
     * The header adapter is built on first use. Both the header recycler and the participant
     * observer go through value, so they share the same instance.
     */
    private val statsAdapter = lazy {
        StatsHeaderAdapter(this)
    }

    private val footerAdapter = FooterAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The root must already have a LayoutTransition (for example from animateLayoutChanges),
        // or this call throws. Turning off parent animation keeps layout changes from animating
        // the ancestor views.
        binding.root.layoutTransition.setAnimateParentHierarchy(false)

        binding.statusText.setTextColor(
            ActiveEventHolder.primaryColor()
        )

        binding.actionButton.setText(
            ActiveEventHolder.buttonConfig().buttonTextRes
        )

        binding.statsRecycler.apply {
            // The column count depends on the measured width, so wait for layout
            doOnLayout {
                // For example, a measured width of 1080 px and an item width of 320 px gives
                // 3.375, which floors to 3 columns. A width narrower than one item gives 0
                // columns.
                val spanCount = floor(
                    measuredWidth.toFloat() / resources.getDimensionPixelSize(R.dimen.participant_stats_item_width)
                ).toInt()
                val manager = ParticipantStatsLayoutManager(requireContext(), spanCount)
                // Sets justifyContent to 2 and requests a new layout only when the manager's
                // current value differs.
                if (manager.justifyContent != 2) {
                    manager.justifyContent = 2
                    manager.requestLayout()
                }
                layoutManager = manager
                // The adapter is created only after layout, so observers that run earlier find no
                // ParticipantStatsAdapter and skip the stats update.
                // The new adapter therefore starts from the participant already loaded.
                adapter = ParticipantStatsAdapter(spanCount)
                    .apply { viewModel.participantLiveData.value?.let { items = it.stats ?: emptyList() } }
            }

            // The divider decoration is added right away rather than inside doOnLayout. It is
            // therefore already in place when the layout manager and adapter are attached.
            addItemDecoration(
                DividerDecoration(
                    requireContext()
                ).apply {
                    setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.flexbox_spacing))
                    setOrientation(1)
                }
            )

            // With no item animator, replacing the stat items redraws the cells without change
            // animations.
            itemAnimator = null
        }

        binding.headerRecycler.apply {
            addItemDecoration(SpacingItemDecoration(this, 0))
            adapter = statsAdapter.value
        }

        binding.footerRecycler.apply {
            adapter = footerAdapter
        }

        viewModel.profileState.observe(viewLifecycleOwner) {
            // The footer is hidden while profileState is null, and any non-null value shows it.
            binding.footerRecycler.isGone = it == null
        }

        viewModel.participantLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                (binding.statsRecycler.adapter as? ParticipantStatsAdapter)?.items = it.stats ?: emptyList()
                // The header adapter always receives a one-element list holding the current
                // participant.
                statsAdapter.value.distanceTableData = listOf(it)
            }
        }

        // This is a second observer on the same LiveData, so both this one and the one above
        // receive every participant value.
        viewModel.participantLiveData.observe(viewLifecycleOwner, app.ranking.UiStateObserver(10, this))

        viewModel.participantWithRank.observe(viewLifecycleOwner) {
            // Only the first element of the pair is shown. When it is null, the text is set to
            // null and the view shows nothing.
            binding.rankingText.text = it.first?.toString()
        }

        viewModel.titleLiveData.observe(viewLifecycleOwner) {
            binding.headerText.text = it
        }

        viewModel.participantStatus.observe(viewLifecycleOwner) {
            binding.statusText.isGone = it == null
            binding.statusText.text = it
        }
    }

    companion object
}
