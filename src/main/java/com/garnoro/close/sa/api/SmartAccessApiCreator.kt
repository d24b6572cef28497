/*
 * Builds the Retrofit implementation of SmartAccessApi. Moshi handles JSON, with an RFC 3339
 * adapter for Date and reflective adapters for Kotlin classes. OkHttp logs complete requests and
 * responses into the given logger. The base URL comes from a system property, with a built-in
 * default.
 */
package com.garnoro.close.sa.api

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.Date
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal object SmartAccessApiCreator {

    private fun getConfiguredMoshi(): Moshi {
        val moshi = Moshi.Builder().run {
            // nullSafe lets a JSON null map to a null Date instead of reaching the adapter.
            add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
            // Moshi checks adapters in the order they were added, so Date values use the explicit
            // adapter above before this reflective factory.
            add(KotlinJsonAdapterFactory())

            return@run build()
        }

        return moshi
    }

    fun createApi(
        logger: HttpLoggingInterceptor.Logger
    ): SmartAccessApi {

        val moshi: Moshi = getConfiguredMoshi()

        val okHttpClient: OkHttpClient = HttpLoggingInterceptor(logger).run {
            // BODY level logs headers and full bodies, which is why SmartAccessApiCallback masks
            // the token and pub_key before using the log.
            level = HttpLoggingInterceptor.Level.BODY

            OkHttpClient.Builder().addInterceptor(this).build()
        }

        return Retrofit.Builder().run {
            client(okHttpClient)
            // A value set for this system property replaces the default. Retrofit requires the
            // base URL to end with a slash.
            baseUrl(System.getProperty("eventapp.accessService.baseUrl", "https://api.access-service.example/api/mobile/"))
            addConverterFactory(MoshiConverterFactory.create(moshi))
            build()
        }.create(SmartAccessApi::class.java)
    }
}
