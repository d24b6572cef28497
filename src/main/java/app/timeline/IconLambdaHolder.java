/*
 * Holds one ComposableLambdaImpl around IconContent.INSTANCE, created once when the class is first
 * initialised.
 */
package app.timeline;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class IconLambdaHolder {
    public static final ComposableLambdaImpl iconLambda;

    static {
        IconContent iconContent = IconContent.INSTANCE;
        iconLambda = new ComposableLambdaImpl(941073659, false, iconContent);
    }
}
