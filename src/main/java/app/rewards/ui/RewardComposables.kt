/*
 * Two stateless composables for a rewards screen, driven entirely by their parameters. CaptionRow
 * stacks a caption row on top of a full-width background image. RewardItem lays out one reward
 * card as a horizontal row: image, a text column, then a trailing add icon. Click callbacks
 * default to the private no-op objects at the end of the file, so callers may omit them.
 */
package app.rewards.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.cart.model.LoyaltyItemUiModel
import app.chip.Chip
import app.chip.ChipSize
import app.chip.SwipeState
import app.ui.layout.CaptionIcon
import app.ui.layout.spacer
import app.ui.shadow.cardShadow
import app.ui.shadow.cardShadowStyle
import app.activitysheet.ProductImage2.ProductImage
import shimmer.shimmerEffect
import palette.ColorPalette
import theme.ThemeAccess
import com.fendavel.shop.R

/**
 * Caption banner drawn over the insufficient-coin background, with an optional
 * trailing slot: a chip for [TooltipContent.TextOnly] or a clickable icon for
 * [TooltipContent.IconOnly]. Both call [onClick].
 */
@Composable
fun CaptionRow(
    caption: String,
    trailingType: TooltipContent,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = EmptyAction,
) {
    // Box draws its children in declaration order, so the background image is placed first and
    // lies underneath the Row.
    Box(
        modifier = modifier.fillMaxWidth()
    ) {
        Image(
            painter = painterResource(R.drawable.bg_insufficient_coin),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillHeight,
        )
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The size is set before the padding, so the padding eats into the 60dp. That leaves
            // the icon 60 - 16 - 8 = 36dp of width and the full 60dp of height.
            CaptionIcon.Content(Modifier.size(60.dp).padding(start = 16.dp, end = 8.dp))
            Text(
                text = caption,
                modifier = Modifier.weight(1f).padding(top = 4.dp, end = 16.dp, bottom = 4.dp),
                style = ThemeAccess.typography.regularHeadline,
            )
            // Any TooltipContent value other than the two handled subtypes falls to the empty else
            // branch, so no trailing slot is drawn and onClick can't be reached.
            when (trailingType) {
                is TooltipContent.TextOnly -> Chip(
                    modifier = Modifier.padding(end = 16.dp),
                    text = trailingType.text,
                    size = ChipSize.SMALL,
                    swipeState = SwipeState.Idle,
                    onClick = { onClick() },
                )
                is TooltipContent.IconOnly -> Box(
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .align(Alignment.CenterVertically)
                        .clickable { onClick() },
                ) {
                    Image(
                        painter = painterResource(trailingType.icon),
                        contentDescription = "",
                        modifier = Modifier.width(24.dp),
                    )
                }
                else -> {}
            }
        }
    }
}

/**
 * Reward card: product image, product name, coin label and an add-to-cart
 * icon that is only clickable for items whose status is "REDEEMABLE".
 * While [enabled] is true a shimmer placeholder replaces the coin label.
 */
@Composable
fun RewardItem(
    uiModel: LoyaltyItemUiModel,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    onClick: (LoyaltyItemUiModel) -> Unit = NoOpUiModelAction,
) {
    // The shadow and the white background use the same 8dp rounded shape so their edges line up.
    // The card has a fixed height of 70dp and a minimum width of 300dp, but may grow wider.
    Row(
        modifier = modifier
            .cardShadow(cardShadowStyle(), RoundedCornerShape(8.dp))
            .background(Color.White, RoundedCornerShape(8.dp))
            .height(70.dp)
            .widthIn(min = 300.dp),
    ) {
        ProductImage(
            imageUrl = uiModel.iconUrl,
            contentScale = ContentScale.Fit,
            modifier = Modifier.size(60.dp).padding(start = 16.dp, end = 16.dp),
        )
        Column(
            modifier = Modifier.weight(1f).align(Alignment.CenterVertically),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = uiModel.productName,
                modifier = Modifier.padding(end = 8.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = ThemeAccess.typography.italicLarge,
            )
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(
                    modifier = Modifier.padding(end = 4.dp),
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_astro_coin),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                    )
                }
                // When enabled is true, a rounded 16dp-high placeholder replaces the coin label.
                // It matches the coin icon's height, and weight(1f) stretches it across the rest
                // of the row. The clip comes before the background, so the placeholder colour is
                // drawn with rounded corners.
                if (enabled) {
                    spacer(
                        Modifier
                            .padding(horizontal = 8.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .height(16.dp)
                            .weight(1f)
                            .shimmerEffect(null)
                            .background(ColorPalette.placeholder)
                    )
                } else {
                    Text(
                        text = uiModel.coinLabel,
                        modifier = Modifier.padding(end = 8.dp),
                        style = ThemeAccess.typography.regularHeadline,
                    )
                }
            }
        }
        // Exact, case-sensitive string match. Any other status, including null or a different
        // casing, takes the else branch.
        if (uiModel.status == "REDEEMABLE") {
            Box(
                modifier = Modifier
                    .padding(end = 16.dp)
                    .align(Alignment.CenterVertically)
                    .clickable { onClick(uiModel) },
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_add_to_cart),
                    contentDescription = "",
                    modifier = Modifier.width(24.dp),
                )
            }
        } else {
            // This box has no clickable modifier, so taps on the disabled icon never reach
            // onClick.
            Box(
                modifier = Modifier
                    .padding(end = 16.dp)
                    .align(Alignment.CenterVertically),
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_add_disabled),
                    contentDescription = "",
                    modifier = Modifier.width(24.dp),
                )
            }
        }
    }
}

/**
 * A singleton object that implements the function type. The one shared instance serves as the
 * default onClick for CaptionRow and does nothing.
 */
private object EmptyAction : (() -> Unit) {
    override fun invoke() {}
}

/**
 * The one-argument counterpart used as RewardItem's default onClick. It ignores the model it
 * receives.
 */
private object NoOpUiModelAction : ((LoyaltyItemUiModel) -> Unit) {
    override fun invoke(it: LoyaltyItemUiModel) {}
}
