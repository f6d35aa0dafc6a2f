/*
 * Exercises the app's Room database directly, through its generated access objects and small query
 * objects, always on a worker thread. One test saves a conversation with a chat, reads both back,
 * deletes them, then saves twice and clears everything with bulk deletes; the other writes a
 * version 1 file by hand and checks that opening the database migrates it to version 3 with its
 * row kept. Here ConversationQuery kind 2 returns a chat list, kind 3 a conversation or null, and
 * DatabaseQueryMapper kind 4 a list of chats across conversations.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.util.DBUtil;
import androidx.test.core.app.ApplicationProvider;

import app.chat.store.ConversationQuery;
import app.chat.store.ConversationRepository;
import app.di.DatabaseQueryMapper;

import com.talsania.chatgpt.MyApp;
import com.talsania.chatgpt.data.local.db.AppDatabase;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {
    private final Context ctx = ApplicationProvider.getApplicationContext();

    /** The app's own database, as the app builds it (BindingProvider case 2, with its migrations). */
    private AppDatabase open() {
        return (AppDatabase) ((MyApp) ctx).component.appDatabaseProvider.get();
    }

    /** Room refuses queries on the main thread, as the app runs them on IO. */
    private static <T> T run(AppDatabase db, boolean write, Function1 query) throws Exception {
        // Reads run read-only outside a transaction and writes inside one; the cast is unchecked,
        // so a wrong T only fails where the caller uses the result.
        Callable<T> task = () -> (T) DBUtil.performBlocking(db, !write, write, query);
        // get() blocks until the query ends and rethrows its failure wrapped in an
        // ExecutionException.
        return Executors.newSingleThreadExecutor().submit(task).get();
    }

    @Test
    public void chatIsSavedReadBackAndDeleted() throws Exception {
        AppDatabase db = open();
        ConversationRepository dao = db.chatDao();
        // One write saves a conversation and a chat pointing at its returned id, both on the
        // connection Room passes in, so they commit together.
        Function1<Object, Long> save = c -> {
            long id = dao.conversationInserter.insertAndReturnId((androidx.sqlite.SQLiteConnection) c, new ConversationEntity("normal", 7L));
            dao.secondary.insert((androidx.sqlite.SQLiteConnection) c, new ChatEntity("hi", 7L, true, "Email", id, null, null, null, null, null, 0x7c0));
            return id;
        };
        long id = run(db, true, save);
        List<ChatEntity> chats = run(db, false, new ConversationQuery(id, 2));
        assertEquals("hi", chats.get(0).message);
        assertEquals("text", chats.get(0).messageType);
        assertEquals("normal", ((ConversationEntity) run(db, false, new ConversationQuery(id, 3))).conversationType);
        assertEquals(1, ((List<?>) run(db, false, new DatabaseQueryMapper(4))).size());

        // Kinds 0 and 1 run in turn leave neither the chats nor the conversation behind.
        run(db, true, new ConversationQuery(id, 0));
        run(db, true, new ConversationQuery(id, 1));
        assertTrue(((List<?>) run(db, false, new ConversationQuery(id, 2))).isEmpty());
        assertNull(run(db, false, new ConversationQuery(id, 3)));

        // Two more saves give the bulk deletes below something to clear.
        run(db, true, save);
        run(db, true, save);
        run(db, true, new DatabaseQueryMapper(3));
        run(db, true, new DatabaseQueryMapper(5));
        // After DatabaseQueryMapper kinds 3 and 5 have run, no chat is left in any conversation.
        assertTrue(((List<?>) run(db, false, new DatabaseQueryMapper(4))).isEmpty());
        db.close();
    }

    @Test
    public void versionOneDatabaseMigratesToThreeKeepingRows() throws Exception {
        // The file name matches the one the app opens, so its database builder finds this version
        // 1 file.
        SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(ctx.getDatabasePath("chat-gpt-db"), null);
        v1.execSQL("CREATE TABLE tbl_chat (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, message TEXT NOT NULL, date TEXT, isSender INTEGER NOT NULL)");
        v1.execSQL("INSERT INTO tbl_chat (message, date, isSender) VALUES ('hello', '2024-01-02 03:04:05', 1)");
        // Version 1 makes Room run the migrations over this hand-made table when the app opens it.
        v1.setVersion(1);
        v1.close();

        AppDatabase db = open();
        List<ChatEntity> history = run(db, false, new DatabaseQueryMapper(4));
        ChatEntity chat = history.get(0);
        assertEquals("hello", chat.message);
        // The text date becomes seconds since the epoch, read as UTC.
        assertEquals(1704164645L, chat.date);
        // The migration files the old chat under a new conversation with this title, leading space
        // included.
        assertEquals(" Chat", ((ConversationEntity) run(db, false, new ConversationQuery(chat.conversationId, 3))).title);
        assertEquals(3, db.getOpenHelper().getReadableDatabase().getVersion());
        db.close();
    }
}
