package app.prefs;

import com.talsania.chatgpt.MyApp;

/**
 * The local data source: the database's DAOs, the application and the preferences file.
 */
public final class LocalPreferences {
    public final Object conversationDao;
    public final Object attachmentDao;
    public final Object chatDao;
    public final Object fileEmbeddingDao;
    public final MyApp app;
    public final Object categoryDao;
    public final PreferenceEditor preferenceEditor;

    public LocalPreferences(Object conversationDao, Object attachmentDao, Object chatDao, Object fileEmbeddingDao, MyApp app, Object categoryDao, PreferenceEditor preferenceEditor) {
        this.conversationDao = conversationDao;
        this.attachmentDao = attachmentDao;
        this.chatDao = chatDao;
        this.fileEmbeddingDao = fileEmbeddingDao;
        this.app = app;
        this.categoryDao = categoryDao;
        this.preferenceEditor = preferenceEditor;
    }

    public final void putBoolean(String key, boolean value) {
        preferenceEditor.getPreferences().edit().putBoolean(key, value).apply();
    }
}
