/*
 * Renders the product-detail price block with Compose. ProductInfoSection works out the displayed
 * price and discount label from the product model. It then draws the name, a low-stock warning,
 * the discount badge, the price and the action controls, and appends DiscountTierList when the
 * model has tiers. DiscountTierList walks the tiers and gives each DiscountTierItem the final
 * tier's threshold and the following tier's threshold, which the item needs to decide whether to
 * show the check icon. Price and label sit in remembered state but are reassigned from the model
 * on every composition, so they follow the model passed in.
 */
package app.fenmerix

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
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fendavel.shop.data.product.model.ProductDiscountTier
import com.fendavel.shop.R
import app.discount.DiscountInfoBuilder
import app.product.pdp.toUiModel
import app.product.pdp.PdpUiModel
import util.formatPrice
import androidx.compose.ui.res.stringResource
import app.activitysheet.StyledText
import button.AppButton
import button.ButtonType
import org.koin.androidx.compose.get
import app.functional2.Colors
import palette.Palette
import theme.ThemeAccess

/**
 * Draws one tier row: a threshold line, a fixed-width percentage badge, the percentage again as a
 * caption, and a check icon when the quantity falls in this tier's range. lastThreshold and
 * nextThreshold both default to 0. With those defaults, a tier counts as last only if its own
 * threshold is 0, and the "below next threshold" test can never pass.
 */
@Composable
fun DiscountTierItem(
    tier: ProductDiscountTier.Tier,
    quantity: Int,
    modifier: Modifier = Modifier,
    lastThreshold: Int = 0,
    nextThreshold: Int = 0
) {
    // Lastness is decided by threshold value, not list position, so any tier whose threshold
    // equals the final one is treated as the last tier.
    val isNotLast = lastThreshold != tier.threshold
    Row(
        modifier = modifier.fillMaxWidth().padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "\u2022  Beli min. ${tier.threshold} diskon",
            color = Colors.textPrimary,
            style = ThemeAccess.typography.body
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The clip is applied before the background, so the badge fill gets rounded 4dp corners.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(4.dp))
                .wrapContentSize()
                .background(Colors.tierBadgeBackground)
        ) {
            Text(
                text = tier.fmtDiscountPercentage,
                modifier = Modifier.width(36.dp).padding(2.dp),
                color = Colors.badgeAccent,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = tier.fmtDiscountPercentage,
            color = Colors.textSecondary,
            style = ThemeAccess.typography.caption
        )

        // The tier is active when the quantity falls into its range; the last tier also covers any larger quantity.
        val isActive = (quantity == tier.threshold && !isNotLast) ||
                       (isNotLast && quantity >= tier.threshold && quantity < nextThreshold) ||
                       (quantity > lastThreshold && tier.threshold == lastThreshold)
        // Worked example with thresholds 2, 5 and 10. Quantity 7 activates only the 5 tier (7 ≥ 5
        // and 7 < 10). Quantity 10 or 12 activates only the 10 tier. Quantity 1 activates none.
        if (isActive) {
            Spacer(modifier = Modifier.width(8.dp))
            Icon(
                painter = painterResource(R.drawable.ic_circle_check),
                contentDescription = "",
                modifier = Modifier.size(20.dp),
                tint = Color.Unspecified
            )
        }
    }
}

@Composable
fun DiscountTierList(pdpDataModel: PdpUiModel, quantity: Int, modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        // A 1dp-high spacer with a background acts as the divider line, and its vertical padding
        // spaces it 16dp from the content above and below.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp)
                .height(1.dp)
                .background(Colors.divider)
        )
        Text(
            text = "Beli Banyak Lebih Hemat",
            color = Colors.textSecondary,
            style = ThemeAccess.typography.title
        )
        Spacer(modifier = Modifier.height(16.dp))
        Column {
            val tiers = pdpDataModel.productDiscountTier?.tier
            // A null tier model or null tier list renders nothing. The final item receives
            // nextThreshold 0, which has no effect because the last tier is judged only against
            // lastThreshold.
            tiers?.forEachIndexed { index, tier ->
                DiscountTierItem(
                    tier = tier,
                    quantity = quantity,
                    lastThreshold = tiers.last().threshold,
                    nextThreshold = tiers.getOrNull(index + 1)?.threshold ?: 0
                )
            }
        }
    }
}

