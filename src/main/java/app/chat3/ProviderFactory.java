/*
 * Builds one of several unrelated values on each invoke, picked by the int given at construction.
 * Value 0 gives a fresh Retrofit client over OkHttp, with timeouts, request logging and the
 * bearer-token interceptor, aimed at baseUrl. Values 1, 2, 4 and 7 give Unit, and 3 gives true.
 * Value 9 looks up a SQLiteDatabase method by reflection, and other values use that result to find
 * beginTransaction; both return null on failure. Nothing is cached, so each call builds anew.
 */
package app.chat3;

import com.google.gson.Gson;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

/** Creates the value selected by {@link #providerId}. */
public final class ProviderFactory implements Function0<Object> {
    /** API base URL; tests and the start command point it at the stand-in (system property chatgpt.baseUrl). */
    public static String baseUrl = System.getProperty("chatgpt.baseUrl", "https://api.openai.com/");

    public final int providerId;

    public ProviderFactory(int providerId) {
        this.providerId = providerId;
    }

    /**
     * Any providerId other than 0 to 4, 7 and 9 falls through to the default branch.
     */
    @Override
    public final Object invoke() {
        switch (providerId) {
            case 0:
                // REST client for the OpenAI API
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                // Connecting may take up to two minutes; reads and writes each allow 60 seconds.
                clientBuilder.connectTimeout(2L, TimeUnit.MINUTES);
                TimeUnit timeUnit = TimeUnit.SECONDS;
                clientBuilder.readTimeout(60L, timeUnit);
                clientBuilder.writeTimeout(60L, timeUnit);

                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
                clientBuilder.addInterceptor(loggingInterceptor);

                // Logging is added first, so it runs before the auth interceptor adds the
                // Authorization header.
                AuthInterceptor authInterceptor = new AuthInterceptor();
                clientBuilder.addInterceptor(authInterceptor);

                OkHttpClient httpClient = clientBuilder.build();

                // Default Gson settings map JSON to and from the service interfaces' types.
                Gson jsonMapper = new Gson();

                // baseUrl must end in /.
                return new Retrofit.Builder().baseUrl(baseUrl).client(httpClient)
                        .addConverterFactory(GsonConverterFactory.create(jsonMapper)).build();
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                // Autoboxed to Boolean.TRUE, since invoke returns Object.
                return true;
            case 4:
                return Unit.INSTANCE;
            case 7:
                return Unit.INSTANCE;
            case 9:
                // Hidden SQLiteDatabase.getThreadSession(), or null when unavailable
                Method method = null;
                try {
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", null);
                    // Lets the reflective call skip Java access checks. Any failure here falls to
                    // the catch and leaves method null.
                    declaredMethod.setAccessible(true);
                    method = declaredMethod;
                } catch (Throwable unused) {
                }
                return method;
            default:
                // beginTransaction(int, SQLiteTransactionListener, int, CancellationSignal) on the thread session, or null
                Method method2 = null;
                try {
                    // Reuses the case 9 lookup; its declared return type is the class searched for
                    // beginTransaction.
                    Method method3 = (Method) new ProviderFactory(9).invoke();
                    if (method3 != null) {
                        Class<?> returnType = method3.getReturnType();
                        if (returnType != null) {
                            // Matches only the overload with exactly these four parameter types.
                            method2 = returnType.getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
                        }
                    }
                } catch (Throwable unused2) {
                }
                // Null if either the session method or this overload cannot be found.
                return method2;
        }
    }
}
