/*
 * Holds one composable lambda, built once during class initialization with a fixed key and
 * BlurPluginComponent.INSTANCE as its body.
 */
package app.shareresult;

import lambdas.KeyedComposableLambda;

public abstract class ShareResultComposables {

    public static final KeyedComposableLambda contentLambda;

    static {
        BlurPluginComponent blurPluginComponent = BlurPluginComponent.INSTANCE;
        contentLambda = new KeyedComposableLambda(-1316249844, blurPluginComponent, false);
    }
}
