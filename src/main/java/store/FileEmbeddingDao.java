package store;

import androidx.room.RoomDatabase;

/** DAO of tbl_file_embeddings on this database; the app runs no query on that table. */
public final class FileEmbeddingDao {
    public final RoomDatabase database;

    /**
     * Keeps only the database; no query method lives in this class.
     */
    public FileEmbeddingDao(RoomDatabase database) {
        this.database = database;
    }
}
