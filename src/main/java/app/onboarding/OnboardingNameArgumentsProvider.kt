/*
 * Depending on mode, supplies either the fragment's arguments, which must not be null, or the
 * fragment itself.
 */
package app.onboarding

import nu.veldezo.event_core.feature.onboarding.name.OnboardingAnonymousNameFragment

public class OnboardingNameArgumentsProvider(
    public val thisRef: OnboardingAnonymousNameFragment,
    public val mode: Int,
) : () -> Any {
  public override fun invoke(): Any = when (mode) {
    0 -> thisRef.arguments
        ?: throw IllegalStateException("Fragment " + thisRef + " has null arguments")
    else -> thisRef
  }
}
