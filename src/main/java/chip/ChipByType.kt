/*
 * Draws a pill-shaped text chip whose colours depend only on isSelected. The chip holds no
 * selection state, so its look changes only when the caller recomposes it with a new isSelected
 * after onClick.
 */
package chip

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Box
import theme.AppColors
import theme.Typography2

/**
 * A one-line text chip of the given [type]; a tap calls [onClick], which decides what selection
 * follows. The selected chip is filled with the brand colour, the others are outlined.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ChipByType(
    type: ChipType,
    modifier: Modifier = Modifier,
    isSelected: Boolean = false,
    text: String = "",
    onClick: () -> Unit = {},
) {
    // Both leaf objects of ChipType share one look, and this when has a branch only for them, so
    // any new ChipType subtype needs its own branch here.
    when (type) {
        // RoundedCornerShape(50) rounds each corner by 50 percent, so at the 32dp height each end
        // is a 16dp-radius semicircle. A selected chip's border takes the fill colour and so does
        // not show as a separate outline.
        ChipType.Default, ChipType.Tab.Filter -> Surface(
            onClick = onClick,
            modifier = modifier.height(32.dp),
            shape = RoundedCornerShape(50),
            color = if (isSelected) AppColors.chipSelected else AppColors.white,
            contentColor = if (isSelected) AppColors.white else AppColors.body,
            border = BorderStroke(1.dp, if (isSelected) AppColors.chipSelected else AppColors.chipUnselected),
        ) {
            // The 12dp side padding makes the chip as wide as its text plus 24dp, and Center keeps
            // the text mid-height within the fixed 32dp.
            Box(Modifier.padding(horizontal = 12.dp), contentAlignment = Alignment.Center) {
                // One line keeps long text from growing past the fixed height, and Text's default
                // overflow clips what doesn't fit.
                Text(text = text, style = Typography2.regularCaption, maxLines = 1)
            }
        }
    }
}
