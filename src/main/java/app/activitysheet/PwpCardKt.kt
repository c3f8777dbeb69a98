/*
 * Draws a product card with an image, prices, a requirement row and an add-to-cart control, plus a
 * tooltip popup placed below or above the card. PwpCard holds all the local state: visibility
 * triggers impression callbacks, a per-product flag guards add to cart, the card's measured height
 * places the popup, and text from SearchField's info icon opens it. PriceDetails, CheckRow and
 * SearchField hold no state and are fed from PwpContent fields. The card uses CheckRow for
 * eligible content and SearchField otherwise. Every user action leaves through a callback
 * parameter, and PwpCard's callbacks default to the no-op objects.
 */
package app.activitysheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import app.tooltip.ArrowPosition
import app.tooltip.Tooltip
import app.tooltip.TooltipColor
import button.AppButton
import button.ButtonStyle
import com.fendavel.shop.R
import coil.compose.AsyncImage
import androidx.compose.material.CircularProgressIndicator
import theme.AppDimens
import theme.AppTheme
import app.overlay.onVisibilityChanged

/**
 * Each callback gets the same content instance the card was built with, and onClick and
 * onImpression also get index, passed through unchanged.
 */
@Composable
fun PwpCard(
    modifier: Modifier = Modifier.width(248.dp),
    index: Int = 0,
    content: PwpContent = PwpContent(),
    isLoading: Boolean = false,
    showSearchProduct: Boolean = false,
    isTooltipClipped: Boolean = false,
    isTooltipAbove: Boolean = false,
    onAddToCart: (PwpContent) -> Unit = NoOpItemAction,
    onClick: (Int, PwpContent) -> Unit = NoOpIndexedAction,
    onImpression: (Int, PwpContent) -> Unit = NoOpIndexedSelect,
    onSearchProduct: (PwpContent) -> Unit = NoOpItemSelect,
) {
    // Set through onVisibilityChanged and read only as the LaunchedEffect key below.
    val isVisible = remember { mutableStateOf(false) }
    // Rewritten after each layout pass from the card's size, and read when placing the popup.
    val tooltipOffset = remember { mutableStateOf(IntOffset(0, 0)) }
    val cardHeight = remember { mutableStateOf(0) }
    // A blank value means no tooltip. A non-blank value both opens the popup and is the text it
    // shows, and dismissing the popup resets it to empty.
    val tooltipText = remember { mutableStateOf("") }

    // The effect is keyed on visibility alone and restarts on every change. So onImpression fires
    // on each false-to-true change, meaning a card that scrolls away and back reports again. A new
    // index or content while the card is already visible does not report.
    LaunchedEffect(isVisible.value) {
        if (isVisible.value) {
            onImpression(index, content)
        }
    }

    // Add to cart may only fire once per product
    val canAddToCart = remember(content.productId) { mutableStateOf(true) }

    // The Popup below is placed relative to this outer Box, so it overlays other content instead
    // of taking space in the Column.
    Box {
        val context = LocalContext.current
        Column(
            modifier = modifier
                .border(1.dp, AppTheme.colors.cardBorder, RoundedCornerShape(8.dp))
                .clip(RoundedCornerShape(8.dp))
                .background(AppTheme.colors.cardBackground)
                .fillMaxHeight()
                .onVisibilityChanged(context) { isVisible.value = it }
                .clickable { onClick(index, content) }
                .onGloballyPositioned { coordinates ->
                    cardHeight.value = coordinates.size.height
                    // x is 0, the card's left edge within the outer Box, and y is its height. For a
                    // 300px-tall card the tooltip is placed 300px down, or at -300 when shown
                    // above.
                    tooltipOffset.value = IntOffset(0, coordinates.size.height)
                }
        ) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                PriceDetails(
                    modifier = Modifier.weight(1f),
                    discountPercentage = content.discountPercentage,
                    fmtDiscountPrice = content.fmtDiscountPrice,
                    fmtPrice = content.fmtPrice,
                    imageUrl = content.imageUrl,
                    productName = content.productName,
                )
                // While loading, the spinner replaces both the padlock and the add-to-cart icon,
                // so add to cart cannot be tapped.
                if (isLoading) {
                    Box(modifier = Modifier.align(Alignment.CenterVertically)) {
                        CircularProgressIndicator(modifier = Modifier.size(26.dp))
                    }
                } else {
                    // Ineligible content gets a padlock with no click handler.
                    if (!content.isEligible) {
                        Image(
                            painter = painterResource(R.drawable.ic_padlock),
                            contentDescription = "",
                            modifier = Modifier.align(Alignment.CenterVertically).padding(end = 8.dp).size(26.dp),
                        )
                    } else {
                        // size comes before padding here, so the 8dp end padding is taken out of
                        // the 36dp box. The icon draws 28dp wide, and taps only register in that
                        // inner area.
                        Image(
                            painter = painterResource(R.drawable.ic_add_to_cart),
                            contentDescription = "",
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .size(36.dp)
                                .padding(end = 8.dp)
                                .clickable {
                                    if (canAddToCart.value) {
                                        canAddToCart.value = false
                                        onAddToCart(content)
                                    }
                                },
                        )
                    }
                }
            }
            // showTooltip goes in as isChecked here but as showInfo to SearchField, so the same
            // field picks the checked style or the info icon depending on eligibility.
            if (content.isEligible) {
                CheckRow(modifier = Modifier.fillMaxWidth(), text = content.fmtMinimumPayment, isChecked = content.showTooltip)
            } else {
                // The info icon hands back fmtMinimumPayment, which becomes tooltipText, so if
                // that text is blank the popup never opens.
                SearchField(
                    modifier = Modifier.fillMaxWidth(),
                    text = content.fmtMinimumPayment,
                    onSearchClick = { onSearchProduct(content) },
                    showSearchButton = showSearchProduct,
                    showInfo = content.showTooltip,
                    onInfoClick = { tooltipText.value = it },
                )
            }
        }
        // The Popup exists only while tooltipText is non-blank, and onDismissRequest clears it,
        // which removes the popup on the next recomposition.
        if (tooltipText.value.isNotBlank()) {
            // With isTooltipClipped the popup is clipped to the window and x is pinned to 0;
            // otherwise x is read from tooltipOffset.
            val x = if (isTooltipClipped) 0 else getSize(tooltipOffset).x
            // Both reads happen during composition, so a new measured size recomposes the card and
            // moves an open popup.
            val y = getSize(tooltipOffset).y
            Popup(
                offset = IntOffset(x, if (isTooltipAbove) -y else y),
                onDismissRequest = { tooltipText.value = "" },
                properties = PopupProperties(clippingEnabled = isTooltipClipped),
            ) {
                Tooltip(
                    text = tooltipText.value,
                    arrowPosition = if (!isTooltipAbove) ArrowPosition.TOP_CENTER else ArrowPosition.BOTTOM_CENTER,
                    color = TooltipColor.DARK,
                )
            }
        }
    }
}

