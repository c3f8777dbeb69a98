/*
 * Forwards each index and content pair unchanged to the wrapped callback.
 */
package app.cart.ui6

import com.fendavel.shop.data.campaign.network.model.response.Content

class ContentUpdateAdapter(
    private val onContentChanged: (Int, Content) -> Unit,
) : (Int, Content) -> Unit {
    override fun invoke(
        index: Int,
        content: Content,
    ) {
        onContentChanged(index, content)
    }
}
