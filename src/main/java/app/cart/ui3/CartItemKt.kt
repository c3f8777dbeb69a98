/*
 * Renders one cart line for a Loyalty item: product image and name, a clickable icon, a quantity
 * stepper, a low-stock or sold-out hint, a coin icon with progress label, and a trash icon plus
 * dimming overlay when coin progress is exactly zero. The composable keeps no state of its own.
 * Each user action goes up through a callback, wrapped in remember so the lambda is rebuilt only
 * when that callback or the item changes. A stepper change becomes a ChangeCartParam carrying the
 * new quantity, a true flag and item.locationId, which is passed to onUpdate. Reaching the stepper
 * maximum is forwarded unchanged to onStockChange.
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
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import image.RemoteImage
import app.cart.model.Loyalty
import app.functional2.Colors
import theme.ChipDimens
import theme.ThemeAccess
import util.orZero

/**
 * maxWidth is not used for layout; it is only divided by item.coin to work out how many more units
 * the coins still cover.
 */
@Composable
fun CartItem(
    maxWidth: Int,
    modifier: Modifier = Modifier,
    item: Loyalty = Loyalty(0),
    onUpdate: (ChangeCartParam) -> Unit = {},
    onDelete: (Int) -> Unit = {},
    onStockChange: (Int) -> Unit = {},
    onQuantityChange: (Int, Int) -> Unit = { _, _ -> },
) {
    // Box stacks its children, so the overlay declared after the Column is drawn on top of the
    // item content.
    Box(modifier = modifier) {

        Column(Modifier.fillMaxWidth()) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 16.dp)
            ) {
                // The image, the name column, the coin row and the optional trash icon sit in one
                // row, in that order.
                Row(modifier = Modifier.fillMaxWidth()) {
                    RemoteImage(item.imageUrl, null, Modifier.size(40.dp))

                    // weight(1f, true) makes this column take all the width left over by the
                    // fixed-size siblings, pushing the coin row and the trash icon to the end.
                    Column(
                        Modifier
                            .padding(start = 4.dp)
                            .weight(1f, true)
                    ) {
                        Text(
                            text = item.name ?: "",
                            modifier = Modifier.padding(start = 4.dp, end = 8.dp),
                            color = Colors.nameText,
                            style = ThemeAccess.typography.boldBody1
                        )

                        Row(
                            modifier = Modifier.padding(top = 8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Clicking this icon calls onQuantityChange with the product id and
                            // the item id, both after orZero(), not onDelete.
                            Icon(
                                painter = painterResource(id = R.drawable.ic_delete_filled),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(16.dp)
                                    .clickable(onClick = remember(onQuantityChange, item) {
                                        {
                                            onQuantityChange(
                                                item.productId.orZero(),
                                                item.id.orZero()
                                            )
                                        }
                                    }),
                                tint = Color.Unspecified
                            )

                            Spacer(Modifier.width(ChipDimens.spaceSmall))

                            // The box has a fixed 100 by 120 dp size, so the stepper keeps the
                            // same footprint whatever quantity it shows.
                            Box(Modifier.size(100.dp, 120.dp)) {
                                // Integer division: with maxWidth 1000 and coin 300, coinQuantity
                                // is 3. With productQuantity 2, quota 10 and productStock 4, the
                                // min of 10, 4 and 5 gives a max of 4. When coin is 0 or less, all
                                // of maxWidth is added, so the coin term rarely limits. A quota or
                                // stock of 0 makes the max 0.
                                val coinQuantity =
                                    if (item.coin.orZero() > 0) maxWidth / item.coin.orZero() else maxWidth
                                // the stepper stops at the smallest of quota, stock and what the coins still cover
                                val maxQuantity = listOf(
                                    item.quota.orZero(),
                                    item.productStock.orZero(),
                                    item.productQuantity.orZero() + coinQuantity
                                ).min()

                                // The same cap is passed as max, availableStock and purchaseLimit,
                                // so the stepper sees a single limit. The productId handed to
                                // onUpdate is the one the stepper reports, while locationId comes
                                // from the captured item.
                                QuantityStepper(
                                    productId = item.productId.orZero(),
                                    quantity = item.productQuantity.orZero(),
                                    max = maxQuantity,
                                    availableStock = maxQuantity,
                                    purchaseLimit = maxQuantity,
                                    onChange = remember(onUpdate, item) {
                                        { productId, quantity ->
                                            onUpdate(
                                                ChangeCartParam(
                                                    productId,
                                                    quantity,
                                                    true,
                                                    item.locationId
                                                )
                                            )
                                        }
                                    },
                                    onMaxReached = onStockChange
                                )
                            }

                            // Only stock from 1 to 5 shows "Stok n", and exactly 0 shows "Habis".
                            // Any other value, including large or negative stock, shows no hint.
                            when (item.productStock) {
                                in 1..5 -> {
                                    Text(
                                        "Stok ${item.productStock}",
                                        modifier = Modifier
                                            .align(Alignment.CenterVertically)
                                            .padding(start = 4.dp, top = 4.dp),
                                        color = Colors.stockText,
                                        style = ThemeAccess.typography.hint
                                    )
                                }
                                0 -> {
                                    Text(
                                        "Habis",
                                        modifier = Modifier
                                            .align(Alignment.CenterVertically)
                                            .padding(start = 4.dp, top = 4.dp),
                                        color = Colors.soldOutText,
                                        style = ThemeAccess.typography.sizeHint
                                    )
                                }
                            }
                        }
                    }

                    // The coin icon is always shown. The label below it appears only when
                    // coinProgress after orZero() is above 0, and an empty string stands in for a
                    // missing label.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Box(Modifier.padding(end = 4.dp)) {
                            Image(
                                painter = painterResource(id = R.drawable.ic_astro_coin),
                                contentDescription = null,
                                modifier = Modifier.size(16.dp)
                            )
                        }

                        Column {
                            if (item.coinProgress.orZero() > 0) {

                                Text(
                                    text = item.coinProgressLabel ?: "",
                                    color = Colors.coinLabelText,
                                    style = ThemeAccess.typography.italicHint
                                )

                            }
                        }
                    }

                    // This compares the raw coinProgress with 0, unlike the orZero() check above.
                    // Only an exact 0 shows the trash icon, which calls onDelete with the product
                    // id.
                    if (item.coinProgress == 0) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_trash),
                            contentDescription = "",
                            modifier = Modifier.clickable(onClick = remember(onDelete, item) {
                                { onDelete(item.productId.orZero()) }
                            })
                        )
                    }
                }
            }

            // divider below the item
            Spacer(
                Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .padding(start = 16.dp, end = 16.dp)
                    .background(Colors.divider)
            )
        }

        // dims the item while it has no coin progress
        if (item.coinProgress == 0) {
            // The 40% black Surface is 100 dp tall and inset 16 dp on the left and 40 dp on the
            // right. It shades the top of the item rather than the whole Box. It is drawn under
            // the same exact-zero condition as the trash icon.
            Box(Modifier.padding(horizontal = 16.dp)) {
                Surface(
                    modifier = Modifier
                        .height(100.dp)
                        .fillMaxWidth()
                        .padding(end = 24.dp),
                    color = Color.Black.copy(alpha = 0.4f)
                ) {}
            }
        }
    }
}
