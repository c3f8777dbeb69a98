package app.cart.ui5

import kotlinx.coroutines.CoroutineScope
import lazylayout.h

class HomeSuspendCoroutine(
    val scroller: h,
    val itemIndex: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is ignored; only itemIndex and 0f are passed on.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Read but not used.
        val saver = h.h_2
        scroller.n(itemIndex, 0f)
    }

}
