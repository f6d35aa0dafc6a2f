package app.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.test.core.app.ApplicationProvider;

import app.data.ConversationEntity;
import app.listeners.InjectingActivity;

import com.talsania.chatgpt.MyApp;
import com.talsania.chatgpt.R;
import com.talsania.chatgpt.data.local.db.AppDatabase;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


@RunWith(RobolectricTestRunner.class)
public class HistoryFragmentTest {
    /** A screen of the app's own kind (its factory builds ChatViewModel) to host the tab; it needs no injected fields. */
    public static class Host extends InjectingActivity {
        public Host() { super(2); injected = true; }
    }

    private Host host;
    private ChatFragment2 fragment;

    @Before
    public void showTwoSavedConversations() {
        AppDatabase db = (AppDatabase) ((MyApp) ApplicationProvider.getApplicationContext()).component.appDatabaseProvider.get();
        SupportSQLiteDatabase sql = db.getOpenHelper().getWritableDatabase();
        for (int i = 1; i <= 2; i++) {
            sql.execSQL("INSERT INTO tbl_conversation (id, title, startDate, endDate, conversationType) VALUES (?, ?, ?, '', ?)", new Object[]{i, "c" + i, i, i == 1 ? "image_generation" : "normal"});
            sql.execSQL("INSERT INTO tbl_chat (message, date, isSender, category, conversationId) VALUES (?, ?, 1, 'Chat', ?)", new Object[]{"question " + i, i, i});
        }
        host = Robolectric.buildActivity(Host.class).setup().get();
        fragment = new ChatFragment2();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        await(() -> fragment.adapter.getItemCount() == 2);
    }

    private static void await(BooleanSupplier done) {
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
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDelete).performClick();
    }

    @Test
    public void tappingAConversationOpensItsChat() {
        assertEquals(2, list().getChildCount());
        assertEquals(View.GONE, fragment.binding.emptyView.getVisibility());
        list().getChildAt(1).performClick();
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
        new ChatClickListener(0, fragment).onClick(null);
        confirmSheet();
        await(() -> fragment.binding.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(0, fragment.adapter.getItemCount());
    }
}
