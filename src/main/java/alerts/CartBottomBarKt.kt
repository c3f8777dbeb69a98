/*
 * Draws a cart bottom bar made of a price row, then either add-to-cart buttons or a subtotal row
 * with a quantity button, then a looping Lottie animation. CartBottomBar writes its own measured
 * height into state from a layout callback and passes that value to onPrimaryClick whenever
 * flagsPrimary, title or flagsSecondary change. The same title key also resets the animation URL
 * to label and clears it five seconds later. CartQuantityButton is used in both action layouts,
 * and its taps always go to onDismiss. When hasDiscount equals "GLOBAL", both CartItemPrice and
 * the animation are left out.
 */
package alerts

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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import button.AppButton
import button.ButtonStyle
import palette.Palette
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.fendavel.shop.R
import theme.AppColors
import theme.AppTheme
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.delay

/**
 * A fixed 46dp square that is clickable over its whole area. The badge prints quantity exactly as
 * given, including 0 or negative values. The badge is at least 20dp wide and grows up to 32dp for
 * longer numbers.
 */
@Composable
fun CartQuantityButton(
    modifier: Modifier = Modifier,
    quantity: Int = 0,
    onClick: () -> Unit = {}
) {
    Box(
        modifier = modifier
            .size(46.dp)
            .border(BorderStroke(1.dp, AppColors.primary), RoundedCornerShape(8.dp))
            .clickable { onClick() }
            .testTag("btnCart")
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_cart_blue_new),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .align(Alignment.Center),
            tint = AppColors.cartIconTint
        )
        // Quantity badge in the top end corner
        Box(
            modifier = Modifier
                .widthIn(min = 20.dp, max = 32.dp)
                .height(20.dp)
                .padding(top = 4.dp, end = 4.dp)
                .clip(CircleShape)
                .background(Color.Red)
                .align(Alignment.TopEnd)
        ) {
            Text(
                text = quantity.toString(),
                modifier = Modifier.align(Alignment.Center),
                color = Palette.onBadge,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.badge
            )
        }
    }
}

