package features

import com.squareup.moshi.Json
import nu.veldezo.event_core.global.Feature

/**
 * Which features are on: those the active event lists (by their serialized names, handed in by
 * the event holder through [setEventFeatures]), kept only while they are also in [overrides], the
 * set the feature filter screen edits and stores.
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

    /** Feature names of the active event; the defaults while no event is active. */
    @Volatile
    private var eventFeatures: List<String> = defaultFeatures

    /** Called when the active event changes; null (no event) restores the defaults. */
    @JvmStatic
    fun setEventFeatures(names: List<String>?) {
        eventFeatures = names ?: defaultFeatures
    }

    @JvmStatic
    val enabledFeatures: Set<Feature>
        get() = eventFeatures.mapNotNull { featuresByName[it] }.filter { it in overrides }.toSet()

    @JvmStatic
    fun isEnabled(feature: Feature): Boolean = enabledFeatures.contains(feature)
}
