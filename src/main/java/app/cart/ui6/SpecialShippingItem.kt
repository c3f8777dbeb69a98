/*
 * Draws the special shipping heading as a lazy list row, showing a text label only when the cart
 * has special shipping items.
 */
package app.cart.ui6

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.cart.model.CartUIModel
import app.text.StringResources
import com.fendavel.shop.R

class SpecialShippingItem(
    val cart: CartUIModel
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, c: Composer, flags: Int) {
        val flags2 = flags
        // Nothing changed and the composer allows skipping.
        if ((flags2 and 81) == 16 && c.skipping) {
            c.skipToGroupEnd()
        } else {
            val carts = cart.specialShippingItems
            // A null or empty list draws nothing and leaves an empty row. The label string is
            // resolved through the composer passed in.
            if (!(carts == null || carts.isEmpty())) {
                CartCommonContent(
                    0,
                    0,
                    5,
                    c,
                    null,
                    StringResources.stringResource(R.string.text_special_shipping, c)
                )
            }
        }
    }
}
