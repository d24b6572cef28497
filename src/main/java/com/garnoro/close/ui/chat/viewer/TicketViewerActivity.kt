/*
 * Shows the tickets from a chat message full screen at maximum window brightness. Intent extras
 * are forwarded under the same keys to a TicketViewerFragment, and the status bar is hidden again
 * each time the window regains focus.
 */
package com.garnoro.close.ui.chat.viewer

import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import app.base.BaseDeepLinkActivity
import app.viewer.TicketViewerFragment
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

class TicketViewerActivity : BaseDeepLinkActivity() {

    companion object {
        private const val defaultItemIndex = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ticket_viewer)
        window.attributes.screenBrightness = 1f

        if (savedInstanceState == null) {
            // A missing UUID becomes an empty string, so the fragment never receives null for it.
            val chatMessageUuid = intent.getStringExtra("ARGS_CHAT_MESSAGE_UUID") ?: ""
            val chatId = intent.getLongExtra("ARGS_CHAT_ID", 0)
            val selectedItem = intent.getIntExtra("ARGS_SELECTED_ITEM", defaultItemIndex)

            // Create the detail fragment and add it to the activity
            // using a fragment transaction.
            val fragment = TicketViewerFragment()
            fragment.arguments = Bundle().apply {
                putString("ARGS_CHAT_MESSAGE_UUID", chatMessageUuid)
                putLong("ARGS_CHAT_ID", chatId)
                putInt("ARGS_SELECTED_ITEM", selectedItem)
            }

            // Unlike the other viewers, this replace is committed with no further condition.
            supportFragmentManager.commit {
                replace(R.id.fragment_container, fragment)
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Assigning the flag replaces every other system UI flag rather than adding to them,
            // and it is reapplied on each focus gain.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        }
    }
}
