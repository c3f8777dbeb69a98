/*
 * Callable wrapper that passes each index and Content pair straight to the callback.
 */
package app.cart.ui3

import com.fendavel.shop.data.campaign.network.model.response.Content

class ContentIndexedAction(
    private val onContent: (Int, Content) -> Unit
) : (Int, Content) -> Unit {
    override fun invoke(p1: Int, p2: Content) {
        onContent(p1, p2)
    }
}
