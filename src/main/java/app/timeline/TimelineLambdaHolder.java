/*
 * Builds once, at class initialisation, a shared ComposableLambdaImpl around the intro-showcase
 * content taken from ComposeContent.
 */
package app.timeline;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class TimelineLambdaHolder {
    public static final ComposableLambdaImpl timelineLambda;

    static {
        Object introShowcase = ComposeContent.INSTANCE.getIntroShowcase();
        timelineLambda = new ComposableLambdaImpl(-1345041108, false, introShowcase);
    }
}
