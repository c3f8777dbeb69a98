/*
 * Renders a product tile, plus a shimmering placeholder row to show while tiles load. ProductCard
 * stacks the image and label, a price block whose layout depends on quota and discount values, the
 * title, badges, description, promo, location and coin rows, and then either a sold-out veil with
 * a favorite button or a quantity stepper. The stepper's count lives in local state, and the
 * caller's cartQuantity is copied into it only while the user has not used the stepper since the
 * last resume, or while a refresh or cart update is flagged. Stepper events leave through
 * onQuantityChange, onLimitReached and an out-of-stock banner, and visibility changes drive
 * onImpression.
 */
package alerts

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import button.AppButton
import button.ButtonStyle
import androidx.compose.material.Text as RichText
import app.activitysheet.QuantityEditorButtonV2
import app.message.MessageOverlay
import app.overlay.onVisibilityChanged
import app.settings.AppSettings
import coil.compose.AsyncImage
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import com.fendavel.shop.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import theme.AppTheme
import util.formatPrice
import util.hexToColor as parseColor

/**
 * Stateless about the cart from the caller's side: the shown quantity is local state seeded from
 * cartQuantity, and changes go back only through callbacks. Most parameters default to empty or
 * zero values, and those values hide their rows. For example, a blank promoLabel drops the promo
 * row, a zero coin drops the coin row and a blank labelText drops the image label; a zero stock,
 * however, switches the card to its sold-out form.
 */
