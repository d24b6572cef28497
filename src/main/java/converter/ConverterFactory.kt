package converter

import app.data.network.PaginatedResponseConverter
import app.data.network.RankingResponseConverter
import app.json.BomSkippingJsonAdapter
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.Moshi
import nu.veldezo.event_core.data.model.RankingPagedCollection
import nu.veldezo.shared.data.model.PagedCollection
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.lang.reflect.Type

/**
 * Response converters of the main Retrofit. Kind 2 reads the paged lists, whose answer starts
 * with "meta" (PagedCollection, RankingPagedCollection) and declines every other type; the other
 * kind reads any body with the Moshi adapter of its type, skipping a UTF-8 byte-order mark.
 * Request bodies are left to [create], the stock Moshi factory added after these.
 */
class ConverterFactory(
    val moshi: Moshi,
    val kind: Int = 1,
) : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *>? = when (kind) {
        2 -> when (getRawType(type)) {
            PagedCollection::class.java -> PaginatedResponseConverter(type, moshi)
            RankingPagedCollection::class.java -> RankingResponseConverter(moshi, type)
            else -> null
        }
        else -> BomSkippingJsonAdapter(moshi.adapter<Any?>(type, jsonAnnotations(annotations))) as Converter<ResponseBody, *>
    }

    private fun jsonAnnotations(annotations: Array<out Annotation>): Set<Annotation> =
        annotations.filter { it.annotationClass.java.isAnnotationPresent(JsonQualifier::class.java) }
            .toSet()

    companion object {
        fun create(moshi: Moshi): MoshiConverterFactory = MoshiConverterFactory.create(moshi)
    }
}
