package nu.veldezo.event_core.gps_tracking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.TimingLoop

class LastGpsPassingJsonAdapter(moshi: Moshi) : JsonAdapter<LastGpsPassing>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "timing_loop", "passing_time", "speed")

    private val timingLoopAdapter: JsonAdapter<TimingLoop> = moshi.adapter(TimingLoop::class.java,
            emptySet(), "timing_loop")

    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
            moshi.adapter(ZonedDateTime::class.java, emptySet(), "passing_time")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
            "speed")

    override fun toString(): String = "GeneratedJsonAdapter(LastGpsPassing)"

    override fun fromJson(reader: JsonReader): LastGpsPassing {
        var timingLoop: TimingLoop? = null
        var passingTime: ZonedDateTime? = null
        var speed: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> timingLoop = timingLoopAdapter.fromJson(reader) ?: throw unexpectedNull("timingLoop",
                        "timing_loop", reader)
                1 -> passingTime = zonedDateTimeAdapter.fromJson(reader) ?: throw unexpectedNull("passingTime",
                        "passing_time", reader)
                2 -> speed = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("speed", "speed", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LastGpsPassing(
                timingLoop = timingLoop ?: throw missingProperty("timingLoop", "timing_loop", reader),
                passingTime = passingTime ?: throw missingProperty("passingTime", "passing_time", reader),
                speed = speed ?: throw missingProperty("speed", "speed", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LastGpsPassing?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("timing_loop")
        timingLoopAdapter.toJson(writer, value.timingLoop)
        writer.name("passing_time")
        zonedDateTimeAdapter.toJson(writer, value.passingTime)
        writer.name("speed")
        doubleAdapter.toJson(writer, value.speed)
        writer.endObject()
    }
}
