/*
 * Animates a lazy list to its last item, e.g. index 4 for five items; lists of zero or one item
 * are left alone.
 */
package app.image

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

class ScrollToLastItem(
    private val items: List<Any?>,
    private val listState: LazyListState,
) {

    suspend operator fun invoke(scope: CoroutineScope) {

        if (items.size > 1) {

            val lastIndex = items.size - 1

            listState.animateScrollToItem(lastIndex)
        }
    }
}
