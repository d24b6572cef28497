/*
 * Plays the video at the URL argument in an ExoPlayer that exists only between onResume and
 * onPause, where it is stopped, released and dropped. The playback position is recorded on pause
 * and sought to on the next resume, and it also survives recreation through the saved instance
 * state, restored in onViewCreated before onResume runs. onResume marks the chat as open through
 * AppUtils and onPause clears it. A null URL is not played; it is reported to the same error
 * listener the player uses.
 */
package app.viewer

import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.binding.FragmentVideoViewerBinding
import app.chat4.VideoPlayerErrorListener
import ui.fragment.CloseBaseFragment
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.common.reflect.AppUtils
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

class VideoViewerFragment : CloseBaseFragment() {

    //region - Object Fields
    private var position = 0.toLong()
    /**
     * Null whenever the fragment is paused, so onResume builds a fresh player each time.
     */
    private var player: ExoPlayer? = null
    private var binding: FragmentVideoViewerBinding? = null
    /**
     * Created once per fragment and attached to every new player.
     */
    private val playerListener = VideoPlayerErrorListener(this)
    //endregion

    //region - Override Methods
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_video_viewer, container, false)

        val exoPlayer = view.findViewById<View>(R.id.videoViewerExoPlayer) as PlayerView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.videoViewerExoPlayer))
        // Kept only while the view exists; cleared in onDestroyView.
        binding = FragmentVideoViewerBinding(3, view as FrameLayout, exoPlayer)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        AppUtils.clearOpenChatPrefs(context)
        player?.let {
            //  Record current viewing position and stop playback
            position = it.currentPosition.toLong()
            // A released player cannot be reused, which is why player is set to null below.
            it.run {
                stop()
                release()
            }
        }
        player = null
    }

    override fun onResume() {
        super.onResume()

        val url = arguments?.getString("ARGS_KEY_URL")
        val chatId = arguments?.getLong("ARGS_KEY_CHAT_ID")
        // Only positive ids are saved; a missing key reads as 0 and is skipped, while missing
        // arguments give null.
        chatId?.let { id -> id.takeIf { it > 0 }?.let { AppUtils.saveOpenChatPrefs(context, it, null) } }
        // The null check keeps a second player from being built if one already exists.
        if (player == null && url != null) {
            //  Create the exoplayer
            val trackSelector = DefaultTrackSelector(requireContext())
            val loadControl = DefaultLoadControl()
            player = ExoPlayer.Builder(requireContext())
                    .setTrackSelector(trackSelector)
                    .setLoadControl(loadControl)
                    .build()
            (binding!!.videoPlayer as PlayerView).player = player
            val uri = Uri.parse(url)
            val mediaSource = ProgressiveMediaSource.Factory(DefaultDataSource.Factory(requireContext()))
                    .createMediaSource(MediaItem.fromUri(uri))
            player?.addListener(playerListener)
            player?.setMediaSource(mediaSource)
            player?.prepare()
            player?.playWhenReady = true
            // A position of 0 starts from the beginning; pausing at 12000 ms resumes at 12000 ms.
            if (position > 0L) {
                player?.seekTo(position)
            }
        } else if (url == null) {
            // The error is reported only while the fragment is attached to an activity.
            activity?.let {
                playerListener.onPlayerError(
                        PlaybackException(
                                "Null url provided",
                                null,
                                2005
                        )
                )
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back under the same key in onViewCreated.
        outState.putLong("position", position)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        savedInstanceState?.let { position = it.getLong("position", 0) }
    }
    //endregion
}
