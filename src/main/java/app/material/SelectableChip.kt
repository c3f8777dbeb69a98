package app.material

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.AppColors

/**
 * A rounded chip that can be selected: a tap calls [onClick], which decides the selection. The
 * selected chip gets the brand outline, the others the plain one.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SelectableChip(
    selected: Boolean,
    onClick: () -> Unit,
    containerColor: Color,
    contentColor: Color,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Surface(
        selected = selected,
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(50),
        color = containerColor,
        contentColor = contentColor,
        border = BorderStroke(1.dp, if (selected) AppColors.chipSelected else AppColors.chipUnselected),
        content = content,
    )
}
