/*
 * A single callback type whose kind picks how to handle the data it receives. Kind 0 takes a list
 * of categories and shows it in a horizontal list. Kind 1 takes a list of types and shows it in a
 * two-column grid. Any other kind treats the data as one chosen category. The category adapter
 * gets a kind-2 instance of this class, so a tap on a category comes back into the last branch
 * here. There the category is either filtered at once or routed through an interstitial ad,
 * depending on the view model check and on whether the app already holds a loaded ad.
 */
package app.category

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.ui.CategoryAdapter
import app.chat.ui.TypeAdapter
import app.data.Category
import app.listeners.ChatActionHandler
import app.prefs.LocalPreferences
import com.talsania.chatgpt.MyApp
import java.util.ArrayList

class HomeActionHandler(private val fragment: CategoryFragment, private val kind: Int) : (Any?) -> Unit {
    
    override fun invoke(data: Any?) {
        when (kind) {
            0 -> {
                val categories = data as ArrayList<Category>
                // Passing kind 2 sends each category tap to the else branch below; kinds 0 and 1
                // would re-cast the clicked item as a list.
                fragment.adapter =
                    CategoryAdapter(
                        categories, HomeActionHandler(fragment, 2)
                    )
                fragment.binding.categoryRecycler.layoutManager =
                    LinearLayoutManager(fragment.requireActivity(), LinearLayoutManager.HORIZONTAL, false)
                fragment.binding.categoryRecycler.adapter = fragment.adapter
            }

            1 -> {
                // Handle the list of types
                val typeIO = data as ArrayList<TypeIo>
                // The full type list is kept on the fragment as well as given to the adapter.
                fragment.allItems = typeIO


                // Initialize the TypeAdapter with the list and click handlers
                fragment.typeAdapter = TypeAdapter(
                    typeIO, ChatActionHandler(2, fragment)
                )
                fragment.binding.typeRecycler.layoutManager = GridLayoutManager(fragment.requireActivity(), 2)
                // Set the adapter to the RecyclerView
                fragment.binding.typeRecycler.adapter = fragment.typeAdapter

            }

            else -> {
                // Handle the selected category
                val category = data as Category
                // When this returns false, no ad is involved and the branch that bumps the stored
                // counter runs instead.
                if (fragment.viewModel.observeChatChanges()) {
                    // With no ad held by the app, the tap filters straight away and a load starts
                    // so an ad can be ready for a later tap.
                    if ((fragment.activity?.applicationContext as MyApp).interstitialAd == null) {
                        fragment.filterByCategory(category)
                        fragment.activity?.applicationContext?.let {
                            fragment.adsManager.loadInterstitial(it)
                        }
                    } else {
                        fragment.adsManager.showInterstitial(
                            fragment.requireActivity(),
                            "category_click",
                            CategoryFilterAction(fragment, category, 0),
                            ResetStateAction(fragment, 1),
                            CategoryFilterAction(fragment, category, 1)

                        )
                    }
                } else {
                    // The stored count is raised by one before filtering, so a stored 4 is saved
                    // as 5.
                    val savedCount =
                        (fragment.viewModel.dependencies.preferences as LocalPreferences).getLong(
                            "CATEGORY_REMOTE_SAVED"
                        )
                    fragment.viewModel.setRemoteSavedCount(savedCount + 1)
                    fragment.filterByCategory(category)

                }
            }
        }
    }
}
