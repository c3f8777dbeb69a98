package app.ui.chip

import androidx.compose.ui.graphics.Color
import theme.AppColors

/** Colours of the dots of a [ChipRow]: the selected dot and the others. */
enum class ChipStyle(val selectedColor: Color, val unselectedColor: Color) {
    BLUE_WHITE(AppColors.primary, AppColors.white),
}
