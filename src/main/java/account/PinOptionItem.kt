/*
 * Forwards the referral state and the click callback unchanged to ReferralScreen and adds no
 * layout of its own.
 */
package account

import androidx.compose.runtime.Composable
import account.address.ui.ReferralScreen
import menu.ReferralScreenState

@Composable
internal fun PinOptionItem(
    item: ReferralScreenState,
    onItemClick: () -> Unit
) {
    ReferralScreen(item, onItemClick)
}
