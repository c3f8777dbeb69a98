/*
 * Draws the back chevron icon, tinted white while the balance is visible and with the theme icon
 * tint otherwise.
 */
package app.balance

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import resources.localizedString
import theme.AppColors
import com.fendavel.shop.R

@Composable
fun BackButtonContent(isBalanceVisible: State<Boolean>) {
    // The icon is 24 by 24 dp with 1 dp of padding inside, so the chevron is drawn in 22 dp.
    // Reading the State here recomposes the icon when visibility changes.
    Icon(
        painter = painterResource(R.drawable.ic_chevron_left),
        contentDescription = localizedString(R.string.action_back),
        modifier = Modifier.size(24.dp, 24.dp).padding(1.dp),
        tint = if (isBalanceVisible.value) Color.White else AppColors.iconTint
    )
}
