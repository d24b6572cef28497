/*
 * Empty marker interface for onboarding steps; it declares no methods.
 */
package app.onboarding;

public interface OnboardingStep {
}
