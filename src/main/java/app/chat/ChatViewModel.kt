/*
 * Keeps the chat screen's state: it stores chat messages, registers file attachments, watches the
 * chat tables and sends file uploads. All storage and network work goes through ScopeHolder, using
 * the injected helpers. The current conversation id lives in conversationIdLiveData. saveChat
 * reads that id and creates a conversation only when the id is empty, so later saves reuse it.
 * Image-generation state is built once in init and exposed read-only through imageState.
 */
package app.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.chat.store.ChatDataHelper
import app.data.AttachmentEntity
import app.data.ChatEntity
import app.data.ConversationEntity
import app.image.ImageGenerationState
import app.result.UiResult
import app.util.toFileSize
import app.bridge.BillingController
import app.prefs.PreferencesManager
import app.prefs.RepositoryHolder
import app.support.DelegatingHandler
import com.talsania.chatgpt.MyApp
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class ChatViewModel(
    @JvmField val dependencies: ChatDataHelper,
    @JvmField val sessionStore: BillingController,
    @JvmField val remoteSource: DelegatingHandler,
    @JvmField val preferencesRepository: PreferencesManager,
    @JvmField val settingsStore: BillingController,
    @JvmField val configHolder: RepositoryHolder,
    @JvmField val  app: MyApp
) : ViewModel() {

    val tag = "ChatViewModel"


    val imageStateFlow: MutableStateFlow<ImageGenerationState>
    val imageState: StateFlow<ImageGenerationState>
    // LiveData để observe latest chat id
    private val _conversationIdLiveData = MutableLiveData<Long?>()
    @JvmField val conversationIdLiveData: MutableLiveData<Long?> = _conversationIdLiveData


    private val _stateLiveData = MutableLiveData<Any>();

    @JvmField val state= _stateLiveData


    /**
     * Reads the stored "is_voice_enabled" flag, defaulting to true when the key is absent, and
     * uses it to build the first image-generation state.
     */
    init {
        val pref = ScopeHolder.preferences(dependencies).getBoolean("is_voice_enabled", true)
        imageStateFlow = MutableStateFlow(ImageGenerationState(pref))
        imageState = imageStateFlow.asStateFlow()
    }
    @JvmField var threadId: String = ""


    // Theo dõi thay đổi trong database để notify ViewModel
    fun observeChatChanges()  = try {
        // The returned LiveData emits true whenever tbl_chat or tbl_conversation changes; if
        // creating it throws, the method returns null, so callers must handle null.
        ScopeHolder.database(dependencies).invalidationTracker.createLiveData(
            arrayOf("tbl_chat", "tbl_conversation")
        ) { true }
    } catch (e: Exception) {
        null
    }

    /**
     * Returns 0 when no "user_coins" value has been stored.
     */
    fun getUserCoins(): Int {
        return ScopeHolder.preferences(dependencies).getInt(
            "user_coins", 0
        )
    }


    /**
     * With no current conversation id, a conversation of type "image_generation" (isImage) or
     * "normal" is inserted first and its id posted. The chat row is then linked to that id and to
     * any attachment id.
     */
    suspend fun saveChat(
        txt: String,
        isIncoming: Boolean,
        type: String,
        filePath: String = "",
        isImage: Boolean = false,
        kind: String = "text",
        serverFile: File? = null,
    ): Long? {
        // Đảm bảo có latest chat id
        val chatId = conversationIdLiveData.value ?: ScopeHolder.insertConversation(
            dependencies,ConversationEntity(
                if (isImage) "image_generation" else "normal",
                System.currentTimeMillis()
            )
        ).also { newId ->
            _conversationIdLiveData.postValue(newId)
        }

        // Insert attachment nếu cần
        var attachmentId: Long? = null
        // Only kind "file" creates an attachment row, and serverFile must then be non-null, or the
        // !! throws.
        if (kind == "file") {
            attachmentId = ScopeHolder.insertAttachment(
                dependencies,AttachmentEntity(
                    chatId,
                    serverFile!!.name,
                    serverFile.length().toFileSize(),
                    "file",
                    serverFile.absolutePath
                )
            )



        }

        val year = System.currentTimeMillis()
        // The file name prefers serverFile, then filePath. An empty filePath with no serverFile
        // gives null, and so does fSize.
        val fName = serverFile?.name ?: filePath.ifEmpty { null }
        val fSize = serverFile?.length()?.toFileSize()
        val iAttachmentId = attachmentId

        val chatEntity = ChatEntity(
            0L, txt,
            year,
            isIncoming,
            type,
            chatId,
            kind,
            fName,
            fSize, null,
            iAttachmentId

        )
        // Returns the id that ScopeHolder.insertChat gives for the new row.
        return ScopeHolder.insertChat(dependencies,chatEntity)
    }


    suspend fun uploadFile(file: File): Flow<UiResult> {
        val requestFile: RequestBody? = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val filePart = MultipartBody.Part.createFormData("file", file.name, requestFile!!)


        // Sends the file part and a text part "assistants", then returns ScopeHolder's Flow
        // unchanged.
        val result = ScopeHolder.uploadFile(remoteSource,filePart, "assistants".toRequestBody("multipart/form-data".toMediaTypeOrNull()))



        return  result

    }
}
