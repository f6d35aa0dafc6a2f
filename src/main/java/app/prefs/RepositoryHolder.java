package app.prefs;

import app.chat.store.ChatDataHelper;

/**
 * The remote-config repository: the local data source and the remote one.
 */
public final class RepositoryHolder {
    public final LocalPreferences localPreferences;

    public final ChatDataHelper remoteDataSource;

    /**
     * Both sources are final and set once here; the holder itself does no reads.
     */
    public RepositoryHolder(LocalPreferences localPreferences, ChatDataHelper remoteDataSource) {
        this.localPreferences = localPreferences;
        this.remoteDataSource = remoteDataSource;
    }
}
