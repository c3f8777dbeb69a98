/*
 * Design-time preview of the balance card, using a sample balance inside the app theme.
 */
package balance.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import theme.AstroTheme

@Preview
@Composable
fun BalanceCardPreview() {
    AstroTheme {
        balanceCard(20000.0)
    }
}
