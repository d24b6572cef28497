package app.api

import android.content.Context
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Signs WeatherKit requests with the developer token (JWT) kept in the weatherkit_token string;
 * with no token configured the request goes out unsigned and WeatherKit answers 401.
 */
class WeatherKitAuthInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = context.getString(R.string.weatherkit_token)
        val request = if (token.isBlank()) {
            chain.request()
        } else {
            chain.request().newBuilder().header("Authorization", "Bearer $token").build()
        }
        return chain.proceed(request)
    }
}
