package app.ui.compose;

/**
 * Bridges a task result into a continuation; every type resumes it the same way with the raw
 * result.
 */
public final class ResultCallback implements F7.g_2 {
    public final Ad.i_2 continuation;
    public final int type;

    public ResultCallback(Ad.i_2 continuation, int i) {
        this.type = i;
        this.continuation = continuation;
    }

    @Override
    public final void a(F7.e_2 result) {
        int i = this.type;
        Ad.i_2 continuation = this.continuation;
        switch (i) {
            case 0:
                // Must be called at most once per continuation, since resuming twice fails.
                continuation.resumeWith(result);
                return;
            case 1:
                continuation.resumeWith(result);
                return;
            case 2:
                continuation.resumeWith(result);
                return;
            case 3:
                continuation.resumeWith(result);
                return;
            case 4:
                continuation.resumeWith(result);
                return;
            case 5:
                continuation.resumeWith(result);
                return;
            case 6:
                continuation.resumeWith(result);
                return;
            default:
                continuation.resumeWith(result);
                return;
        }
    }
}
