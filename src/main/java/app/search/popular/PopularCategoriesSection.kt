/*
 * Draws the header row of a popular-categories section. A bold title takes the width that is left
 * over, and a refresh chip passes its click straight to the caller's onRefresh.
 */
package app.search.popular

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chip.Chip
import com.fendavel.shop.R
import theme.ThemeColors
import theme.Typography2

@Composable
fun PopularCategories(
    modifier: Modifier = Modifier.padding(16.dp),
    onRefresh: () -> Unit = {},
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = R.string.title_popular_category),
                modifier = Modifier.weight(1f),
                color = ThemeColors.titleText,
                style = Typography2.boldBody2
            )
            Chip(
                label = stringResource(id = R.string.title_refresh),
                onClick = onRefresh
            )
        }
    }
}
