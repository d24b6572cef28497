package app.main;

import app.activity.ComponentActivity;
import app.config.SportFacebookConfig;
import app.contextaware.ActivityCallback;
import app.di5.ApplicationComponent;
import app.di5.SingletonComponent;
import app.json.Moshi;
import app.splash.SplashActivityComponent;
import app.themed.ActivityScope;
import app.themed.ThemedActivity;

import nu.veldezo.event_core.feature.main.MainActivity;
import nu.veldezo.event_core.feature.splash.SplashActivity;

/**
 * One context-available callback shared by several activities; variant picks the activity type,
 * and casting to the wrong one throws ClassCastException.
 */
public final class ActivityInitializer implements ActivityCallback {
    public final int variant;
    public final ThemedActivity activity;

    public ActivityInitializer(ThemedActivity themedActivity, int i) {
        this.variant = i;
        this.activity = themedActivity;
    }

    @Override
    public final void onContextAvailable(ComponentActivity componentActivity) {
        switch (this.variant) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.activity;
                // The injected flag makes injection run only once per instance even if the
                // callback fires again.
                if (!mainActivity.injected) {
                    mainActivity.injected = true;
                    ApplicationComponent applicationComponent = ((SingletonComponent) (ActivityComponent) mainActivity.generatedComponent()).singletonComponent;
                    mainActivity.moshi = (Moshi) applicationComponent.moshiProvider.get();
                    mainActivity.configBridge = (SportFacebookConfig) applicationComponent.configBridgeProvider.get();
                    return;
                }
                return;
            case 1:
                SplashActivity splashActivity = (SplashActivity) this.activity;
                if (!splashActivity.injected) {
                    splashActivity.injected = true;
                    ((SplashActivityComponent) splashActivity.generatedComponent()).getClass();
                    return;
                }
                return;
            default:
                ThemedActivity themedActivity = this.activity;
                // The restored appcompat state entry is consumed between start and end of the
                // activity scope.
                ActivityScope scope = themedActivity.getScope();
                scope.start();
                themedActivity.savedStateController.savedStateRegistry.consumeRestoredStateForKey("androidx:appcompat");
                scope.end();
                return;
        }
    }
}
