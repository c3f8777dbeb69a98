/*
 * Renders a white rounded card row for a coin balance: a 32dp coin icon, a caption above the
 * balance, and a small chip at the end that runs onClick. Only the chip is clickable; the row
 * itself has no click handler.
 */
package loyalty.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chip.Chip
import app.chip.ChipSize
import app.chip.SwipeState
import app.ui.shadow.cardShadow
import app.ui.shadow.cardShadowStyle
import com.fendavel.shop.R
import theme.AstroColors
import theme.AstroTheme
import util.ValueUtils

@Composable
fun AstroCoinRow(
    coinBalance: Int,
    onClick: () -> Unit
) {
    // Modifier order matters here: the shadow and white background are drawn first, and the 16dp
    // padding is applied inside that background, so the inset area stays white.
    Row(
        modifier = Modifier
            .cardShadow(cardShadowStyle(), RoundedCornerShape(8.dp))
            .background(Color.White, RoundedCornerShape(8.dp))
            .padding(16.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier.padding(end = 8.dp)
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_astro_coin),
                contentDescription = null,
                modifier = Modifier.size(32.dp)
            )
        }
        // Weight 1f gives the text column all width left after the icon and chip, which pushes the
        // chip to the trailing edge.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = stringResource(id = R.string.text_astro_coin),
                color = AstroColors.textSecondary,
                style = AstroTheme.typography.body2
            )
            // The " Koin" suffix is a hard-coded literal appended to the formatted number, not a
            // localized resource.
            Text(
                text = ValueUtils.formatNumber(coinBalance) + " Koin",
                style = AstroTheme.typography.boldBody1
            )
        }
        Chip(
            text = stringResource(id = R.string.action_check_astro_club),
            swipeState = SwipeState.Idle,
            onClick = remember(onClick) { InvokeAction(onClick) },
            size = ChipSize.SMALL
        )
    }
}
