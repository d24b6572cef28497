/*
 * Adds headers to every outgoing request: JSON accept type, device language, app version code and
 * name, and the Android API level, with custom names built from a config prefix. It then attaches
 * a bearer Authorization header, using the current auth token first and a stored unique identifier
 * only when there is no token. Without either value the request goes out with no Authorization
 * header.
 */
package auth

import android.os.Build
import config.ConfigBridge
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.settings2.AppPreferences
import java.util.Locale

class AuthHeaderInterceptor : Interceptor, KoinComponent {

    /**
     * Inject the app config for app details
     */
    val appVersionProvider by inject<ConfigBridge>()

    /**
     * Name part of the custom headers
     */
    private val headerPrefix by lazy {
        // Lazy, so the prefix is read once, on the first intercept, and reused after that.
        appVersionProvider.appPrefix
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // header() replaces any existing value with the same name, so these headers override
        // whatever the caller set.
        val requestBuilder = request.newBuilder()
            .method(request.method, request.body)
            .header("Accept", "application/json")
            .header("Accept-Language", Locale.getDefault().language)
            .header("X-$headerPrefix-Version-Code", appVersionProvider.appVersionCode.toString())
            .header("X-$headerPrefix-Version-Name", appVersionProvider.appVersionName)
            .header(
                "X-$headerPrefix-Operating-System",
                "Android (API level ${Build.VERSION.SDK_INT})"
            )

        // The fallback runs only when the token chain gives null, because the inner run returns
        // the non-null builder.
        AppPreferences.currentAuthToken?.token?.run {
            requestBuilder.header("Authorization", "Bearer $this")
        } ?: run {
            AppPreferences.shouldBackupPreferences.getString("unique_identifier", null)
                ?.run { requestBuilder.header("Authorization", "Bearer $this") }
        }

        return chain.proceed(requestBuilder.build())
    }
}
