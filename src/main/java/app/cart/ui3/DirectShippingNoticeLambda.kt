/*
 * Lazy-list item that shows a localized direct-shipping label only when the cart model's
 * loyaltyCart has at least one element.
 */
package app.cart.ui3

import com.fendavel.shop.R
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import app.cart.model.CartUIModel
import resources.localizedString
import section.LabelWithIndex

class DirectShippingNoticeLambda(
    private val shippingInfo: CartUIModel,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        val items = shippingInfo.loyaltyCart
        // A null list and an empty list both skip the label, so the item emits no UI at all.
        if (!items.isNullOrEmpty()) {
            LabelWithIndex(
                text = localizedString(R.string.text_direct_shipping),
            )
        }
    }
}
