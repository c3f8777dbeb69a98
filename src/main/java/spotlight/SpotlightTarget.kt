package spotlight

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import app.tooltip.Tooltip
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tooltip.TooltipData

/**
 * Draws the tooltip registered under the highlighted [key]; a key without one draws nothing.
 * Tapping the tooltip switches the spotlight off.
 */
@Composable
fun SpotlightTarget(
    tooltips: Map<Any, TooltipData>,
    key: Any,
    state: SpotlightState,
    scope: CoroutineScope
) {
    val tooltip = tooltips[key] ?: return
    Tooltip(
        modifier = tooltip.modifier.clickable { scope.launch { state.turnOff() } },
        text = tooltip.title,
        subtitle = tooltip.description,
        arrowPosition = tooltip.alignment
    )
}
