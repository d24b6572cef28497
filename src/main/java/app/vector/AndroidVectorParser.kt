package app.vector

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import androidx.compose.ui.graphics.vector.PathParser
import androidx.core.content.res.TypedArrayUtils

/**
 * Changing configurations from every TypedArray read through this parser are merged into config,
 * so config may carry flags from several attributes at once.
 */
class AndroidVectorParser(
    /**
     * The XML parser whose attributes are read.
     */
    val xmlParser: XmlResourceParser
) {
    /**
     * The accumulated changing configurations of the attributes read so far.
     */
    var config: Int = 0

    /**
     * Path parsing helper (it preallocates its own float buffer).
     */
    val builder: PathParser = PathParser()

    /**
     * Reads a TypedArray's float attribute if the XML defines it, otherwise returns the default value.
     *
     * @param typedArray   The TypedArray to read from.
     * @param name         The name of the attribute to read from.
     * @param index        The index of the attribute.
     * @param defaultValue The default value to use
     * @return The TypedArray's attribute value.
     */
    fun readFloat(typedArray: TypedArray, name: String, index: Int, defaultValue: Float): Float {
        return (if (TypedArrayUtils.hasAttribute(xmlParser, name)) typedArray.getFloat(index, defaultValue) else defaultValue)
            .also {
                // Merged even when the attribute is absent and the default is returned, so config
                // covers every TypedArray consulted.
                addConfig(typedArray.changingConfigurations)
            }
    }

    /**
     * Adds the changing configuration parameter.
     */
    fun addConfig(config: Int) {
        // Bitwise OR: adding the same flags twice changes nothing, and 0 adds nothing.
        this.config = this.config or config
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidVectorParser) return false
        // The builder is left out of both equals and hashCode, so they stay consistent.
        return xmlParser == other.xmlParser && config == other.config
    }

    override fun hashCode(): Int {
        return config.hashCode() + xmlParser.hashCode() * 31
    }

    override fun toString(): String {
        return "AndroidVectorParser(xmlParser=$xmlParser, config=$config)"
    }
}
