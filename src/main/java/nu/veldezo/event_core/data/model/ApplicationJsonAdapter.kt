/*
 * Reads and writes Application as a JSON object with the keys id and link_store_android. fromJson
 * scans the keys in any order, ignoring unknown ones, and constructs the result only after the
 * object ends. Because of this, id is checked twice: a null value fails at its key, and an absent
 * key fails at construction. The store link may be missing or null.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApplicationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Application>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "link_store_android")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "link_store_android")

  override fun fromJson(reader: JsonReader): Application {
    // Holding id as Long? lets the code tell a key never seen apart from a value that was read.
    var id: Long? = null
    var linkStoreAndroid: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> linkStoreAndroid = nullableStringAdapter.fromJson(reader)
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Application(
        linkStoreAndroid = linkStoreAndroid,
        id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Application?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer,
        value.id)
    writer.name("link_store_android")
    nullableStringAdapter.toJson(writer,
        value.linkStoreAndroid)
    writer.endObject()
  }

  /**
   * Capacity 33 equals the 21 prefix characters, 11 for Application and one closing parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("Application").append(')')
  }
}
