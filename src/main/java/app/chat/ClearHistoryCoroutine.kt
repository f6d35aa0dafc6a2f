package app.chat

import androidx.room.util.performBlocking
import app.di.DatabaseQueryMapper
import app.prefs.LocalPreferences
import kotlinx.coroutines.CoroutineScope

/**
 * Runs DatabaseQueryMapper 3, then 5, blocking, one after the other.
 */
internal suspend fun ChatViewModel.clearHistory() {
    val dependency = (dependencies.primary as LocalPreferences).chatDao
    // These are two separate write transactions. If the first throws, the second never runs; if
    // the second throws, the first stays committed.
    performBlocking(dependency.database, false, true, DatabaseQueryMapper(3))
    performBlocking(dependency.database, false, true, DatabaseQueryMapper(5))
}

/** clearHistory as the block Java callers launch (the second argument is the unused continuation). */
class ClearHistoryCoroutine(private val viewModel: ChatViewModel, unused: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.clearHistory()
}
