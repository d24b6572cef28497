/*
 * Holds the single isOverlay navigation argument of the anonymous-name onboarding screen.
 * fromBundle reads it from a Bundle, and equality and hashing depend on that flag alone.
 */
package app.onboarding;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class OnboardingNameFragmentArgs implements NavArgs {
    public final boolean isOverlay;

    public OnboardingNameFragmentArgs(boolean isOverlay) {
        this.isOverlay = isOverlay;
    }

    public static final OnboardingNameFragmentArgs fromBundle(Bundle value) {
        // Sets the class loader before any read, as Bundle unparceling may need it.
        value.setClassLoader(OnboardingNameFragmentArgs.class.getClassLoader());
        // The argument has no default, so a Bundle without the key fails at once with
        // IllegalArgumentException instead of getBoolean silently yielding false.
        if (!value.containsKey("isOverlay")) {
            throw new IllegalArgumentException("Required argument \"isOverlay\" is missing and does not have an android:defaultValue");
        }
        return new OnboardingNameFragmentArgs(value.getBoolean("isOverlay"));
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof OnboardingNameFragmentArgs) && this.isOverlay == ((OnboardingNameFragmentArgs) other).isOverlay;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isOverlay);
    }

    public final String toString() {
        return "OnboardingAnonymousNameFragmentArgs(isOverlay=" + this.isOverlay + ')';
    }
}
