/*
 * Static access to the chat repository's parts: the primary of a ChatDataHelper is cast to
 * LocalPreferences to reach preferences, the Room database and its DAOs. Each insert wraps a
 * ChatActionHandler write in a suspending write transaction and returns the new row id. uploadFile
 * builds a cold flow, so the API is called only when it is collected.
 */
package app.chat

import android.content.SharedPreferences
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import api.ChatApi
import app.chat.store.ChatDataHelper
import app.chat.store.ChatActionHandler
import app.data.AttachmentEntity
import app.data.ChatEntity
import app.data.ConversationEntity
import app.prefs.LocalPreferences
import app.result.ResultStatus
import app.result.UiResult
import app.support.DelegatingHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MultipartBody
import okhttp3.RequestBody

/** The chat repository's reads and writes (ChatDataHelper kind 7: LocalPreferences, remote source). */
object ScopeHolder {
    private fun local(deps: ChatDataHelper) = deps.primary as LocalPreferences

    fun preferences(deps: ChatDataHelper): SharedPreferences = local(deps).preferenceEditor.preferences

    fun database(deps: ChatDataHelper): RoomDatabase = local(deps).chatDao.database

    /**
     * performSuspending runs the write with read-only off and inside a transaction.
     */
    private suspend fun insert(deps: ChatDataHelper, write: ChatActionHandler): Long =
        performSuspending(database(deps), false, true, write::invoke) as Long

    suspend fun insertConversation(deps: ChatDataHelper, entity: ConversationEntity): Long =
        insert(deps, ChatActionHandler(3, local(deps).chatDao, entity))

    suspend fun insertChat(deps: ChatDataHelper, entity: ChatEntity): Long =
        insert(deps, ChatActionHandler(2, local(deps).chatDao, entity))

    /**
     * Attachments go through attachmentDao, while chats and conversations use chatDao.
     */
    suspend fun insertAttachment(deps: ChatDataHelper, entity: AttachmentEntity): Long =
        insert(deps, ChatActionHandler(0, local(deps).attachmentDao, entity))

    /** v1/files through the remote source: LOADING, then SUCCESS with the response or ERROR. */
    fun uploadFile(repo: DelegatingHandler, part: MultipartBody.Part, purpose: RequestBody): Flow<UiResult> = flow {
        // LOADING is emitted before the request, so collectors can show progress first.
        emit(UiResult(ResultStatus.LOADING))
        try {
            val api = (repo.delegate as ChatDataHelper).primary as ChatApi
            emit(UiResult(ResultStatus.SUCCESS, api.uploadFile(part, purpose)))
        } catch (e: Exception) {
            // A failed call becomes an ERROR item instead of ending the flow with an exception; a
            // null message gets a fixed text.
            emit(UiResult(ResultStatus.ERROR, error = e.message ?: "Error Occurred!"))
        }
    }
}
