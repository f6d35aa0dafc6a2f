package listeners;

import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;

import app.data.ChatEntity;
import app.listeners.ChatLoadCoroutine;
import app.result.ResultStatus;
import app.result.UiResult;

import com.talsania.chatgpt.ui.activity.ChatActivity;
import callbacks.ContextCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The chat screen's callbacks by kind: 0 the conversation id changed (load its messages), 1 a send
 * result (progress, reload, read the reply aloud, error toast), 3 an image in a reply was tapped
 * (open the viewer).
 */
public final class ChatStateCallback implements Function1 {
    public final ChatActivity activity;
    public final int kind;

    public ChatStateCallback(ChatActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    private void reload() {
        // Runs ChatLoadCoroutine on the main thread in the activity's lifecycle scope, so it is
        // cancelled when the activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getMain(), CoroutineStart.DEFAULT, new ChatLoadCoroutine(activity, null));
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                // A null conversation id loads nothing.
                if (value != null) reload();
                break;
            case 1: {
                UiResult result = (UiResult) value;
                // The animation shows only while loading; success and error both hide it.
                activity.binding.animationView.setVisibility(result.getStatus() == ResultStatus.LOADING ? View.VISIBLE : View.GONE);
                // The list reloads on every result, loading and error included.
                reload();
                // The reply is read aloud only while the voice switch is on, as on the image screen.
                if (result.getStatus() == ResultStatus.SUCCESS && activity.speechHelper != null && activity.speechHelper.textToSpeech != null
                        && activity.getViewModel().preferencesRepository.localPreferences.preferenceEditor.getPreferences().getBoolean("is_voice_enabled", true)) {
                    // QUEUE_FLUSH cuts off any reply still being read. A success result must carry
                    // a ChatEntity, or the cast throws.
                    activity.speechHelper.textToSpeech.speak(((ChatEntity) result.getData()).message, TextToSpeech.QUEUE_FLUSH, null, "reply");
                } else if (result.getStatus() == ResultStatus.ERROR) {
                    Toast.makeText(activity, result.getError(), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default:
                // Every kind other than 0 and 1, kind 3 included, is handed to ContextCallback
                // kind 6.
                new ContextCallback(6, activity).invoke(value);
        }
        return Unit.INSTANCE;
    }
}