@Composable
fun ProductCard(
    modifier: Modifier = Modifier.width(100.dp),
    position: Int? = null,
    productId: Int = 0,
    title: String = "",
    imageUrl: String = "",
    labelText: String = "",
    labelBackgroundColor: Color = Color.Unspecified,
    labelTextColor: Color = Color.Unspecified,
    promoIconUrl: String = "",
    discount: String = "",
    quantity: Int? = 0,
    quantityLimit: Int = 0,
    remainingQuota: Int = 0,
    originalPrice: String = "",
    price: String = "",
    cartQuantity: Int = 0,
    stock: Int = 0,
    description: String = "",
    coin: Int = 0,
    isRefreshing: Boolean = false,
    isFavorite: Boolean = false,
    isFeatured: Boolean = false,
    limitQuantity: Int = 0,
    isQuantityUpdated: Boolean = false,
    locationIconUrl: String? = null,
    locationText: String? = null,
    locationTextColor: String? = null,
    productType: String? = null,
    badges: ImmutableList<String> = persistentListOf(),
    promoLabel: String = "",
    promoLabelIcon: String = "",
    promoLabelColor: String = "",
    isCartUpdated: Boolean = false,
    onLimitReached: () -> Unit = {},
    onQuantityChange: (Int, Int, Boolean, Boolean, Boolean, Boolean) -> Unit = { _, _, _, _, _, _ -> },
    onFavoriteClick: (Int, Boolean, Boolean) -> Unit = { _, _, _ -> },
    onSelectClick: () -> Unit = {},
    onImpression: (Int?) -> Unit = {},
    showStepper: Boolean = true,
) {
    val context = LocalContext.current
    // Takes the raw numeric size of the body style, so the title estimate below works in font-size
    // units times pixels rather than in measured text.
    val fontSize = AppTheme.typography.body.fontSize.value
    val density = LocalDensity.current.density
    val imageSize = 100.dp
    // The line budget for the title estimate. Because each word's width is also multiplied by
    // fontSize and density, both factors cancel, and a line is treated as full once its
    // characters, counting one space per word, reach imageSize.value, which is 100.
    val maxLineWidth = imageSize.value * density * fontSize

    // Set from onVisibilityChanged on the outer Box; keying the effect on it reports an impression
    // each time the card turns visible, not on every recomposition.
    var isVisible by remember { mutableStateOf(false) }
    LaunchedEffect(isVisible) {
        if (isVisible) {
            // The position argument may be null; it is passed through unchanged.
            onImpression(position)
        }
    }

    // Estimates the number of lines of the title; a single-line title gets a trailing line break
    // so that every card reserves the same height for it.
    val displayTitle by remember(title) {
        // Worked trace: "Fresh milk 1L" costs 6 + 5 + 3 = 14 character units, below the 100-unit
        // budget, so lineCount is 1 and a newline is appended. A word that pushes the running sum
        // to 100 or more starts a new line and becomes that line's opening width.
        derivedStateOf {
            // A blank title counts as zero lines and so is returned unchanged; it is later hidden
            // by the isNotBlank check.
            val lineCount = if (title.isBlank()) {
                0
            } else {
                var lines = 1
                var lineWidth = 0f
                for (word in title.split(" ")) {
                    // Every word is charged one extra character for its trailing space, including
                    // the last word.
                    val wordWidth = (word + " ").length * fontSize * density
                    lineWidth += wordWidth
                    if (lineWidth < maxLineWidth) {
                        continue
                    }
                    lines++
                    lineWidth = wordWidth
                }
                lines
            }
            // Only an estimated single line gets padded; two or more estimated lines keep the
            // title as given, and the Text below then limits the lines shown.
            if (lineCount == 1) title + "\n" else title
        }
    }

    // True once the user has used this card's stepper, and reset on every ON_RESUME. While it is
    // true, the effect below stops overwriting the local quantity with cartQuantity unless a
    // refresh or cart update is flagged.
    var hasInteracted by remember { mutableStateOf(false) }
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        hasInteracted = false
    }
    // Keyed on isQuantityUpdated, so a new value of that parameter recreates this state with that
    // value. The flag is also raised by the sync effect, and it is passed to the stepper as
    // syncWithQuantity.
    var isQuantityChanged by remember(isQuantityUpdated) { mutableStateOf(isQuantityUpdated) }
    // The stepper reads and writes this value. It starts at cartQuantity when the card first
    // enters composition and is later changed only by the effects below or by the stepper's
    // onQuantityChange.
    var currentQuantity by remember { mutableStateOf(cartQuantity) }
    // Collecting the lifecycle state makes the sync effect run again whenever the state changes,
    // such as when the screen comes back to RESUMED after hasInteracted has been cleared.
    val lifecycleState by LocalLifecycleOwner.current.lifecycle.currentStateFlow.collectAsState()
    LaunchedEffect(cartQuantity, lifecycleState) {
        // The external quantity wins only when the user has not touched the stepper, or when the
        // caller signals a refresh or cart update. For example, a cartQuantity moving from 2 to 3
        // after the user tapped the stepper is ignored until one of those holds.
        if (!hasInteracted || isRefreshing || isCartUpdated) {
            if (currentQuantity != cartQuantity) {
                currentQuantity = cartQuantity
                isQuantityChanged = true
            }
        }
    }
    // Completes the sync: it copies cartQuantity once more and lowers the flag. So
    // syncWithQuantity is true for the stepper only between the raise and this effect's run.
    LaunchedEffect(isQuantityChanged) {
        if (isQuantityChanged) {
            currentQuantity = cartQuantity
            isQuantityChanged = false
        }
    }

    // The Box layers its children, so the sold-out veil and the stepper row placed at the end are
    // drawn over the top of the card's column.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .border(1.dp, AppTheme.colors.border, RoundedCornerShape(8.dp))
            .background(AppTheme.colors.background, RoundedCornerShape(8.dp))
            .padding(bottom = 8.dp)
            .testTag("selectProductCard")
            .clickable { onSelectClick() }
            .onVisibilityChanged(context) { isVisible = it }
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Column {
                // The label is aligned to the bottom of this Box, so it overlays the lower edge of
                // the 100dp image.
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopCenter) {
                    AsyncImage(
                        model = imageUrl,
                        contentDescription = null,
                        contentScale = if (imageUrl.isNotBlank()) ContentScale.Crop else ContentScale.Fit,
                        modifier = Modifier
                            .size(imageSize)
                            .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)),
                    )
                    if (labelText.isNotBlank()) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(labelBackgroundColor)
                                .align(Alignment.BottomCenter),
                            contentAlignment = Alignment.Center,
                        ) {
                            RichText(
                                text = labelText,
                                style = AppTheme.typography.caption,
                                modifier = Modifier.padding(vertical = 2.dp),
                                color = labelTextColor,
                            )
                        }
                    }
                }
                Spacer(modifier = Modifier.height(AppTheme.dimens.small))
                // Three layouts share this slot. If quantity is set and non-zero and both
                // remainingQuota and quantityLimit are non-zero, it shows the discount and
                // struck-through original price, or an 18dp gap when there is no discount. If
                // quantity is set but either quota value is zero, it shows the quota-finished
                // text. A null or zero quantity gives a 22dp gap.
                if (quantity != null && quantity != 0) {
                    if (remainingQuota != 0 && quantityLimit != 0) {
                        if (discount.isNotBlank()) {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(18.dp)
                                    .padding(horizontal = AppTheme.dimens.medium)
                                    .padding(bottom = AppTheme.dimens.extraSmall),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Box(
                                    modifier = Modifier
                                        .clip(RoundedCornerShape(4.dp))
                                        .wrapContentWidth()
                                        .background(AppTheme.colors.discountBackground)
                                ) {
                                    Text(
                                        discount,
                                        modifier = Modifier.padding(horizontal = 4.dp),
                                        color = AppTheme.colors.discountText,
                                        style = AppTheme.typography.caption,
                                    )
                                }
                                RichText(
                                    text = formatPrice(originalPrice),
                                    style = AppTheme.typography.body.copy(textDecoration = TextDecoration.LineThrough),
                                    modifier = Modifier.padding(start = 4.dp),
                                    color = AppTheme.colors.textSecondary,
                                )
                            }
                        } else {
                            Spacer(modifier = Modifier.height(18.dp))
                        }
                    } else {
                        // The fixed 18dp height bounds this column regardless of the five-line
                        // maxLines on the text inside it.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(18.dp)
                                .padding(horizontal = 8.dp),
                            verticalArrangement = Arrangement.Center,
                        ) {
                            RichText(
                                text = stringResource(R.string.text_stock_quota_finished),
                                style = AppTheme.typography.body,
                                color = AppTheme.colors.textTertiary,
                                maxLines = 5,
                            )
                            Spacer(modifier = Modifier.height(4.dp))
                        }
                    }
                } else {
                    Spacer(modifier = Modifier.height(22.dp))
                }
                Text(
                    formatPrice(price),
                    modifier = Modifier
                        .padding(horizontal = AppTheme.dimens.medium)
                        .padding(bottom = AppTheme.dimens.extraSmall),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.title.copy(fontWeight = FontWeight.Bold),
                )
                if (displayTitle.isNotBlank()) {
                    Text(
                        displayTitle,
                        modifier = Modifier
                            .padding(horizontal = AppTheme.dimens.medium)
                            .padding(bottom = AppTheme.dimens.extraSmall),
                        color = AppTheme.colors.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = if (cartQuantity == 0) 2 else 1,
                        style = AppTheme.typography.body,
                    )
                }
                // Holds the badge row's measured size in pixels. It is Size.Zero until the first
                // layout pass reports it, after which the width caps below are computed from the
                // real row width.
                var rowSize by remember { mutableStateOf(Size.Zero) }
                if (badges.isNotEmpty()) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = AppTheme.dimens.medium, vertical = AppTheme.dimens.extraSmall)
                            .onGloballyPositioned { rowSize = it.size.toSize() }
                    ) {
                        // One or two badges are shown in full, each capped at half the row width,
                        // with a small gap after the first one only.
                        if (badges.size <= 2) {
                            val badgeMaxWidth by remember(rowSize) { derivedStateOf { rowSize.width / 2 } }
                            badges.forEachIndexed { index, badge ->
                                Box(
                                    modifier = Modifier
                                        .widthIn(20.dp, with(LocalDensity.current) { badgeMaxWidth.toDp() })
                                        .padding(bottom = AppTheme.dimens.extraSmall)
                                        .background(
                                            AppTheme.colors.badgeBackground,
                                            RoundedCornerShape(AppTheme.dimens.cornerRadius)
                                        )
                                ) {
                                    Text(
                                        badge,
                                        modifier = Modifier.padding(
                                            horizontal = AppTheme.dimens.small,
                                            vertical = AppTheme.dimens.extraSmall
                                        ),
                                        color = AppTheme.colors.textTertiary,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1,
                                        style = AppTheme.typography.body,
                                    )
                                }
                                if (index == 0) {
                                    Spacer(modifier = Modifier.width(AppTheme.dimens.extraSmall))
                                }
                            }
                        } else {
                            // With three or more badges, only the first one is shown, capped at
                            // 70% of the row width, followed by a count chip.
                            val firstBadge by remember(badges[0]) { derivedStateOf { badges.getOrNull(0) ?: "" } }
                            val badgeMaxWidth by remember(rowSize) {
                                derivedStateOf { (rowSize.width * 0.7).toFloat() }
                            }
                            Box(
                                modifier = Modifier
                                    .widthIn(20.dp, with(LocalDensity.current) { badgeMaxWidth.toDp() })
                                    .padding(bottom = AppTheme.dimens.extraSmall)
                                    .background(
                                        AppTheme.colors.badgeBackground,
                                        RoundedCornerShape(AppTheme.dimens.cornerRadius)
                                    )
                            ) {
                                Text(
                                    firstBadge,
                                    modifier = Modifier.padding(
                                        horizontal = AppTheme.dimens.small,
                                        vertical = AppTheme.dimens.extraSmall
                                    ),
                                    color = AppTheme.colors.textTertiary,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    style = AppTheme.typography.body,
                                )
                            }
                            Spacer(modifier = Modifier.width(AppTheme.dimens.extraSmall))
                            Box(
                                modifier = Modifier
                                    .padding(bottom = AppTheme.dimens.extraSmall)
                                    .background(
                                        AppTheme.colors.badgeBackground,
                                        RoundedCornerShape(AppTheme.dimens.cornerRadius)
                                    )
                            ) {
                                Text(
                                    "+" + (badges.size - 1),
                                    modifier = Modifier.padding(
                                        horizontal = AppTheme.dimens.small,
                                        vertical = AppTheme.dimens.extraSmall
                                    ),
                                    color = AppTheme.colors.textTertiary,
                                    maxLines = 1,
                                    style = AppTheme.typography.body,
                                )
                            }
                        }
                    }
                }
                if (description.isNotBlank()) {
                    Text(
                        description,
                        modifier = Modifier
                            .padding(horizontal = AppTheme.dimens.medium)
                            .padding(bottom = AppTheme.dimens.extraSmall),
                        color = AppTheme.colors.textTertiary,
                        style = AppTheme.typography.body,
                    )
                }
                if (stock == 0) {
                    Text(
                        stringResource(R.string.text_sold),
                        modifier = Modifier
                            .padding(horizontal = AppTheme.dimens.medium)
                            .padding(bottom = AppTheme.dimens.extraSmall),
                        color = AppTheme.colors.sold,
                        style = AppTheme.typography.body.copy(fontWeight = FontWeight.Bold),
                    )
                }
            }
            // In this Column, the weighted spacer takes whatever height is left over, which pushes
            // the promo, location and coin rows to the bottom of the card when the card is given a
            // taller height.
            Spacer(modifier = Modifier.weight(1f))
            Column {
                if (promoLabel.isNotBlank()) {
                    Row(
                        modifier = Modifier.padding(
                            horizontal = AppTheme.dimens.medium,
                            vertical = AppTheme.dimens.small
                        ),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            painterResource(R.drawable.ic_discount),
                            "",
                            Modifier
                                .size(16.dp)
                                .align(Alignment.CenterVertically),
                            tint = if (promoLabelColor.isNotEmpty()) {
                                parseColor(promoLabelColor)
                            } else {
                                AppTheme.colors.promo
                            },
                        )
                        Text(
                            promoLabel,
                            modifier = Modifier
                                .padding(start = AppTheme.dimens.extraSmall)
                                .align(Alignment.CenterVertically),
                            color = if (promoLabelColor.isNotEmpty()) {
                                parseColor(promoLabelColor)
                            } else {
                                AppTheme.colors.promo
                            },
                            style = AppTheme.typography.body,
                        )
                    }
                }
                // Unlike the other optional rows, this one is always composed. A null locationText
                // becomes an empty string, and a null locationTextColor falls back to the theme's
                // location colour.
                Row(
                    modifier = Modifier
                        .padding(horizontal = AppTheme.dimens.medium)
                        .padding(bottom = AppTheme.dimens.extraSmall)
                ) {
                    AsyncImage(model = locationIconUrl, contentDescription = "location type", modifier = Modifier.size(12.dp))
                    Spacer(modifier = Modifier.width(2.dp))
                    Text(
                        locationText ?: "",
                        modifier = Modifier.align(Alignment.CenterVertically),
                        color = locationTextColor?.let { parseColor(it) } ?: AppTheme.colors.location,
                        style = AppTheme.typography.caption,
                    )
                }
                // The coin amount is inserted into the total_coin string resource; a value of zero
                // hides the whole row.
                if (coin != 0) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Image(
                            painterResource(R.drawable.ic_astro_coin_product_card),
                            "",
                            Modifier.size(16.dp),
                        )
                        Text(
                            stringResource(R.string.total_coin, coin),
                            modifier = Modifier.padding(start = 2.dp),
                            color = AppTheme.colors.coin,
                            style = AppTheme.typography.body.copy(fontWeight = FontWeight.Bold),
                        )
                    }
                }
            }
        }
        // The sold-out form draws a 40% white veil over the card, at least as tall as the image,
        // and replaces the stepper with a favorite button.
        if (stock == 0) {
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = imageSize)
                    .clip(RoundedCornerShape(CornerSize(8.dp))),
                color = Color.White.copy(alpha = 0.4f),
            ) {}
            Box(modifier = Modifier.padding(4.dp)) {
                AppButton(
                    { onFavoriteClick(productId, !isFavorite, isFeatured) },
                    ButtonStyle.Secondary.Small,
                    text = stringResource(R.string.text_make_favorite),
                )
            }
        } else {
            // Stepper state for cards that are in stock. showLimitInfo is reset whenever productId
            // changes. outOfStock pairs a show flag with the stock count to print in the banner.
            var showLimitInfo by remember(productId) { mutableStateOf(false) }
            var limitReached by remember { mutableStateOf(false) }
            var outOfStock by remember { mutableStateOf(false to 0) }
            Row {
                if (!promoIconUrl.isNullOrBlank()) {
                    AsyncImage(
                        model = promoIconUrl,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(4.dp)
                            .size(24.dp),
                    )
                }
                if (showStepper) {
                    QuantityEditorButtonV2(
                        productId = productId,
                        quantity = { currentQuantity },
                        maxQuantity = quantityLimit,
                        promoQuota = limitQuantity,
                        promoStock = stock,
                        onQuantityChange = { currentQuantity = it },
                        onMaxQuantityReached = { reached ->
                            // Reaching the stock asks for the out-of-stock toast; reaching a purchase
                            // limit shows the limit state.
                            if (reached >= stock) {
                                outOfStock = outOfStock.copy(first = true, second = stock)
                            } else {
                                showLimitInfo = false
                                limitReached = true
                                onLimitReached()
                            }
                        },
                        refreshTrigger = isRefreshing || isCartUpdated,
                        isAddEnabled = stock > 0,
                        syncWithQuantity = isQuantityChanged,
                        onUpdateCart = { _, newQuantity, _, isAdded ->
                            val isLimitedType = AppSettings.hubModels.contains(productType)
                            hasInteracted = true
                            val oldQuantity = if (isAdded) newQuantity - 1 else newQuantity + 1
                            onQuantityChange(newQuantity, oldQuantity, isAdded, false, isFeatured, isLimitedType)
                        },
                    )
                }
            }
            // The banner call runs during composition. Clearing the flag right after it means the
            // call happens once for each time the maximum is reached, not on every recomposition.
            if (outOfStock.first) {
                MessageOverlay.showBannerMessage(
                    stringResource(R.string.text_out_of_stock_toast) + " " + outOfStock.second.toString(),
                    0,
                    PaddingValues(bottom = 32.dp),
                )
                outOfStock = outOfStock.copy(first = false, second = 0)
            }
        }
    }
}

