package app.chat3;

import app.function.Callback;
import app.graphics.Colors;
import app.http.DelayedNavigation;
import app.http.HttpClient;
import app.http.MediationConfig;
import app.http.UrlBuilder;
import app.json.JsonMapper;
import app.jsonfilter.Excluder;
import app.jsonsql.SqlTypesSupport;
import app.lang.Unit;
import app.logging.LoggingInterceptor;
import app.netutil.Durations;
import app.rest.BuiltInConverters;
import app.rest.Platform;
import app.rest.RestClient;
import app.restjson.JsonConverterFactory;
import app.sqlite.DatabaseMethods;
import app.state.StateHolder;
import app.text.TextAppearance;
import app.theme.AppColorScheme;
import app.theme.AppTheme;
import app.theme.AppTypography;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import com.talsania.chatgpt.ui.activity.MainActivity;
import com.talsania.chatgpt.ui.activity.SubscriptionActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/** Creates the value selected by {@link #providerId}. */
public final class ProviderFactory implements Callback {
    public final int providerId;

    public ProviderFactory(int providerId) {
        this.providerId = providerId;
    }

    /**
     * Any providerId outside 0 to 9 falls through to the default branch.
     */
    @Override
    public final Object invoke() {
        switch (providerId) {
            case 0:
                // REST client for the OpenAI API
                DelayedNavigation delayedNavigation = new DelayedNavigation();
                // Connecting may take up to 2 minutes. Reads and writes each time out after 60
                // seconds.
                delayedNavigation.connectTimeout = Durations.checkDuration(2L, TimeUnit.MINUTES);
                TimeUnit timeUnit = TimeUnit.SECONDS;
                delayedNavigation.readTimeout = Durations.checkDuration(60L, timeUnit);
                delayedNavigation.writeTimeout = Durations.checkDuration(60L, timeUnit);

                LoggingInterceptor loggingInterceptor = new LoggingInterceptor();
                loggingInterceptor.level = 2;
                delayedNavigation.interceptors.add(loggingInterceptor);

                AuthInterceptor authInterceptor = new AuthInterceptor();
                delayedNavigation.interceptors.add(authInterceptor);

                HttpClient httpClient = new HttpClient(delayedNavigation);

                Excluder excluder = Excluder.DEFAULT;

                HashMap hashMap = new HashMap();
                ArrayList arrayList = new ArrayList();
                ArrayList arrayList2 = new ArrayList();

                // Both source lists are empty here, so the merged list stays empty. The extra 3
                // only pre-sizes capacity.
                ArrayList arrayList3 = new ArrayList(arrayList2.size() + arrayList.size() + 3);
                arrayList3.addAll(arrayList);
                Collections.reverse(arrayList3);
                ArrayList arrayList4 = new ArrayList(arrayList2);
                Collections.reverse(arrayList4);
                arrayList3.addAll(arrayList4);

                boolean supportsSqlTypes = SqlTypesSupport.SUPPORTS_SQL_TYPES;
                JsonMapper jsonMapper = new JsonMapper(excluder, hashMap, arrayList3);

                Platform platform = Platform.PLATFORM;
                ArrayList arrayList5 = new ArrayList();
                ArrayList arrayList6 = new ArrayList();

                UrlBuilder urlBuilder = new UrlBuilder();
                urlBuilder.parse(null, "https://api.openai.com/");
                MediationConfig mediationConfig = urlBuilder.build();
                List list = mediationConfig.pathSegments;
                if (!"".equals(list.get(list.size() - 1))) {
                    throw new IllegalArgumentException("baseUrl must end in /: " + mediationConfig);
                }

                arrayList5.add(new JsonConverterFactory(jsonMapper));

                Executor callbackExecutor = platform.defaultCallbackExecutor();
                // Call adapters added here come before the platform defaults.
                ArrayList arrayList7 = new ArrayList(arrayList6);
                arrayList7.addAll(platform.defaultCallAdapterFactories(callbackExecutor));

                // Capacity is the added converters, plus one for the built-in converters, plus the
                // platform defaults.
                ArrayList arrayList8 = new ArrayList(arrayList5.size() + 1 + platform.defaultConverterFactoriesSize());
                BuiltInConverters builtInConverters = new BuiltInConverters();
                builtInConverters.checkForKotlinUnit = true;
                // Order is built-in converters first, then the JSON converter, then the platform
                // defaults.
                arrayList8.add(builtInConverters);
                arrayList8.addAll(arrayList5);
                arrayList8.addAll(platform.defaultConverterFactories());

                // These are read-only views. The backing lists are not referenced anywhere after
                // this point.
                List unmodifiableList = Collections.unmodifiableList(arrayList8);
                List unmodifiableList2 = Collections.unmodifiableList(arrayList7);

                return new RestClient(httpClient, mediationConfig, unmodifiableList, unmodifiableList2);
            case 1:
                int initialState = MainActivity.INITIAL_STATE;
                return Unit.INSTANCE;
            case 2:
                int defaultIndex = SubscriptionActivity.DEFAULT_INDEX;
                return Unit.INSTANCE;
            case 3:
                // Autoboxed to Boolean.TRUE.
                return true;
            case 4:
                return Unit.INSTANCE;
            case 5:
                long color = Colors.UNSPECIFIED;
                // All twelve colours start as Colors.UNSPECIFIED.
                return new AppColorScheme(color, color, color, color, color, color, color, color, color, color, color, color);
            case 6:
                return new AppTypography(TextAppearance.DEFAULT, TextAppearance.DEFAULT, TextAppearance.DEFAULT, TextAppearance.DEFAULT, TextAppearance.DEFAULT, TextAppearance.DEFAULT);
            case 7:
                AppColorScheme lightColorScheme = AppTheme.lightColorScheme;
                return Unit.INSTANCE;
            case 8:
                return new StateHolder();
            case 9:
                // Hidden SQLiteDatabase.getThreadSession(), or null when unavailable
                Method method = null;
                // Any failure leaves the result null, for example the method being absent or
                // access being refused. Callers must check for null.
                try {
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", null);
                    declaredMethod.setAccessible(true);
                    method = declaredMethod;
                } catch (Throwable unused) {
                }
                return method;
            default:
                // beginTransaction(int, SQLiteTransactionListener, int, CancellationSignal) on the thread session, or null
                Method method2 = null;
                try {
                    // Null when the thread-session lookup failed. In that case this lookup is
                    // skipped and null is returned.
                    Method method3 = (Method) DatabaseMethods.threadSessionMethod.getValue();
                    if (method3 != null) {
                        Class<?> returnType = method3.getReturnType();
                        if (returnType != null) {
                            // Looked up on the session method's return type, not on
                            // SQLiteDatabase.
                            method2 = returnType.getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
                        }
                    }
                } catch (Throwable unused2) {
                }
                return method2;
        }
    }
}
