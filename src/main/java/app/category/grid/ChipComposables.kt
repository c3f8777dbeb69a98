/*
 * Holds reusable composable slots for the category filter chips, plus two previews that render
 * FilterChip inside AppTheme, so theme colors and typography resolve.
 */
package app.category.grid

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import theme.AppTheme
import com.fendavel.shop.R

/**
 * Grid item holding only an 8dp horizontal gap.
 */
internal val chipsFilterSlot: @Composable LazyGridItemScope.() -> Unit = {
    Spacer(Modifier.width(8.dp))
}
/**
 * Filter icon with asymmetric padding, tinted from the theme's filterIcon color.
 */
internal val chipsIconSlot: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_filter),
        contentDescription = "",
        modifier = Modifier.padding(start = 8.dp, end = 4.dp),
        tint = AppTheme.colors.filterIcon
    )
}

/**
 * Previews FilterChip with a non-zero index of 1.
 */
@Preview
@Composable
private fun FilterChipCountPreview() {
    AppTheme {
        FilterChip(index = 1)
    }
}

/**
 * Previews FilterChip using its default arguments.
 */
@Preview
@Composable
private fun FilterChipPreview() {
    AppTheme {
        FilterChip()
    }
}
