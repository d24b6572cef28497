/*
 * Converts a JSONObject into an Android Bundle, turning nested objects into nested bundles. Each
 * other value is looked up by its runtime class in valueTypes, which the init block fills once.
 * toBundle then uses the kind number stored there to choose the matching typed put. A class
 * missing from the table throws IllegalArgumentException.
 */
package app.events2

import android.os.Bundle
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object JsonBundleConverter {
    /**
     * Keys are boxed classes because JSONObject.get returns boxed values, for example Integer
     * rather than int.
     */
    @JvmField
    val valueTypes: HashMap<Class<*>, ValueType> = HashMap()

    init {
        valueTypes[Boolean::class.javaObjectType] = ValueType(0)
        valueTypes[Int::class.javaObjectType] = ValueType(1)
        valueTypes[Long::class.javaObjectType] = ValueType(2)
        valueTypes[Double::class.javaObjectType] = ValueType(3)
        valueTypes[String::class.java] = ValueType(4)
        valueTypes[Array<String>::class.java] = ValueType(5)
        valueTypes[JSONArray::class.java] = ValueType(6)
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun toBundle(jsonObject: JSONObject): Bundle {
        val bundle = Bundle()
        val iterator = jsonObject.keys()
        while (iterator.hasNext()) {
            val key = iterator.next() as String
            val value = jsonObject.get(key)
            // JSON nulls are skipped, so their keys are absent from the bundle.
            if (value === JSONObject.NULL) {
                continue
            }
            if (value is JSONObject) {
                bundle.putBundle(key, toBundle(value))
                continue
            }
            // The lookup matches the exact class, so a numeric class not listed, such as a Float,
            // throws here.
            val valueType = valueTypes[value.javaClass]
                ?: throw IllegalArgumentException("Unsupported type: " + value.javaClass)
            when (valueType.kind) {
                0 -> bundle.putBoolean(key, value as Boolean)
                1 -> bundle.putInt(key, value as Int)
                2 -> bundle.putLong(key, value as Long)
                3 -> bundle.putDouble(key, value as Double)
                4 -> bundle.putString(key, value as String)
                // String arrays are in the table, but they are rejected here as not expected from
                // JSON.
                5 -> throw IllegalArgumentException("Unexpected type from JSON")
                else -> {
                    // This branch covers kind 6, JSONArray. Only string elements are accepted:
                    // ["a","b"] becomes the list [a, b], while ["a",1] throws on the Integer.
                    val array = value as JSONArray
                    val list = ArrayList<String>()
                    // An empty array is stored as an empty string list, not skipped.
                    if (array.length() == 0) {
                        bundle.putStringArrayList(key, list)
                        continue
                    }
                    val length = array.length()
                    for (i in 0 until length) {
                        val element = array.get(i)
                        if (element !is String) {
                            throw IllegalArgumentException("Unexpected type in an array: " + element.javaClass)
                        }
                        list.add(element)
                    }
                    bundle.putStringArrayList(key, list)
                }
            }
        }
        return bundle
    }
}
