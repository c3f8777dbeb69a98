/*
 * Forwards a selection at most once per productId, then records that id in the shared set so later
 * selections of the same product are ignored.
 */
package app.cart.ui3

import androidx.compose.runtime.MutableState
import com.fendavel.shop.data.campaign.network.model.response.Content

internal class ContentSelectionHandler(
    private val onContentSelected: (Int, Content) -> Unit,
    private val selectedIds: MutableState<out MutableSet<Int>>
): ((Int, Content) -> Unit) {
    override fun invoke(index: Int, content: Content) {
        if (!selectedIds.value.contains(content.productId)) {
            onContentSelected(index, content)
            selectedIds.value.add(content.productId)
        }
    }
}
