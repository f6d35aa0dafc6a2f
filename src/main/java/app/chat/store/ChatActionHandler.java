/*
 * Implements several small callbacks in one Function1 class, picked by an integer kind: Room
 * insert and update actions run on a SQLiteConnection, the chat screen's send action, a Compose
 * graphics-layer transform, and a remote-config completion handler. Each kind gives its own
 * meaning to the two captured objects and to the argument passed to invoke. The caller must pair
 * the kind with matching types, because a mismatch surfaces only as a ClassCastException inside
 * invoke. Any exception a branch throws, checked or not, leaves invoke unchanged through
 * sneakyThrow.
 */
package app.chat.store;

import app.chat.ui.MessageAdapter;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import com.talsania.chatgpt.R;
import com.talsania.chatgpt.data.remote.model.MessagesItemDto;
import com.talsania.chatgpt.ui.activity.ChatActivity;

import app.common.ListUtils;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;


import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import databinding.ChatBinding;

import app.data.AttachmentEntity;
import app.data.ChatEntity;
import app.data.ConversationEntity;

import app.listeners.FileUploadCoroutine;

import kotlin.jvm.functions.Function1;

import app.compose.ComposeHelpersKt;

import androidx.compose.ui.graphics.GraphicsLayerScope;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;


import app.chat.ChatViewModel;
import app.chat.SendChatCoroutine;

public final class ChatActionHandler implements Function1 {
    // Remote config key of the API key (the key's name is not in the code).
    public static final String API_KEY = "api_key";

    /**
     * Selects the branch in invoke: 0 to 4 are database actions, 6 is the send action and 7 the
     * layer transform, while any other value, 5 included, runs the default branch.
     */
    public final int kind;
    /**
     * Captured inputs whose type depends on kind, such as the new and old file names for kind 4;
     * invoke casts them without checks.
     */
    public final Object first;
    public final Object second;

