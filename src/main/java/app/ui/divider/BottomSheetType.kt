package app.ui.divider

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A divider's thickness: the line height and, for DASH lines, each dash's length, the gap between
 * dashes and their corner radius.
 */
enum class BottomSheetType(val height: Dp, val dashLength: Dp, val gap: Dp, val cornerRadius: Dp) {
    THINNEST(1.dp, 6.dp, 4.dp, 0.5.dp),
}
