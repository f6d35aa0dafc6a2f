package app.chat

class StateRefresher(private val owner: UserState) {
    suspend operator fun invoke() {
        // Suspends until the status fetch returns. Nothing is handed back to the owner here.
        ScopeHolder.fetchSingleStatus(owner.dependencies)
    }
}
