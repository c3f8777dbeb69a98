/*
 * Supplies the content of a lazy-list item that shows the delivery_direct headline text.
 */
package app.order.detail

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R
import androidx.compose.material.Text
import resources.localizedString as stringRes
import styling.applyTheme
import theme.ThemeAccess
import theme.Typography2

/**
 * Applies the shared theme before drawing. It then shows the localized string in the regular
 * headline style, with 16dp padding at the start and top.
 */
internal val deliveryDirectRow: @Composable LazyItemScope.() -> Unit = {
    applyTheme(ThemeAccess.instance)
    Text(
        text = stringRes(R.string.delivery_direct),
        modifier = Modifier.padding(start = 16.dp, top = 16.dp),
        style = Typography2.regularHeadline,
    )
}
