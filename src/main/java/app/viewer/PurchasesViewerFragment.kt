/*
 * Shows the items purchased with one chat message in a swipeable pager. onViewCreated copies the
 * message uuid, chat id and start position from the arguments, then builds the adapter and page
 * listener. It observes the view model's purchased-item and user LiveData before starting both
 * loads, so the observers exist when the results arrive.
 */
package app.viewer

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.chat.ChatMainPager
import app.chat4.PageSelectedListener
import app.chat4.PurchasedItemsAdapter
import app.chat4.PurchasesObserver
import app.chat4.PurchasesViewModel
import app.databinding.FragmentPurchasesViewerBinding
import app.listeners.SimpleClickListener
import ui.fragment.CloseBaseFragment

class PurchasesViewerFragment : CloseBaseFragment() {

    var _binding: FragmentPurchasesViewerBinding? = null
    val binding get() = _binding!!

    var viewModel: PurchasesViewModel? = null

    var pagerAdapter: PurchasedItemsAdapter? = null

    var purchasesCount: Int? = null

    var startPosition: Int? = null

    var pagingSelector: ChatMainPager? = null

    /**
     * A Handler built without a Looper uses the looper of the thread that creates the fragment.
     */
    val handler = Handler()
    var items = ArrayList<Any>()

    val pageChangeListener = PageSelectedListener(this, 1)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPurchasesViewerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops every pending callback before the binding is cleared, so no queued task reaches
        // the nulled binding.
        handler.removeCallbacksAndMessages(null)
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val vm = ViewModelProvider(this).get(PurchasesViewModel::class.java)
        viewModel = vm

        vm.messageUuid = arguments?.getString("ARGS_KEY_MESSAGE_UUID")

        vm.chatId = arguments?.getLong("ARGS_KEY_CHAT_ID")

        // Is 0 rather than null when arguments exist without this key.
        startPosition = arguments?.getInt("ARGS_KEY_START_POSITION")

        context?.let { cc ->
            activity?.let {
                pagingSelector = ChatMainPager(it, cc)
            }
        }

        // Keeps two neighbouring pages on each side alive while swiping.
        binding.purchasesViewPager.offscreenPageLimit = 2

        context?.let {
            pagerAdapter = PurchasedItemsAdapter(this, it)

            binding.purchasesViewPager.adapter = pagerAdapter
            binding.purchasesViewPager.addOnPageChangeListener(pageChangeListener)
        }

        binding.purchasesCloseButton.setOnClickListener(SimpleClickListener(23, this))

        subscribeUi(vm)

        // Both observers are bound to viewLifecycleOwner, so they stop together with the view.
        vm.purchasedItems.observe(viewLifecycleOwner, PurchasesObserver(this, 0))
        vm.userItems.observe(viewLifecycleOwner, PurchasesObserver(this, 1))

        // Loads the proof and artwork items purchased with the message, then the stored users.
        viewModel?.loadPurchasedItems()
        viewModel?.loadUsers()
    }
}
