package app.cart.ui3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.cart.ui3.CartItem

/**
 * LoyaltyItemsContent — content for each loyalty item in a lazy list.
 */
class LoyaltyItemsContent(private val items: List<CartItem>, private val content: @Composable (CartItem) -> Unit) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Looks up by position, so index must be valid for items; scope is not read.
        LoyaltyItemCard(item = items[index], content = content)
    }
}
