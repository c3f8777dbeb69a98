/*
 * Renders a bordered, clickable card for one Content item. PwpCard lays out the product row from
 * PwpCardDetails, picks a trailing icon from the PwpState and the item's isEligible flag, and ends
 * with either PwpSectionHeader or PwpSearchButton as its footer. Every user action leaves through
 * a callback carrying the card index, the Content, or both, so the caller owns cart and selection
 * state. The card keeps two local values: a visibility flag fed by onVisibilityChanged that drives
 * onAdded, and a per-product gate on onAdd that resets when productId changes.
 */
package campaign.ui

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
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import button.AppButton
import button.ButtonStyle
import app.cart.presentation.PwpState
import com.fendavel.shop.R
import com.fendavel.shop.data.campaign.network.model.response.Content
import coil.compose.AsyncImage
import androidx.compose.material.CircularProgressIndicator
import palette.ColorPalette
import app.activitysheet.StyledText
import theme.AppTheme
import theme.ThemeDimens
import app.overlay.onVisibilityChanged

/**
 * The index is zero-based and is handed back unchanged to onSelect and onAdded; only the test tags
 * shift it by one.
 */
@Composable
fun PwpCard(
    modifier: Modifier = Modifier.width(300.dp),
    index: Int = 0,
    state: PwpState = PwpState.Loading,
    content: Content = Content(),
    showButton: Boolean = false,
    onAdd: (Content) -> Unit = {},
    onSelect: (Int, Content) -> Unit = { _, _ -> },
    onAdded: (Int, Content) -> Unit = { _, _ -> },
    onItemSelect: (Content) -> Unit = {},
) {
    // Set by the visibility tracker; reports the card once it is shown
    var added by remember { mutableStateOf(false) }

    // Keyed on added, so the effect restarts on every change but calls onAdded only when the flag
    // turns true; a false-then-true report from the tracker calls it again with the current index
    // and content.
    LaunchedEffect(added) {
        if (added) {
            onAdded(index, content)
        }
    }

    // Lets the add button fire only once per product
    val visible = remember(content.productId) { mutableStateOf(true) }

    val borderColor = AppTheme.colors.border
    val context = LocalContext.current
    // Test tags are one-based: index 0 gives selectPWP1, btnAddPWP1 and iconGembokPWP1.
    val position = index + 1

    // The caller's modifier comes first, so its width (300.dp by default) bounds the whole card;
    // clickable follows clip so the press ripple stays inside the 8.dp rounded corners.
    Column(
        modifier
            .border(1.dp, borderColor, RoundedCornerShape(8.dp))
            .clip(RoundedCornerShape(8.dp))
            .fillMaxHeight()
            .onVisibilityChanged(context) { added = it }
            .clickable { onSelect(index, content) }
            .testTag("selectPWP$position")
    ) {
        // Details take a fixed 250.dp; with the default 300.dp card and 12.dp padding on each
        // side, 300 - 24 - 250 leaves 26.dp for the trailing icon, the same size as the spinner.
        Row(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 12.dp)) {
            PwpCardDetails(Modifier.width(250.dp), content)
            // Loading is checked before eligibility, so a locked item shows the spinner while
            // loading and the padlock only afterwards.
            if (state == PwpState.Loading) {
                Box(Modifier.align(Alignment.CenterVertically)) {
                    CircularProgressIndicator(Modifier.size(26.dp))
                }
            } else if (!content.isEligible) {
                Image(
                    painterResource(R.drawable.ic_padlock),
                    "",
                    Modifier.align(Alignment.CenterVertically).width(24.dp).testTag("iconGembokPWP$position")
                )
            } else {
                // This inner clickable takes taps on the icon itself, so pressing it runs the add
                // gate rather than onSelect. After the first tap the gate stays false until
                // content.productId changes and remember creates a fresh true value.
                Image(
                    painterResource(R.drawable.ic_add_to_cart),
                    "",
                    Modifier.align(Alignment.CenterVertically)
                        .width(24.dp)
                        .clickable {
                            if (visible.value) {
                                visible.value = false
                                onAdd(content)
                            }
                        }
                        .testTag("btnAddPWP$position")
                )
            }
        }
        // The footer depends only on isEligible. A locked item always gets the search row, which
        // is disabled while loading.
        if (content.isEligible) {
            // Eligible items show only the minimum-payment text with no action; both footers are
            // 53.dp tall, so eligible and locked cards keep the same height.
            PwpSectionHeader(Modifier.fillMaxWidth(), content.fmtMinimumPayment)
        } else {
            PwpSearchButton(Modifier.fillMaxWidth(), content.fmtMinimumPayment, { onItemSelect(content) }, showButton, state)
        }
    }
}

