package app.timeline;

import composable.ComposableLambda;

/**
 * Caches the icon lambda so every use shares one instance.
 */
public abstract class IconLambdaHolder {
    public static final ComposableLambda iconLambda;

    static {
        IconContent iconContent = IconContent.INSTANCE;
        iconLambda = new ComposableLambda(941073659, iconContent, false);
    }
}
