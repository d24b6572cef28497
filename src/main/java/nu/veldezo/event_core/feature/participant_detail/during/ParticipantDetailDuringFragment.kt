/*
 * Shows a participant's detail screen with the same stats grid setup as the after variant: the
 * grid adapter is created only after layout, with a column count taken from the measured width.
 * Unlike that variant, the header adapter is created eagerly, the footer list shows passings, and
 * the header appears once a title arrives. All data comes from the ParticipantDetailViewModel
 * scoped to the parent fragment.
 */
package nu.veldezo.event_core.feature.participant_detail.during

import androidx.core.content.ContextCompat
import extensions.viewBinding
import participant.detail.ParticipantDetailViewModel
import event.ActiveEventHolder
import app.screen.SpacingItemDecoration
import af.StatsHeaderAdapter
import android.os.Bundle
import android.view.View
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import bf.FooterAdapter
import app.participantstats.ParticipantStatsAdapter
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import com.google.android.flexbox.FlexboxItemDecoration as DividerDecoration
import app.ui2.UiHelpers
import nu.veldezo.event_core.databinding.ParticipantDetailDuringBinding
import nu.veldezo.event_core.feature.participant_detail.stats.ParticipantStatsLayoutManager
import kotlin.math.floor
import args.ArgsKey

class ParticipantDetailDuringFragment : Hilt_ParticipantDetailDuringFragment() {

    private val binding by viewBinding(ParticipantDetailDuringBinding::bind) { it.statsRecycler.adapter = null }
    val viewModel: ParticipantDetailViewModel by viewModels(ownerProducer = {
        requireParentFragment()
    })

    @JvmField val statsLogger = UiHelpers.createLazy(this)

    /**
     * Created when the fragment is constructed, so the same header adapter instance survives view
     * recreation while this fragment instance lives.
     */
    private val statsAdapter = StatsHeaderAdapter(this)

    /**
     * This adapter is attached to the footer recycler and filled from passingsState.
     */
    private val itemDecorationAdapter = FooterAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.root.layoutTransition.setAnimateParentHierarchy(false)

        binding.statusText.setTextColor(ActiveEventHolder.primaryColor())

        // Init participant stats recycler view and add spacing between cells

        binding.statsRecycler.apply {
            // The column count depends on the measured width, so wait for layout
            doOnLayout {
                // For example, 700 px of width and a 320 px item width gives 2.1, which floors to
                // 2 columns.
                val spanCount = floor(
                    measuredWidth.toFloat() / resources.getDimensionPixelSize(R.dimen.participant_stats_item_width)
                ).toInt()
                val manager = ParticipantStatsLayoutManager(requireContext(), spanCount)
                if (manager.justifyContent != 2) {
                    manager.justifyContent = 2
                    manager.requestLayout()
                }
                layoutManager = manager
                // Seeds the new adapter from the participant already loaded. Stats are assigned as
                // they are, with no empty-list fallback.
                adapter = ParticipantStatsAdapter(spanCount)
                    .apply { viewModel.participantLiveData.value?.let { items = it.stats } }
            }

            addItemDecoration(
                DividerDecoration(
                    requireContext()
                ).apply {
                    setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.flexbox_spacing))
                    setOrientation(1)
                }
            )

            itemAnimator = null
        }

        binding.headerRecycler.apply {
            addItemDecoration(SpacingItemDecoration(this, 0))
            adapter = statsAdapter
        }

        // Init feed

        binding.footerRecycler.adapter = itemDecorationAdapter

        // Wire up live data

        viewModel.participantLiveData.observe(viewLifecycleOwner) {
            // Before doOnLayout has attached the grid adapter, the safe cast yields null and the
            // update is skipped.
            if (it != null) (binding.statsRecycler.adapter as? ParticipantStatsAdapter)?.items = it.stats
        }

        viewModel.passingsState.observe(viewLifecycleOwner) {
            // Each passingsState emission replaces the footer adapter's items.
            itemDecorationAdapter.setItems(it)
        }

        viewModel.participantTitle.observe(viewLifecycleOwner) {
            // The header recycler is made visible on the first title emission and is never hidden
            // again in this fragment.
            binding.headerRecycler.isVisible = true

            statsAdapter.participantTitle = it
        }

        viewModel.participantStatus.observe(viewLifecycleOwner) {
            // The status text is shown on every emission, including a null status.
            binding.statusText.isVisible = true
            binding.statusText.text = it
        }
    }

    companion object : ArgsKey
}