/**
 * Stateless row built only from Content fields: the image on the left, then the name above a
 * discount badge, the struck-through original price and the discounted price.
 */
@Composable
fun PwpCardDetails(modifier: Modifier = Modifier, content: Content = Content()) {
    Row(modifier) {
        Box(Modifier.size(40.dp)) {
            // The fixed 40.dp box and image keep the row height the same before and after the
            // image loads.
            AsyncImage(model = content.imageUrl, contentDescription = "", modifier = Modifier.size(40.dp))
        }
        Spacer(Modifier.width(ThemeDimens.spacing))
        Column(Modifier.align(Alignment.CenterVertically)) {
            val textColor = AppTheme.colors.textPrimary
            // One line with an ellipsis keeps a long name from pushing the price row down.
            Text(
                text = content.productName,
                modifier = Modifier.padding(horizontal = 8.dp),
                color = textColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.productName,
            )
            Row(Modifier.padding(horizontal = 8.dp).padding(top = 6.dp)) {
                Box(
                    Modifier.wrapContentSize()
                        .clip(RoundedCornerShape(4.dp))
                        .background(ColorPalette.discountBackground)
                        .align(Alignment.CenterVertically)
                ) {
                    // discountPercentage is printed as is with a percent sign appended, so 15
                    // shows as "15%".
                    Text(
                        text = "${content.discountPercentage}%",
                        modifier = Modifier.padding(horizontal = 2.dp, vertical = 1.dp),
                        color = ColorPalette.discountText,
                        style = AppTheme.typography.badge,
                    )
                }
                // fmtPrice is the original price and is drawn with a line through it;
                // fmtDiscountPrice follows as the price in effect.
                StyledText(
                    content.fmtPrice,
                    AppTheme.typography.originalPrice.copy(textDecoration = TextDecoration.LineThrough),
                    Modifier.align(Alignment.CenterVertically).padding(start = 6.dp),
                    AppTheme.colors.textSecondary,
                )
                Text(
                    text = content.fmtDiscountPrice,
                    modifier = Modifier.align(Alignment.CenterVertically).padding(start = 4.dp),
                    color = textColor,
                    style = AppTheme.typography.price,
                )
            }
        }
    }
}

@Composable
fun PwpSectionHeader(modifier: Modifier = Modifier, text: String = "") {
    // Plain label footer with no click handling; long text wraps to at most two lines and then
    // ends in an ellipsis.
    Surface(modifier.height(53.dp), color = AppTheme.colors.headerBackground) {
        Row(
            Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = text,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTheme.typography.label,
            )
        }
    }
}

@Composable
fun PwpSearchButton(
    modifier: Modifier = Modifier,
    text: String = "",
    onClick: () -> Unit = {},
    showButton: Boolean = false,
    state: PwpState = PwpState.Loading,
) {
    // Same 53.dp height and padding as PwpSectionHeader, so swapping footers does not change the
    // card's size.
    Surface(modifier.height(53.dp), color = AppTheme.colors.surfaceBackground) {
        Row(
            Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text all width left after the 90.dp button, and the whole row
            // when showButton is false.
            Text(
                text = text,
                modifier = Modifier.weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTheme.typography.label,
            )
            if (showButton) {
                // The button is still drawn while loading but disabled, so onClick cannot run
                // until the state leaves Loading.
                AppButton(
                    onClick = onClick,
                    style = ButtonStyle.Secondary.Small,
                    modifier = Modifier.width(90.dp),
                    enabled = state != PwpState.Loading,
                    text = stringResource(R.string.text_search_product),
                )
            }
        }
    }
}
