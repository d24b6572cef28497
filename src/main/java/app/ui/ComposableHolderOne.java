/*
 * Keeps one composable lambda around NewsletterButtonContent.INSTANCE, built once at class load.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableHolderOne {

    public static final ComposableLambdaImpl holderOneValue = new ComposableLambdaImpl(1293998407, false, NewsletterButtonContent.INSTANCE);
}
