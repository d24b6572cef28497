/*
 * Reads and writes PostalCodeValidation JSON in the same way as the Currency adapter, but with a
 * separate adapter for regex that accepts null. fromJson records in a mask whether a regex key
 * appeared. That mask decides between the primary constructor and a cached reflective constructor
 * that supplies the default.
 */
package nl.quanoro.country_data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

public class PostalCodeValidationJsonAdapter(moshi: Moshi) : JsonAdapter<PostalCodeValidation>() {
  /**
   * selectName returns each name's index here, and the when branches rely on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("country", "regex")

  private val countryAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "country")

  /**
   * Unlike countryAdapter, this adapter's result may be null, so an explicit JSON null for regex
   * is kept instead of rejected.
   */
  private val regexAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "regex")

  @Volatile
  private var constRef: Constructor<PostalCodeValidation>? = null

  public override fun fromJson(reader: JsonReader): PostalCodeValidation? {
    var country: String? = null
    var regex: String? = null
    // Bit 1 (value 2) stands for regex, the second constructor parameter; -1 means it has not been
    // seen yet.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> country = countryAdapter.fromJson(reader) ?: throw unexpectedNull("country", "country", reader)

        1 -> {
          regex = regexAdapter.fromJson(reader)
          // Any regex key clears bit 1, even one with a null value, so
          // {"country":"x","regex":null} takes the primary constructor with regex null.
          mask = mask and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing country throws in either branch; only the regex bit decides which constructor
    // runs.
    if (mask == 0xfffffffd.toInt()) {
      val result = PostalCodeValidation(
          country = country ?: throw missingProperty("country", "country", reader), regex = regex)
      return result
    }
    val localConstructor = constRef
    // With regex absent, the mask stays -1, and this cached constructor substitutes regex's
    // default of null.
    val constructor = localConstructor ?: PostalCodeValidation::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      constRef = it
    }
    return constructor.newInstance(country ?: throw missingProperty("country", "country",
        reader), regex, mask, null)
  }

  public override fun toJson(writer: JsonWriter, value_: PostalCodeValidation?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("country")
    countryAdapter.toJson(writer, value_.country)
    writer.name("regex")
    regexAdapter.toJson(writer, value_.regex)
    writer.endObject()
  }

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter").append('(').append("PostalCodeValidation").append(')') }
}
