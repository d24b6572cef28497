/*
 * Chat screen built through createInstance, which packs the chat id and optional display settings
 * into the arguments bundle. Its views are inflated under the CloseTheme style.
 */
package com.garvizo.close.channel.sdk

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import com.garnoro.close.ui.chat.ChatFragment

open class ChannelFragment : ChatFragment() {

    companion object {
        private const val TAG = "ChannelFragment"

        /**
         * A null chatId is stored as 0, while null flags and colours are left out of the bundle.
         * Readers therefore see those keys as absent. The chat header and the info-space back
         * button are always turned off.
         */
        fun createInstance(chatId: Long?, shouldGoToInfoSpace: Boolean?, showBackgroundColor: Int?, showTextColor: Int?): ChannelFragment {
            val fragment = ChannelFragment()
            val args = Bundle().apply {
                putLong("ARGS_KEY_CHAT_ID", chatId ?: 0L)
                if (shouldGoToInfoSpace != null) {
                    putBoolean("ARGS_KEY_SHOULD_GO_TO_INFO_SPACE", shouldGoToInfoSpace)
                }
                if(showBackgroundColor != null) {
                    putInt("ARGS_SHOW_BACKGROUND_COLOR", showBackgroundColor)
                }
                if(showTextColor != null) {
                    putInt("ARGS_SHOW_TEXT_COLOR", showTextColor)
                }
                putBoolean("ARGS_DISPLAY_CHAT_HEADER", false)
                putBoolean("ARGS_DISPLAY_INFO_SPACE_BACK_BUTTON", false)
            }
            fragment.arguments= args
            return fragment
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        // Cloning the inflater with a ContextThemeWrapper applies CloseTheme whatever the host
        // activity's theme is.
        return super.getLayoutInflater(savedInstanceState).cloneInContext(activity.run {
            ContextThemeWrapper(activity, R.style.CloseTheme)
        })
    }
}
