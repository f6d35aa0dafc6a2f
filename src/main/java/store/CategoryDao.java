package store;

import androidx.room.RoomDatabase;

/** Category DAO: its query is DatabaseQueryMapper(2) ("SELECT * FROM category") on this database. */
public final class CategoryDao {
    public final RoomDatabase database;

    /**
     * Keeps only the database; no query method lives in this class.
     */
    public CategoryDao(RoomDatabase database) {
        this.database = database;
    }
}
