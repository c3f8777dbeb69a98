/*
 * Draws one cart row from a PwpNotProcessed item: image, name, quantity box, stock note, optional
 * validation message and a trash icon, with a divider under it and a translucent white layer over
 * it. Data only flows from the item into the layout, and the sole way out is onChange, fired from
 * the trash icon. The white layer is declared after the content column inside the same Box, so it
 * is drawn on top of it. Its 35 dp end padding leaves that strip undimmed.
 */
package app.cart.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.cart.model.PwpNotProcessed
import theme.AppColors
import theme.AppTheme
import image.RemoteImage
import com.fendavel.shop.R
import com.fendavel.shop.data.cart.network.param.ChangeCartParam

/**
 * Defaults: item is a PwpNotProcessed() made once and kept across recompositions by remember, and
 * onChange ignores what it receives, so the row can be shown with no arguments.
 */
@Composable
fun BottomCart(
    modifier: Modifier = Modifier,
    item: PwpNotProcessed = remember { PwpNotProcessed() },
    onChange: (ChangeCartParam) -> Unit = { _: ChangeCartParam -> }
) {
    // fillMaxSize lets both the content column and the overlay span the whole area the caller
    // gives.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(AppTheme.colors.surface)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 16.dp)
            ) {
                // Three parts in one row: a fixed image, a flexible text column, and the trash
                // icon at the end.
                Row(modifier = Modifier.fillMaxWidth()) {
                    RemoteImage(
                        url = item.productImage,
                        contentDescription = null,
                        modifier = Modifier.size(40.dp)
                    )
                    // weight(1f) gives this column all the width the image and icon leave, so a
                    // long name wraps instead of pushing the icon out.
                    Column(
                        modifier = Modifier
                            .padding(start = 4.dp)
                            .weight(1f, fill = true)
                    ) {
                        // The end padding of 8 dp keeps the name apart from the trash icon.
                        Text(
                            text = item.productName,
                            modifier = Modifier.padding(start = 4.dp, end = 8.dp),
                            color = AppColors.textPrimary,
                            style = AppTheme.typography.titleSmall
                        )
                        Row {
                            // sizeIn only sets minimums, so a short quantity such as 3 sits in a
                            // 32 by 32 dp bordered box, while longer text makes the box grow.
                            Box(
                                modifier = Modifier
                                    .padding(top = 8.dp)
                                    .sizeIn(minWidth = 32.dp, minHeight = 32.dp)
                                    .border(1.dp, AppColors.border, RoundedCornerShape(8.dp))
                            ) {
                                // The quantity is shown as its plain toString, centred in the box.
                                Text(
                                    text = item.productQuantity.toString(),
                                    modifier = Modifier.align(Alignment.Center),
                                    color = AppColors.textSecondary,
                                    style = AppTheme.typography.captionBold
                                )
                            }
                            // Low stock shows the remaining count, no stock shows "Habis"
                            val stock = item.productStock
                            // Only stock values from 1 to 5 and exactly 0 produce text: a stock of
                            // 3 shows "Stok 3", while 6 or a negative value shows nothing.
                            if (stock in 1..5) {
                                Text(
                                    text = "Stok $stock",
                                    modifier = Modifier
                                        .align(Alignment.CenterVertically)
                                        .padding(start = 4.dp, top = 4.dp),
                                    color = AppColors.error,
                                    style = AppTheme.typography.caption
                                )
                            } else if (stock == 0) {
                                Text(
                                    text = "Habis",
                                    modifier = Modifier
                                        .align(Alignment.CenterVertically)
                                        .padding(start = 4.dp, top = 4.dp),
                                    color = AppColors.error,
                                    style = AppTheme.typography.caption
                                )
                            }
                        }
                        // Null, empty and whitespace-only messages are all skipped, so no empty
                        // red line with its top padding appears.
                        item.pwpValidationMessage?.takeIf { it.isNotBlank() }?.let {
                            Text(
                                text = it,
                                modifier = Modifier.padding(top = 8.dp),
                                color = AppColors.error,
                                style = AppTheme.typography.body
                            )
                        }
                    }
                    // Each tap sends one ChangeCartParam built from this item's fields, with
                    // loyaltyLocationId and productQuantity always 0.
                    Image(
                        painter = painterResource(id = R.drawable.ic_trash_cart),
                        contentDescription = "",
                        modifier = Modifier.clickable {
                            // productId goes into id and the row's own id into cartItemId, while
                            // pwpCampaignId is passed through unchanged.
                            onChange(
                                ChangeCartParam(
                                    id = item.productId,
                                    loyaltyLocationId = 0,
                                    productQuantity = 0,
                                    pwpCampaignId = item.pwpCampaignId,
                                    cartItemId = item.id
                                )
                            )
                        }
                    )
                }
            }
            // padding comes before background, so the 1 dp line starts 16 dp in from each side
            // rather than spanning the full width.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .padding(start = 16.dp, end = 16.dp)
                    .background(AppColors.border)
            )
        }
        // Translucent overlay dimming the item
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .padding(end = 35.dp),
            color = Color.White.copy(alpha = 0.4f)
        ) {}
    }
}
