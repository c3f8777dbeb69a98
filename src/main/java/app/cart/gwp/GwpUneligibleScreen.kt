/*
 * Draws one row for a gift product, shown with a lock icon: a 40dp image, the product name, any
 * extra messages joined into one line, the icon, and an inset divider below. When the row's
 * visibility callback reports it visible, a keyed effect passes the index and product to onEvent
 * with false as the third argument.
 */
package app.cart.gwp

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R
import com.fendavel.shop.data.campaign.network.model.response.EligibleGiftProduct
import coil.compose.AsyncImage
import theme.ThemeAccess
import theme.Typography2
import app.overlay.onVisibilityChanged

@Composable
fun GwpIneligibleItemScreen(
    modifier: Modifier = Modifier,
    index: Int = 0,
    product: EligibleGiftProduct = EligibleGiftProduct(),
    onEvent: (Int, EligibleGiftProduct, Boolean) -> Unit = { _, _, _ -> },
) {
    // Holds the last visibility value reported by onVisibilityChanged, kept across recompositions
    // of this row.
    var screenOpened by remember { mutableStateOf(false) }
    // Keyed on the flag, so the effect restarts only when the value changes: false→true→false→true
    // gives two onEvent calls, and recomposing while visible gives none.
    LaunchedEffect(screenOpened) {
        if (screenOpened) {
            // The third argument is always false from this row; nothing is sent when the row turns
            // invisible.
            onEvent(index, product, false)
        }
    }
    val context = LocalContext.current
    Column(
        modifier =
        modifier
            .fillMaxWidth()
            .onVisibilityChanged(context) {
                // Writing the state schedules recomposition, which relaunches the effect above if
                // the value differs.
                screenOpened = it
            }
    ) {
        Row(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
        ) {
            // The fixed 40dp box keeps the row's layout the same whether or not the image has
            // loaded.
            Box(
                modifier = Modifier.size(40.dp),
            ) {
                AsyncImage(
                    model = product.productImageUrl,
                    contentDescription = "",
                    modifier = Modifier.size(40.dp),
                )
            }
            // weight(1f) gives this column all width left after the image and icon, so a long name
            // ellipsizes after two lines instead of pushing the lock icon off the row.
            Column(
                modifier = Modifier
                    .weight(1f, fill = true)
                    .padding(horizontal = 8.dp)
                    .align(Alignment.CenterVertically),
            ) {
                Text(
                    text = product.productName,
                    modifier = Modifier.fillMaxWidth(fraction = 1f),
                    color = ThemeAccess.colors.primaryText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = Typography2.italicLarge,
                )
                val additionalMessage = product.additionalMessage
                // An empty list skips the second Text entirely; ["A", "B"] renders as "A • B".
                if (additionalMessage.isNotEmpty()) {
                    Text(
                        text = additionalMessage.joinToString(" • "),
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .fillMaxWidth(),
                        color = ThemeAccess.colors.secondaryText,
                        style = Typography2.italicLarge,
                    )
                }
            }
            Icon(
                painter = painterResource(id = R.drawable.ic_lock),
                contentDescription = "",
                tint = ThemeAccess.colors.iconTint,
            )
        }

        // The 16dp start and end padding lines the divider up with the row's 16dp content padding.
        Divider(
            color = ThemeAccess.colors.divider,
            thickness = 1.dp,
            modifier = Modifier
                .fillMaxWidth(fraction = 1f)
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                ),
        )
    }
}
