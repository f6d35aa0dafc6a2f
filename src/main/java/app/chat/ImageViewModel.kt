/*
 * Holds the image screen's state in a StateFlow and routes UI events: sending a prompt starts a
 * conversation when none exists, saves the user's chat and generates the image on the IO
 * dispatcher, while other events edit the prompt, toggle voice, start or stop speech recognition,
 * or download an image. The current conversation's chats are read back from Room into a second
 * flow after an image path changes. Text-to-speech and the recognizer are released when the view
 * model is cleared.
 */
package app.chat

import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.speech.tts.TextToSpeech
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.util.performSuspending
import api.ChatApi
import app.chat.store.ChatDataHelper
import app.chat.store.ConversationQuery
import app.data.ChatEntity
import app.image.DownloadImageAction
import app.image.GenerateImageAction
import app.image.ImageConversationStarter
import app.image.ImageGenerationState
import app.image.OnDownloadClick
import app.image.OnMicClick
import app.image.OnTextFieldChange
import app.image.OnVoiceClick
import app.image.SendPrompt
import app.image.SpeechState
import app.image.ImageChatSaver
import app.image.copy
import app.media.util.AppUtils
import app.prefs.LocalPreferences
import app.result.ResultStatus
import app.result.UiResult
import com.talsania.chatgpt.MyApp
import com.talsania.chatgpt.data.remote.model.ImageGenerationRequestDto
import event.UiEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * View model of the image generation screen and the image viewer (also named ImageGenerationViewModel
 * and voice.VoiceScreenViewModel): the screen state, the conversation's chats and the events of both screens.
 */
class ImageViewModel(@JvmField val chatData: ChatDataHelper, @JvmField val context: MyApp) : ViewModel() {
    @JvmField val tag = "ImageViewModel"
    /**
     * A getter, so chatData.primary is cast on each access; chatData wired with other types fails
     * with ClassCastException on first use.
     */
    val local get() = chatData.primary as LocalPreferences
    /**
     * Reached through two casts at construction, so a mismatch fails as soon as the view model is
     * built.
     */
    @JvmField val appUtils = (chatData.secondary as ChatDataHelper).secondary as AppUtils
    /**
     * The voice flag is read once here, defaulting to on when never stored; OnVoiceClick keeps
     * preference and state in step afterwards.
     */
    @JvmField val uiState = MutableStateFlow(ImageGenerationState(local.preferenceEditor.getPreferences().getBoolean("is_voice_enabled", true)))
    /**
     * state and _uiState return the same flow as uiState, so a write through any of them is seen
     * by all.
     */
    val state get() = uiState
    val _uiState get() = uiState
    @JvmField val chats = MutableStateFlow<List<ChatEntity>>(emptyList())
    /**
     * Created eagerly with an empty init listener and shut down in onCleared.
     */
    @JvmField var textToSpeech: TextToSpeech? = TextToSpeech(context) {}
    private var recognizer: SpeechRecognizer? = null

    /** POST v1/images/generations; an error or an empty data list is the ERROR result. */
    suspend fun generateImage(chatDto: ImageGenerationRequestDto): UiResult = try {
        val api = (chatData.secondary as ChatDataHelper).primary as ChatApi
        val reply = api.generateImage(chatDto)
        if (reply.data.isNullOrEmpty()) UiResult(ResultStatus.ERROR, error = "No image in the reply") else UiResult(ResultStatus.SUCCESS, reply)
    } catch (e: Exception) {
        // Any exception from the call becomes ERROR; a null message falls back to a fixed text.
        UiResult(ResultStatus.ERROR, error = e.message ?: "Error Occurred!")
    }

    fun onEvent(event: UiEvent) {
        when (event) {
            is SendPrompt -> viewModelScope.launch(Dispatchers.IO) {
                // Runs first so a conversation exists for the first prompt; the three steps are
                // called in order within one IO coroutine.
                if (uiState.value.conversation == null) ImageConversationStarter(this@ImageViewModel).start()
                ImageChatSaver(this@ImageViewModel, event.prompt, true, "").save()
                GenerateImageAction(this@ImageViewModel, event.prompt)()
            }
            is OnTextFieldChange -> uiState.value = uiState.value.copy(prompt = event.text)
            is OnDownloadClick -> viewModelScope.launch { DownloadImageAction(this@ImageViewModel, event.imageUrl, "ai_image_${System.currentTimeMillis()}")() }
            is OnVoiceClick -> {
                // Flips, persists, then publishes the flag, e.g. true becomes false in both
                // preferences and state.
                val on = !uiState.value.isVoiceEnabled
                local.putBoolean("is_voice_enabled", on)
                uiState.value = uiState.value.copy(isVoiceEnabled = on)
            }
            is OnMicClick -> if (uiState.value.speechToTextStatus == SpeechState.SPEAKING) stopListening() else listen()
        }
    }

    // Spoken prompt: the recognizer's best result becomes the prompt.
    private fun listen() {
        // Stored in recognizer so stopListening and onCleared can reach the instance that is
        // listening.
        val r = SpeechRecognizer.createSpeechRecognizer(context).also { recognizer = it }
        r.setRecognitionListener(object : RecognitionListener {
            override fun onResults(results: Bundle) {
                // Only the top-ranked hypothesis is kept; a missing list leaves an empty prompt.
                val text = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull() ?: ""
                uiState.value = uiState.value.copy(prompt = text, speechToTextStatus = SpeechState.SPEAK_DONE)
            }
            // Every recognizer error code maps to the single ERROR status.
            override fun onError(error: Int) { uiState.value = uiState.value.copy(speechToTextStatus = SpeechState.ERROR) }
            override fun onReadyForSpeech(params: Bundle?) {}
            override fun onBeginningOfSpeech() {}
            override fun onRmsChanged(rmsdB: Float) {}
            override fun onBufferReceived(buffer: ByteArray?) {}
            override fun onEndOfSpeech() {}
            override fun onPartialResults(partialResults: Bundle?) {}
            override fun onEvent(eventType: Int, params: Bundle?) {}
        })
        // The free-form language model suits dictated prompts rather than short commands.
        r.startListening(Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM))
        // SPEAKING is set right after starting, so the next mic tap stops instead of starting
        // again.
        uiState.value = uiState.value.copy(speechToTextStatus = SpeechState.SPEAKING)
    }

    private fun stopListening() {
        recognizer?.stopListening()
        // IDLE is set at once, but speech captured so far can still arrive through onResults and
        // set SPEAK_DONE.
        uiState.value = uiState.value.copy(speechToTextStatus = SpeechState.IDLE)
    }

    fun resetStatus() {
        // Only the download status is reset; copy keeps every other field.
        uiState.value = uiState.value.copy(imageDownloadingStatus = ResultStatus.IDLE)
    }

    /** Reads the conversation's chats back into [chats]. */
    suspend fun loadChats() {
        // With no conversation yet, chats keeps its previous value.
        val conversation = uiState.value.conversation ?: return
        @Suppress("UNCHECKED_CAST")
        chats.value = performSuspending(local.chatDao.database, true, false, ConversationQuery(conversation.id, 2)::invoke) as List<ChatEntity>
    }

    /** The cached copy's path replaces the remote url in the chat row. */
    suspend fun saveImagePath(url: String, path: String) {
        // The update finishes before the reload, so the reloaded chats show the new path.
        chatData.updateChatFileName(url, path)
        loadChats()
    }

    override fun onCleared() {
        // Both resources belong to this view model and are released together with it.
        textToSpeech?.shutdown()
        recognizer?.destroy()
    }
}
