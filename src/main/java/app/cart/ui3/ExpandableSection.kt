package app.cart.ui3

import androidx.compose.runtime.Composable
import app.cart.model.CartUIModel
import section.LabelWithIndex
import com.fendavel.shop.R
import resources.localizedString

/**
 * Header of the special-shipping rows; draws nothing when the cart has none.
 */
@Composable
fun ExpandableSection(cart: CartUIModel) {
    if (!cart.loyaltyCartSpecial.isNullOrEmpty()) {
        LabelWithIndex(
            text = localizedString(R.string.text_special_shipping),
        )
    }
}
