/*
 * Shows the feature filter list from FeatureFilterViewModel in a RecyclerView and navigates up on
 * the back button. The view model's features LiveData feeds the adapter while the view lives, and
 * each emission replaces the whole list.
 */
package nu.veldezo.event_core.feature.settings.feature

import app.chat.holder.MultiTypeAdapter
import app.main.MultiLambda
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import app.layouts.SettingsFeaturesBinding
import extensions.viewBinding
import app.settings.ui.FeatureFilterViewModel
import nav.lazyNavController

class SettingsFeaturesFragment :
    Hilt_SettingsFeaturesFragment() {

    val binding by viewBinding(SettingsFeaturesBinding::bind)

    private val viewModel: FeatureFilterViewModel by viewModels()

    val navController by lazyNavController()

    private val adapter = MultiTypeAdapter(MultiLambda(8))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Handle insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            insets
        }

        binding.back.setOnClickListener { navController.navigateUp() }

        binding.recycler.adapter = adapter

        viewModel.features.observe(viewLifecycleOwner) {
            // The list is cleared and refilled in place, and then the adapter is told that
            // everything changed, so no per-item animations run; an empty emission leaves an empty
            // list.
            adapter.dataList.apply { clear(); addAll(it) }.also { adapter.notifyDataSetChanged() }
        }
    }

}
