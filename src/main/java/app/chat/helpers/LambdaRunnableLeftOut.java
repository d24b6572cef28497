// Left out of the build (README): the ExoPlayer decoder thread merged into app.chat.helpers.LambdaRunnable (its
// "ExoPlayer:SimpleDecoder" constructor and case 2); media.FrameDecoder is ExoPlayer's SimpleDecoder, whose decode()
// is private to the library, and no served library has it. No caller builds this kind.
package app.chat.helpers;

import media.FrameDecoder;

final class LambdaRunnableLeftOut {
    /**
     * Decoder threads get a fixed name and always run type 2.
     */
    public LambdaRunnable(FrameDecoder decoder) {
        super("ExoPlayer:SimpleDecoder");
        this.type = 2;
        this.value = decoder;
    }

    public void run() {
        switch (this.type) {
            case 2:
                FrameDecoder decoder = (FrameDecoder) this.value;
                // Decodes until decode() returns false. An interrupt is rethrown unchecked and
                // ends the thread.
                while (true) {
                    try {
                        if (!decoder.decode()) {
                            return;
                        }
                    } catch (InterruptedException e) {
                        throw new IllegalStateException(e);
                    }
                }
        }
    }
}
