/*
 * Lists countries in a RecyclerView. The view model's items LiveData is observed with the view
 * lifecycle and passed, via CountryListCallback, to an adapter created every time the view is
 * built. The root view handles window insets through its own listener, and the toolbar and close
 * button each get a ClickHandler built with the same arguments.
 */
package nu.veldezo.event_core.feature.country_list

import app.dispatch2.FragmentBindingCleanup
import extensions.viewBinding
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import feature.ui.ClickHandler
import dagger.hilt.android.AndroidEntryPoint
import app.hash.ListenerAdapter
import app.ui2.UiHelpers
import app.purchase2.ObserverAdapter
import app.countrylist.CountryListAdapter
import app.countrylist.CountryListCallback
import app.countrylist.CountryListBinder
import app.countrylist.CountryListViewModel

@AndroidEntryPoint
class CountryListFragment : Hilt_CountryListFragment() {
    val binding by viewBinding(CountryListBinder.BINDER, FragmentBindingCleanup(22))
    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: CountryListAdapter
    val viewModel: CountryListViewModel by viewModels()
    val navArgs = UiHelpers.lazyFor(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Replaces the root view's default inset handling with this listener.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, ListenerAdapter(22, this))

        binding.toolbar.setOnClickListener(ClickHandler(8, this))
        // The close button at the top goes back as well.
        binding.close.setOnClickListener(ClickHandler(8, this))

        adapter = CountryListAdapter(CountryListCallback(this, 0))
        binding.recycler.adapter = adapter

        viewModel.items.observe(viewLifecycleOwner, ObserverAdapter(CountryListCallback(this, 1), 6))
    }
}
