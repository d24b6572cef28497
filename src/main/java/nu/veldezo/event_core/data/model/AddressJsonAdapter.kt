/*
 * Converts Address to and from a JSON object with snake_case keys for house number and postal
 * code. fromJson walks the object once, matching each key against options by index and keeping
 * each value in a local, then builds the Address after the closing brace. toJson writes the same
 * six keys in a fixed order. One nullable string adapter, fetched from the supplied Moshi at
 * construction, serves every field, so any key may be absent or null and an empty object yields an
 * all-null Address.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AddressJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Address>() {
  private val options: JsonReader.Options = JsonReader.Options.of("organization", "street",
      "house_number", "postal_code", "city", "country")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "organization")

  override fun fromJson(reader: JsonReader): Address {
    var organization: String? = null
    var street: String? = null
    var houseNumber: String? = null
    var postalCode: String? = null
    var city: String? = null
    var country: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's position in options, or -1 for a key not listed there, which is
      // then skipped along with its value. A repeated key overwrites the value read earlier.
      when (reader.selectName(options)) {
        0 -> organization = nullableStringAdapter.fromJson(reader)
        1 -> street = nullableStringAdapter.fromJson(reader)
        2 -> houseNumber = nullableStringAdapter.fromJson(reader)
        3 -> postalCode = nullableStringAdapter.fromJson(reader)
        4 -> city = nullableStringAdapter.fromJson(reader)
        5 -> country = nullableStringAdapter.fromJson(reader)
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Address(
        organization = organization,
        street = street,
        houseNumber = houseNumber,
        postalCode = postalCode,
        city = city,
        country = country
    )
  }

  override fun toJson(writer: JsonWriter, value: Address?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("organization")
    nullableStringAdapter.toJson(writer, value.organization)
    writer.name("street")
    nullableStringAdapter.toJson(writer, value.street)
    writer.name("house_number")
    nullableStringAdapter.toJson(writer, value.houseNumber)
    writer.name("postal_code")
    nullableStringAdapter.toJson(writer, value.postalCode)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value.city)
    writer.name("country")
    nullableStringAdapter.toJson(writer, value.country)
    writer.endObject()
  }

  /**
   * Capacity 29 is exactly the 21 characters of the prefix, plus 7 for Address and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Address").append(')')
  }
}
