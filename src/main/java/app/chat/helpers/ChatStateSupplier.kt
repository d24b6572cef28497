package app.chat.helpers

import com.garnoro.close.ui.chat.ChatFragment

/**
 * Supplies fragment state on demand so callers read current values rather than ones captured at
 * construction.
 */
class ChatStateSupplier(val chatFragment: ChatFragment, val type: Int) : () -> Any? {

    // type 0 supplies the show and chat; otherwise whether the main pager is visible on the info tab
    override fun invoke(): Any? {
        return when (type) {
            0 -> Pair(chatFragment.show, chatFragment.chat)
            else -> {
                val binding = chatFragment.binding
                // A visibility of 0 is View.VISIBLE.
                binding.mainPager.visibility == 0 && chatFragment.isInfoTabDisplayed()
            }
        }
    }
}
