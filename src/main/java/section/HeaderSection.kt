package section

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fendavel.shop.R
import resources.localizedString
import theme.ThemeAccess
import util.formatPrice

/**
 * The balance and coin tiles of the home header, side by side. A tap on a tile hands that tile's
 * amount to its callback: the balance to [onBalanceClick], the coins to [onCoinClick].
 */
@Composable
fun HeaderSection(
    modifier: Modifier,
    balance: Int,
    coins: Int,
    coinText: String,
    onBalanceClick: (Int) -> Unit,
    onCoinClick: (Int) -> Unit,
) {
    Row(modifier = modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(ThemeAccess.spacing.spaceM)) {
        Column(modifier = Modifier.weight(1f).clickable { onBalanceClick(balance) }) {
            Text(text = localizedString(R.string.astro_balance_title), style = ThemeAccess.typography.caption)
            Text(text = formatPrice(balance), style = ThemeAccess.typography.title)
        }
        Column(modifier = Modifier.weight(1f).clickable { onCoinClick(coins) }) {
            Text(text = localizedString(R.string.loyalty_coin), style = ThemeAccess.typography.caption)
            Text(text = coinText, style = ThemeAccess.typography.title)
        }
    }
}
