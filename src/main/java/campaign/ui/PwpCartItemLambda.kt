/*
 * Renders one cart item card at a given list index: it takes the Content at that index, works out
 * whether the card counts as eligible by checking the PwpCart list for entries of the same
 * campaign, and passes the result to PwpCard. Button actions go through a CloseResultFunction
 * built from the view model, the enabled flag and the click callback.
 */
package campaign.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.cart.model.PwpCart
import app.cart.presentation.PwpState
import app.cart.presentation.PwpViewModel
import com.fendavel.shop.data.campaign.network.model.response.Content
import kotlinx.collections.immutable.ImmutableList

/**
 * Lambda composable that renders a single PwP cart item card.
 */
internal class PwpCartItemLambda(
    private val items: List<Content>,
    private val products: ImmutableList<PwpCart>,
    private val listState: PwpState,
    private val onQuantityChange: (Int, Int) -> Unit,
    private val onRemove: (Int, Int) -> Unit,
    private val onProductClick: (Int) -> Unit,
    private val flags: Int,
    private val actions: PwpViewModel,
    private val isEnabled: Boolean,
    private val onClick: (Int) -> Unit
) {
    @Composable
    operator fun invoke(@Suppress("UNUSED_PARAMETER") scope: LazyItemScope, index: Int) {
        // The index must be within items, or the list read throws.
        val content = items[index]
        val campaign = products.filter {
            // The eligibility check does not depend on the cart entry, so when the content is
            // already eligible, no entry passes and the list is always empty.
            it.pwpCampaignId == content.pwpCampaignId && !content.isEligible()
        }
        // True only if no matching cart entry was found and the content has at least one category
        // id, for example an eligible content with categories [4].
        val boolean = campaign.isEmpty() && content.categoryIDs.isNotEmpty()



        PwpCard(
            index = index,
            state = listState,
            content = content,
            isEligible = boolean,
            onAction = CloseResultFunction(actions, isEnabled, onClick),
            onQuantityChange = onQuantityChange,
            onRemove = onRemove,
            onProductClick = onProductClick
        )


    }
}
