/*
 * Keeps one composable lambda around ComposeContentLambda.INSTANCE, built once at class load.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableHolderTwo {

    public static final ComposableLambdaImpl holderTwoValue = new ComposableLambdaImpl(192893531, false, ComposeContentLambda.INSTANCE);
}