/**
 * discountModel is resolved through Koin's get() unless a value is passed in, and pdpDataModel
 * defaults to an empty PdpUiModel. loginEventListener is the only outward callback and is fired by
 * both the favorite icon and the cart button.
 */
@Composable
fun ProductInfoSection(
    modifier: Modifier = Modifier,
    discountModel: DiscountInfoBuilder = get(),
    pdpDataModel: PdpUiModel = PdpUiModel(),
    loginEventListener: () -> Unit
) {
    // remember has no key, so this initial value is used only on the first composition. Every
    // branch below overwrites both values on each composition anyway.
    var productPrice by remember { mutableStateOf(formatPrice(pdpDataModel.productPrice)) }
    var productDiscountLabel by remember { mutableStateOf("") }

    // A direct discount price wins over tier pricing. When neither applies, the regular price
    // shows and the label is cleared.
    if (pdpDataModel.productDiscountPrice > 0.0) {
        productPrice = formatPrice(pdpDataModel.productDiscountPrice)
        productDiscountLabel = pdpDataModel.productDiscountPercentage
    } else if (!pdpDataModel.productDiscountTier?.tier.isNullOrEmpty()) {
        val uiModel = pdpDataModel.toUiModel()
        // The stock limit passed in is the smaller of the daily quota and the stock, e.g. a quota
        // of 3 with stock 10 passes 3. The regular price is passed already formatted.
        val result = discountModel.buildDiscountInfo(
            uiModel.productQuantity,
            uiModel.productDiscountTier,
            formatPrice(pdpDataModel.productPrice),
            minOf(uiModel.productDiscountDailyQuota, uiModel.productDiscountStock)
        )
        // The builder's result supplies both the shown price text and the badge label for the tier
        // case.
        productPrice = result.price
        productDiscountLabel = result.discount
    } else {
        productPrice = formatPrice(pdpDataModel.productPrice)
        productDiscountLabel = ""
    }

    Column(modifier = modifier.fillMaxWidth().padding(16.dp)) {
        Text(
            text = pdpDataModel.productName,
            modifier = Modifier.fillMaxWidth(),
            color = Colors.textPrimary,
            style = ThemeAccess.typography.body
        )
        // The check is inclusive, so a stock of exactly 5 still shows the warning, as do 0 and
        // negative values. toInt truncates, so a stock of 4.7 displays as 4.
        if (pdpDataModel.productStock <= 5.0) {
            Text(
                text = "Stok ${pdpDataModel.productStock.toInt()}",
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                color = colorResource(R.color.red_6),
                style = MaterialTheme.typography.body2
            )
        }
        // The badge and the struck-through regular price appear only when a label exists. The
        // regular-price branch clears the label, so that branch shows no strikethrough.
        if (productDiscountLabel.isNotEmpty()) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(4.dp))
                        .wrapContentSize()
                        .background(Colors.badgeAccent)
                ) {
                    Text(
                        text = productDiscountLabel,
                        modifier = Modifier.width(36.dp).padding(2.dp),
                        color = Colors.badgeText,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                }
                StyledText(
                    text = formatPrice(pdpDataModel.productPrice),
                    style = TextStyle(textDecoration = TextDecoration.LineThrough),
                    modifier = Modifier.padding(start = 4.dp),
                    color = Colors.textPrimary,
                    fontSize = 12.sp
                )
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // With weights 1 and 0.5, the price takes two thirds of the row width and the action
            // controls take the remaining third, aligned to the end.
            Text(
                text = productPrice,
                modifier = Modifier.weight(1f).padding(top = 2.dp),
                style = ThemeAccess.typography.heading.copy(color = Palette.price)
            )
            Box(modifier = Modifier.weight(0.5f)) {
                Row(
                    modifier = Modifier.align(Alignment.CenterEnd),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The favorite icon and the cart button do not act on the product. Both only
                    // invoke loginEventListener.
                    Image(
                        painter = painterResource(R.drawable.ic_favorite),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(end = 14.dp)
                            .clickable { loginEventListener() }
                    )
                    AppButton(
                        onClick = { loginEventListener() },
                        type = ButtonType.Primary.Small,
                        text = stringResource(R.string.text_cart)
                    )
                }
            }
        }
        if (!pdpDataModel.productDiscountTier?.tier.isNullOrEmpty()) {
            // Quantity is fixed at 0 here, so with positive thresholds no tier row shows the check
            // icon.
            DiscountTierList(pdpDataModel, 0)
        }
    }
}
