package app.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Converter
import java.lang.reflect.Type

private const val META_KEY_NAME = "meta"
private const val PAGINATION_KEY = "pagination"
private const val DEFAULT_ITEMS_KEY = "items"

/**
 * Custom converter to deserialise pagination data + response items.
 */
class PaginatedResponseConverter(
    val type: Type,
    val moshi: Moshi,
) : Converter<ResponseBody, Any?> {

    override fun convert(value: ResponseBody): Any? {
        // value.string() consumes the body, so it can be read only once.
        val json = JSONObject(value.string())

        // Get all keys from the top-level object
        val keys = json.names() ?: return null

        // The first key should be the meta key containing pagination data
        // The second key should be the items key
        if (keys.length() > 1 && keys.getString(0) == META_KEY_NAME) {
            // The payload is rebuilt as {"pagination": ..., "items": [...]} so one model shape
            // fits every list endpoint whatever its items key is called.
            val result = JSONObject()

            // If the meta value is a JSON object, it contains the pagination data
            json.get(META_KEY_NAME).let { meta ->
                if (meta is JSONObject) {
                    // Add the pagination data to the result
                    result.put(PAGINATION_KEY, json.getJSONObject(META_KEY_NAME).getJSONObject(PAGINATION_KEY))
                }
            }

            // The second key should be the items
            json.getJSONArray(keys.getString(1)).let { items ->
                // Add the items to the result
                result.put(DEFAULT_ITEMS_KEY, items)
            }

            // Deserialise the result with the adapter for [type]
            val adapter: JsonAdapter<Any?> = moshi.adapter(type)

            // Return the deserialised object
            return adapter.fromJson(result.toString())
        }

        // Bodies with a single key, or whose first key is not "meta", give null rather than an
        // error.
        return null
    }
}

/**
 * Custom converter to deserialise ranking data: pagination data, linked participant data + response items.
 */
class RankingResponseConverter(
    val moshi: Moshi,
    val type: Type,
) : Converter<ResponseBody, Any?> {

    override fun convert(value: ResponseBody): Any? {
        val json = JSONObject(value.string())

        // Get all keys from the top-level object
        val keys = json.names() ?: return null

        // The first key should be the meta key, the second key should be the items key
        if (keys.length() > 1 && keys.getString(0) == META_KEY_NAME) {
            val rankingMeta = JSONObject()
            val result = JSONObject()

            // A meta value that is not an object still yields a result, just without pagination or
            // linked participant data.
            val meta = json.get(META_KEY_NAME)
            if (meta is JSONObject) {
                result.put(PAGINATION_KEY, meta.getJSONObject(PAGINATION_KEY))
                // isNull is true for a missing key and for JSON null, so both leave the field
                // absent.
                if (!meta.isNull("linked_participant")) {
                    rankingMeta.put("linked_participant", meta.get("linked_participant"))
                }
                if (!meta.isNull("linked_participant_link")) {
                    rankingMeta.put("linked_participant_link", meta.getString("linked_participant_link"))
                }
            }

            // ranking_meta is always written, even when empty, so the model always sees the
            // object.
            result.put("ranking_meta", rankingMeta)
            // getJSONArray throws if the second key holds anything but an array.
            result.put(DEFAULT_ITEMS_KEY, json.getJSONArray(keys.getString(1)))

            val adapter: JsonAdapter<Any?> = moshi.adapter(type)

            return adapter.nullSafe().fromJson(result.toString())
        }

        return null
    }
}
