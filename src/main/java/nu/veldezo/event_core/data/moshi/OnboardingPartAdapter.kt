/*
 * Maps an onboarding step to and from its integer value for Moshi.
 */
package nu.veldezo.event_core.data.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import nu.veldezo.event_core.data.model.OnboardingPart

class OnboardingPartAdapter {
    @FromJson
    fun fromJson(value: Int?): OnboardingPart? {
        // Null stays null; a number that matches no entry falls back to None.
        return value?.let { number ->
            OnboardingPart.entries.find { it.getValue() == number } ?: OnboardingPart.None
        }
    }

    @ToJson
    fun toJson(value: OnboardingPart?): Int? = value?.getValue()
}
