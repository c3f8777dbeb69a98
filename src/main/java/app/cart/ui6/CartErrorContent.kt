/*
 * Shows a section label counting unprocessed cart entries, read from three nullable lists on the
 * cart model; when every list is null or empty it composes nothing.
 */
package app.cart.ui6

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.cart.model.CartUIModel
import app.cart.ui3.SectionLabel
import resources.localizedString
import com.fendavel.shop.R

internal class CartErrorContent(
    private val cart: CartUIModel
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        val mainItems = cart.cartsNotProcessed
        val loyaltyItems = cart.loyaltyCartNotProcessed
        val pwpItems = cart.pwpNotProcessed
        // Example: a main list of 3, loyalty null and pwp of 2 give a label with count 3, while
        // main null with pwp of 2 still shows the label, with count 0.
        val allProcessed =
            mainItems.isNullOrEmpty() && loyaltyItems.isNullOrEmpty() && pwpItems.isNullOrEmpty()
        if (!allProcessed) {
            val errorText = localizedString(R.string.text_cannot_process)
            // Counts the main and loyalty lists, and only when the main list is present
            val total = if (mainItems != null) mainItems.size + (loyaltyItems?.size ?: 0) else 0
            SectionLabel(
                count = total,
                label = errorText,
            )
        }
    }
}
