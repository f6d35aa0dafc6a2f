/*
 * Drives the chat screen under Robolectric as a user would: coins are set in preferences, the
 * activity is opened for the Chat category and text is sent with the send button. Replies arrive
 * off the main thread, so tests poll the adapter's message list or the view model's state while
 * idling the main looper. Between them the tests check coin spending, the reply text, the voice
 * switch, the paywall for users with no coins, empty input and copying a reply.
 */
package com.talsania.chatgpt.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import app.data.ChatEntity;
import app.result.ResultStatus;
import app.result.UiResult;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    private final Context ctx = ApplicationProvider.getApplicationContext();

    private SharedPreferences prefs() {
        return ctx.getSharedPreferences("chat_gpt_prefs", Context.MODE_PRIVATE);
    }

    /** Opens the chat as the home tab does and sends text with the send button. */
    private ChatActivity send(int coins, String text) {
        // Written with commit, so the count is stored before the activity reads it.
        prefs().edit().putInt("user_coins", coins).commit();
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, new Intent(ctx, ChatActivity.class).putExtra("category", "Chat")).setup().get();
        activity.binding.inputText.setText(text);
        activity.binding.sendButton.performClick();
        return activity;
    }

    private static ChatEntity awaitReply(ChatActivity activity) throws InterruptedException {
        // The adapter's own list, so the poll sees rows as the screen adds them.
        List<ChatEntity> shown = activity.adapter.messages;
        // Done when a second row exists and it is not the user's own.
        await("no reply shown", () -> shown.size() == 2 && !shown.get(1).isSender);
        return shown.get(1);
    }

    private static void await(String what, BooleanSupplier done) throws InterruptedException {
        // Up to 1000 rounds of 10 ms, about ten seconds, idling each time; the message names what
        // timed out.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        if (!done.getAsBoolean()) throw new AssertionError(what);
    }

    @Test
    public void freeUserWithCoinsGetsTheReplySavedAndSpendsACoin() throws Exception {
        ChatActivity activity = send(3, "hello robot");
        ChatEntity reply = awaitReply(activity);
        assertEquals("hello robot", ((ChatEntity) activity.adapter.messages.get(0)).message);
        // The reply echoes the text with the chat's message count and its words in reverse order:
        // hello robot gives robot hello.
        assertEquals("You said \"hello robot\" (1 message(s) in the chat). Backwards: robot hello", reply.message);
        assertTrue(reply.id > 0); // read back from tbl_chat
        // One send costs one coin: 3 becomes 2.
        assertEquals(2, prefs().getInt("user_coins", 0));
        assertEquals(2, activity.binding.messageList.getAdapter().getItemCount());
    }

    @Test
    public void voiceSwitchSilencesTheNextReplyUntilTurnedOnAgain() throws Exception {
        // Empty text sends nothing, so this only opens the screen with three coins.
        ChatActivity activity = send(3, "");
        ShadowTextToSpeech speech = shadowOf(activity.speechHelper.textToSpeech);
        activity.binding.voiceToggle.performClick();
        activity.binding.inputText.setText("quiet please");
        activity.binding.sendButton.performClick();
        // Waits for a successful reply in the view model state, then idles once more so any speech
        // queued with it has run.
        await("no reply", () -> activity.getViewModel().state.getValue() instanceof UiResult && ((UiResult) activity.getViewModel().state.getValue()).getStatus() == ResultStatus.SUCCESS);
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing was spoken while the switch was off.
        assertNull(speech.getLastSpokenText());
        activity.binding.voiceToggle.performClick();
        activity.binding.inputText.setText("speak up");
        activity.binding.sendButton.performClick();
        await("nothing spoken", () -> speech.getLastSpokenText() != null);
        // The spoken text carries the quoted message, as the reply echo does.
        assertTrue(speech.getLastSpokenText(), speech.getLastSpokenText().contains("\"speak up\""));
    }

    @Test
    public void freeUserWithoutCoinsGoesToThePaywall() {
        ChatActivity activity = send(0, "hello");
        // Checked without waiting: the paywall start happens during the click itself.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubscriptionActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void emptyMessageSendsNothing() throws Exception {
        ChatActivity activity = send(3, "");
        // The sleep and idle give any background send time to show before the checks.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // No conversation was created, no row added and no coin spent.
        assertNull(activity.getViewModel().conversationIdLiveData.getValue());
        assertTrue(activity.adapter.messages.isEmpty());
        assertEquals(3, prefs().getInt("user_coins", 0));
    }

    @Test
    public void copyPutsTheReplyOnTheClipboard() {
        ChatActivity activity = send(0, "");
        // A reply row (not the sender's) padded with spaces is added straight to the adapter.
        activity.adapter.messages.add(new ChatEntity(0L, "  **Reply** text  ", 1L, false, "", 1L, "text", null, null, null, null));
        activity.adapter.notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        // Measuring and laying out the list makes it create row 0, so its copy view exists to
        // click.
        activity.binding.messageList.measure(720, 1280);
        activity.binding.messageList.layout(0, 0, 720, 1280);
        activity.binding.messageList.getChildAt(0).findViewById(com.talsania.chatgpt.R.id.primaryActionView).performClick();
        ClipboardManager clipboard = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy trims the outer spaces but keeps the markdown stars: '  **Reply** text  ' becomes
        // '**Reply** text'.
        assertEquals("**Reply** text", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
