/*
 * Shows a chat message's purchased items at full brightness. It passes the chat id, message UUID
 * and starting item position from the intent to a PurchasesViewerFragment, and closes with a
 * slide-down animation.
 */
package com.garnoro.close.ui.chat.viewer

import android.os.Bundle
import androidx.fragment.app.commit
import app.base.EdgeToEdgeActivity
import app.viewer.PurchasesViewerFragment
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

class PurchasesViewerActivity : EdgeToEdgeActivity(1) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_purchases_viewer)
        // Sets the window's brightness attribute to its maximum value, 1f.
        window.attributes.screenBrightness = 1f

        if (savedInstanceState == null) {
            val chatMessageUuid = intent.getStringExtra("com.garnoro.close.CHAT_MESSAGE_UUID")
            val chatId = intent.getLongExtra("com.garnoro.close.CHAT_ID", 0)
            // When the extra is absent, the start position defaults to 0, the first item.
            val selectedItem = intent.getIntExtra("com.garnoro.close.PURCHASED_ITEM_TICKET_POSITION", 0)

            // Create the detail fragment and add it to the activity
            // using a fragment transaction.
            val fragment = PurchasesViewerFragment()
            fragment.arguments = Bundle().apply {
                putLong("ARGS_KEY_CHAT_ID", chatId)
                putString("ARGS_KEY_MESSAGE_UUID", chatMessageUuid)
                putInt("ARGS_KEY_START_POSITION", selectedItem)
            }

            if (resumed) {
                supportFragmentManager.commit {
                    replace(R.id.fragment_container, fragment)
                }
            }
        }
    }

    override fun onBackPressed() {
        // Picks close_no_change as the enter animation and close_slide_down as the exit animation
        // for the closing transition.
        overridePendingTransition(R.anim.close_no_change, R.anim.close_slide_down)
        super.onBackPressed()
    }
}
