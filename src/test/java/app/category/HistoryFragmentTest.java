/*
 * Drives the history tab of the main screen under Robolectric against the app's real database.
 * Before each test, two conversations are saved with one chat each (the first typed
 * image_generation, the second normal), the main activity is built and switched to the history
 * tab, and the test waits until the fragment's adapter lists both. The tests then tap rows or
 * delete buttons and check the started activity's intent or the adapter count; list row 0 holds c1
 * and row 1 holds c2.
 */
package app.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.util.DBUtil;
import androidx.test.core.app.ApplicationProvider;

import app.chat.store.ChatActionHandler;
import app.data.ChatEntity;
import app.data.ConversationEntity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talsania.chatgpt.MyApp;
import com.talsania.chatgpt.R;
import com.talsania.chatgpt.data.local.db.AppDatabase;
import com.talsania.chatgpt.ui.activity.MainActivity;

import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


@RunWith(RobolectricTestRunner.class)
public class HistoryFragmentTest {
    private MainActivity host;
    private HistoryFragment fragment;

    /** Saves a row through the chat repository's own inserts (ChatActionHandler 3 and 2), off the main thread as the app does. */
    private static void insert(AppDatabase db, int kind, Object entity) throws Exception {
        // Runs the insert as a writable (not read-only) transaction on a fresh single thread;
        // get() blocks until it ends and rethrows any failure, so the rows exist before the screen
        // is built.
        Executors.newSingleThreadExecutor().submit(() -> DBUtil.performBlocking(db, false, true, new ChatActionHandler(kind, db.chatDao(), entity))).get();
    }

    @Before
    public void showTwoSavedConversations() throws Exception {
        AppDatabase db = (AppDatabase) ((MyApp) ApplicationProvider.getApplicationContext()).component.appDatabaseProvider.get();
        for (int i = 1; i <= 2; i++) {
            // i = 1 makes c1 an image conversation and i = 2 makes c2 a normal one, so the two tap
            // tests reach different screens.
            insert(db, 3, new ConversationEntity(i, "c" + i, i, "", i == 1 ? "image_generation" : "normal", null, null, null));
            insert(db, 2, new ChatEntity("question " + i, i, true, "Chat", i, null, null, null, null, null, 0x7c0));
        }
        host = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) host.binding.bottomNavigation).setSelectedItemId(R.id.nav_history);
        // Idling commits the tab's fragment transaction, so the fragment can then be found in the
        // frame.
        shadowOf(Looper.getMainLooper()).idle();
        fragment = (HistoryFragment) host.getSupportFragmentManager().findFragmentById(R.id.frame);
        // The rows load asynchronously, so the count is polled rather than read once.
        await(() -> fragment.adapter.getItemCount() == 2);
    }

    private static void await(BooleanSupplier done) {
        // Polls at most 200 times with 20 ms sleeps, about four seconds, idling the main looper
        // each round so posted results reach the views; the final assertion fails the test on
        // timeout.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        assertTrue(done.getAsBoolean());
    }

    private RecyclerView list() {
        return (RecyclerView) fragment.binding.recyclerView;
    }

    private void confirmSheet() {
        // Presses the delete button of the most recent dialog, the confirmation that both the
        // single delete and clear-all open.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDelete).performClick();
    }

    @Test
    public void tappingAConversationOpensItsChat() {
        assertEquals(2, list().getChildCount());
        // With rows present the empty view must stay hidden.
        assertEquals(View.GONE, fragment.binding.emptyView.getVisibility());
        list().getChildAt(1).performClick();
        // The start is polled for, so a launch that happens after further looper work still
        // counts.
        await(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals("com.talsania.chatgpt.ui.activity.ChatActivity", next.getComponent().getClassName());
        assertEquals(2L, next.getLongExtra("CONVERSATION_ID", 0));
        assertEquals("Chat", next.getStringExtra("category"));
        assertTrue(next.getBooleanExtra("IS_FROM_HISTORY", false));
        assertEquals("c2", ((ConversationEntity) next.getParcelableExtra("CONVERSATION")).title);
    }

    @Test
    public void tappingAnImageConversationOpensImageGeneration() {
        list().getChildAt(0).performClick();
        await(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals("com.talsania.chatgpt.ui.activity.ImageGenerationActivity", next.getComponent().getClassName());
        assertEquals("c1", ((ConversationEntity) next.getParcelableExtra("CONVERSATION")).title);
    }

    @Test
    public void deleteRemovesOneConversation() {
        list().getChildAt(0).findViewById(R.id.ivHistoryDelete).performClick();
        confirmSheet();
        await(() -> fragment.adapter.getItemCount() == 1);
    }

    @Test
    public void clearAllLeavesTheEmptyView() {
        // Clear-all is triggered by building the listener with case 0 and clicking it with no
        // view, which the listener accepts here.
        new ChatClickListener(0, fragment).onClick(null);
        confirmSheet();
        // Emptying the list must bring the empty view back.
        await(() -> fragment.binding.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(0, fragment.adapter.getItemCount());
    }
}
