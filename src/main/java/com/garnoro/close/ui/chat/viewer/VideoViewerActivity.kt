/*
 * Plays a video in a VideoViewerFragment, handing it the URL and chat id taken from the launching
 * intent on first creation.
 */
package com.garnoro.close.ui.chat.viewer

import android.os.Bundle
import androidx.fragment.app.commit
import app.base.EdgeToEdgeActivity
import app.viewer.VideoViewerFragment
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

class VideoViewerActivity : EdgeToEdgeActivity(0) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_viewer)

        if (savedInstanceState == null) {
            val url = intent.getStringExtra("com.garnoro.close.VIDEO_URL")
            // The chat id defaults to -1 here rather than 0, and the URL stays null if its extra
            // is missing.
            val chatId = intent.getLongExtra("com.garnoro.close.CHAT_ID", -1)
            val args = Bundle().apply {
                putString("ARGS_KEY_URL", url)
                putLong("ARGS_KEY_CHAT_ID", chatId)
            }

            // Create the detail fragment and add it to the activity
            // using a fragment transaction.
            val fragment = VideoViewerFragment()
            fragment.arguments = args

            // The fragment is placed in fragment_container only when resumed is true.
            if (resumed) {
                supportFragmentManager.commit {
                    replace(R.id.fragment_container, fragment)
                }
            }
        }
    }

}
