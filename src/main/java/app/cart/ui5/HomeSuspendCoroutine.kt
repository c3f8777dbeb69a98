/*
 * A suspend function that, when run in a coroutine, animates the pager to the stored page index.
 */
package app.cart.ui5

import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.pager.PagerState

class HomeSuspendCoroutine(
    val scroller: PagerState,
    val itemIndex: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        scroller.animateScrollToPage(itemIndex, 0f)
    }

}
