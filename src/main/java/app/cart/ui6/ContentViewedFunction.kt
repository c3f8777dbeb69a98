/*
 * Calls onItemShown once per productId, skipping ids already in the shared set and adding each id
 * after its callback runs.
 */
package app.cart.ui6

import androidx.compose.runtime.MutableState
import com.fendavel.shop.data.campaign.network.model.response.Content

class ContentViewedFunction(
    private val onItemShown: (Int, Content) -> Unit,
    private val shownIds: MutableState<MutableSet<Int>>
) : (Int, Content) -> Unit {
    override fun invoke(index: Int, item: Content) {
        if (!shownIds.value.contains(item.productId)) {
            onItemShown(index, item)
            shownIds.value.add(item.productId)
        }
    }
}
