/*
 * Holds Compose content lambdas: a filter icon with fixed start and end padding tinted from the
 * theme, and two ThemeAccess-receiver lambdas that show SortSelector.
 */
package app.cart.ui4

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R
import theme.ThemeAccess

val filterIconContent: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_filter),
        contentDescription = "",
        modifier = Modifier.padding(start = 8.dp, end = 4.dp),
        tint = ThemeAccess.instance.colors.iconTint
    )
}

/**
 * The two private lambdas differ only in passing category = 1 versus using SortSelector's
 * defaults.
 */
private val themedContent: @Composable ThemeAccess.() -> Unit = {
    SortSelector(category = 1)
}

private val themedEmpty: @Composable ThemeAccess.() -> Unit = {
    SortSelector()
}
