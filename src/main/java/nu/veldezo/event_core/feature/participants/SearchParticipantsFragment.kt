/*
 * Runs the free-text participant search screen: the text in searchEdit is sent to
 * ParticipantsViewModel when the keyboard's editor action fires, and the view model's searchState
 * is rendered through ParticipantsAdapter. The clear button empties the field, which in turn hides
 * the clear button through the text watcher, and back pops this screen off the navigation stack.
 * Pull-to-refresh, scroll offsets, retries and adapter observers go to the view model, whose
 * isRefreshing drives the refresh spinner. Tab reselection from the activity-scoped
 * StartupViewModel scrolls the results to the top.
 */
package nu.veldezo.event_core.feature.participants

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import event.ActiveEventHolder
import app.main.StartupViewModel
import app.ui2.UiHelpers
import extensions.afterTextChanged
import extensions.collectIn
import extensions.viewBinding
import nu.veldezo.event_core.databinding.FragmentSearchParticipantsBinding
import participants.ui.ParticipantsAdapter
import participants.ui.ParticipantsViewModel

class SearchParticipantsFragment : Hilt_SearchParticipantsFragment() {

    val binding by viewBinding(FragmentSearchParticipantsBinding::bind)
    val viewModel: ParticipantsViewModel by viewModels()
    private val startupViewModel: StartupViewModel by activityViewModels()

    val lifecycleHelper = UiHelpers.lifecycleHelper(this)

    /**
     * Held by the fragment so the same adapter is attached again each time the view is rebuilt; a
     * participant tap opens the detail screen with that participant's id.
     */
    val searchAdapter = ParticipantsAdapter(
        this,
        addObserver = { viewModel.addObserver(it) },
        onParticipantClick = {
            findNavController().navigate(
                SearchParticipantsFragmentDirections.actionParticipantDetail(it.id)
            )
        },
        onRetryButtonClick = { viewModel.retryButtonClick() },
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        ParticipantsAdapter(
            this,
            addObserver = { viewModel.addObserver(it) },
            onParticipantClick = {
                findNavController().navigate(
                    SearchParticipantsFragmentDirections.actionParticipantDetail(it.id)
                )
            },
            onRetryButtonClick = { viewModel.retryButtonClick() },
        )

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { root, insets ->
            val navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            root.updatePadding(bottom = navigationBars.bottom)
            insets
        }

        // Back removes this screen and returns to the previous destination.
        binding.searchBack.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.searchIcon.imageTintList = ActiveEventHolder.primaryColorStateList()
        // Setting empty text fires the afterTextChanged watcher, which then hides this clear
        // button.
        binding.searchClear.setOnClickListener {
            binding.searchEdit.setText("")
        }

        // The clear button is visible only while the field holds at least one character, e.g.
        // hidden for empty text and shown after one letter is typed.
        binding.searchEdit.afterTextChanged { text ->
            binding.searchClear.isVisible = text.toString().isNotEmpty()
        }

        binding.srlRefresh.setOnRefreshListener(viewModel::tryToRefresh)

        binding.searchResults.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            viewModel.onSearchResultsScrolled(scrollY)
        }
        binding.searchResults.adapter = searchAdapter

        // Every editor action, whatever its action id, searches with the current text; returning
        // true marks the action as handled.
        binding.searchEdit.setOnEditorActionListener { textView, _, _ ->
            viewModel.searchParticipants(textView.text.toString())
            true
        }

        viewModel.searchState.observe(viewLifecycleOwner) { state ->
            searchAdapter.submitList(state)
        }

        // The spinner follows the view model in both directions, so it stops only when
        // isRefreshing turns false.
        viewModel.isRefreshing.observe(viewLifecycleOwner) { refreshing ->
            binding.srlRefresh.isRefreshing = refreshing
        }

        // Reselecting the current tab scrolls the results back to the first item.
        startupViewModel.tabReselected.collectIn(viewLifecycleOwner) {
            binding.searchResults.smoothScrollToPosition(0)
        }
    }

    companion object {
        /** The fragment's delegated properties, as the compiled actions read them (binding first). */
        @JvmField
        val propertyReferences: Array<kotlin.reflect.KProperty<*>> = arrayOf(SearchParticipantsFragment::binding)
    }
}
