/*
 * OkHttp interceptor: mode 0 passes the request on unchanged, and any other mode rebuilds it with
 * the same method and body plus an ApplicationId header whose value is "93".
 */
package network.interceptor;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.IOException;

public final class ApplicationIdInterceptor implements Interceptor {
    public final int mode;

    public ApplicationIdInterceptor(int i) {
        this.mode = i;
    }

    @Override // okhttp3.Interceptor
    public final Response intercept(Chain chain) throws IOException {
        switch (this.mode) {
            case 0:
                return chain.proceed(chain.request());
            default:
                Request requestSpec = chain.request();
                Request.Builder newBuilder = requestSpec.newBuilder();
                newBuilder.method((String) requestSpec.method(), (RequestBody) requestSpec.body());
                // addHeader appends rather than replaces, so a request that already carries
                // ApplicationId is sent with both values.
                newBuilder.addHeader("ApplicationId", String.valueOf(93L));
                return chain.proceed(newBuilder.build());
        }
    }
}
