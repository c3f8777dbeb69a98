package app.chip

import androidx.compose.ui.graphics.painter.Painter

/** Where a chip shows its icon, if it has one. */
sealed class ChipIcon {
    class Leading(val painter: Painter) : ChipIcon()
    class Trailing(val painter: Painter) : ChipIcon()
    object None : ChipIcon()
}
