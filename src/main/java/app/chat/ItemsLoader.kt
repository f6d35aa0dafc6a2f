package app.chat

import app.category.HomeActionHandler
import app.data.Item
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ItemsLoader(
    private val owner: HomeViewModel,
    private val callback: HomeActionHandler
) {
    suspend operator fun invoke() {
        // Load the stored items and hand them to the callback on the main thread
        val cats: ArrayList<Item> = ScopeHolder.loadItems(owner.dependencies)
        // The load runs on the caller's dispatcher. Only the callback is switched to the main
        // thread.
        withContext(Dispatchers.Main) {
            callback.dispatch(cats)
        }
    }

}