/**
 * Shows three equal grey blocks with a shimmer effect in one row, matching a row of cards while
 * data loads.
 */
@Composable
fun ProductCardPlaceholder(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
    ) {
        // The three boxes have equal 0.3 weights, so each takes a third of the row width, with 8dp
        // side and bottom padding and a fixed 180dp height.
        Box(
            modifier = Modifier
                .height(180.dp)
                .padding(start = 8.dp, end = 8.dp, bottom = 8.dp)
                .weight(0.3f, fill = true)
        ) {
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .fillMaxWidth()
                    .height(180.dp)
                    .placeholder(visible = true, color = AppTheme.colors.divider, highlight = PlaceholderHighlight.shimmer(highlightColor = AppTheme.colors.white))
            )
        }
        Box(
            modifier = Modifier
                .height(180.dp)
                .padding(start = 8.dp, end = 8.dp, bottom = 8.dp)
                .weight(0.3f, fill = true)
        ) {
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .fillMaxWidth()
                    .height(180.dp)
                    .placeholder(visible = true, color = AppTheme.colors.divider, highlight = PlaceholderHighlight.shimmer(highlightColor = AppTheme.colors.white))
            )
        }
        Box(
            modifier = Modifier
                .height(180.dp)
                .padding(start = 8.dp, end = 8.dp, bottom = 8.dp)
                .weight(0.3f, fill = true)
        ) {
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .fillMaxWidth()
                    .height(180.dp)
                    .placeholder(visible = true, color = AppTheme.colors.divider, highlight = PlaceholderHighlight.shimmer(highlightColor = AppTheme.colors.white))
            )
        }
    }
}
