package feature.ui;

import lambdas.ComposableLambda;

public abstract class ComposableCache {
    public static final ComposableLambda composable;

    static {
        // A cached composable shared by every caller instead of being rebuilt on each use.
        composable = new ComposableLambda(1854584844, PrimaryButtonContent.instance, false);
    }
}
