package app.ui.components;

import composable.ComposableLambda;

public abstract class ComposableSingletons {

    /**
     * Shared instance of the empty body, wrapped once so every caller reuses it.
     */
    public static final ComposableLambda composableLambda =
            new ComposableLambda(1080283574, ReplayLambda.INSTANCE, false);

}
