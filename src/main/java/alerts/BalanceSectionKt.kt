/*
 * Draws a rounded, outlined card split into two equal halves by a thin divider. The left half
 * shows the astro balance or a top-up prompt, and the right half shows the koin count. The caller
 * supplies both numbers, the preformatted astro text and the two click handlers, and each handler
 * receives the balance shown in its own half.
 */
package alerts

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R
import theme.ThemeAccess
import theme.ThemeColors
import util.formatNumber

/**
 * The composable holds no state, so every value comes from the parameters. The default callbacks
 * do nothing, so a caller that passes none gets a card whose taps have no effect.
 */
@Composable
fun BalanceSection(
    modifier: Modifier = Modifier,
    koinBalance: Int = 0,
    astroBalance: Int = 0,
    astroBalanceText: String = "",
    onAstroClick: (Int) -> Unit = NoOpIntCallbackA,
    onKoinClick: (Int) -> Unit = NoOpIntCallbackB,
) {
    // Setting the row's height to its intrinsic maximum makes it as tall as its taller half, which
    // gives the divider's fillMaxHeight a bounded height to span the whole card.
    Row(
        modifier =
            modifier
                .height(IntrinsicSize.Max)
                .background(
                    color = ThemeColors.cardBackground,
                    shape = RoundedCornerShape(8.dp),
                ).border(
                    width = 1.dp,
                    color = ThemeColors.outline,
                    shape = RoundedCornerShape(8.dp),
                ),
    ) {
        // Both halves take weight 1f, so they split the width left over after the 1dp divider
        // equally, whatever their content.
        Row(
            modifier = Modifier.weight(1f).padding(start = 8.dp, top = 8.dp, end = 12.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_balance),
                contentDescription = "",
            )
            Column(
                modifier =
                    Modifier.padding(start = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.text_balance_section_astro_balance),
                    style = ThemeAccess.typography.caption,
                )
                // Only this value text is clickable on the astro side. A positive balance shows
                // astroBalanceText in the balance color, while zero or a negative balance shows
                // the top-up string in the top-up color. For example, astroBalance = 0 shows the
                // prompt, and a tap calls onAstroClick(0).
                Text(
                    text = if (astroBalance > 0) astroBalanceText else stringResource(R.string.text_astro_balance_topup),
                    modifier =
                        Modifier.clickable { onAstroClick(astroBalance) },
                    color = if (astroBalance > 0) ThemeColors.balanceText else ThemeColors.topUpText,
                    style = ThemeAccess.typography.body.copy(fontWeight = FontWeight.Bold),
                )
            }
        }

        // Vertical divider between the balance part and the coin part
        Spacer(
            modifier =
                Modifier
                    .fillMaxHeight()
                    .width(1.dp)
                    .padding(vertical = 8.dp)
                    .background(ThemeColors.divider),
        )

        Row(
            modifier = Modifier.weight(1f).padding(start = 12.dp, top = 8.dp, end = 8.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_astro_koin_big),
                contentDescription = "",
            )

            // Here the whole column, label and amount together, is the click target, unlike on the
            // astro side, and the tap passes koinBalance unchanged.
            Column(
                modifier =
                    Modifier
                        .padding(start = 8.dp)
                        .clickable { onKoinClick(koinBalance) },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.text_astro_coin),
                    style = ThemeAccess.typography.caption,
                )

                // The suffix is literal text rather than a string resource, so it is appended
                // as-is after the formatNumber output.
                Text(
                    text = "${formatNumber(koinBalance)} Koin",
                    style = ThemeAccess.typography.body.copy(fontWeight = FontWeight.Bold),
                )
            }
        }
    }
}
