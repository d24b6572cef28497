/*
 * Shows a single chat image. On first creation it copies the chat id, message UUID, queue item id
 * and sticky flag from the launching intent into an ImageViewerFragment's arguments under its own
 * keys, then places that fragment in fragment_container.
 */
package com.garnoro.close.ui.chat.viewer

import android.os.Bundle
import androidx.fragment.app.commit
import app.base.EdgeToEdgeActivity
import app.viewer.ImageViewerFragment
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

class ImageViewerActivity : EdgeToEdgeActivity(0) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_viewer)

        // Runs only on first creation, because after recreation the fragment manager restores the
        // existing fragment and building another would stack a duplicate.
        if (savedInstanceState == null) {
            val chatMessageUuid = intent.getStringExtra("com.garnoro.close.CHAT_MESSAGE_UUID")
            // Missing long extras fall back to 0, and a missing UUID stays null.
            val messageQueueId = intent.getLongExtra("com.garnoro.close.QUEUE_ITEM_ID", 0)
            val chatId = intent.getLongExtra("com.garnoro.close.CHAT_ID", 0)
            val isSticky = intent.getBooleanExtra("com.garnoro.close.CHAT_MESSAGE_STICKY", false)

            // Create the detail fragment and add it to the activity
            // using a fragment transaction.
            val fragment = ImageViewerFragment()
            fragment.arguments = Bundle().apply {
                putLong("ARGS_KEY_CHAT_ID", chatId)
                putString("ARGS_KEY_CHAT_MESSAGE_UUID", chatMessageUuid)
                putLong("ARGS_KEY_QUEUE_ITEM_ID", messageQueueId)
                putBoolean("ARGS_KEY_STICKY", isSticky)
            }

            if (resumed) {
                supportFragmentManager.commit {
                    replace(R.id.fragment_container, fragment)
                }
            }
        }
    }

}
