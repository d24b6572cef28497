/*
 * Converts Article to and from a JSON object keyed in snake_case, so imageUrl, btnText, btnUrl and
 * publishedFrom become image_url, btn_text, btn_url and published_from. fromJson reads the eleven
 * keys in any order into nullable locals, skips unknown keys and assembles the Article only after
 * endObject. The eight required fields can fail in two ways. A JSON null at the key throws
 * unexpectedNull immediately, while a key never seen throws missingProperty at the end. toJson
 * emits all eleven keys in the same order as options.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

class ArticleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Article>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "image_url", "title",
      "subtitle", "contents", "btn_text", "btn_url", "published_from", "featured", "sponsored")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val articleTypeAdapter: JsonAdapter<ArticleType> = moshi.adapter(ArticleType::class.java,
      emptySet(), "type")

  /**
   * Shared by the three optional string fields: image_url, btn_text and btn_url.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "image_url")

  /**
   * Shared by title, subtitle and contents. The checks in fromJson reject any null it yields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Moshi has no built-in adapter for ZonedDateTime, so the Moshi passed in must have one
   * registered, or this lookup throws when the adapter is constructed.
   */
  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "published_from")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "featured")

  override fun fromJson(reader: JsonReader): Article {
    var id: Long? = null
    var type: ArticleType? = null
    var imageUrl: String? = null
    var title: String? = null
    var subtitle: String? = null
    var contents: String? = null
    var btnText: String? = null
    var btnUrl: String? = null
    var publishedFrom: ZonedDateTime? = null
    var featured: Boolean? = null
    var sponsored: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Example: {"id":7,"extra":1,"title":null} stores id 7, skips extra through the else branch,
      // then throws at title because its value is null, before any later key is read.
      when (reader.selectName(options)) {
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> type = articleTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        2 -> imageUrl = nullableStringAdapter.fromJson(reader)
        3 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        4 -> subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle",
            "subtitle", reader)
        5 -> contents = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contents",
            "contents", reader)
        6 -> btnText = nullableStringAdapter.fromJson(reader)
        7 -> btnUrl = nullableStringAdapter.fromJson(reader)
        // The date is parsed entirely by the registered ZonedDateTime adapter, so its accepted
        // format is not fixed here.
        8 -> publishedFrom = zonedDateTimeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("published_from", "published_from", reader)
        9 -> featured = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("featured",
            "featured", reader)
        10 -> sponsored = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sponsored",
            "sponsored", reader)
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Optional fields pass through as null when absent. Any required field still null here means
    // its key never appeared.
    return Article(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        imageUrl = imageUrl,
        title = title ?: throw Util.missingProperty("title", "title", reader),
        subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
        contents = contents ?: throw Util.missingProperty("contents", "contents", reader),
        btnText = btnText,
        btnUrl = btnUrl,
        publishedFrom = publishedFrom ?: throw Util.missingProperty("published_from",
            "published_from", reader),
        featured = featured ?: throw Util.missingProperty("featured", "featured", reader),
        sponsored = sponsored ?: throw Util.missingProperty("sponsored", "sponsored", reader)
    )
  }

  /**
   * Null optional fields are written as JSON null only if the writer serializes nulls; otherwise
   * Moshi drops the name together with the value.
   */
  override fun toJson(writer: JsonWriter, value: Article?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer,
        value.id)
    writer.name("type")
    articleTypeAdapter.toJson(writer,
        value.type)
    writer.name("image_url")
    nullableStringAdapter.toJson(writer,
        value.imageUrl)
    writer.name("title")
    stringAdapter.toJson(writer,
        value.title)
    writer.name("subtitle")
    stringAdapter.toJson(writer,
        value.subtitle)
    writer.name("contents")
    stringAdapter.toJson(writer,
        value.contents)
    writer.name("btn_text")
    nullableStringAdapter.toJson(writer,
        value.btnText)
    writer.name("btn_url")
    nullableStringAdapter.toJson(writer,
        value.btnUrl)
    writer.name("published_from")
    zonedDateTimeAdapter.toJson(writer,
        value.publishedFrom)
    writer.name("featured")
    booleanAdapter.toJson(writer,
        value.featured)
    writer.name("sponsored")
    booleanAdapter.toJson(writer,
        value.sponsored)
    writer.endObject()
  }

  /**
   * Capacity 29 covers the 21-character prefix, 7 for Article and the closing parenthesis.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Article").append(')')
  }
}
