package app.ui.chip

import androidx.compose.ui.graphics.Color
import theme.AppColors

/**
 * Colours of a chip style: the dots of a [ChipRow] (selected and other), and a round chip's fill
 * when pressed, focused or at rest, its outline and its icon tint.
 */
enum class ChipStyle(
    val selectedColor: Color,
    val unselectedColor: Color,
    val pressedBackground: Color,
    val focusedBackground: Color,
    val background: Color,
    val border: Color,
    val iconTint: Color,
) {
    BLUE_WHITE(AppColors.primary, AppColors.white, AppColors.primaryLight, AppColors.primaryLight, AppColors.white, AppColors.primary, AppColors.primary),
    PRIMARY_OUTLINE(AppColors.primary, AppColors.divider, AppColors.primaryLight, AppColors.primaryLight, AppColors.white, AppColors.primary, AppColors.primary),
}
