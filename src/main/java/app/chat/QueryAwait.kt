package app.chat

import androidx.room.util.performSuspending
import app.chat.store.ChatActionHandler
import app.chat.store.ChatDataHelper
import app.prefs.LocalPreferences

/**
 * ChatDataHelper.queryAwait (chat repository, kind 7): runs ChatActionHandler 4
 * ("update tbl_chat set fileName=? where fileName=?") with key as the new and value as the old
 * file name, suspending until the write is done.
 */
internal suspend fun ChatDataHelper.queryAwait(value: String, key: String) {
    val dao = (primary as LocalPreferences).chatDao
    performSuspending(dao.database, false, true) { ChatActionHandler(4, key, value).invoke(it) }
}