/**
 * A plain state read, but because PwpCard calls it during composition, that composition is
 * subscribed to changes in the offset.
 */
fun getSize(state: MutableState<IntOffset>): IntOffset = state.value

/**
 * No state is kept, and every string is shown exactly as given.
 */
@Composable
fun PriceDetails(
    modifier: Modifier = Modifier,
    discountPercentage: Int = 0,
    fmtDiscountPrice: String = "",
    fmtPrice: String = "",
    imageUrl: String = "",
    productName: String = "",
) {
    Row(modifier = modifier) {
        // Only the top-start corner is rounded, matching the card corner where the image sits, and
        // Crop fills the 80dp square by cutting off overflow.
        AsyncImage(
            model = imageUrl,
            contentDescription = "",
            modifier = Modifier.size(80.dp).clip(RoundedCornerShape(topStart = 8.dp)),
            contentScale = ContentScale.Crop,
        )
        Spacer(modifier = Modifier.width(AppDimens.imageSpacing))
        Column(modifier = Modifier.padding(top = 12.dp)) {
            Text(
                text = productName,
                modifier = Modifier.padding(end = 8.dp),
                color = AppTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.productNameStyle,
            )
            Row(modifier = Modifier.padding(end = 8.dp).padding(top = 4.dp)) {
                Box(
                    modifier = Modifier
                        .wrapContentSize()
                        .clip(RoundedCornerShape(4.dp))
                        .background(AppTheme.colors.discountBadge)
                        .align(Alignment.CenterVertically)
                ) {
                    // The badge is always shown: 15 renders as "15%", and 0 still renders as "0%".
                    Text(
                        text = "$discountPercentage%",
                        modifier = Modifier.padding(horizontal = 2.dp, vertical = 1.dp),
                        color = AppTheme.colors.discountLabel,
                        style = AppTheme.typography.discountBadgeStyle,
                    )
                }
                // fmtPrice is drawn struck through next to the badge, and fmtDiscountPrice follows
                // on its own line without decoration.
                StyledText(
                    text = fmtPrice,
                    style = AppTheme.typography.originalPriceStyle.copy(textDecoration = TextDecoration.LineThrough),
                    modifier = Modifier.align(Alignment.CenterVertically).padding(start = 6.dp),
                    color = AppTheme.colors.textStrikethrough,
                )
            }
            Text(
                text = fmtDiscountPrice,
                modifier = Modifier.padding(end = 8.dp),
                color = AppTheme.colors.priceLabel,
                style = AppTheme.typography.priceStyle,
            )
        }
    }
}

