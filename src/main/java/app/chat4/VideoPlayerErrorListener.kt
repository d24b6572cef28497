/*
 * Reacts to player events for the video viewer by closing its activity. On any playback error it
 * shows a short toast first; when playback ends it simply finishes.
 */
package app.chat4

import android.widget.Toast
import com.google.android.exoplayer2.Player.Listener as PlayerListener
import app.util.TestLabDetector
import app.viewer.VideoViewerFragment as VideoPlayerFragment
import com.google.android.exoplayer2.PlaybackException
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

class VideoPlayerErrorListener(val owner: VideoPlayerFragment) : PlayerListener {

    override fun onPlayerError(error: PlaybackException) {
        owner.let {
            // Nothing happens when the fragment is no longer attached to an activity.
            it.activity?.let {
                val msgResId: Int
                // Error codes 2001 and 2002 show the offline message. Every other code shows the
                // generic playback failure message.
                when (error.errorCode) {
                    2001,
                    2002 -> {
                        TestLabDetector.defaultZero
                        msgResId = R.string.failure_offline
                    }

                    else -> {
                        TestLabDetector.defaultZero
                        msgResId = R.string.failure_video_playback
                        val message = "Unrecoverable error while playing the video - error:" + error.errorCodeName
                    }
                }
                Toast.makeText(it, msgResId, Toast.LENGTH_SHORT).show()
                it.finish()
            }
        }
    }

    override fun onPlaybackStateChanged(state: Int) {
        when (state) {
            // playback ended
            4 -> owner.activity?.finish()
        }
    }

}
