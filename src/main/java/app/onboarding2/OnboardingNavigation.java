/*
 * Empty marker interface that declares no members of its own.
 */
package app.onboarding2;

public interface OnboardingNavigation {
}
