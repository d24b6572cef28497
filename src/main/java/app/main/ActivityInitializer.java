/*
 * Runs one of three setup steps when an activity's context becomes available, chosen by the
 * variant passed to the constructor. Variant 0 fills a MainActivity's moshi and configBridge from
 * its application component. Variant 1 fetches a SplashActivity's component. Any other value
 * installs the AppCompat view factory and starts the delegate with its restored state. The first
 * two branches check the activity's injected flag, so their work runs once per activity instance.
 */
package app.main;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.config.SportFacebookConfig;
import app.di5.ApplicationComponent;
import app.di5.SingletonComponent;
import com.squareup.moshi.Moshi;
import app.splash.SplashActivityComponent;

import nu.veldezo.event_core.feature.main.MainActivity;
import nu.veldezo.event_core.feature.splash.SplashActivity;

public final class ActivityInitializer implements OnContextAvailableListener {
    public final int variant;
    public final AppCompatActivity activity;

    public ActivityInitializer(AppCompatActivity themedActivity, int i) {
        this.variant = i;
        this.activity = themedActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (this.variant) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.activity;
                // The flag is set before the providers are read, so a repeat callback on the same
                // activity does nothing.
                if (!mainActivity.injected) {
                    mainActivity.injected = true;
                    // The component from generatedComponent must be a SingletonComponent, or the
                    // cast throws ClassCastException.
                    ApplicationComponent applicationComponent = ((SingletonComponent) (ActivityComponent) mainActivity.generatedComponent()).singletonComponent;
                    mainActivity.moshi = (Moshi) applicationComponent.provider0.get();
                    mainActivity.configBridge = (SportFacebookConfig) applicationComponent.provider1.get();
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
                AppCompatActivity themedActivity = this.activity;
                // The restored appcompat state entry is consumed between installing the view
                // factory and creating the delegate, which receives it.
                AppCompatDelegate scope = themedActivity.getDelegate();
                scope.installViewFactory();
                Bundle restored = themedActivity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");
                scope.onCreate(restored);
                return;
        }
    }
}
