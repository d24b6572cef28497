/*
 * Holds one shared composable lambda wrapping ReplayLambda.INSTANCE, created once when the class
 * loads.
 */
package app.ui.components;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons {

    public static final ComposableLambdaImpl composableLambda =
            new ComposableLambdaImpl(1080283574, false, ReplayLambda.INSTANCE);

}
