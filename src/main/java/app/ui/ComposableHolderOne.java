package app.ui;

import app.composable.ComposableContent;

/**
 * Holds a single shared composable content instance, built once as a static.
 */
public abstract class ComposableHolderOne {

    public static final ComposableContent holderOneValue = new ComposableContent(
            1293998407,
            NewsletterButtonContent.INSTANCE,
            false
    );
}
