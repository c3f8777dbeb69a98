/*
 * Jumps the pager, without animation, to the page index given as quantity, at offset zero.
 */
package app.cart.ui2

class QuantityUpdateCoroutine(
    private val cartViewModel: androidx.compose.foundation.pager.PagerState,
    private val quantity: Int
) {
    suspend operator fun invoke() {
        cartViewModel.scrollToPage(
            quantity,
            0f
        )
    }

}
