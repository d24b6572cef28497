package app.splash;

/**
 * Hilt injector entry for SplashActivity: the activity component implements it, and the activity's Hilt
 * base casts its generated component to it when it injects.
 */
public interface SplashActivityComponent {
}
