/*
 * Converts SelfieOverlay to and from JSON with the keys id, name, image_url and dynamic. fromJson
 * gathers values into locals and then picks a constructor. When dynamic was present it calls the
 * regular constructor. When dynamic was absent it uses Kotlin's synthetic default-argument
 * constructor, found by reflection and cached in constructorRef, so that the class default
 * applies. toJson always writes all four keys.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

class SelfieOverlayJsonAdapter(moshi: Moshi) : JsonAdapter<SelfieOverlay>() {
    @Volatile
    private var constructorRef: Constructor<SelfieOverlay>? = null

    public override fun fromJson(reader: JsonReader): SelfieOverlay {
        reader.beginObject()
        var id: Long? = null
        var name: String? = null
        var imageUrl: String? = null
        // Placeholder only. When dynamic is absent, this false is passed to the synthetic
        // constructor but replaced by the class default because bit 3 of the mask is still set.
        var dynamic_: Boolean = false
        // Bit 3 is cleared once "dynamic" has been read; set bits select the constructor defaults
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = longAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name",
                        reader)
                2 -> imageUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("image_url",
                        "image_url", reader)
                3 -> {
                    dynamic_ = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("dynamic_",
                            "dynamic", reader)
                    // 0xfffffff7 is -9 as an Int, so starting from -1 this leaves every bit except
                    // bit 3 set.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // mask0 can only be -1 or -9 here, so this branch means dynamic was read and no parameter
        // needs its default.
        if (mask0 == 0xfffffff7.toInt()) {
            return SelfieOverlay(id ?: throw missingProperty("id", "id", reader), name ?: throw
                    missingProperty("name", "name", reader), imageUrl ?: throw
                    missingProperty("image_url", "image_url", reader), dynamic_)
        }
        // The lookup lists the four property types, then the Int mask, then the marker type,
        // matching the synthetic constructor's parameter list. Any change to SelfieOverlay's
        // parameters must be mirrored here.
        val localConstructor: Constructor<SelfieOverlay> = this.constructorRef
                ?: SelfieOverlay::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        // Required keys are still checked before the reflective call, and the trailing null fills
        // the marker parameter. For example, {"id":1,"name":"a","image_url":"u"} leaves mask0 at
        // -1 and yields dynamic = false.
        return localConstructor.newInstance(id ?: throw missingProperty("id", "id", reader),
                name ?: throw missingProperty("name", "name", reader), imageUrl ?: throw
                missingProperty("image_url", "image_url", reader), dynamic_, mask0, null)
    }

    public override fun toJson(writer: JsonWriter, value_: SelfieOverlay?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("image_url")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("dynamic")
        booleanAdapter.toJson(writer, value_.dynamic)
        writer.endObject()
    }

    public override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter")
        append('(')
        append("SelfieOverlay")
        append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "image_url",
            "dynamic")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "dynamic")
}
