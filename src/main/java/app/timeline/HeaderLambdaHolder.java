/*
 * Builds once, at class initialisation, a shared ComposableLambdaImpl around the understood-button
 * content taken from ComposeContent.
 */
package app.timeline;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class HeaderLambdaHolder {
    public static final ComposableLambdaImpl headerLambda;

    static {
        Object understoodButton = ComposeContent.INSTANCE.getUnderstoodButton();
        headerLambda = new ComposableLambdaImpl(1631961786, false, understoodButton);
    }
}
