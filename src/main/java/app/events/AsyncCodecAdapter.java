package app.events;

/**
 * Names of the threads the asynchronous codec adapter runs on.
 */
public final class AsyncCodecAdapter {
    private AsyncCodecAdapter() {
    }

    /** The prefix followed by the track kind, e.g. "ExoPlayer:MediaCodecAsyncAdapter:Video". */
    public static String createThreadName(int trackType, String prefix) {
        StringBuilder builder = new StringBuilder(prefix);
        // Track types 1 and 2 are audio and video; any other type is named with its number.
        if (trackType == 1) {
            builder.append("Audio");
        } else if (trackType == 2) {
            builder.append("Video");
        } else {
            builder.append("Unknown(").append(trackType).append(")");
        }
        return builder.toString();
    }
}
