/*
 * Renders one campaign cart row and its quantity control with Compose. CartItem lays out the
 * product image, name, optional attribute bar, delete icon, stepper and price, and turns each user
 * action into a callback. A tap on the row becomes a Content, a stepper commit becomes a
 * ChangeCartParam carrying the campaign id, variant ids and row id, and a delete tap hands back
 * the whole PwpCart. QuantityStepper wraps NumericStepper, keeps the last committed quantity in
 * local state and uses it to decide whether to show a limit label. No cart data is changed here;
 * the caller owns it and recomposes with a new PwpCart.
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
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R
import com.fendavel.shop.data.campaign.network.model.response.Content
import com.fendavel.shop.data.campaign.network.model.response.PwpType
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import theme.AppColors.promoTextColor as CampaignLabel
import theme.AppColors.discountBackground as DiscountBackground
import theme.AppColors.discountText as DiscountText
import palette.DividerColor
import theme.AppColors.textDisabled as TextDisabled
import theme.AppColors.TextPrimary
import app.cart.model.CartAttributes
import app.cart.model.CartModifier
import app.cart.model.PwpCart
import theme.AppDimens
import theme.AppTheme
import app.activitysheet.StyledText
import app.activitysheet.PromoPriceLabel
import util.formatPrice
import util.orZero

/**
 * Displays a single PwpCart and reports user actions through the callbacks, holding no state
 * except the remembered variant ids. The stepper is capped at the smaller of limitQuantity and
 * productStock, so with a limit of 5 and a stock of 2 the user can pick at most 2. onMaxQuantity
 * is fired only from the trash image shown for sold-out items, and it carries pwpCart.id rather
 * than the product id.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun CartItem(
    modifier: Modifier = Modifier,
    pwpCart: PwpCart = remember { PwpCart() },
    onQuantityChange: (ChangeCartParam) -> Unit = {},
    onMaxQuantity: (Int) -> Unit = {},
    onMinQuantity: (Int) -> Unit = {},
    onContent: (Content) -> Unit = {},
    onQuantityLimit: (Int, Int) -> Unit = { _, _ -> },
    onDelete: (PwpCart) -> Unit = {},
) {
    // attribute ids sent along with every quantity change
    val variantIds = remember(pwpCart.attributes) {
        // Recomputed only when the attributes object changes. The quantity lambda reads .value at
        // tap time, so each change goes out with the ids current at that moment. With no
        // attributes or no modifier, an empty list is sent.
        derivedStateOf { pwpCart.attributes?.cartModifier?.modifierVariantIds ?: emptyList() }
    }

    // A line with an empty name renders nothing at all, not even the divider.
    if (pwpCart.productName.isNotEmpty()) {
        Column(
            modifier = modifier.clickable {
                // The row tap rebuilds a Content from the cart line, taking prices from the first
                // price component only. A missing component gives zero for the percentage, the
                // discount price and the price. The type is always PWP here, whatever
                // pwpCart.pwpType holds.
                onContent(
                    Content(
                        discountPercentage = pwpCart.priceComponents.firstOrNull()?.discountPercentage.orZero(),
                        discountPrice = pwpCart.priceComponents.firstOrNull()?.discountPrice.orZero(),
                        imageUrl = pwpCart.productImage,
                        price = pwpCart.priceComponents.firstOrNull()?.price.orZero(),
                        productId = pwpCart.productId,
                        productName = pwpCart.productName,
                        pwpCampaignId = pwpCart.pwpCampaignId,
                        productDiscountStock = pwpCart.productDiscountStock,
                        note = pwpCart.note,
                        isNoteEligible = pwpCart.isNoteEligible,
                        limitQuantity = pwpCart.limitQuantity,
                        type = PwpType.PWP.name,
                    )
                )
            }
        ) {
            Box {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 16.dp)
                ) {
                    Row(modifier = Modifier.fillMaxWidth()) {
                        // A null content description marks the image as decorative for
                        // accessibility services.
                        GlideImage(
                            model = pwpCart.productImage,
                            contentDescription = null,
                            modifier = Modifier.size(40.dp),
                        )
                        // weight(1f) gives this column all the width left after the image and the
                        // price column, so a long name wraps instead of pushing the price out of
                        // the row.
                        Column(
                            modifier = Modifier
                                .padding(start = 4.dp)
                                .weight(1f)
                        ) {
                            Text(
                                text = pwpCart.productName,
                                modifier = Modifier.padding(start = 4.dp, end = 8.dp),
                                color = TextPrimary,
                                style = AppTheme.typography.itemTitle,
                            )
                            // When attributes is null the comparison is still true, so the bar is
                            // drawn with an empty CartAttributes. It is hidden only when the
                            // modifier equals a default CartModifier. Tapping the bar deletes the
                            // line, the same as the delete icon.
                            if (pwpCart.attributes?.cartModifier != CartModifier()) {
                                TickerActionBar(
                                    viewModel = pwpCart.attributes ?: CartAttributes(),
                                    onTap = { onDelete(pwpCart) },
                                )
                            }
                            Row(
                                modifier = Modifier.padding(top = 8.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // Color.Unspecified keeps the drawable's own colors instead of
                                // tinting it.
                                Icon(
                                    painter = painterResource(R.drawable.ic_delete_filled),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(16.dp)
                                        .clickable { onDelete(pwpCart) },
                                    tint = Color.Unspecified,
                                )
                                Spacer(modifier = Modifier.width(AppDimens.iconSpacing))
                                // Keeps the stepper between 70 and 100 dp wide, whatever its
                                // content.
                                Box(modifier = Modifier.widthIn(min = 70.dp, max = 100.dp)) {
                                    // productId and quantity in the lambda come from the stepper
                                    // and may be null according to its signature. The other
                                    // positional fields are fixed to null, false or an empty
                                    // string, and their order must match the ChangeCartParam
                                    // constructor. onMaxReached is not passed, so hitting the cap
                                    // calls the stepper's default no-op.
                                    QuantityStepper(
                                        productId = pwpCart.productId,
                                        quantity = pwpCart.productQuantity,
                                        max = minOf(pwpCart.limitQuantity, pwpCart.productStock),
                                        onChange = { productId, quantity ->
                                            onQuantityChange(
                                                ChangeCartParam(
                                                    productId,
                                                    quantity,
                                                    null,
                                                    null,
                                                    null,
                                                    pwpCart.pwpCampaignId,
                                                    null,
                                                    null,
                                                    false,
                                                    "",
                                                    variantIds.value,
                                                    pwpCart.id,
                                                )
                                            )
                                        },
                                        onMinReached = onMinQuantity,
                                    )
                                }
                                // The component title label appears for every type other than
                                // CAMPAIGN; a missing title shows as empty text.
                                if (pwpCart.pwpType != PwpType.CAMPAIGN.name) {
                                    Text(
                                        text = pwpCart.priceComponents.firstOrNull()?.componentTitle ?: "",
                                        modifier = Modifier
                                            .align(Alignment.CenterVertically)
                                            .padding(start = 4.dp, top = 4.dp)
                                            .testTag("lblTebusMurah"),
                                        color = CampaignLabel,
                                        style = AppTheme.typography.itemLabel,
                                    )
                                }
                            }
                        }
                        Column {
                            // Prices show only when there is exactly one price component. With
                            // zero or several components this column stays empty.
                            if (!pwpCart.priceComponents.isNullOrEmpty() && pwpCart.priceComponents?.size == 1) {
                                val price = pwpCart.priceComponents.firstOrNull()
                                // A non-blank formatted discount price selects the discount
                                // layout: the percentage badge and the struck-through original
                                // price on one line, then the discounted price below it while
                                // stock remains.
                                if (!price?.discountPriceFmt.isNullOrBlank()) {
                                    Row {
                                        Box(
                                            modifier = Modifier
                                                .wrapContentWidth()
                                                .clip(RoundedCornerShape(4.dp))
                                                .background(DiscountBackground)
                                        ) {
                                            Text(
                                                text = price?.discountPercentageFmt ?: "",
                                                modifier = Modifier.padding(horizontal = 2.dp),
                                                color = DiscountText,
                                                style = AppTheme.typography.discountLabel,
                                            )
                                        }
                                        // The original price is formatted from the raw number, not
                                        // taken from a preformatted string.
                                        StyledText(
                                            price?.price?.formatPrice() ?: "",
                                            TextStyle(textDecoration = TextDecoration.LineThrough)
                                                .merge(AppTheme.typography.originalPrice),
                                            Modifier.padding(start = 2.dp),
                                            TextDisabled,
                                        )
                                    }
                                    // A sold-out line keeps the badge and the struck price but
                                    // drops the discounted price.
                                    if (pwpCart.productStock > 0) {
                                        Text(
                                            text = price?.discountPriceFmt ?: "",
                                            modifier = Modifier.align(Alignment.End),
                                            color = TextPrimary,
                                            style = AppTheme.typography.price,
                                        )
                                    }
                                }
                            }
                        }
                        // without a discount label only the original price is shown
                        if (pwpCart.productStock > 0 && !pwpCart.priceComponents.isNullOrEmpty() && pwpCart.priceComponents?.size == 1) {
                            // This branch tests the percentage text, while the discount layout
                            // above tests the discount price text. A component with a discount
                            // price but no percentage string therefore satisfies both, and both
                            // layouts are drawn.
                            if (pwpCart.priceComponents.firstOrNull()?.discountPercentageFmt.isNullOrBlank()) {
                                Text(
                                    text = pwpCart.priceComponents.firstOrNull()?.price?.formatPrice() ?: "",
                                    color = TextPrimary,
                                    style = AppTheme.typography.price,
                                )
                            }
                        }
                        // Zero stock adds a trash image whose tap reports pwpCart.id to
                        // onMaxQuantity. Negative stock shows neither the prices nor this image.
                        if (pwpCart.productStock == 0) {
                            Image(
                                painter = painterResource(R.drawable.ic_trash),
                                contentDescription = "",
                                modifier = Modifier.clickable { onMaxQuantity(pwpCart.id) },
                            )
                        }
                    }
                }
            }
            // The padding comes before the background, so the 1 dp line is drawn 16 dp in from
            // each side while the spacer itself spans the full width.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .padding(start = 16.dp, end = 16.dp)
                    .background(DividerColor)
            )
        }
    }
}

/**
 * Wraps NumericStepper with the ripple turned off and adds a limit warning. The stepper receives
 * quantity straight from the caller. quantityState is seeded from it once and afterwards changes
 * only on commit, and the warning reads that state. Example: with purchaseLimit 5 and
 * availableStock 3, committing 4 shows the label because 4 exceeds 3. A zero limit or zero stock
 * never shows it, and those are the defaults CartItem leaves in place.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun QuantityStepper(
    modifier: Modifier = Modifier,
    productId: Int = 0,
    quantity: Int = 0,
    max: Int = 0,
    purchaseLimit: Int = 0,
    availableStock: Int = 0,
    onChange: (Int?, Int?) -> Unit = { _, _ -> },
    onMaxReached: (Int) -> Unit = {},
    onMinReached: (Int) -> Unit = {},
) {
    // Remembered without a key, so a new quantity argument does not reset it; it tracks only what
    // the user last committed.
    val quantityState = remember { mutableStateOf(quantity) }
    // Providing null removes the ripple from clickable elements inside the stepper.
    CompositionLocalProvider(LocalRippleConfiguration provides null) {
        Box(modifier = Modifier.fillMaxWidth()) {
            // Both the fourth positional argument and maxCount receive max, and minCount 0 lets
            // the count reach zero. onMaxReached reports this stepper's productId, while
            // onMinReached forwards whatever value NumericStepper passes.
            NumericStepper(
                productId,
                quantity,
                Modifier,
                max,
                onMaxReached = { onMaxReached(productId) },
                onMinReached = { onMinReached(it) },
                minCount = 0,
                maxCount = max,
                resetRequested = false,
                onCommit = { newQuantity ->
                    quantityState.value = newQuantity
                    onChange(productId, newQuantity)
                },
            )
            // warn once the chosen quantity exceeds the smaller of both limits
            if (purchaseLimit != 0 && availableStock != 0 && quantityState.value > minOf(availableStock, purchaseLimit)) {
                // Anchored to the bottom center of the stepper box; the 25 dp top padding reserves
                // space above the label's content.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .padding(top = 25.dp)
                ) {
                    // Drawn before the spacer, so the white line that follows paints over the
                    // label's top edge.
                    PromoPriceLabel(quantityState.value, purchaseLimit, availableStock)
                    // The horizontal padding comes before the background, so the white 1 dp line
                    // is drawn 5 dp in from each side at the top of the label box.
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 5.dp)
                            .height(1.dp)
                            .align(Alignment.TopCenter)
                            .background(colorResource(R.color.white))
                    )
                }
            }
        }
    }
}
