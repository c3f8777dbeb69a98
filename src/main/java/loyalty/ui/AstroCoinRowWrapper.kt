/*
 * Forwards count to RedeemFooter as totalAstroCoins and passes modifier and onDismiss through
 * unchanged.
 */
package loyalty.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun AstroCoinRowWrapper(
    count: Int,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit
) = RedeemFooter(
    totalAstroCoins = count,
    modifier = modifier,
    onDismiss = onDismiss
)
