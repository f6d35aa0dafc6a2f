package app.chat.store;

import androidx.room.RoomDatabase;

/**
 * Chat DAO: the database plus the insert adapters of tbl_chat and tbl_conversation; its queries
 * are ConversationQuery and DatabaseQueryMapper run through DBUtil.performBlocking/Suspending.
 */
public final class ConversationRepository {
    public final RoomDatabase database;

    public final EntityInserter secondary = new EntityInserter(2);

    public final EntityInserter conversationInserter = new EntityInserter(3);

    /**
     * Only the database is injected; both inserters are created with the repository and never
     * replaced.
     */
    public ConversationRepository(RoomDatabase database) {
        this.database = database;
    }
}
