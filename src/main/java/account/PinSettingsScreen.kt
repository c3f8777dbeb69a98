/*
 * Lays out a column with two tappable rows, change PIN and forgot PIN, separated by a divider.
 * Each row shows a localized semibold label followed by a chevron icon, and a tap on a row calls
 * its matching callback. Both callbacks default to doing nothing, so the screen can be shown
 * without wiring them.
 */
package account

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R
import resources.localizedString
import theme.ThemeAccess

@Composable
fun PinSettingsScreen(
    modifier: Modifier = Modifier,
    onChangePin: () -> Unit = {},
    onForgotPin: () -> Unit = {}
) {
    // The caller's modifier comes first and the 16dp horizontal padding is added inside it.
    Column(modifier = modifier.padding(horizontal = 16.dp)) {
        Row(
            modifier = Modifier
                .padding(vertical = 16.dp)
                .clickable { onChangePin() }
        ) {
            Text(
                text = localizedString(R.string.change_pin),
                modifier = Modifier.weight(1f),
                color = ThemeAccess.colors.primaryText,
                style = ThemeAccess.typography.regularBody.copy(fontWeight = FontWeight.SemiBold)
            )

            Icon(
                painter = painterResource(R.drawable.ic_account_chevron_right),
                contentDescription = "",
                tint = ThemeAccess.colors.primaryIcon
            )
        }
        Divider(color = ThemeAccess.colors.divider)

        Row(
            modifier = Modifier
                .padding(vertical = 16.dp)
                .clickable { onForgotPin() }
        ) {
            Text(
                text = localizedString(R.string.forgot_pin),
                modifier = Modifier.weight(1f),
                color = ThemeAccess.colors.primaryText,
                style = ThemeAccess.typography.regularBody.copy(fontWeight = FontWeight.SemiBold)
            )

            Icon(
                painter = painterResource(R.drawable.ic_account_chevron_right),
                contentDescription = "",
                tint = ThemeAccess.colors.primaryIcon
            )
        }
    }
}
