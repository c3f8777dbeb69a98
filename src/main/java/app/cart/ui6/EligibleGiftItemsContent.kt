/*
 * Composes one eligible gift row, reading the entry at the given index and forwarding gift
 * selections to the three-argument onSelect callback.
 */
package app.cart.ui6

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.cart.gwp.GwpEligibleItemScreen
import com.fendavel.shop.data.campaign.network.model.response.EligibleGiftProduct

class EligibleGiftItemsContent(
    // Composition flags captured from the enclosing call
    private val flags: Int,
    private val gifts: List<Any>,
    private val onSelect: Function3<Int, Int, String, Unit>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The row index is passed as quantity; every entry must be an EligibleGiftProduct, or the
        // cast throws.
        GwpEligibleItemScreen(
            quantity = index,
            item = (gifts[index] as EligibleGiftProduct),
            onGiftSelected = onSelect
        )
    }
}
