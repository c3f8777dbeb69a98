/*
 * Indexed lazy-list item content that renders GwpIneligibleItemScreen for items[index] and passes
 * the three-argument callback through as its onEvent handler.
 */
package app.cart.ui3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.fendavel.shop.data.campaign.network.model.response.EligibleGiftProduct
import app.cart.gwp.GwpIneligibleItemScreen

class EligibleGiftItemsLambda(
    private val items: List<EligibleGiftProduct>,
    private val content: (Any?, Any?, Any?) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        GwpIneligibleItemScreen(
            index = index,
            product = items[index],
            onEvent = content,
        )
    }
}
