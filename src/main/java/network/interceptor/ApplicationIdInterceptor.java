package network.interceptor;

import request.RequestSpec;
import billing.BillingEventService;

import http.Chain;
import http.FilePart;
import http.Interceptor;
import http.Response;

import chain.RealInterceptorChain;

/**
 * Mode 0 passes the request through unchanged. Any other mode rebuilds the request with an
 * ApplicationId header.
 */
public final class ApplicationIdInterceptor implements Interceptor {
    public final int mode;

    public ApplicationIdInterceptor(int i) {
        this.mode = i;
    }

    @Override // http.Interceptor
    public final Response intercept(Chain chain) {
        switch (this.mode) {
            case 0:
                // The chain must be a RealInterceptorChain; any other Chain throws
                // ClassCastException.
                RealInterceptorChain realInterceptorChain = (RealInterceptorChain) chain;
                return realInterceptorChain.proceed(realInterceptorChain.request);
            default:
                RealInterceptorChain realInterceptorChain2 = (RealInterceptorChain) chain;
                RequestSpec requestSpec = realInterceptorChain2.request;
                BillingEventService newBuilder = requestSpec.builder();
                newBuilder.addPart((String) requestSpec.name, (FilePart) requestSpec.value);
                // The header value is the decimal text "93".
                newBuilder.addHeader("ApplicationId", String.valueOf(93L));
                return realInterceptorChain2.proceed(newBuilder.build());
        }
    }
}
