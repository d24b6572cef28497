/*
 * Converts a Race to and from a JSON object with Moshi, handing each field to a per-type adapter
 * obtained once when the adapter is built. Reading collects the fourteen known keys into local
 * variables, skips unknown ones, and tracks in a bit mask which of six constructor parameters with
 * defaults arrived. When all six arrived, Race is built with its normal constructor. Otherwise a
 * reflectively found Kotlin default-arguments constructor receives the mask, so absent parameters
 * take their defaults. Writing emits every key in a fixed order.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import app.geojson.FeatureCollectionGeometry
import java.io.IOException
import java.lang.reflect.Constructor
import java.time.ZonedDateTime
import kotlin.jvm.internal.DefaultConstructorMarker

class RaceJsonAdapter(moshi: Moshi) : JsonAdapter<Race>() {
    /**
     * Key order matters because selectName returns the index in this list and the when branches in
     * fromJson match on that index, so inserting a key shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "start",
        "distance", "state", "sport", "start_type", "statistics", "route", "has_gps_timelines",
        "timelines", "register_url", "trigger_type", "average_speed")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
        "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "name")
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
        moshi.adapter<ZonedDateTime>(ZonedDateTime::class.java, emptySet(), "start")
    /**
     * Shared by distance and average_speed; the trailing name argument does not tie it to a single
     * key.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java,
        emptySet(), "distance")
    private val raceStateAdapter: JsonAdapter<RaceState> = moshi.adapter<RaceState>(RaceState::class.java, emptySet(), "state")
    private val sportAdapter: JsonAdapter<Sport> = moshi.adapter<Sport>(Sport::class.java,
        emptySet(), "sport")
    private val raceStartTypeAdapter: JsonAdapter<RaceStartType> =
        moshi.adapter<RaceStartType>(RaceStartType::class.java, emptySet(), "start_type")
    private val raceStatsAdapter: JsonAdapter<RaceStats> = moshi.adapter<RaceStats>(RaceStats::class.java, emptySet(), "statistics")
    /**
     * Nullable adapter, so route accepts an explicit JSON null on reading and passes null through
     * on writing.
     */
    private val nullableFeatureCollectionGeometryAdapter: JsonAdapter<FeatureCollectionGeometry?>
        = moshi.adapter<FeatureCollectionGeometry?>(FeatureCollectionGeometry::class.java,
        emptySet(), "route")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "has_gps_timelines")
    /**
     * Built for List<TimingLoop>; fromJson still throws on an explicit null for timelines even
     * though this adapter can return one.
     */
    private val nullableListOfNullableTimingLoopAdapter:
            JsonAdapter<List<TimingLoop?>?> =
        moshi.adapter<List<TimingLoop?>?>(Types.newParameterizedType(List::class.java,
            TimingLoop::class.java), emptySet(), "timelines")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "register_url")
    private val passingTriggerTypeAdapter: JsonAdapter<PassingTriggerType> =
        moshi.adapter<PassingTriggerType>(PassingTriggerType::class.java, emptySet(),
            "trigger_type")

    /**
     * Caches the synthetic default-arguments constructor after the first reflective lookup;
     * volatile so other threads see the stored reference, though concurrent first calls may each
     * look it up and store it.
     */
    @Volatile
    private var constructorRef: Constructor<Race>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Race? {
        var id: Long? = null
        var name: String? = null
        var start: ZonedDateTime? = null
        var distance: Double? = null
        var state: RaceState? = null
        var sport: Sport? = null
        var startType: RaceStartType? = null
        var statistics: RaceStats? = null
        var route: FeatureCollectionGeometry? = null
        // Placeholder values; when the key is absent, the still-set mask bit makes the constructor
        // use Race's own default instead.
        var hasGpsTimelines = false
        var timelines: List<TimingLoop?>? = null
        var registerUrl: String? = null
        var triggerType: PassingTriggerType? = null
        var averageSpeed = 0.0
        // Every bit starts set; bit i stands for constructor parameter i, and a set bit tells the
        // synthetic constructor to use that parameter's default. Only bits 7 and 9 through 13 are
        // ever cleared here.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and the value of an unknown key are consumed so the reader
                    // stays positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for a required key throws here, while an absent key throws
                    // later through missingProperty; a repeated key simply overwrites the earlier
                    // value.
                    id = longAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
                }
                2 -> {
                    start = zonedDateTimeAdapter.fromJson(reader) ?: throw unexpectedNull("start", "start", reader)
                }
                3 -> {
                    distance = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("distance", "distance", reader)
                }
                4 -> {
                    state = raceStateAdapter.fromJson(reader) ?: throw unexpectedNull("state", "state", reader)
                }
                5 -> {
                    sport = sportAdapter.fromJson(reader) ?: throw unexpectedNull("sport", "sport", reader)
                }
                6 -> {
                    startType = raceStartTypeAdapter.fromJson(reader) ?: throw unexpectedNull("start_type", "start_type", reader)
                }
                7 -> {
                    statistics = raceStatsAdapter.fromJson(reader) ?: throw unexpectedNull("statistics", "statistics", reader)
                    // 0x80 is bit 7, matching statistics as the eighth constructor parameter.
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    // Route clears no mask bit, so it is passed on exactly as read, which is null
                    // when the key is absent.
                    route = nullableFeatureCollectionGeometryAdapter.fromJson(reader)
                }
                9 -> {
                    hasGpsTimelines = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("has_gps_timelines", "has_gps_timelines", reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    timelines = nullableListOfNullableTimingLoopAdapter.fromJson(reader)
                        ?: throw unexpectedNull("timelines", "timelines", reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    // An explicit null is accepted and still clears bit 11, so null replaces the
                    // default rather than triggering it.
                    registerUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    triggerType = passingTriggerTypeAdapter.fromJson(reader)
                        ?: throw unexpectedNull("trigger_type", "trigger_type", reader)
                    mask = mask and 0x1000.inv()
                }
                13 -> {
                    averageSpeed = doubleAdapter.fromJson(reader)
                        ?: throw unexpectedNull("average_speed", "average_speed", reader)
                    mask = mask and 0x2000.inv()
                }
            }
        }
        reader.endObject()
        // -0x3e81 equals ~0x3E80, the mask with bits 7 and 9 through 13 cleared, meaning all six
        // tracked keys were read. If only average_speed is missing, bit 13 stays set, the mask is
        // -0x1e81, and the reflective path below runs.
        if (mask == -0x3e81) {
            return Race(
                id ?: throw missingProperty("id", "id", reader),
                name ?: throw missingProperty("name", "name", reader),
                start ?: throw missingProperty("start", "start", reader),
                distance ?: throw missingProperty("distance", "distance", reader),
                state ?: throw missingProperty("state", "state", reader),
                sport ?: throw missingProperty("sport", "sport", reader),
                startType ?: throw missingProperty("start_type", "start_type", reader),
                statistics as RaceStats, // Won't be accidentally null because we check the mask,
                route,
                hasGpsTimelines,
                timelines as List<TimingLoop>, // Won't be accidentally null because we check the mask,
                registerUrl,
                triggerType as PassingTriggerType,
                averageSpeed)
        }
        var localConstructor: Constructor<Race>? = this.constructorRef
        if (localConstructor == null) {
            // The parameter list mirrors Race's primary constructor plus the Int mask and
            // DefaultConstructorMarker that Kotlin appends to its default-arguments constructor,
            // so it must change whenever Race's constructor does.
            localConstructor = Race::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, String::class.java, ZonedDateTime::class.java, Double::class.javaPrimitiveType, RaceState::class.java, Sport::class.java, RaceStartType::class.java, RaceStats::class.java, FeatureCollectionGeometry::class.java, Boolean::class.javaPrimitiveType, List::class.java, String::class.java, PassingTriggerType::class.java, Double::class.javaPrimitiveType, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
            this.constructorRef = localConstructor
        }
        // Required keys still throw missingProperty when absent. Tracked parameters may be null
        // here because their set mask bits make the constructor ignore them, and the trailing null
        // fills the marker slot.
        return localConstructor.newInstance(
            id ?: throw missingProperty("id", "id", reader),
            name ?: throw missingProperty("name", "name", reader),
            start ?: throw missingProperty("start", "start", reader),
            distance ?: throw missingProperty("distance", "distance", reader),
            state ?: throw missingProperty("state", "state", reader),
            sport ?: throw missingProperty("sport", "sport", reader),
            startType ?: throw missingProperty("start_type", "start_type", reader),
            statistics,
            route,
            hasGpsTimelines,
            timelines,
            registerUrl,
            triggerType,
            averageSpeed,
            mask,
            null
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: Race?) {
        if (value == null) {
            // Null is refused; wrapping this adapter with nullSafe lets a caller write JSON null
            // instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All fourteen keys are written in the same order as options; whether a null route or
        // register_url appears depends on the writer's null-serialization setting.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("start")
        zonedDateTimeAdapter.toJson(writer, value.start)
        writer.name("distance")
        doubleAdapter.toJson(writer, value.distance)
        writer.name("state")
        raceStateAdapter.toJson(writer, value.state)
        writer.name("sport")
        sportAdapter.toJson(writer, value.sport)
        writer.name("start_type")
        raceStartTypeAdapter.toJson(writer, value.startType)
        writer.name("statistics")
        raceStatsAdapter.toJson(writer, value.statistics)
        writer.name("route")
        nullableFeatureCollectionGeometryAdapter.toJson(writer, value.route)
        writer.name("has_gps_timelines")
        booleanAdapter.toJson(writer, value.hasGpsTimelines)
        writer.name("timelines")
        nullableListOfNullableTimingLoopAdapter.toJson(writer, value.timelines)
        writer.name("register_url")
        nullableStringAdapter.toJson(writer, value.registerUrl)
        writer.name("trigger_type")
        passingTriggerTypeAdapter.toJson(writer, value.triggerType)
        writer.name("average_speed")
        doubleAdapter.toJson(writer, value.averageSpeed)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 26 is exactly the length of GeneratedJsonAdapter(Race).
        return buildString(26) {
            append("GeneratedJsonAdapter(")
            append("Race")
            append(')')
        }
    }
}
