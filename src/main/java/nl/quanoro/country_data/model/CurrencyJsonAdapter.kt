/*
 * Converts Currency to and from a JSON object, matching the four property names through a prebuilt
 * options table. fromJson collects each field into a local variable and uses a bitmask to track
 * whether symbol was present. It then calls either the primary constructor or a reflective
 * default-argument constructor that fills in symbol's default. A single String adapter serves all
 * four fields, and toJson writes them back in a fixed order.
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

public class CurrencyJsonAdapter(moshi: Moshi) : JsonAdapter<Currency>() {
  /**
   * The index of each name is the number selectName returns, so the when branches below depend on
   * this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("country", "name", "code", "symbol")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "country")

  @Volatile
  private var constRef: Constructor<Currency>? = null

  public override fun fromJson(reader: JsonReader): Currency? {
    var country: String? = null
    var name: String? = null
    var code: String? = null
    var symbol: String? = null
    // With all bits set, every defaulted parameter counts as missing; bit 3 (value 8) stands for
    // symbol, the fourth constructor parameter.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> country = stringAdapter.fromJson(reader) ?: throw unexpectedNull("country", "country", reader)

        1 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)

        2 -> code = stringAdapter.fromJson(reader) ?: throw unexpectedNull("code", "code", reader)

        3 -> {
          symbol = stringAdapter.fromJson(reader)
              ?: throw unexpectedNull("symbol", "symbol", reader)
          // Clearing bit 3 marks symbol as supplied; for example, -1 becomes 0xfffffff7.
          mask = mask and 0xfffffff7.toInt()
        }
        -1 -> {
          // selectName returns -1 for a name not in options; skipping both the name and its value
          // leaves the reader at the next property.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals this value only when symbol was read. A null symbol has already thrown, so
    // the cast holds and the plain constructor can be used.
    if (mask == 0xfffffff7.toInt()) {
      val result = Currency(
          country = country ?: throw missingProperty("country", "country", reader),
          name = name ?: throw missingProperty("name", "name", reader),
          code = code ?: throw missingProperty("code", "code", reader),
          symbol = symbol as String)
      return result
    }
    val localConstructor = constRef
    // Without symbol, the constructor that takes the mask and marker is looked up once and cached
    // in constRef; with symbol passed as null, it applies the declared default.
    val constructor = localConstructor ?: Currency::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      constRef = it
    }
    return constructor.newInstance(country ?: throw missingProperty("country", "country",
        reader), name ?: throw missingProperty("name", "name", reader), code ?: throw missingProperty("code",
        "code", reader), symbol, mask, null)
  }

  public override fun toJson(writer: JsonWriter, value_: Currency?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("country")
    stringAdapter.toJson(writer, value_.country)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("symbol")
    stringAdapter.toJson(writer, value_.symbol)
    writer.endObject()
  }

  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter").append('(').append("Currency").append(')') }
}
