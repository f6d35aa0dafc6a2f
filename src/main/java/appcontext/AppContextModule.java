package appcontext;

import android.content.Context;

/**
 * The application context the app component builds its singletons from.
 */
public final class AppContextModule {
    public final Context context;

    /**
     * MyApp passes itself, so this context lives as long as the process.
     */
    public AppContextModule(Context context) {
        this.context = context;
    }
}
