/*
 * Draws a labelled on/off switch row that keeps no state of its own. The caller owns checked and
 * must update it from onCheckedChange, or the switch will not move.
 */
package app.picker

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import theme.AppColors
import theme.AppTheme
import palette.Palette

/** Full-width box with the label at the start and a switch at the end. */
@Composable
fun CheckboxRow(
    modifier: Modifier = Modifier,
    label: String = "",
    checked: Boolean = false,
    onCheckedChange: (Boolean) -> Unit = {}
) {
    // fillMaxWidth is added after the caller's modifier, so the box spans the available width.
    // This lets the two aligned children sit at opposite edges.
    Box(modifier = modifier.fillMaxWidth()) {
        Text(
            text = label,
            modifier = Modifier.align(Alignment.CenterStart),
            style = AppTheme.typography.label
        )
        // Both thumb colors use the same palette value, so only the track color shows whether the
        // switch is on.
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = Modifier.align(Alignment.CenterEnd),
            colors = SwitchDefaults.colors(
                checkedThumbColor = Palette.switchThumb,
                checkedTrackColor = AppColors.switchCheckedTrack,
                uncheckedThumbColor = Palette.switchThumb,
                uncheckedTrackColor = AppColors.switchUncheckedTrack
            )
        )
    }
}
