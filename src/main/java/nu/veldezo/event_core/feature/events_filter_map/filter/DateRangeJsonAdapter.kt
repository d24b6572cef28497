package nu.veldezo.event_core.feature.events_filter_map.filter

import A6.c_2
import Ea.A_2
import Ea.J_2
import Ea.r_2
import Ea.v_2
import Ga.e_2
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

class DateRangeJsonAdapter(moshi: J_2) : r_2<DateRange>() {
    private val options: c_2 = c_2.G("start", "end", "isPreset")

    private val startAdapter: r_2<ZonedDateTime> = moshi.b(ZonedDateTime::class.java, emptySet(), "start")

    private val endAdapter: r_2<ZonedDateTime?> = moshi.b(ZonedDateTime::class.java, emptySet(), "end")

    private val isPresetAdapter: r_2<Boolean> = moshi.b(Boolean::class.java, emptySet(), "isPreset")

    @Volatile
    private var cachedConstructor: Constructor<DateRange>? = null

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("DateRange").append(')')
    }

    /**
     * Reads a JSON object; unknown keys are skipped, and a missing or null start fails after the
     * object closes.
     */
    override fun a(reader: v_2): DateRange {
        var start: ZonedDateTime? = null
        // Each bit cleared records a field present in JSON; bit 1 is end, bit 2 is isPreset.
        var mask0 = -1
        reader.f()
        var end: ZonedDateTime? = null
        var isPreset = false
        while (reader.q()) {
            when (reader.X(options)) {
                -1 -> {
                    reader.d0()
                    reader.e0()
                }

                0 -> {
                    start = startAdapter.a(reader) ?: throw e_2.m("start", "start", reader)
                }

                1 -> {
                    end = endAdapter.a(reader)
                    // Clears bit 1 even when the value read is null, so an explicit null end
                    // counts as present.
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    isPreset = isPresetAdapter.a(reader) ?: throw e_2.m("isPreset", "isPreset", reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.j()
        // Only when both optional fields were read (mask -1 with bits 1 and 2 cleared = -7) can
        // the plain constructor be used without losing defaults.
        if (mask0 == -7) {
            return DateRange(
                start = start ?: throw e_2.g("start", "start", reader),
                end = end,
                isPreset = isPreset,
            )
        } else {
            // Otherwise the synthetic defaults constructor fills any field whose mask bit is still
            // set; it is looked up once and cached.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = cachedConstructor ?: (DateRange::class.java.getDeclaredConstructor(
                ZonedDateTime::class.java,
                ZonedDateTime::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                e_2.c,
            ).also { cachedConstructor = it })
            return localConstructor.newInstance(
                start ?: throw e_2.g("start", "start", reader),
                end,
                isPreset,
                mask0,
                null,
            )
        }
    }

    override fun g(writer: A_2, value_: DateRange?) {
        if (value_ == null) {
            // Null values must be handled by a nullSafe wrapper instead of here.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all three fields always, including a null end.
        writer.f()
        writer.q("start")
        startAdapter.g(writer, value_.start)
        writer.q("end")
        endAdapter.g(writer, value_.end)
        writer.q("isPreset")
        isPresetAdapter.g(writer, value_.isPreset)
        writer.j()
    }
}
