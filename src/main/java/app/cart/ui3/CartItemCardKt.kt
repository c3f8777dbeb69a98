/*
 * Renders one cart line as a Compose card: product image and name, a quantity stepper, a stock
 * label, a trash icon and a divider, with a translucent black layer drawn over all of it. Data
 * flows one way in from the Loyalty item, whose nullable fields become empty text or zero before
 * display. User actions leave only through the two callbacks: stepper changes become a
 * ChangeCartParam, and a trash tap becomes onCheckedChange(true, productId, locationId).
 */
package app.cart.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.cart.model.Loyalty
import coil.compose.AsyncImage
import com.fendavel.shop.R
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import palette.DividerColor
import palette.NameTextColor
import palette.StockTextColor
import theme.AppTheme
import util.orZero

/**
 * Every parameter has a default: a Loyalty from its no-argument constructor and two callbacks that
 * do nothing. Called with no arguments, it draws a card whose actions are ignored.
 */
@Composable
fun cartItemCard(
    modifier: Modifier = Modifier,
    item: Loyalty = Loyalty(),
    onQuantityChange: (ChangeCartParam) -> Unit = CartItemChangeHandler,
    onCheckedChange: (Boolean, Int, Int) -> Unit = CartItemCheckHandler
) {
    // Children of this Box stack in declaration order, so the overlay Box declared after the
    // Column is drawn on top of it.
    Box(modifier = modifier.background(AppTheme.colors.background)) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 16.dp)) {
                Row(modifier = Modifier.fillMaxWidth()) {
                    AsyncImage(
                        model = item.imageUrl,
                        contentDescription = null,
                        modifier = Modifier.size(40.dp)
                    )
                    // weight(1f, true) gives this column all the width left after the 40dp image
                    // and the trash icon, which pushes the icon to the row's end.
                    Column(modifier = Modifier.padding(start = 4.dp).weight(1f, true)) {
                        Text(
                            text = item.name.orEmpty(),
                            modifier = Modifier.padding(start = 4.dp, end = 8.dp),
                            color = NameTextColor,
                            style = AppTheme.typography.productName
                        )
                        Row {
                            Box(modifier = Modifier.size(100.dp, 120.dp).padding(top = 8.dp)) {
                                // max and availableStock both come from item.productStock, so a null
                                // stock caps the stepper at 0. Every change is forwarded with the
                                // flag true and the item's locationId.
                                QuantityStepper(
                                    productId = item.productId.orZero(),
                                    quantity = item.productQuantity.orZero(),
                                    max = item.productStock.orZero(),
                                    availableStock = item.productStock.orZero(),
                                    onChange = { productId, quantity ->
                                        onQuantityChange(ChangeCartParam(productId, quantity, true, item.locationId))
                                    }
                                )
                            }
                            // Chooses the stock label. A stock from 1 to 5 shows, for example,
                            // "Stok 3". A stock of 0 fails takeIf, falls to the elvis branch and
                            // shows "Habis". A null stock, a stock of 6 or more, or a negative
                            // stock shows nothing, because the else branch yields Unit.
                            item.productStock?.takeIf { it in 1..5 }?.let { qty ->
                                Text(
                                    text = "Stok $qty",
                                    modifier = Modifier.align(Alignment.CenterVertically).padding(top = 4.dp, start = 4.dp),
                                    color = StockTextColor,
                                    style = AppTheme.typography.stockLabel
                                )
                            } ?: if (item.productStock == 0) {
                                Text(
                                    text = "Habis",
                                    modifier = Modifier.align(Alignment.CenterVertically).padding(top = 4.dp, start = 4.dp),
                                    color = StockTextColor,
                                    style = AppTheme.typography.stockLabel
                                )
                            } else Unit
                        }
                    }
                    // A null productId or locationId is sent as 0, so the handler cannot tell a
                    // missing id from a real 0.
                    Image(
                        painter = painterResource(id = R.drawable.ic_trash_cart),
                        contentDescription = "",
                        modifier = Modifier.clickable(onClick = {
                            onCheckedChange(true, item.productId.orZero(), item.locationId.orZero())
                        })
                    )
                }
            }
            // The padding comes after height and before background, so the 1dp line is painted
            // only inside the 16dp side insets.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .padding(start = 16.dp, end = 16.dp)
                    .background(DividerColor)
            )
        }
        // Semi-transparent overlay drawn over the item content
        Box(modifier = Modifier.padding(horizontal = 16.dp)) {
            // The height is fixed at 100dp instead of following the card's height. The end padding
            // adds 24dp to the outer 16dp, so the layer stops 40dp short of the card's right edge.
            Surface(
                modifier = Modifier.height(100.dp).fillMaxWidth().padding(end = 24.dp),
                color = Color.Black.copy(alpha = 0.4f),
                content = {}
            )
        }
    }
}
