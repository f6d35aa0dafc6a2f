package app.common;

/** Holds the API key fetched from remote config; read by AuthInterceptor. */
public final class ListUtils {
    /**
     * Null until something assigns it; the field is static and mutable.
     */
    public static String apiKey;
}
