/*
 * Continuation for the fragment's suspending loadMap. Each resumption saves the resumed value in
 * result, sets the high bit of label and re-enters loadMap with this object as its continuation.
 */
package app.shareresult;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import nu.veldezo.event_core.feature.share_result.ScreenSlideShareResultSelfieFragment;

public final class SelfieFragmentContinuation extends ContinuationImpl {

    public Object input;

    public Object result;

    public int label;

    /**
     * The fragment that owns this continuation; invokeSuspend always calls back into its loadMap.
     */
    public final ScreenSlideShareResultSelfieFragment fragment;

    public SelfieFragmentContinuation(
            ScreenSlideShareResultSelfieFragment fragment,
            ContinuationImpl continuation) {
        super(continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption before re-entering the fragment's suspend function.
        this.label |= Integer.MIN_VALUE;
        return fragment.loadMap(this);
    }
}
