/*
 * Frames chip content as a pill: it is clipped, filled and outlined in one shape. Padding comes
 * last, so it lies inside the border.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import theme.AppColors
import theme.ChipDimens

/** The chip's outlined, rounded container with its inner padding. */
fun Modifier.chipContainer(): Modifier {
    // Corner size is capped at half the shorter side, so 100dp gives round ends on any chip under
    // 200dp tall.
    val shape = RoundedCornerShape(100.dp)
    return this
        .clip(shape)
        .background(AppColors.chipContainer, shape)
        .border(1.dp, AppColors.border, shape)
        .padding(horizontal = ChipDimens.horizontalPadding / 2, vertical = ChipDimens.extraSmall)
}
