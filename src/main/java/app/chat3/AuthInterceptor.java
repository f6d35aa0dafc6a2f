/*
 * Builds a copy of each outgoing request and adds an "Authorization: Bearer <key>" header only
 * when the shared ListUtils.apiKey is non-null, then passes it down the chain.
 */
package app.chat3;

import app.common.ListUtils;
import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Adds the bearer token to each request when one is set. */
public final class AuthInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // Read on every request, so a key set or changed later applies from the next call.
        String apiKey = ListUtils.apiKey;
        if (apiKey != null) {
            String authorization = "Bearer ".concat(apiKey);
            builder.addHeader("Authorization", authorization);
        }
        return chain.proceed(builder.build());
    }
}
