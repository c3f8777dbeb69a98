/*
 * Holds composable slot lambdas for a cart bottom sheet: two plain slots that draw nothing or a
 * close icon, and two private samples. Each sample builds one product and two cart lines, then
 * renders them through ModifierItemBottomSheetContent. The samples differ only in their cart
 * lines. The first gives each line quantity 1 and one normal-price component. The second gives
 * quantity 7, puts a promo component before the normal one, and has a longer second description.
 */
package app.product.kitchen

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R
import app.cart.modifier.ModifierItemUiModel
import app.cart.modifier.ModifierItemUiModel.PriceComponent2
import app.theme.ThemeScope
import app.util.toItemList
import kitchen.modifier.VelviVelProductData

internal object CartPreviews {
    /**
     * Renders nothing, for a slot that must be filled but should stay empty.
     */
    val emptyCartContent: @Composable () -> Unit = {}

    /**
     * Fixed 24 by 24 dp icon; its null contentDescription marks it as decorative, so accessibility
     * services skip it.
     */
    val closeCartContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_ticker_close_dark),
            contentDescription = null,
            modifier = Modifier.size(24.dp, 24.dp)
        )
    }

    /**
     * Each description string becomes one ModifierItemUiModel with identical prices and volume, so
     * the two lines differ only in text; the list goes through toItemList before it is passed on.
     */
    private val cartPreviewLambda: @Composable ThemeScope.() -> Unit = {
        val productData = VelviVelProductData(
            productName = "Plain Latte (Espresso Base)",
            productPrice = "15000",
            defaultVolume = "9000",
            defaultSize = "40%"
        )

        val sampleCarts = listOf(
            "Regular (230ml), gula 100% (normal), es 100% (normal), es batu digabung, double espresso shot",
            "Besar (470ml), gula 50%, es 50%"
        ).map { cart ->
            ModifierItemUiModel(
                description = cart,
                quantity = 1,
                productPrice = "13500",
                originalPrice = "13500",
                volume = "10%",
                totalPrice = listOf(
                    PriceComponent2(0, 0, 2, 86, "Harga Normal", "", "", "Rp10.000")
                )
            )
        }

        ModifierItemBottomSheetContent(
            productData = productData,
            items = sampleCarts.toItemList()
        )
    }

    /**
     * Same product as the sample above, but each line carries two price components, promo first
     * and normal second.
     */
    private val cartPromoPreviewLambda: @Composable ThemeScope.() -> Unit = {
        val productData = VelviVelProductData(
            productName = "Plain Latte (Espresso Base)",
            productPrice = "15000",
            defaultVolume = "9000",
            defaultSize = "40%"
        )

        val sampleCarts = listOf(
            "Regular (230ml), gula 100% (normal), es 100% (normal), es batu digabung, double espresso shot",
            "Besar (470ml), gula 50%, es 50%, es batu digabung, double espresso shot"
        ).map { cart ->
            ModifierItemUiModel(
                description = cart,
                quantity = 7,
                productPrice = "13500",
                originalPrice = "13500",
                volume = "10%",
                totalPrice = listOf(
                    PriceComponent2(10, 9000, 5, 66, "Harga Promo", "10%", "Rp9.000", "Rp10.000"),
                    PriceComponent2(0, 0, 2, 86, "Harga Normal", "", "", "Rp10.000")
                )
            )
        }

        ModifierItemBottomSheetContent(
            productData = productData,
            items = sampleCarts.toItemList()
        )
    }
}
