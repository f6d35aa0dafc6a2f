package app.chat

import androidx.room.util.performSuspending
import app.chat.store.ChatActionHandler
import app.chat.store.ChatDataHelper
import app.prefs.LocalPreferences

/**
 * ChatDataHelper.updateChatFileName (chat repository, kind 7): runs ChatActionHandler 4
 * ("update tbl_chat set fileName=? where fileName=?"), suspending until the write is done.
 */
internal suspend fun ChatDataHelper.updateChatFileName(oldFileName: String, newFileName: String) {
    val dao = (primary as LocalPreferences).chatDao
    // The new name binds first and the old name second, matching the set and where order of the
    // SQL.
    performSuspending(dao.database, false, true) { ChatActionHandler(4, newFileName, oldFileName).invoke(it) }
}
