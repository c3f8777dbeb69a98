/*
 * Draws one cart entry: a row with the product image, name, optional ticker, quantity box and
 * stock label, then a price column and a trash icon, followed by an inset divider. Every value
 * comes from the passed Cart, and the only output is the trash icon's call to onUpdate. The outer
 * Box stacks its children, so the translucent Surface declared last is painted over the top of the
 * row content.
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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.cart.model.Cart
import app.cart.model.CartAttributes
import app.cart.model.CartModifier
import com.fendavel.shop.R
import app.activitysheet.StyledText
import image.RemoteImage
import palette.Palette
import theme.AppTheme
import util.formatPrice

/**
 * The default cart is built inside remember, so the same empty Cart is kept across recompositions
 * instead of being rebuilt on each pass. The only call to onUpdate in this function passes false
 * as its first argument.
 */
@Composable
fun renderCartItem(
    modifier: Modifier = Modifier,
    cart: Cart = remember { Cart() },
    onUpdate: (Boolean, Int, Int) -> Unit = { _, _, _ -> },
) {
    // Box children share the same origin and are drawn in order. This is how the later Surface
    // ends up on top of the Column.
    Box(
        modifier = modifier.background(AppTheme.colors.background)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 16.dp)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // The image is fixed at 40dp square, so a long name cannot squeeze it.
                    RemoteImage(cart.productImage, null, Modifier.size(40.dp))
                    // In a Row, weighted children are measured after the unweighted ones. This
                    // column gets whatever width remains after the image, the price column and the
                    // trash icon.
                    Column(
                        modifier = Modifier
                            .padding(start = 4.dp)
                            .weight(1f, true)
                    ) {
                        Text(
                            text = cart.productName.orEmpty(),
                            modifier = Modifier.padding(start = 4.dp, end = 8.dp),
                            color = Palette.textPrimary,
                            style = AppTheme.typography.italicTiny
                        )
                        // A null attributes value compares unequal to CartModifier(), so the
                        // ticker still renders, using the CartAttributes() fallback.
                        if (cart.attributes?.cartModifier != CartModifier()) {
                            TickerSection(viewModel = cart.attributes ?: CartAttributes())
                        }
                        Row {
                            // sizeIn keeps the quantity box at least 32×32dp, so a one-digit
                            // quantity still sits in a square bordered cell, and larger numbers
                            // can widen it.
                            Box(
                                modifier = Modifier
                                    .padding(top = 8.dp)
                                    .sizeIn(minWidth = 32.dp, minHeight = 32.dp)
                                    .border(1.dp, Palette.border, RoundedCornerShape(8.dp))
                            ) {
                                Text(
                                    text = cart.productQuantity.toString(),
                                    modifier = Modifier.align(Alignment.Center),
                                    color = Palette.emphasis,
                                    style = AppTheme.typography.regularHeadline
                                )
                            }
                            when {
                                // Only stock values from 1 to 5 show a count, in the warning
                                // color. For example, a stock of 3 shows the label with 3
                                // appended.
                                cart.productStock in 1..5 -> Text(
                                    text = "Stok ${cart.productStock}",
                                    modifier = Modifier
                                        .align(Alignment.CenterVertically)
                                        .padding(start = 4.dp, top = 4.dp),
                                    color = Palette.warning,
                                    style = AppTheme.typography.captionSmall
                                )
                                // A stock of exactly 0 shows the fixed label in the alert color.
                                // Stock above 5 or below 0 falls through both branches and shows
                                // nothing.
                                cart.productStock == 0 -> Text(
                                    text = "Habis",
                                    modifier = Modifier
                                        .align(Alignment.CenterVertically)
                                        .padding(start = 4.dp, top = 4.dp),
                                    color = Palette.alert,
                                    style = AppTheme.typography.captionSmall
                                )
                            }
                        }
                    }
                    Column {
                        // Null quantities count as 0 here. For example, active 3, min 2, limit 10
                        // passes. Active 1 with min 2 fails, so the whole price column is left
                        // empty. When all three are null, 0 ≥ 0 and 0 ≤ 0 pass, but the checks
                        // below then hide everything because active is 0.
                        if ((cart.activeQuantity ?: 0) >= (cart.minQuantity ?: 0) &&
                            (cart.minQuantity ?: 0) <= (cart.limitQuantity ?: 0)
                        ) {
                            // The note badge and the struck-through original price need a
                            // non-blank note and an active quantity above zero.
                            if (!cart.note.isNullOrBlank() && (cart.activeQuantity ?: 0) > 0) {
                                Row {
                                    Box(
                                        modifier = Modifier
                                            .wrapContentSize()
                                            .clip(RoundedCornerShape(4.dp))
                                            .background(Palette.alert)
                                    ) {
                                        Text(
                                            text = cart.note.orEmpty(),
                                            modifier = Modifier.padding(horizontal = 2.dp),
                                            color = Palette.emphasis,
                                            style = AppTheme.typography.semiboldSmall
                                        )
                                    }
                                    // A null productPrice leaves this text empty while the note
                                    // badge still shows.
                                    StyledText(
                                        cart.productPrice?.let { formatPrice(it) }.orEmpty(),
                                        TextStyle(textDecoration = TextDecoration.LineThrough)
                                            .merge(AppTheme.typography.regularSmall),
                                        Modifier.padding(start = 2.dp),
                                        Palette.textSecondary
                                    )
                                }
                            }
                            // The final price needs an active quantity above zero. A null
                            // finalPrice gives empty text, not a missing row.
                            if ((cart.activeQuantity ?: 0) > 0) {
                                // Align End puts the price at the right edge of this column, which
                                // is as wide as its widest child, such as the note row.
                                Text(
                                    text = cart.finalPrice?.let { formatPrice(it.toDouble()) }.orEmpty(),
                                    modifier = Modifier.align(Alignment.End),
                                    color = Palette.price,
                                    style = AppTheme.typography.boldBody
                                )
                            }
                        }
                    }
                    // Tapping the icon reports the product id, or 0 when it is null, together with
                    // the cart's own id.
                    Image(
                        painter = painterResource(R.drawable.ic_trash_cart),
                        contentDescription = "",
                        modifier = Modifier.clickable { onUpdate(false, cart.productId ?: 0, cart.id) }
                    )
                }
            }
            // Padding comes before background in the chain, so the 1dp line is painted only inside
            // the padded area and is inset 16dp from each side.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .padding(start = 16.dp, end = 16.dp)
                    .background(Palette.divider)
            )
        }

        // This Box is the second child of the outer Box, so it is drawn after the Column and over
        // it, starting at the top-left.
        Box(
            modifier = Modifier.padding(horizontal = 16.dp)
        ) {
            // The Surface is 80dp tall and 40% opaque black. Together with the 16dp horizontal
            // padding and an extra 24dp at the end, it covers the top of the row short of the
            // right edge, darkening what lies beneath it.
            Surface(
                modifier = Modifier
                    .height(80.dp)
                    .fillMaxWidth()
                    .padding(end = 24.dp),
                color = Color.Black.copy(alpha = 0.4f)
            ) {}
        }
    }
}
