/*
 * Chooses what a filter chip row shows from one count: either the themed label string or a
 * CountBadge, both with the same top, end and bottom padding and no start padding.
 */
package app.category.grid

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.badge.CountBadge
import theme.AppTheme
import com.fendavel.shop.R

// Shows the filter label while no filter is applied, otherwise the number of applied filters.
@Composable
internal fun RowScope.FilterChipContent(index: Int) {
    // Only exactly zero shows the label; any other value, negatives included, goes to the badge,
    // e.g. index 3 shows a badge with 3.
    if (index == 0) {
        Text(
            text = stringResource(R.string.text_filter_chips),
            style = AppTheme.typography.chipLabel,
            modifier = Modifier.padding(
                top = 6.dp,
                end = 8.dp,
                bottom = 6.dp
            ),
            color = AppTheme.colors.filterLabel
        )
    } else {
        // The modifier and count are passed by position, the modifier first.
        CountBadge(
            Modifier.padding(
                top = 6.dp,
                end = 8.dp,
                bottom = 6.dp
            ),
            index
        )
    }
}
