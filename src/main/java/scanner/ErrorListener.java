package scanner;

import android.media.MediaPlayer;
import android.util.Log;

/**
 * A beep that fails is logged and its MediaPlayer freed; the error counts as handled.
 */
public final class ErrorListener implements MediaPlayer.OnErrorListener {
    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // Same tag as the IOException log of MultiStateHolder.playBeepSound.
        Log.w("r", "Failed to beep " + what + ", " + extra);
        mediaPlayer.stop();
        mediaPlayer.reset();
        mediaPlayer.release();
        return true;
    }
}
