/*
 * Bundles the data-access objects, the application and the preference editor passed in at
 * construction. It writes booleans to the preferences file through that editor.
 */
package app.prefs;

import com.talsania.chatgpt.MyApp;

import app.chat.store.ChatDataHelper;
import app.chat.store.ConversationRepository;
import app.chat.store.MultiServiceHolder;
import store.CategoryDao;
import store.FileEmbeddingDao;

/**
 * The local data source: the database's DAOs, the application and the preferences file.
 */
public final class LocalPreferences {
    public final MultiServiceHolder attachmentDao;
    public final ChatDataHelper categoryInsertDao;
    public final ConversationRepository chatDao;
    public final FileEmbeddingDao fileEmbeddingDao;
    public final MyApp app;
    public final CategoryDao categoryDao;
    public final PreferenceEditor preferenceEditor;

    public LocalPreferences(MultiServiceHolder attachmentDao, ChatDataHelper categoryInsertDao, ConversationRepository chatDao, FileEmbeddingDao fileEmbeddingDao, MyApp app, CategoryDao categoryDao, PreferenceEditor preferenceEditor) {
        this.attachmentDao = attachmentDao;
        this.categoryInsertDao = categoryInsertDao;
        this.chatDao = chatDao;
        this.fileEmbeddingDao = fileEmbeddingDao;
        this.app = app;
        this.categoryDao = categoryDao;
        this.preferenceEditor = preferenceEditor;
    }

    public final void putBoolean(String key, boolean value) {
        // Each call reopens the file through getPreferences. apply updates the in-memory values at
        // once and writes to disk in the background, so a failed write is not reported to the
        // caller.
        preferenceEditor.getPreferences().edit().putBoolean(key, value).apply();
    }
}
