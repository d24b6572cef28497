/*
 * Routes a click to one of four actions chosen by variant. Variant 0 passes an option key and a
 * screen type to the holder's onChange. Variant 1 opens a popup menu under the row's input field
 * with one entry per TextOption title. Variant 2 passes a product and its stored quantity to the
 * action bar's buy callback, and any other variant saves and sends survey answers. The three
 * fields are untyped, so each branch casts them to the types it expects, and a listener built with
 * the wrong objects throws ClassCastException on click.
 */
package filter

import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import app.chat.holder.SurveyMessageViewHolder
import com.garnoro.close.ui.chat.detail.view.ShopProductActionBar
import app.layouts.EditTextRowBinding
import app.listeners.SwitchCallback
import app.model2.ChatMessage
import app.model2.ShopProduct
import nu.veldezo.event_core.data.model.FilterOption
import nu.veldezo.event_core.data.model.FilterScreenType
import nu.veldezo.event_core.data.model.TextOption
import app.util.ColorResolver
import storage.ProductQuantityStorage as JsonReaderOptions
import app.chat3.SurveyFull

/** Click listener shared by several views; [variant] selects which action runs. */
class ClickHandler(
    val target: Any,
    val primary: Any,
    val secondary: Any,
    val variant: Int,
) : View.OnClickListener {

    /**
     * Swaps the order of the last two arguments, so primary holds the selected FilterOption and
     * secondary holds the option list that variant 1 casts.
     */
    constructor(holder: FilterViewHolder, items: List<TextOption>, selectedItems: FilterOption) : this(holder, selectedItems, items, 1) {
    }

    override fun onClick(view: View) {
        when (this.variant) {
            0 -> {
                ((this.target as FilterViewHolder).onChange as SwitchCallback).invoke((this.primary as FilterOption).key, this.secondary as FilterScreenType)
            }
            1 -> {
                val holder = this.target as FilterViewHolder
                val context = (holder.binding as EditTextRowBinding).rootLayout.context
                // Filled in the same order as optionList, so the menu item at position i belongs
                // to the option at position i.
                val menuItemList = ArrayList<MenuItem>()
                val popup = PopupMenu(context, (holder.binding as EditTextRowBinding).inputField)
                val optionList = this.secondary as List<TextOption>
                for (item in optionList) {
                    val menuItem = popup.menu.add(item.title)
                    menuItemList.add(menuItem)
                }
                // The listener gets both parallel lists and the holder, so a chosen entry can be
                // tied back to its option and reported through the row.
                popup.setOnMenuItemClickListener(FilterMenuItemListener(menuItemList, optionList, holder, this.primary as FilterOption))
                popup.show()
            }
            2 -> {
                val productActionBar = this.target as ShopProductActionBar
                val product = this.primary as ShopProduct
                val storage = this.secondary as JsonReaderOptions
                val callback = productActionBar.onBuyClickListener
                // With no buy callback set, the click does nothing.
                if (callback != null) {
                    callback.invoke(product, storage.quantityFor(product))
                }
            }
            else -> {
                // Any variant other than 0, 1 and 2 lands here, so it must be built with a survey
                // holder, a message and a survey.
                val surveyMessageViewHolder = this.target as SurveyMessageViewHolder
                val chatMessage = this.primary as ChatMessage
                val survey = this.secondary as SurveyFull
                val chatScreen = surveyMessageViewHolder.chatScreen
                chatScreen.saveAndSendSurveyAnswers(chatMessage, survey)
            }
        }
    }
}
