package app.timeline;

import composable.ComposableLambda;

/**
 * Holds one static composable lambda built once at class load.
 */
public abstract class TimelineLambdaHolder {
    public static final ComposableLambda timelineLambda;

    static {
        ComposeContent introShowcase = ComposeContent.INSTANCE.getIntroShowcase();
        timelineLambda = new ComposableLambda(-1345041108, introShowcase, false);
    }
}
