/*
 * Draws a balance card as a Compose column. A white round close button sits in a row above a white
 * panel with rounded top corners. The panel holds a title, the formatted balance, a description
 * and a primary button. The caller's two callbacks go straight to the close button and the main
 * button.
 */
package balance.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R
import button.AppButton as AstroButton
import button.ButtonType
import theme.AstroColors
import theme.AstroDimens
import theme.AstroTheme
import util.formatPrice as toFormattedAmount

/**
 * The balance is only displayed, after passing through the imported price formatter. Both
 * callbacks default to empty lambdas, so a caller that omits them gets buttons that do nothing.
 */
@Composable
fun balanceCard(
    balance: Double,
    modifier: Modifier = Modifier,
    onCloseClick: () -> Unit = { },
    onButtonClick: () -> Unit = { }
) {
    // The caller's modifier applies to this outer column only; the inner parts use their own fixed
    // modifiers.
    Column(
        modifier = modifier, verticalArrangement = Arrangement.Top
    ) {
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The button is fixed at 40dp, with 8dp top, 16dp end and 12dp bottom padding; the
            // bottom padding is the gap above the card body.
            FloatingActionButton(
                onClick = onCloseClick,
                modifier = Modifier
                    .padding(top = 8.dp, end = 16.dp, bottom = 12.dp)
                    .size(40.dp),
                backgroundColor = Color.White
            ) {
                // The icon content comes from BalancePreviews, which wraps the 24dp close icon.
                BalancePreviews.closeIconContent()
            }
        }

        // Card body with rounded top corners
        Box(
            modifier = Modifier
                .clip(
                    RoundedCornerShape(
                        topStart = AstroDimens.cardCornerRadius,
                        topEnd = AstroDimens.cardCornerRadius
                    )
                )
                .background(Color.White)
        ) {
            Column(
                modifier = Modifier.padding(16.dp)
            ) {
                Text(
                    text = stringResource(R.string.astro_balance_title),
                    modifier = Modifier.fillMaxWidth(),
                    style = AstroTheme.typography.boldBody1
                )
                // The formatted balance fills the format argument of the subtitle string resource.
                Text(
                    text = stringResource(R.string.astro_balance_subtitle, balance.toFormattedAmount()),
                    modifier = Modifier.padding(top = AstroDimens.textSpacing),
                    color = AstroColors.subtitleText,
                    style = AstroTheme.typography.regularHeadline
                )
                Text(
                    text = stringResource(R.string.astro_balance_description),
                    modifier = Modifier.padding(top = AstroDimens.textSpacing),
                    color = AstroColors.descriptionText,
                    style = AstroTheme.typography.italicCaption
                )

                // An extra 21dp gap separates the button from the description text.
                Box(
                    modifier = Modifier.padding(top = 21.dp)
                ) {
                    // The arguments are positional: the click callback comes first, then the
                    // primary regular style.
                    AstroButton(
                        onButtonClick,
                        ButtonType.Primary.Regular,
                        text = stringResource(R.string.btn_astro_balance)
                    )
                }
            }
        }
    }
}
