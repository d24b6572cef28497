package app.timeline;

import composable.ComposableLambda;

/**
 * Holds one static composable lambda built once at class load.
 */
public abstract class HeaderLambdaHolder {
    public static final ComposableLambda headerLambda;

    static {
        ComposeContent understoodButton = ComposeContent.INSTANCE.getUnderstoodButton();
        headerLambda = new ComposableLambda(1631961786, understoodButton, false);
    }
}
