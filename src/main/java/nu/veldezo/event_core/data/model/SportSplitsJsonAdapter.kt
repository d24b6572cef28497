/*
 * Converts SportSplits to and from JSON with the fields "sport", "splits" and "transition".
 * fromJson collects values into locals and uses mask0 to track whether "splits" appeared, because
 * a plain constructor call cannot apply splits' Kotlin default. If "splits" appeared, the
 * constructor is called directly. Otherwise the Kotlin defaults constructor is looked up by
 * reflection, cached, and called so that emptyList() fills in. toJson writes all three fields in
 * fixed order.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.Duration

@Suppress(
    "DEPRECATION", "unused", "MISSING_DEPENDENCY_CLASS", "UNUSED_PARAMETER",
    "ClassName", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier",
    "LocalVariableName", "RedundantNullableReturnType", "PropertyName",
)
public class SportSplitsJsonAdapter(moshi: Moshi) : JsonAdapter<SportSplits>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sport", "splits", "transition")

    private val sportAdapter: JsonAdapter<Sport> = moshi.adapter(Sport::class.java, emptySet(),
        "sport")

    private val splitsAdapter: JsonAdapter<List<Split>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Split::class.java), emptySet(),
        "splits")

    /**
     * Moshi core has no adapter for java.time.Duration, so the Moshi given here must supply one or
     * this lookup throws.
     */
    private val transitionAdapter: JsonAdapter<Duration?> =
        moshi.adapter(Duration::class.java, emptySet(), "transition")

    /**
     * Marked volatile so one thread's reflective lookup is seen by others. Threads racing may each
     * do the lookup, which only repeats the same work.
     */
    @Volatile
    private var cachedConstructor: Constructor<SportSplits>? = null

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): SportSplits {
        var sport: Sport? = null
        var splits: List<Split>? = null
        var transition: Duration? = null
        // All bits start set, meaning "use the default". Bit 1 (value 2) belongs to splits, the
        // second parameter, and clearing it gives 0xfffffffd. If the JSON has no "splits", mask0
        // stays -1 and the reflective path runs.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> sport = sportAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sport",
                    "sport", reader)
                1 -> {
                    splits = splitsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("splits",
                        "splits", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                // There is no null check, so an absent field and an explicit null both leave
                // transition null.
                2 -> transition = transitionAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching this branch means splits was read and is non-null, so the unchecked cast holds.
        if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return SportSplits(
                sport = sport ?: throw Util.missingProperty("sport", "sport", reader),
                splits = splits as List<Split>,
                transition = transition
            )
        }
        // The parameter types mirror the constructor Kotlin emits for defaults: the three
        // properties, the int mask and a marker passed as null. splits goes in as null, and the
        // set mask bit makes that constructor substitute emptyList().
        val localConstructor: Constructor<SportSplits> = this.cachedConstructor
            ?: SportSplits::class.java.getDeclaredConstructor(Sport::class.java,
                List::class.java, Duration::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
        return localConstructor.newInstance(
            sport ?: throw Util.missingProperty("sport", "sport", reader),
            splits,
            transition,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: SportSplits?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sport")
        sportAdapter.toJson(writer, value.sport)
        writer.name("splits")
        splitsAdapter.toJson(writer, value.splits)
        writer.name("transition")
        transitionAdapter.toJson(writer, value.transition)
        writer.endObject()
    }

    public override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("SportSplits").append(')')
    }
}
