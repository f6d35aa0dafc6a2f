package app.chat

import app.category.HomeActionHandler
import app.data.Category
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CategoriesLoader(
    private val owner: HomeViewModel,
    private val callback: HomeActionHandler
) {
    suspend operator fun invoke() {
        // Load the stored categories and put an "All" entry in front of them
        val cats: ArrayList<Category> = ScopeHolder.loadCategories(owner.dependencies)

        // This is the same list, so the loaded list itself gains the extra entry.
        val items = cats
        // Index 0 keeps "All" first, with id 0, ahead of the stored categories.
        items.add(0,Category("All",0))
        // The callback runs on the main thread and gets the list with "All" already in it.
        withContext(Dispatchers.Main) {
            callback.dispatch(items)
        }
    }
}
