package app.cart.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.tooltip.ArrowPosition
import app.tooltip.Tooltip
import app.tooltip.TooltipColor
import com.fendavel.shop.R
import kotlinx.coroutines.delay

/** The send-as-gift hint: a dark tooltip whose arrow points down at the gift row. */
@Composable
internal fun HintPopupContent() {
    Tooltip(
        text = stringResource(R.string.send_as_gift_tooltips),
        arrowPosition = ArrowPosition.BOTTOM_CENTER,
        color = TooltipColor.DARK,
    )
}

/** Hides the hint five seconds after it appears; a cancelled wait leaves it shown. */
internal suspend fun hideHintAfterDelay(visible: MutableState<Boolean>) {
    delay(5000L)
    visible.value = false
}
