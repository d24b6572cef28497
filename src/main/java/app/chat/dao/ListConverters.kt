package app.chat.dao

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import event.model.ShopProductPaymentOption

/**
 * The chat database's converter for text-list columns (the app user's preferred languages, a
 * shop product's payment options, a chat's invited phone numbers): each list is stored as one
 * Moshi JSON array. [variant] is the number each DAO gives it; a NULL column reads as an empty
 * list.
 */
class ListConverters(@JvmField val variant: Int) {

    /** Writes any list column as its JSON array text. */
    @JvmField
    val adapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java)

    /** The stored preferred-languages array, as AppUser.tags holds it. */
    @Suppress("UNCHECKED_CAST")
    fun toList(value: String?): MutableList<Pair<Byte, Byte?>>? =
        fromIdString(value) as MutableList<Pair<Byte, Byte?>>

    /** The stored payment options array, each option by its enum name. */
    fun fromString(value: String?): List<ShopProductPaymentOption> {
        if (value == null) return ArrayList()
        val type = Types.newParameterizedType(List::class.java, ShopProductPaymentOption::class.java)
        return moshi.adapter<List<ShopProductPaymentOption>>(type).fromJson(value) ?: ArrayList()
    }

    /** The stored strings array (phone numbers, language tags). */
    fun fromIdString(value: String?): MutableList<String> {
        if (value == null) return ArrayList()
        val type = Types.newParameterizedType(List::class.java, String::class.java)
        return moshi.adapter<List<String>>(type).fromJson(value)?.toMutableList() ?: ArrayList()
    }

    companion object {
        private val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    }
}
