/*
 * Shows purchased tickets in a pager with close and info buttons, loading the tickets from a view
 * model keyed by a chat message uuid and chat id taken from the fragment arguments. The fragment
 * callbacks build the screen in order: onCreateView inflates the layout into binding,
 * onViewCreated creates helper and wires the buttons to it, and onActivityCreated runs afterwards
 * to start the load. Each ticket list the view model emits is handed to helper.update, so helper
 * must already exist when the observer fires.
 */
package app.viewer

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.binding3.ListItemBinding
import app.chat4.PurchasedItemsViewModel
import app.chat4.TicketPageListener
import ui.fragment.CloseBaseFragment
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

class TicketViewerFragment : CloseBaseFragment() {

    //region - Object Fields
    private val handler = Handler()
    var binding: ListItemBinding? = null
    lateinit var viewModel: PurchasedItemsViewModel
    private lateinit var helper: TicketPageListener
    //endregion

    //region - Override Methods
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this)[PurchasedItemsViewModel::class.java]

        // Without arguments nothing is loaded and helper keeps the empty list it was created with.
        arguments?.let { args ->
            val chatMessageUuid = args.getString("ARGS_CHAT_MESSAGE_UUID", "")
            val chatId = args.getLong("ARGS_CHAT_ID", 0L)
            subscribeUi(viewModel)
            // The view model caches the loaded items, so later calls reuse the same LiveData
            viewModel.load(chatMessageUuid, chatId, getString(R.string.you))
                .observe(viewLifecycleOwner) { tickets -> helper.update(tickets) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_ticket_viewer, container, false)
        // Each required view is checked, and a missing one fails at once with its resource name
        // rather than later in a listener.
        val closeButton = view.findViewById<ImageButton>(R.id.closeButton)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.closeButton))
        val infoButton = view.findViewById<ImageButton>(R.id.infoButton)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.infoButton))
        val pager = view.findViewById<ViewPager>(R.id.ticketViewerViewPager)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ticketViewerViewPager))
        binding = ListItemBinding(view as ConstraintLayout, closeButton, infoButton, pager, 1)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Starts with an empty list until the LiveData delivers tickets.
        helper = TicketPageListener(this, emptyList<Any>())
        (binding!!.pager as ViewPager).setPageMargin(resources.getDimensionPixelOffset(R.dimen.fullscreen_ticket_pager_margin))

        // Closing is delegated to helper; the clicked view is not used.
        binding!!.closeButton.setOnClickListener { view -> helper.stop() }
        // Unlike close, info passes the clicked button to helper.
        binding!!.infoButton.setOnClickListener { view -> helper.flip(view) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A null token removes every pending callback and message, so nothing posted to handler
        // runs after the view is gone.
        handler.removeCallbacksAndMessages(null)
    }
    //endregion
}
