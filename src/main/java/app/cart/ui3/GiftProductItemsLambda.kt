/*
 * Indexed lazy-list item content that renders GwpEligibleItemScreen for gifts[index] and passes
 * the three-argument callback through as its onToggle handler.
 */
package app.cart.ui3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.fendavel.shop.data.campaign.network.model.response.EligibleGiftProduct
import app.cart.gwp.GwpEligibleItemScreen

class GiftProductItemsLambda(
    private val gifts: List<EligibleGiftProduct>,
    private val content: (Any?, Any?, Any?) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        GwpEligibleItemScreen(
            index = index,
            product = gifts[index],
            onToggle = content,
        )
    }
}
