/*
 * Shows a full-width suggestion card in red content and background colors only while the state's
 * uiLockState is 0. The card's tap goes straight to onClick.
 */
package account

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.activitysheet.SuggestionCard
import com.fendavel.shop.R
import state.WelroTraState

@Composable
fun PinActionItem(
    pinState: WelroTraState,
    onClick: () -> Unit
) {
    // Any other uiLockState composes nothing, so the item takes no space and onClick cannot fire.
    if (pinState.uiLockState == 0) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
        ) {
            SuggestionCard(
                contentColor = colorResource(R.color.nebula_red_6),
                backgroundColor = colorResource(R.color.nebula_red_2),
                onClick = onClick
            )
        }
    }
}
