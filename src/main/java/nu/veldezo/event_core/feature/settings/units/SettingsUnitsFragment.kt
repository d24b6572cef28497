/*
 * Lists unit settings from the view model imported as UnitsViewModel in a RecyclerView, with a
 * back button that navigates up. The units LiveData drives the adapter for as long as the view
 * exists.
 */
package nu.veldezo.event_core.feature.settings.units

import app.chat.holder.MultiTypeAdapter
import app.main.MultiLambda
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import app.layouts.FragmentSettingsUnitsBinding
import extensions.viewBinding
import nav.lazyNavController
import settings.Compressor as UnitsViewModel

class SettingsUnitsFragment :
    Hilt_SettingsUnitsFragment() {

    private val binding by viewBinding(FragmentSettingsUnitsBinding::bind)

    private val viewModel: UnitsViewModel by viewModels()

    val navController by lazyNavController()

    private val adapter = MultiTypeAdapter(MultiLambda(22), 0)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Handle insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            insets
        }

        binding.back.setOnClickListener { navController.navigateUp() }

        binding.recycler.adapter = adapter

        viewModel.units.observe(viewLifecycleOwner) {
            // Each emission replaces the adapter's list in place and triggers a full refresh; an
            // empty list clears the screen.
            adapter.dataList.apply { clear(); addAll(it) }.also { adapter.notifyDataSetChanged() }
        }
    }

}
