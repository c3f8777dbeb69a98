/*
 * Lazy-list item content that shows one eligible gift product in GwpUneligibleScreen and forwards
 * the add click unchanged.
 */
package app.cart.ui6

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.cart.gwp.GwpUneligibleScreen
import com.fendavel.shop.data.campaign.network.model.response.EligibleGiftProduct

class EligibleGiftItemLambda(
    private val items: List<EligibleGiftProduct>,
    private val itemContent: (Int, EligibleGiftProduct, Int) -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        GwpUneligibleScreen(
            index = index,
            item = items[index],
            addGwpProductClick = itemContent
        )
    }
}
