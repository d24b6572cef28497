package features

import com.squareup.moshi.Json
import event.ActiveEventHolder
import nu.veldezo.event_core.global.Feature

/**
 * Which features are on: those the active event lists (by their serialized names), kept only
 * while they are also in [overrides], the set the feature filter screen edits and stores.
 */
object FeatureRegistry {

    /** Serialized name of each feature that has one; UNKNOWN has none. */
    private val featuresByName: Map<String, Feature> = Feature.entries.mapNotNull { feature ->
        Feature::class.java.getField(feature.name).getAnnotation(Json::class.java)?.let { it.name to feature }
    }.toMap()

    /** The feature names an event has when its JSON carries no list: every named feature. */
    @JvmField
    val defaultFeatures: List<String> = featuresByName.keys.toList()

    /** Features allowed by the stored filter; every feature until the filter is loaded. */
    @JvmField
    val overrides: MutableSet<Feature> = Feature.entries.toMutableSet()

    @JvmStatic
    val enabledFeatures: Set<Feature>
        get() {
            val names = ActiveEventHolder.activeEvent.value?.features ?: defaultFeatures
            return names.mapNotNull { featuresByName[it] }.filter { it in overrides }.toSet()
        }

    @JvmStatic
    fun isEnabled(feature: Feature): Boolean = enabledFeatures.contains(feature)
}
