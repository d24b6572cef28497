/*
 * Shows a chat's media full screen in a swipeable pager and keeps track of which message or queued
 * upload is on screen. onViewCreated copies the target from the fragment arguments into a
 * ChatViewModel. It then wires the pager, the buttons and two LiveData observers before asking for
 * the media. scrollToSelectedMessage moves the pager to the item whose uuid or queue id the view
 * model holds. That selection is saved in onSaveInstanceState and read back in
 * onViewStateRestored, where it overrides the argument values.
 */
package app.viewer

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.chat.ChatMainPager
import app.core.TaggedHolder
import app.chat2.FunctionObserverAdapter
import app.chat4.ActionClickListener
import app.chat4.ChatViewModel
import app.chat4.ImageViewerAdapter
import app.chat4.MessageListHandler
import app.chat4.PageSelectedListener
import app.core.ContextHolder
import app.databinding.FragmentImageViewerBinding
import app.chat.content.ChatMessageContent
import app.chat.content.MessageContent
import app.chat.content.QueueItemContent
import ui.fragment.CloseBaseFragment

class ImageViewerFragment : CloseBaseFragment() {

    var viewModel: ChatViewModel? = null

    var _binding: FragmentImageViewerBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    val binding get() = _binding!!

    /**
     * The same list instance is handed to ImageViewerAdapter, so filling it changes what the pager
     * shows; selectedIndex indexes into it.
     */
    val messages = arrayListOf<MessageContent>()
    var pagerAdapter: ImageViewerAdapter? = null
    lateinit var pagingSelector: ChatMainPager

    /**
     * Stays null until scrollToSelectedMessage finds the target item; while null,
     * onSaveInstanceState writes nothing.
     */
    var selectedIndex: Int? = null

    val pendingItems = arrayListOf<MessageContent>()

    var cameraImageUri: Uri? = null

