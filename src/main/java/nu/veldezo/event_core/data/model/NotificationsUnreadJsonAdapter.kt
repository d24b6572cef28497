/*
 * Reads and writes NotificationsUnread as a JSON object with one required integer key, count.
 * Unknown keys are skipped, and a null or missing count throws.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class NotificationsUnreadJsonAdapter : JsonAdapter<NotificationsUnread?> {
    private val options: JsonReader.Options

    private val intAdapter: JsonAdapter<Int>

    constructor(moshi: Moshi) {
        val options: JsonReader.Options = JsonReader.Options.of(
          "count",
        )
        this.options = options
        val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")
        this.intAdapter = intAdapter
    }

    public override fun toString(): String {
        // 41 is the exact length: a 21-character prefix, 19 characters of class name and a
        // parenthesis.
        return buildString(41) { this
            .append("GeneratedJsonAdapter(")
            .append("NotificationsUnread")
            .append(')')
        }
    }

    public override fun fromJson(reader: JsonReader): NotificationsUnread {
        var count: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Any key other than count, at index -1, is skipped with its value.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null for count fails here. If count appears twice, the last value
                // wins.
                0 -> count = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
                        reader)
            }
        }
        reader.endObject()
        // A count that never appeared is reported only after the object is closed.
        return NotificationsUnread(
            count = count ?: throw Util.missingProperty("count", "count", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: NotificationsUnread?) {
        // A null argument throws rather than writing JSON null, so callers must wrap with
        // nullSafe() for nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        this.intAdapter.toJson(writer, value_.count)
        writer.endObject()
    }
}
