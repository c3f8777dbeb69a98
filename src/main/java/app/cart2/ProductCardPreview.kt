/*
 * Calls UpdateCartContent with a fixed CartProduct whose price is the String "20000" and whose
 * quantity is 100. It passes null, 0 and null for the other inputs and 14 as the last Int,
 * ignoring the theme argument.
 */
package app.cart2

import model.CartProduct
import theme.AppTheme

object ProductCardPreview : (AppTheme, u0.j_2, Int) -> Unit {
    override fun invoke(theme: AppTheme, composer: u0.j_2, changed: Int) {
        if ((changed and 0x51) == 16 && composer.i()) {
            composer.E()
        } else {
            UpdateCartContent(
                product = CartProduct(
                    name = "Test Produk name",
                    price = "20000",
                    quantity = 100
                ),
                null, 0, null, composer, 0, 14
            )
        }
    }
}
