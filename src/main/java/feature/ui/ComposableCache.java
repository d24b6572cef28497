/*
 * Holds one ComposableLambdaImpl, built once at class load, that wraps
 * PrimaryButtonContent.instance so every user shares it.
 */
package feature.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableCache {
    public static final ComposableLambdaImpl composable;

    static {
        composable = new ComposableLambdaImpl(1854584844, false, PrimaryButtonContent.instance);
    }
}