    val pageChangeListener = PageSelectedListener(this, 0)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Registers a context-backed holder before the viewer layout is inflated.
        TaggedHolder.current = TaggedHolder(26, ContextHolder(context, 16))
        _binding = FragmentImageViewerBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        selectedIndex?.let {
            // selectedIndex must still be a valid position in messages here, or the lookup throws.
            when (val selected = messages[it]) {
                is ChatMessageContent -> {
                    // Both keys are always written together; -1 marks that the selection is a chat
                    // message rather than a queued item, so the restore step can tell the two
                    // cases apart.
                    outState.putString("SelectedChatMessageContent", selected.chatMessage.uuid)
                    outState.putLong("SelectedQueuedChatMessageContent", -1L)
                }
                is QueueItemContent -> {
                    outState.putString("SelectedChatMessageContent", null)
                    outState.putLong("SelectedQueuedChatMessageContent", selected.queueItem.id)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val vm = ViewModelProvider(this).get(ChatViewModel::class.java)
        viewModel = vm
        vm.chatMessageUUID = arguments?.getString("ARGS_KEY_CHAT_MESSAGE_UUID")
        // When arguments exist but a key is absent, Bundle returns 0 for getLong and false for
        // getBoolean, so these are null only when there are no arguments at all.
        vm.queueItemId = arguments?.getLong("ARGS_KEY_QUEUE_ITEM_ID")
        vm.chatId = arguments?.getLong("ARGS_KEY_CHAT_ID")
        vm.sticky = arguments?.getBoolean("ARGS_KEY_STICKY")

        context?.let { cc ->
            activity?.let {
                pagingSelector = ChatMainPager(it, cc)
            }
        }

        // Keeps two pages on each side of the current one alive, so neighbouring images stay
        // loaded while swiping.
        binding.imagesViewPager.offscreenPageLimit = 2

        context?.let {
            pagerAdapter = ImageViewerAdapter(this, messages, it)

            binding.imagesViewPager.adapter = pagerAdapter
            binding.imagesViewPager.setOnPageChangeListener(pageChangeListener)
        }
        binding.closeButton.setOnClickListener(ActionClickListener(this, 0))
        binding.shareButton.setOnClickListener(ActionClickListener(this, 1))
        binding.saveButton.setOnClickListener(ActionClickListener(this, 2))
        binding.saveText.setOnClickListener(ActionClickListener(this, 3))

        subscribeUi(vm)

        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and never reach the nulled binding.
        vm.chatMessageLiveData.observe(viewLifecycleOwner, FunctionObserverAdapter(MessageListHandler(this, 0), 3))
        vm.queueItemLiveData.observe(viewLifecycleOwner, FunctionObserverAdapter(MessageListHandler(this, 1), 3))

        // Feeds the chat's image and video messages and their queued photo uploads into the pager.
        viewModel?.loadMedia()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Nothing is saved before a page is selected; the selection from the arguments then stays.
        if (savedInstanceState?.containsKey("SelectedQueuedChatMessageContent") != true) return

        savedInstanceState?.let {
            viewModel?.chatMessageUUID = it.getString("SelectedChatMessageContent")
            // -1 is the marker written for a chat message selection; any other value is a real
            // queue item id.
            if (it.getLong("SelectedQueuedChatMessageContent") != -1L) {
                viewModel?.queueItemId = it.getLong("SelectedQueuedChatMessageContent")
            } else {
                viewModel?.queueItemId = null
            }
        }
    }

    fun bindMessage(message: MessageContent) {
        if (message is ChatMessageContent) {
            message.chatMessage.markViewed()
        }

        // Every bound message hides the save and share controls first; nothing in this method
        // shows them again.
        binding.saveButton.visibility = View.GONE
        binding.saveText.visibility = View.GONE
        binding.shareButton.visibility = View.GONE
        binding.shareText.visibility = View.GONE

        viewModel?.let { vm ->
            tracker?.let { t ->
                vm.trackFullscreenView(message, t)
            }
        }
    }

    fun ensureStoragePermission(): Boolean {
        val perm = activity?.let {
            ContextCompat.checkSelfPermission(
                it,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
        return when (perm) {
            PackageManager.PERMISSION_GRANTED -> {
                true
            }
            else -> {
                activity?.let {
                    ActivityCompat.requestPermissions(
                        it,
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        99
                    )
                }
                // The permission dialog answers asynchronously, so false means the caller must not
                // write yet, even if the user then grants access.
                false
            }
        }
    }

    fun scrollToSelectedMessage() {
        val items = messages
        val viewPager = binding.imagesViewPager
        val selectorContainer = binding.imagePagingSelectorContainer
        if (items.isNotEmpty()) {
            val onPageSelected = { position: Int -> viewPager.setCurrentItem(position) }
            pagingSelector.bind(selectorContainer, items, onPageSelected, 1)
            // Walks items in order and stops at the first match; with no match, the pager and
            // selectedIndex are left unchanged. For items [chat A, queued 7, chat B] with
            // chatMessageUUID set to B's uuid, index 0 misses and index 1 is skipped unless
            // queueItemId is set. Index 2 matches, so the pager jumps to 2 without animation and
            // selectedIndex becomes 2.
            for (index in items.indices) {
                when {
                    viewModel?.chatMessageUUID != null && items[index] is ChatMessageContent -> {
                        val content = items[index] as ChatMessageContent
                        if (content.chatMessage.uuid == viewModel?.chatMessageUUID) {
                            // ViewPager fires no page-selected callback when asked for the page it
                            // already shows, so on the first pass with the target at position 0
                            // the message is bound here directly.
                            if (selectedIndex == null && index == 0) {
                                bindMessage(content)
                            }
                            viewPager.setCurrentItem(index, false)
                            selectedIndex = index
                            pagingSelector.select(index)
                            return
                        }
                    }
                    viewModel?.queueItemId != null && items[index] is QueueItemContent -> {
                        val queued = items[index] as QueueItemContent
                        viewModel?.let { vm ->
                            if (queued.queueItem.id == vm.queueItemId) {
                                viewPager.setCurrentItem(index, false)
                                selectedIndex = index
                                pagingSelector.select(index)
                                return
                            }
                        }
                    }
                }

            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, imageReturnedIntent: Intent?) {
        when (requestCode) {
            // For request code 1, the pending camera Uri is deleted through the content resolver
            // whatever resultCode is, then cleared so it is not deleted twice.
            1 -> {
                cameraImageUri?.let {
                    context?.contentResolver?.delete(it, null, null)
                }
                cameraImageUri = null
            }
        }
    }
}
