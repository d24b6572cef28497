/*
 * Builds the Retrofit implementation of CloserApi. It checks that the base URL and access token
 * were supplied, builds an OkHttp client whose interceptor adds the token to every request, and
 * pairs that client with a Moshi converter. Each createApi call builds a fresh Moshi, OkHttpClient
 * and Retrofit, so callers that keep one CloserApi share one connection pool.
 */
package com.garnoro.close.api

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

import com.garvizo.close.channel.sdk.CloseChannelException

import okhttp3.OkHttpClient

import java.util.Date

internal object CloserApiCreator {

    /**
     * Moshi tries adapters in the order they were added, so the Date adapter takes precedence over
     * the reflective Kotlin factory; nullSafe maps a JSON null to a null Date instead of throwing.
     */
    private fun getConfiguredMoshi(): Moshi {
        return Moshi.Builder()
            .add(
                Date::class.java,
                Rfc3339DateJsonAdapter().nullSafe()
            )
            .add(KotlinJsonAdapterFactory())
            .build()
    }

    fun createApi(
        baseUrl: String?,
        apiAccessToken: String?
    ): CloserApi {
        val moshi = getConfiguredMoshi()
        // The base URL is checked before the token, so when both are missing only the base URL
        // message is thrown. Retrofit further rejects a base URL whose path does not end in a
        // slash.
        baseUrl ?: throw CloseChannelException(
            "api_base_url property was not found. There should be a property called" +
                " api_base_url and it should be filled with the url of the api of the Close SDK." +
                " Please consult Close documentation for more details."
        )
        apiAccessToken ?: throw CloseChannelException(
            "api_access_token property was not found. There should be a property called" +
                " api_access_token and it should be filled access token of the Close SDK." +
                " Please consult Close documentation for more details."
        )

        // Interceptor to add api-access-token header to all requests.
        val apiAccessTokenInterceptor = okhttp3.Interceptor { chain ->
            val originalRequest = chain.request()

            // Request customization: add request headers.
            val requestBuilder = originalRequest.newBuilder()
                .header("Api-Access-Token", apiAccessToken)

            // header() replaces any Api-Access-Token already on the request instead of adding a
            // second value.
            val request = requestBuilder.build()
            chain.proceed(request)
        }

        // OkHttp client.
        val client = OkHttpClient.Builder()
            .addInterceptor(apiAccessTokenInterceptor)
            .build()

        // Retrofit instance.
        val retrofit = Retrofit.Builder()
            .client(client)
            .baseUrl(baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()

        // Return the API client interface.
        return retrofit.create(CloserApi::class.java)
    }
}
