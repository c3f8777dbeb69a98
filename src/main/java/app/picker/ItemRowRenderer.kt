/*
 * Draws one clickable full-width row for items[index], with the label at the start, a right arrow
 * at the end, and a 1dp divider underneath unless the button is the final entry of siblingItems.
 * Clicking anywhere in the row, divider included, passes that button to onItemSelected.
 */
package app.picker

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.buttons.StandardButton
import com.fendavel.shop.R
import kotlinx.collections.immutable.ImmutableList
import theme.AppColors
import theme.AppTheme

@Composable
internal fun ItemRowRenderer(
    items: List<StandardButton>,
    index: Int,
    onItemSelected: (StandardButton) -> Unit,
    siblingItems: ImmutableList<StandardButton>
) {
    // index must be in range for items, or this access throws.
    val button = items[index]
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                onClick = remember(onItemSelected, button) { ItemClickAction(onItemSelected, button) }
            )
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 14.dp)
        ) {
            Text(
                text = button.label,
                modifier = Modifier.align(Alignment.CenterStart),
                color = Color(0xFF212121),
                style = AppTheme.typography.listItem
            )
            Icon(
                painterResource(id = R.drawable.ic_arrow_right),
                contentDescription = "",
                modifier = Modifier.align(Alignment.CenterEnd),
                tint = Color(0xFF646464)
            )
        }
        // Separator below every row except the last one
        if (siblingItems.indexOf(button) != siblingItems.size - 1) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(AppColors.divider)
            )
        }
    }
}
