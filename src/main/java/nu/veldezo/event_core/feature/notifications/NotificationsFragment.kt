package nu.veldezo.event_core.feature.notifications

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.listeners.SimpleClickListener
import app.notifications.NotificationsAdapter
import app.notifications.NotificationsBindingFunction
import app.notifications.NotificationsCallback
import app.notifications.NotificationsInsetsListener
import app.notifications.NotificationsViewModel
import app.notifications.loadPages
import app.ranking2.SpacingDecoration
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import extensions.viewBinding
import kotlinx.coroutines.launch

/**
 * The event's notifications inbox: the last hour's notifications, then the earlier ones, loaded a
 * page at a time as the list is scrolled to its end; pull to refresh reloads it.
 */
@AndroidEntryPoint
class NotificationsFragment : Hilt_NotificationsFragment() {

    val binding by viewBinding(NotificationsBindingFunction())
    val viewModel by viewModels<NotificationsViewModel>()
    val navController by lazy { findNavController() }
    lateinit var adapter: NotificationsAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val insetsListener = NotificationsInsetsListener(this)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, insetsListener)
        binding.toolbar.setNavigationOnClickListener(SimpleClickListener(16, this))
        binding.swipeRefresh.setOnRefreshListener(insetsListener)

        adapter = NotificationsAdapter(
            clickListener = NotificationsCallback(this, 0),
            dismissListener = { navController.navigateUp() },
            emptyListener = {
                // The loading row was bound: fetch the page after the last one loaded.
                viewModel.pagination?.links?.next?.let { next ->
                    viewLifecycleOwner.lifecycleScope.launch { viewModel.loadPages(next) }
                }
            },
        )
        binding.recycler.adapter = adapter
        binding.recycler.addItemDecoration(SpacingDecoration(1, this))

        viewModel.loading.observe(viewLifecycleOwner, NotificationsCallback(this, 1))
        viewModel.notifications.observe(viewLifecycleOwner, NotificationsCallback(this, 2))
    }
}
