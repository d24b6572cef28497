/*
 * Opens a web page in a WebPageViewerFragment, forwarding only the URL from the intent. It closes
 * with the same slide-down transition as the purchases viewer.
 */
package com.garnoro.close.ui.chat.viewer

import android.os.Bundle
import androidx.fragment.app.commit
import app.base.EdgeToEdgeActivity
import viewer.WebPageViewerFragment
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

class WebPageViewerActivity : EdgeToEdgeActivity(1) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_page_viewer)

        if (savedInstanceState == null) {
            // An absent URL is passed on as an empty string rather than null, so the fragment's
            // URL argument is never null.
            val url = intent.getStringExtra("com.garnoro.close.WEB_PAGE_URL") ?: ""

            // Create the detail fragment and add it to the activity
            // using a fragment transaction.
            val fragment = WebPageViewerFragment()
            fragment.arguments = Bundle().apply {
                putString("ARGS_KEY_URL", url)
            }

            if (resumed) {
                supportFragmentManager.commit {
                    replace(R.id.fragment_container, fragment)
                }
            }
        }
    }

    override fun onBackPressed() {
        // Uses close_no_change as the enter animation and close_slide_down as the exit animation.
        overridePendingTransition(R.anim.close_no_change, R.anim.close_slide_down)
        super.onBackPressed()
    }

}
