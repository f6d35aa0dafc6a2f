package app.chat3;

import app.chain.InterceptorChain;
import app.common.ListUtils;
import app.http.Headers;
import app.http.Interceptor;
import app.http.Response;
import app.preferences.LocalPreferences;
import app.registry.TypeRegistry;

/** Adds the bearer token to each request when one is set. */
public final class AuthInterceptor implements Interceptor {
    @Override
    public final Response intercept(InterceptorChain chain) {
        LocalPreferences builder = chain.request.newBuilder();
        String apiKey = ListUtils.apiKey;
        // Without a stored key, the request goes out with no Authorization header.
        if (apiKey != null) {
            String authorization = "Bearer ".concat(apiKey);
            TypeRegistry headersBuilder = (TypeRegistry) builder.headers;
            // Throws NullPointerException here if the builder holds no headers.
            headersBuilder.getClass();
            // Name and value are validated before appending, so invalid characters fail here.
            Headers.checkName("Authorization");
            Headers.checkValue(authorization, "Authorization");
            headersBuilder.append("Authorization", authorization);
        }
        return chain.proceed(builder.build());
    }
}
