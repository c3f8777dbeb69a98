/*
 * This stateless composable draws a single label in the theme's title style.
 */
package com.fendavel.shop.feature.order.presentation.details

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R
import theme.ThemeAccess

/** Title above the order's product rows. */
@Composable
fun ProductListHeader() {
    // It is inset 16dp from the start and the top only, with no end or bottom padding.
    Text(
        text = stringResource(R.string.order_detail_products),
        modifier = Modifier.padding(start = 16.dp, top = 16.dp),
        style = ThemeAccess.typography.titleStyle,
    )
}
