/*
 * Observes live lists for the purchases viewer and updates its fragment. For purchased items it
 * stores them, rebinds the pager adapter, binds the paging selector, records the opening of the
 * list once, and schedules a move to the requested start page. For any other kind it only rebinds
 * the adapter's pages when a non-null list arrives.
 */
package app.chat4

import android.widget.HorizontalScrollView
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import app.chat.content.PurchasedItemContent
import app.viewer.PurchasesViewerFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import ui.tasks.DeferredTask

class PurchasesObserver(val owner: PurchasesViewerFragment, val kind: Int) : Observer<List<Any?>?> {
    override fun onChanged(value: List<Any?>?) {
        // Kind 0 observes the purchased items; kind 1 the users, and only refreshes the pages.
        @Suppress("UNCHECKED_CAST")
        val items = value as List<PurchasedItemContent>?
        when (kind) {
            0  -> {
                items?.let {
                    owner.items = ArrayList<Any>(it)
                    owner.pagerAdapter?.items = it
                    owner.pagerAdapter?.notifyDataSetChanged()

                    val items = owner.items
                    val viewPager = owner.binding.purchasesViewPager
                    val scrollView = owner.binding.purchasesPagingSelectorContainer
                    if (items.isNotEmpty()) {
                        // Tapping a selector entry sets the pager's current item to that position.
                        owner.pagingSelector?.bind(scrollView, items, { position: Int -> viewPager.currentItem = position }, 0)
                    }


                    // purchasesCount starts out null and is set to 0 here. The open is therefore
                    // recorded at most once, even though loadPurchasedItems publishes the list
                    // twice (before and after its images).
                    if (owner.purchasesCount == null && it.isNotEmpty()) {
                        owner.purchasesCount = 0
                        val viewModel = owner.viewModel
                        if (viewModel != null) {
                            val purchasedItem = it[0].purchasedItemFull.purchasedItem
                            val chatId = viewModel.chatId
                            if (chatId != null) {
                                val messageUuid = viewModel.messageUuid
                                if (messageUuid != null) {
                                    val purchaseTracker = viewModel.purchaseTracker
                                    // GlobalScope lets the recording finish even if the fragment
                                    // is destroyed.
                                    GlobalScope.launch(Dispatchers.IO) {
                                        purchaseTracker.recordPurchaseListOpen(messageUuid, chatId, purchasedItem)
                                    }
                                }
                            }
                        }
                    }

                    owner.startPosition?.let {
                        // The start position is used only when it falls inside the list. The move
                        // is posted to the handler, so it runs after the current update has
                        // finished.
                        if (it.toInt() in 0 until items.size)
                            owner.handler.post(DeferredTask(it.toInt(), 1, owner))
                    }
                }
            }

            else -> {
                if (items != null) {
                    owner.pagerAdapter?.notifyDataSetChanged()
                }
            }
        }
    }
}
