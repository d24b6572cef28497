/*
 * Converts a UserToken to and from a JSON object with the keys "api_token" and "user", handing
 * each value to an adapter for its own type taken from the Moshi instance. Reading keeps the
 * values it finds and skips unknown names, and writing emits both keys in a fixed order.
 */
package nu.veldezo.sportid.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class UserTokenJsonAdapter(moshi: Moshi) : JsonAdapter<UserToken>() {
  /**
   * selectName returns a name's position in this list, so 0 is api_token and 1 is user; reordering
   * the names would swap the branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("api_token", "user")

  private val authTokenAdapter: JsonAdapter<AuthToken?> =
      moshi.adapter(AuthToken::class.java, emptySet(), "api_token")

  private val userAdapter: JsonAdapter<User> = moshi.adapter(User::class.java, emptySet(), "user")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("UserToken").append(')')
  }

  override fun fromJson(reader: JsonReader): UserToken {
    var authToken: AuthToken? = null
    var user: User? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          authToken = authTokenAdapter.fromJson(reader)
        }
        1 -> {
          // An explicit JSON null for user fails at once, while a null api_token is simply kept; a
          // repeated key overwrites the earlier value.
          user = userAdapter.fromJson(reader) ?: throw unexpectedNull("user", "user", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing user key fails only after the whole object is read, whereas a missing api_token
    // just leaves authToken null.
    return UserToken(
        authToken = authToken,
        user = user ?: throw missingProperty("user", "user", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserToken?) {
      if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      writer.beginObject()
      // Both keys are written every time, whatever the token holds.
      writer.name("api_token")
      authTokenAdapter.toJson(writer, value_.authToken)
      writer.name("user")
      userAdapter.toJson(writer, value_.user)
      writer.endObject()
  }
}
