package app.chat.helpers

import app.db.helper.AppUtils
import androidx.viewpager.widget.ViewPager.OnPageChangeListener
import com.garnoro.close.ui.chat.ChatFragment

class ChatPageChangeListener(val chatFragment: ChatFragment) : OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // No action is needed
    }

    override fun onPageScrollStateChanged(state: Int) {
        // State 0 is the idle state, so the keyboard is hidden only after the swipe settles, not
        // during the drag.
        if (state == 0) {
            // When the main pager is swiped to the info tab, we hide the keyboard
            if (chatFragment.isInfoTabSelected()) {
                val activity = chatFragment.activity
                // Needs both a live activity and a focused view; if either is null nothing is
                // hidden.
                activity?.currentFocus?.let { AppUtils.hideKeyboard(activity, it) }
            }
        }
    }

    override fun onPageSelected(position: Int) {
        // Position 1 is the chat tab; every other position is treated as the info tab.
        if (position == 1) {
            // Track the navigation to the chat tab
            val tracker = chatFragment.tracker
            val show = chatFragment.show
            val chat = chatFragment.chat
            // Tracking is skipped silently while tracker, show or chat is not yet loaded.
            if (tracker != null && show != null && chat != null) {
                tracker.trackScreenSection(show, chat, "chat")
            }

            // Remove the recycler view listener that was set when swiping to the info tab.
            val recyclerViewPositionTracker = chatFragment.recyclerViewPositionTracker
            if (recyclerViewPositionTracker != null) {
                val onItemBecomeVisibleListener = chatFragment.onItemBecomeVisibleListener

                // check if there is a tag for this listener
                val tag = recyclerViewPositionTracker.visibilityCache[onItemBecomeVisibleListener]
                if (tag != null) {
                    // remove the scroll listener to stop tracking visible items
                    val listener = tag.first
                    val recyclerView = recyclerViewPositionTracker.recyclerView
                    recyclerView.removeOnScrollListener(listener)

                    // remove the seen item observer
                    val seenTag = tag.second
                    seenTag?.let {
                        val adapter = recyclerViewPositionTracker.adapter
                        // Unregistering twice throws IllegalStateException, which is swallowed so
                        // a stale tag cannot crash the page switch.
                        try {
                            adapter.unregisterAdapterDataObserver(seenTag)
                        } catch (e: IllegalStateException) {
                            // Ignored: the observer may already be unregistered
                        }
                    }

                    // remove the tag from the visibility cache
                    recyclerViewPositionTracker.visibilityCache.remove(onItemBecomeVisibleListener)
                }
            }
        } else {
            // Track navigation to the info tab
            val tracker = chatFragment.tracker
            val show = chatFragment.show
            val chat = chatFragment.chat
            if (tracker != null && show != null && chat != null) {
                tracker.trackScreenSection(show, chat, "info")
            }

            // When the info page is navigated to we track the items that become visible
            chatFragment.recyclerViewPositionTracker?.observeVisibleItems(chatFragment.onItemBecomeVisibleListener)
        }
    }

}
