/*
 * Draws the direct shipping label as a lazy-list item only when loyaltyCart exists and is
 * non-empty. A null or empty loyalty cart renders nothing.
 */
package app.cart.ui6

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.cart.model.CartUIModel
import com.fendavel.shop.R

internal class DirectShippingNoticeItem constructor(private val deliveryState: CartUIModel) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        // Copying the property to a local lets the null check smart-cast, so isNotEmpty runs on
        // the same value that was checked.
        val loyaltyCart = deliveryState.loyaltyCart
        if (loyaltyCart != null && loyaltyCart.isNotEmpty()) {
            CheckoutScreen.LabelWithIndex(string = stringResource(id = R.string.text_direct_shipping))
        }
    }

}
