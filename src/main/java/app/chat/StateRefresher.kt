package app.chat

import kotlinx.coroutines.CoroutineScope

class StateRefresher(private val owner: SplashViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The status fetch it ran (ScopeHolder.fetchSingleStatus on owner.dependencies) exists
        // nowhere in the program, so nothing is fetched here.
    }
}
