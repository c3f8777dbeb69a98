package chat.ui.bubble

import androidx.compose.ui.graphics.Color
import theme.AppColors

/** A bubble's colours, paired as the tooltips pair them: background, then text and icons. */
enum class BubbleTheme(val background: Color, val textColor: Color, val iconColor: Color) {
    DARK(AppColors.bgDark, AppColors.contentDark, AppColors.contentDark),
    LIGHT(AppColors.bgLight, AppColors.contentLight, AppColors.contentLight),
}
