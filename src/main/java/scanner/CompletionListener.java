package scanner;

import android.media.MediaPlayer;

/**
 * Frees the beep's MediaPlayer once the sound has played (MultiStateHolder.playBeepSound makes a
 * new player for every beep).
 */
public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.stop();
        mediaPlayer.reset();
        mediaPlayer.release();
    }
}
