package app.ui;

import app.composable.ComposableContent;

/**
 * Holds a single shared composable content instance, built once as a static.
 */
public abstract class ComposableHolderTwo {

    public static final ComposableContent holderTwoValue = new ComposableContent(
            192893531,
            ComposeContentLambda.INSTANCE,
            false
    );
}