    public ChatActionHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Returns the inserted row id for kinds 0, 2 and 3, and Unit for every other kind.
     */
    @Override // Function1
    public final Object invoke(Object obj) {
        try {
            switch (kind) {
                case 0: {
                    SQLiteConnection db = (SQLiteConnection) obj;
                    // MultiServiceHolder's database constructor fills secondary with
                    // EntityInserter(0), the attachment inserter; insertAndReturnId binds the
                    // entity, runs its INSERT OR REPLACE and returns the row id.
                    return ((EntityInserter) ((MultiServiceHolder) this.first).secondary).insertAndReturnId(db, (AttachmentEntity) this.second);
                }
                case 1: {
                    SQLiteConnection db = (SQLiteConnection) obj;
                    ((EntityInserter) ((ChatDataHelper) this.first).secondary).insert(db, (Iterable) this.second);
                    return Unit.INSTANCE;
                }
                case 2: {
                    SQLiteConnection db = (SQLiteConnection) obj;
                    return ((EntityInserter) ((ConversationRepository) this.first).secondary).insertAndReturnId(db, (ChatEntity) this.second);
                }
                case 3: {
                    SQLiteConnection db = (SQLiteConnection) obj;
                    // Unlike kind 2, the entity goes through the repository's conversationInserter
                    // field rather than its secondary one.
                    return ((EntityInserter) ((ConversationRepository) this.first).conversationInserter).insertAndReturnId(db, (ConversationEntity) this.second);
                }
                case 4: {
                    SQLiteConnection db = (SQLiteConnection) obj;
                    String newName = (String) this.first;
                    // Renames every chat row that points at the old file name. With a null old
                    // name the test becomes fileName = NULL, which SQL never treats as true, so no
                    // row changes.
                    SQLiteStatement statement = db.prepare("update tbl_chat set fileName=? where fileName=?");
                    try {
                        if (newName == null) {
                            statement.bindNull(1);
                        } else {
                            statement.bindText(1, newName);
                        }
                        String oldName = (String) this.second;
                        if (oldName == null) {
                            statement.bindNull(2);
                        } else {
                            statement.bindText(2, oldName);
                        }
                        statement.step();
                        return Unit.INSTANCE;
                    } finally {
                        // Closing in finally releases the prepared statement even when binding or
                        // step throws.
                        statement.close();
                    }
                }
                case 6: {
                    ((Boolean) obj).getClass();
                    // Send action: the Boolean argument is only null-checked above. First is the
                    // activity and second the typed text, captured before the input box is cleared
                    // below.
                    ChatActivity chatActivity = (ChatActivity) this.first;
                    ChatBinding chatBinding = chatActivity.binding;
                    // throwUninitializedPropertyAccessException always throws, so the throw null
                    // after it never runs; the same pattern guards each later read of binding and
                    // adapter.
                    if (chatBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    chatBinding.inputText.getText().clear();
                    File selectedFile = chatActivity.selectedFile;
                    String text = (String) this.second;
                    // A file that was chosen but no longer exists is treated as no file and takes
                    // the text-only path.
                    if (selectedFile == null || !selectedFile.exists()) {
                        // With no usable file and empty text nothing is sent; only the input
                        // clearing above takes effect.
                        if (text.length() != 0) {
                            ChatBinding chatBinding2 = chatActivity.binding;
                            if (chatBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            chatBinding2.animationView.setVisibility(0);
                            ChatViewModel viewModel = chatActivity.getViewModel();
                            String category = chatActivity.category;
                            ArrayList history = new ArrayList();
                            MessageAdapter messageAdapter = chatActivity.adapter;
                            if (messageAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }
                            List list = messageAdapter.messages;
                            Intrinsics.checkNotNullParameter(list, "<this>");
                            int size = list.size();
                            // only the last four messages are sent along as context
                            Iterable recentMessages;
                            // Example: with 10 messages the loop copies indices 6 to 9, while with
                            // 3 messages all three are copied in order.
                            if (4 >= size) {
                                recentMessages = CollectionsKt.toList(list);
                            } else {
                                ArrayList lastFour = new ArrayList(4);
                                for (int i = size - 4; i < size; i++) {
                                    lastFour.add(list.get(i));
                                }
                                recentMessages = lastFour;
                            }
                            Iterator it = recentMessages.iterator();
                            while (it.hasNext()) {
                                ChatEntity message = (ChatEntity) it.next();
                                // Sender messages map to the user role and the rest to assistant,
                                // in adapter order.
                                history.add(new MessagesItemDto(!message.isSender ? "assistant" : "user", message.message));
                            }
                            // The new text is appended after the window, so the request holds at
                            // most five messages.
                            history.add(new MessagesItemDto("user", text));
                            Intrinsics.checkNotNullParameter(category, "category");
                            // The request runs on the IO dispatcher in the view model's scope, so
                            // it is bound to the view model rather than to the activity.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SendChatCoroutine(viewModel, text, category, history, null));
                        }
                    } else {
                        ChatBinding chatBinding3 = chatActivity.binding;
                        if (chatBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        chatBinding3.animationView.setVisibility(0);
                        File originalFile = chatActivity.selectedFile;
                        Intrinsics.checkNotNull(originalFile);
                        String name = originalFile.getName();
                        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                        // The extension is everything after the first dot. Scan.PDF gives PDF, but
                        // notes.v2.pdf gives v2.pdf, which fails the test below and keeps its
                        // name.
                        String extension = name.indexOf(".") == -1 ? "" : name.substring(name.indexOf(".") + 1, name.length());
                        Intrinsics.checkNotNullExpressionValue(extension, "substring(...)");
                        if (extension.equalsIgnoreCase("PDF")) {
                            int dotIndex = name.indexOf(".");
                            if (dotIndex != -1) {
                                name = name.substring(0, dotIndex);
                                Intrinsics.checkNotNullExpressionValue(name, "substring(...)");
                            }
                            // Only a PDF extension is rewritten, so Scan.PDF becomes Scan.pdf.
                            name = name.concat(".pdf");
                        }
                        File targetFile = new File(originalFile.getParent(), name);
                        // renameTo returns false on failure, and the original file is then
                        // uploaded under its old name. For non-PDF names the target path is the
                        // original path.
                        File uploadFile = originalFile.renameTo(targetFile) ? targetFile : originalFile;
                        ChatBinding chatBinding4 = chatActivity.binding;
                        if (chatBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // 8 and 0 are View.GONE and View.VISIBLE: the preview is hidden while the
                        // animation shown above stays visible.
                        chatBinding4.filePreview.setVisibility(8);
                        ChatBinding chatBinding5 = chatActivity.binding;
                        if (chatBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        chatBinding5.sendButton.setBackground(ContextCompat.getDrawable(chatActivity, R.drawable.background_blue_rounded_get_started));
                        // The upload coroutine receives both the original file and the possibly
                        // renamed one, and runs on the IO dispatcher in the activity's lifecycle
                        // scope.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(chatActivity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new FileUploadCoroutine(chatActivity, text, originalFile, uploadFile, null));
                    }
                    return Unit.INSTANCE;
                }
                case 7: {
                    GraphicsLayerScope layerScope = (GraphicsLayerScope) obj;
                    Intrinsics.checkNotNullParameter(layerScope, "$this$graphicsLayer");
                    State scale = (MutableState) this.first;
                    // The same scale value is applied to both axes, so the content scales
                    // uniformly.
                    layerScope.setScaleX(((Number) scale.getValue()).floatValue());
                    layerScope.setScaleY(((Number) scale.getValue()).floatValue());
                    State offset = (MutableState) this.second;
                    // The helper functions split the offset state's value into x and y
                    // translation. Reading both states inside this block lets Compose redo the
                    // layer when they change.
                    layerScope.setTranslationX(ComposeHelpersKt.offsetX(offset.getValue()));
                    layerScope.setTranslationY(ComposeHelpersKt.offsetY(offset.getValue()));
                    return Unit.INSTANCE;
                }
                default:
                    // Only a true argument stores the key and calls the callback in second with
                    // true; false returns without doing either.
                    if (((Boolean) obj).booleanValue()) {
                        ((ChatViewModel) this.first).configHolder.getClass();
                        // The key is written to the shared static field before the callback runs,
                        // so the callback can already read it.
                        ListUtils.apiKey = FirebaseRemoteConfig.getInstance().getString(API_KEY);
                        ((Function1) this.second).invoke(Boolean.TRUE);
                    }
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the same throwable, so callers see the original exception type,
            // including errors raised by the Intrinsics checks.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
