/*
 * Draws a voucher banner: a horizontal gradient strip holding a round icon and a one-line label.
 * While loading, it shows a skeleton placeholder instead. Below the row, a looping Lottie strip
 * can play from the flashText URL. That URL lives in a small piece of state that is set when the
 * text changes and cleared five seconds later. Skeleton supplies the loading placeholder.
 */
package alerts

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.fendavel.shop.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.delay
import app.ui.layout.shapedBox
import theme.ThemeAccess
import theme.ThemeColorPalette
import theme.ThemeTypography
import app.util.ColorUtils

@Composable
fun VoucherGimmickComponent(
    modifier: Modifier = Modifier,
    colorHexes: ImmutableList<String> = persistentListOf(),
    text: String = "",
    iconUrl: String = "",
    isLoading: Boolean = false,
    flashText: String = ""
) {
    // Draws nothing when there is no text and nothing is loading; a blank text while loading still
    // shows the skeleton.
    if (text.isBlank() && !isLoading) return

    // Supplied hex strings become gradient stops in order. An empty list falls back to four theme
    // stops with the end colour repeated, so with even spacing (0, 1/3, 2/3, 1) the last third is
    // solid end colour.
    val colors = if (colorHexes.isNotEmpty()) {
        colorHexes.map { ColorUtils.parseColor(it) }.toList()
    } else {
        listOf(
            ThemeColorPalette.voucherGradientStart,
            ThemeColorPalette.voucherGradientMiddle,
            ThemeColorPalette.voucherGradientEnd,
            ThemeColorPalette.voucherGradientEnd,
        )
    }

    // Keyed on text, so each new text starts from a fresh empty state; the state holds the
    // animation URL, and empty means none.
    val isFlashVisible = remember(text) {
        mutableStateOf("")
    }

    // Shows the animation for five seconds, then clears it
    LaunchedEffect(text) {
        // This effect is also keyed on text, so a text change restarts it and resets the timer. A
        // blank flashText leaves the state blank and skips the delay.
        isFlashVisible.value = flashText
        if (!isFlashVisible.value.isBlank()) {
            delay(5000L)
            // Clearing the state recomposes the Lottie block below with an empty URL.
            isFlashVisible.value = ""
        }
    }
    // Only the top corners are rounded, by 8dp, and black sits beneath the gradient.
    Surface(
        modifier = modifier
            .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
            .background(Color.Black)
    ) {
        // The gradient is drawn behind the whole box, including the 16dp horizontal and 8dp
        // vertical padding.
        Box(
            modifier = Modifier
                .background(Color.Transparent, RectangleShape)
                .drawBehind { drawRect(Brush.horizontalGradient(colors)) }
                .padding(16.dp, 8.dp)
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // While loading, the skeleton replaces the icon and label, but the animation strip
                // below is still composed.
                if (isLoading) Skeleton() else {
                    Box(modifier = Modifier.padding(end = 12.dp)) {
                        // A non-blank URL loads a remote 24dp icon on a circular background,
                        // clipped to a circle. Otherwise a bundled drawable of the same size is
                        // used.
                        if (!iconUrl.isBlank()) {
                            AsyncImage(
                                model = iconUrl,
                                contentDescription = null,
                                modifier = Modifier
                                    .size(24.dp)
                                    .background(
                                        ThemeAccess.sizes.let {
                                            ThemeColorPalette.iconBackground
                                        },
                                        CircleShape
                                    )
                                    .clip(CircleShape),
                                contentScale = ContentScale.Fit
                            )
                        } else {
                            Image(
                                painter = painterResource(R.drawable.ic_serba_promo),
                                contentDescription = null,
                                modifier = Modifier.size(24.dp),
                                contentScale = ContentScale.Fit
                            )
                        }
                    }
                    // weight(1f) gives the label all the row width left after the 24dp icon and
                    // its 12dp end gap.
                    Text(
                        text = text,
                        modifier = Modifier.weight(1f),
                        color = ThemeAccess.sizes.let {
                            ThemeColorPalette.voucherText
                        },
                        style = ThemeTypography.semiboldLabel
                    )
                }
            }

            // The composition is rebuilt from whatever URL the flash state currently holds, so it
            // follows the effect's set-then-clear cycle.
            val composition by rememberLottieComposition(LottieCompositionSpec.Url(isFlashVisible.value))
            // With Int.MAX_VALUE iterations, it loops while a composition is present, in a
            // full-width strip 20dp tall that is cropped to fit.
            LottieAnimation(
                composition,
                Modifier
                    .fillMaxWidth(1f)
                    .height(20.dp),
                iterations = Int.MAX_VALUE,
                contentScale = ContentScale.Crop
            )
        }
    }
}

/**
 * Mirrors the banner row while loading: a 24dp circle, then a 160 by 16dp rounded bar 8dp to its
 * right.
 */
@Composable
fun Skeleton(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        shapedBox(shape = CircleShape, modifier = Modifier.size(24.dp))
        shapedBox(
            shape = RoundedCornerShape(16.dp),
            modifier = Modifier
                .padding(start = 8.dp)
                .width(160.dp)
                .height(16.dp)
        )
    }
}
