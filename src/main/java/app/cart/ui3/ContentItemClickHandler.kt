/*
 * Binds a fixed list index to a content-click callback, so a one-argument click passes both the
 * index and the content.
 */
package app.cart.ui3

import com.fendavel.shop.data.campaign.network.model.response.Content

internal class ContentItemClickHandler(
    private val index: Int,
    private val onContentClick: (Int, Content) -> Unit,
) : (Content) -> Unit {
    override fun invoke(content: Content) {
        onContentClick(index, content)
    }
}
