package app.category.grid

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppColors

/**
 * The filter chip of a product list: the filter icon, then the "filter" label while [index] (the
 * number of applied filters) is 0, or that number in a badge.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FilterChip(modifier: Modifier = Modifier, index: Int = 0, onClick: () -> Unit = {}) {
    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(50),
        border = BorderStroke(1.dp, AppColors.chipUnselected),
        color = AppColors.white
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            chipsIconSlot()
            FilterChipContent(index)
        }
    }
}