@Composable
fun CartBottomBar(
    modifier: Modifier = Modifier,
    textProvider: ImmutableList<String> = persistentListOf(),
    title: String = "",
    enabled: Boolean = false,
    visible: Boolean = false,
    quantity: Int = 0,
    flagsPrimary: Boolean = true,
    flagsSecondary: Boolean = false,
    changedFlags: Boolean = true,
    subtitle: String = "",
    label: String = "",
    primaryLabel: String = "",
    secondaryLabel: String = "",
    hasDiscount: String = "NONE",
    onPrimaryClick: (Dp) -> Unit = NoOpDpConsumer,
    onSecondaryClick: () -> Unit = NoOpVoidAction,
    onDismiss: () -> Unit = NoOpAction
) {
    // Because this is keyed on title, a new title recreates the state as empty before the effect
    // below fills it from label.
    var titleState by remember(title) { mutableStateOf("") }
    // Only the layout callback below writes this value. The reporting effect reads whatever it
    // holds at launch, and it does not relaunch when only the height changes.
    var subtitleState by remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current

    // Reports the measured bar height
    LaunchedEffect(flagsPrimary, title, flagsSecondary) {
        onPrimaryClick(subtitleState)
    }

    // Shows the animation from `label` for five seconds after the title changes
    LaunchedEffect(title) {
        // A new title cancels any pending five-second wait and starts the wait again.
        titleState = label
        // A blank label skips the wait, so the animation URL simply stays blank.
        if (titleState.isNotBlank()) {
            delay(5000L)
            titleState = ""
        }
    }

    Surface(
        modifier = modifier.onGloballyPositioned {
            // Converts the pixel height with the current density. For example, 240px at density
            // 2.0 gives 120.dp.
            subtitleState = with(density) { it.size.height.toDp() }
        },
        elevation = 8.dp
    ) {
        Column {
            // Any hasDiscount other than "GLOBAL", including the default "NONE", shows the row.
            // The enabled flag is passed as strikethrough, which in CartItemPrice selects the bold
            // price style.
            AnimatedVisibility(visible = hasDiscount != "GLOBAL") {
                CartItemPrice(price = title, label = secondaryLabel, strikethrough = enabled)
            }

            // flagsSecondary is checked first, so it wins over flagsPrimary. When both are false,
            // no action row is drawn.
            if (flagsSecondary) {
                Row(modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp)) {
                    // With a positive quantity, a shorter add button shares the row with the
                    // quantity button. Both add variants call onSecondaryClick and are enabled by
                    // changedFlags.
                    if (quantity > 0) {
                        AppButton(
                            onClick = onSecondaryClick,
                            style = ButtonStyle.Primary.Default,
                            modifier = Modifier.weight(1f),
                            enabled = changedFlags,
                            text = "+ Keranjang"
                        )
                        Spacer(modifier = Modifier.width(16.dp))
                        CartQuantityButton(
                            modifier = Modifier,
                            quantity = quantity,
                            onClick = onDismiss
                        )
                    } else {
                        AppButton(
                            onClick = onSecondaryClick,
                            style = ButtonStyle.Primary.Default,
                            modifier = Modifier.weight(1f),
                            enabled = changedFlags,
                            text = "Tambah Keranjang"
                        )
                    }
                }
            } else if (flagsPrimary) {
                // Shown only when quantity is positive and subtitle is not exactly "Rp0".
                // Otherwise the row animates out.
                AnimatedVisibility(visible = quantity > 0 && subtitle != "Rp0") {
                    Row(
                        modifier = Modifier.padding(16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column(modifier = Modifier.weight(1f)) {
                            Text(text = subtitle)
                            // primaryLabel adds a second line under the subtitle only while
                            // visible is true.
                            if (visible) {
                                Text(text = primaryLabel)
                            }
                        }
                        CartQuantityButton(quantity = quantity, onClick = onDismiss)
                    }
                }
            }

            if (hasDiscount != "GLOBAL") {
                // The composition is reloaded whenever titleState changes, and it loops forever
                // while the animation stays in the tree.
                val composition by rememberLottieComposition(LottieCompositionSpec.Url(titleState))
                LottieAnimation(
                    composition = composition,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 8.dp),
                    iterations = LottieConstants.IterateForever,
                    contentScale = ContentScale.Crop
                )
            }
        }
    }
}

/**
 * Shows the price, or the text_free resource when price is empty. A blank but non-empty price is
 * shown as is.
 */
@Composable
fun CartItemPrice(
    modifier: Modifier = Modifier,
    price: String = "",
    label: String = "",
    strikethrough: Boolean = false
) {
    Row(modifier = modifier) {
        val text = if (price.isEmpty()) stringResource(id = R.string.text_free) else price
        // Only the typography changes. No text decoration is applied here, whatever the parameter
        // name says.
        val style = if (strikethrough) AppTheme.typography.priceBold else AppTheme.typography.priceRegular
        Text(
            text = text,
            color = AppTheme.colors.priceText,
            style = style
        )

        // Recomputed when label changes. Going from a non-blank label to a blank one plays the
        // exit animation.
        val labelVisible by remember(label) { mutableStateOf(label.isNotBlank()) }
        // On enter, the chip slides in from a third of its width to the left (a 90px chip starts
        // at -30) over 200ms and fades in over 300ms. On exit, it slides to +200px on a stiff
        // spring and fades out over 200ms.
        AnimatedVisibility(
            visible = labelVisible,
            enter = slideInHorizontally(
                animationSpec = tween(200),
                initialOffsetX = NegativeThirdOffset
            ) + fadeIn(animationSpec = tween(300)),
            exit = slideOutHorizontally(
                animationSpec = spring(stiffness = 10000f),
                targetOffsetX = DurationConstant200
            ) + fadeOut(animationSpec = tween(200))
        ) {
            Box(
                modifier = Modifier
                    .wrapContentHeight()
                    .align(Alignment.CenterVertically)
                    .padding(start = 4.dp, top = 4.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(Palette.labelBackground)
            ) {
                Text(
                    text = label,
                    modifier = Modifier.padding(horizontal = 2.dp),
                    color = AppColors.primary,
                    style = AppTheme.typography.discountLabel
                )
            }
        }
    }
}
