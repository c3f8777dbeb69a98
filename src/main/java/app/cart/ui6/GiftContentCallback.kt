/*
 * Adapts a one-argument content click to onItemClick by putting the row index captured at
 * construction in front of the content.
 */
package app.cart.ui6

import com.fendavel.shop.data.campaign.network.model.response.Content

class GiftContentCallback(
    private val index: Int,
    private val onItemClick: (Int, Content) -> Unit
) : Function1<Content, Unit> {
    override fun invoke(content: Content) {
        onItemClick(index, content)
    }
}