/**
 * Both branches draw the same check icon; isChecked changes the background colour and how the text
 * is laid out.
 */
@Composable
fun CheckRow(modifier: Modifier = Modifier, text: String = "", isChecked: Boolean = false) {
    if (isChecked) {
        Surface(modifier = modifier.wrapContentHeight(), color = AppTheme.colors.requirementMetBackground) {
            Row(
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The weighted single-line text pushes the icon to the far end and ellipsizes long
                // text.
                Text(
                    text = text,
                    modifier = Modifier.weight(1f),
                    color = AppTheme.colors.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.requirementStyle,
                )
                Image(
                    painter = painterResource(R.drawable.ic_checklist_blue),
                    contentDescription = "",
                    modifier = Modifier.size(16.dp),
                )
            }
        }
    } else {
        Surface(modifier = modifier.wrapContentHeight(), color = AppTheme.colors.requirementBackground) {
            Row(
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Here the text takes its natural width with no line limit, so the icon follows
                // straight after it and long text can wrap.
                Text(
                    text = text,
                    modifier = Modifier.wrapContentWidth(),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.requirementStyle,
                )
                // Padding after size comes out of the 16dp, leaving the icon 14dp wide with a 2dp
                // gap before it.
                Image(
                    painter = painterResource(R.drawable.ic_checklist_blue),
                    contentDescription = "",
                    modifier = Modifier.size(16.dp).padding(start = 2.dp),
                )
            }
        }
    }
}

/**
 * The search button takes precedence over the info icon, and with both flags false only the text
 * is shown.
 */
@Composable
fun SearchField(
    modifier: Modifier = Modifier,
    text: String = "",
    onSearchClick: () -> Unit = NoOpAction,
    showSearchButton: Boolean = false,
    showInfo: Boolean = false,
    onInfoClick: (String) -> Unit = NoOpStringAction,
) {
    Surface(modifier = modifier.wrapContentHeight(), color = AppTheme.colors.requirementLockedBackground) {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text all the space the trailing control leaves, ellipsized to
            // one line.
            Text(
                text = text,
                modifier = Modifier.weight(1f).padding(end = 8.dp),
                color = AppTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.requirementStyle,
            )
            if (showSearchButton) {
                AppButton(
                    onClick = onSearchClick,
                    style = ButtonStyle.Secondary.Small,
                    modifier = Modifier.width(90.dp),
                    enabled = true,
                    text = stringResource(R.string.text_search_product),
                )
            } else if (showInfo) {
                // A tap reports this row's own text, which PwpCard uses as the tooltip message.
                Image(
                    painter = rememberVectorPainter(Icons.Outlined.Info),
                    contentDescription = "",
                    modifier = Modifier.size(16.dp).clickable { onInfoClick(text) },
                )
            }
        }
    }
}
